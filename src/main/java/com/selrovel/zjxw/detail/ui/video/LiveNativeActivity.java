/*
 * Plays a native live broadcast on the video detail screen and shows a status label when no stream
 * can play yet. playArticleVideo picks a stream, marks it selected and passes it to playStream.
 * playStream either restarts the shared player with a builder from buildLivePlayerBuilder or shows
 * a not-started or ended label. For multi-stream articles a horizontal stream list is built, and
 * its clicks return through onStreamInfoClick, which moves the selected flag and plays the new
 * stream. The selected flag on the stream beans is the shared state that onStreamInfoClick and
 * onPlayVideo search to find the current stream.
 */
package com.selrovel.zjxw.detail.ui.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.zenrinix.comment.ui.VideoCommentFragment;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.NativeLiveInfoBean;
import cn.torvavel.news.biz.core.model.type.LiveState;
import cn.torvavel.news.biz.core.model.type.LiveType;
import cn.torvavel.news.biz.core.model.type.StreamStatus;
import cn.torvavel.news.biz.core.model.type.StreamType;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.UmengShareBean;

import com.obribex.dailyplayer.bean.HeaderType;
import com.obribex.dailyplayer.bean.PageType;
import com.obribex.dailyplayer.bean.PlayerCache;
import com.obribex.dailyplayer.callback.VisibilityListener;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.analytics.CommentEntryClickListener;
import com.selrovel.zjxw.detail.analytics.PlayAnalyticsCallback;
import com.selrovel.zjxw.detail.ui.officer.adapter.VideoPagerAdapter;
import com.selrovel.zjxw.detail.ui.video.adapter.StreamInfoAdapter;
import com.selrovel.zjxw.detail.utils.ArticleUtils;
import com.selrovel.zjxw.detail.widget.StreamInfoDivider;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.glide.ImagePlaceholder;

public class LiveNativeActivity extends VideoDetailActivity implements StreamInfoAdapter.OnStreamInfoClickListener {

    private static final int TYPE_FIRST = 0; //第一个
    private static final int TYPE_SECOND = 1;    //第二个

    /**
     * Horizontal stream picker bound by LiveNativeActivity_ViewBinding. It only gets an adapter
     * when playArticleVideo finds more than one stream on a multi-stream article.
     */
    @BindView(R2.id.live_stream_info)
    RecyclerView mStreamInfo;

    @BindView(R2.id.tv_live_status)
    TextView mLiveStatusView;

    /**
     * Stays null until playArticleVideo builds the stream list. onPlayVideo uses null to mean
     * single stream and then defers to the superclass.
     */
    private StreamInfoAdapter streamInfoAdapter;

    /**
     * Unlike the superclass buildPlayerBuilder, this builder takes the play URL as an argument,
     * uses the live info cover as its image and sets live mode. It needs non-null native live
     * info. detailBean and commentFragment are read when the builder is made, so the comment entry
     * listener holds whatever those fields hold at that moment.
     */
    private DailyPlayerManager.Builder buildLivePlayerBuilder(ArticleBean articleBean, NativeLiveInfoBean.StreamInfoBean streamInfo, String playUrl) {
        DailyPlayerManager.Builder builder = new DailyPlayerManager.Builder(LiveNativeActivity.this);
        //分享配置
        UmengShareBean umengShareBean = UmengShareBean.getInstance()
                .setSingle(false).setNewsCard(true)
                .setCardUrl(articleBean.getCard_url())
                .setArticleId(String.valueOf(articleBean.getId()))
                .setImgUri(TextUtils.isEmpty(articleBean.getWechat_pic_url()) ? articleBean.getFirstPic() : articleBean.getWechat_pic_url())
                .setTextContent(articleBean.getSummary())
                .setTitle(articleBean.getDoc_title())
                .setTargetUrl(articleBean.getUrl())
                .setEventName("NewsShare")
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                .setShareType("文章");
        builder.setImageUrl(articleBean.getNative_live_info().getCover())
                .setPlayUrl(playUrl)
                .setStreamStatus(streamInfo.getStream_status())
                .setVertical(ArticleUtils.isVerticalVideo(articleBean))
                .setUmengShareBean(umengShareBean)
                .setPlayAnalyCallBack(new PlayAnalyticsCallback(articleBean))
                .setTitle(articleBean.getDoc_title())
                .setShowDanmuButton(articleBean.getComment_level() != 0 && articleBean.live_bullet_screen) //评论分级等级 0 无评论
                .setArticleId(articleBean.getId() + "")
                .setSchemeUrl(articleBean.getUrl())
                .setLive(true)
                .setHeaderType(HeaderType.TEXT_IMAGE_TITLE)
                .setPageType(PageType.VIDEO_DETAIL)
                .setOnControllerClickListener(new CommentEntryClickListener(detailBean, commentFragment))
                .setOnHandleControllerListener(new VisibilityListener() {
                    // While the player controller is shown, the overlay play button and title bar
                    // are hidden so they do not sit over it. onHide brings both back.
                    @Override
                    public void onShow() {
                        ivPlay.setVisibility(View.GONE);
                        rlTitle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onHide() {
                        ivPlay.setVisibility(View.VISIBLE);
                        rlTitle.setVisibility(View.VISIBLE);
                    }
                })
                .setData(articleBean)
                .setPlayContainer(mVideoContainer);
        return builder;
    }

    /**
     * Resets the overlay first (status label hidden, play button hidden, title shown), and then
     * each status case adjusts it. A status that matches no case leaves the title showing, starts
     * nothing and releases nothing.
     */
    private void playStream(ArticleBean articleBean, NativeLiveInfoBean.StreamInfoBean streamInfo) {
        mLiveStatusView.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
        rlTitle.setVisibility(View.VISIBLE);
        switch (streamInfo.getStream_status()) {
            case StreamStatus.STREAM_NOT_START: //未开始
                mLiveStatusView.setText("暂未开始");
                mLiveStatusView.setVisibility(View.VISIBLE);
                break;
            case StreamStatus.STREAM_DOING: //直播中
                rlTitle.setVisibility(View.GONE);
                // The old player is released before the new one starts, so a previous stream or
                // signal source stops playing. videoUrl is then set so that the superclass
                // onResume and onStop compare against and look up the URL actually playing.
                DailyPlayerManager.getInstance().release();
                videoUrl = streamInfo.getStream_url();
                DailyPlayerManager.Builder builder = buildLivePlayerBuilder(articleBean, streamInfo, videoUrl);
                DailyPlayerManager.getInstance().startWithBuilder(builder);
                break;
            case StreamStatus.STREAM_FINISHED: //直播已结束
                if (!TextUtils.isEmpty(streamInfo.getPlayback_url())) { //直播结束的时候播放直播回放
                    rlTitle.setVisibility(View.GONE);
                    DailyPlayerManager.getInstance().release();
                    videoUrl = streamInfo.getPlayback_url();
                    // The cached progress for the playback URL is read before the player starts
                    // and applied with seekTo after startWithBuilder. This lets a replay continue
                    // from where that URL was last left.
                    long position = PlayerCache.get().getPlayerSettingBean(videoUrl).getProgress();
                    DailyPlayerManager.Builder playbackBuilder = buildLivePlayerBuilder(articleBean, streamInfo, videoUrl);
                    DailyPlayerManager.getInstance().startWithBuilder(playbackBuilder);
                    DailyPlayerManager.getInstance().seekTo(position);
                } else {
                    // With no playback URL nothing is played, and only the ended label is shown.
                    mLiveStatusView.setText("直播已结束");
                    mLiveStatusView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Finds the currently selected stream by a linear scan. Clicking the stream that is already
     * selected (same object) does nothing. If no item is marked selected, the click is also
     * ignored, so switching depends on playArticleVideo having marked one.
     */
    @Override
    public void onStreamInfoClick(NativeLiveInfoBean.StreamInfoBean streamInfo) {
        //判断是否切换的信号源
        if (streamInfoAdapter != null) {
            NativeLiveInfoBean.StreamInfoBean old = null;
            for (int i = 0; i < streamInfoAdapter.getDataSize(); i++) {
                if (streamInfoAdapter.getData(i).isSelected()) {
                    old = streamInfoAdapter.getData(i);
                    break;
                }
            }
            if (old == streamInfo) {
                return;
            }
            if (old == null)
                return;
            old.setSelected(false);
            streamInfo.setSelected(true);
            // This release matters even for a not-started stream: playStream starts nothing in
            // that case, so without it the previous signal would keep playing under the status
            // label.
            DailyPlayerManager.getInstance().release();
            playStream(detailBean.getArticle(), streamInfo);
            // The full refresh redraws both the old and the new item, because both selected flags
            // changed.
            streamInfoAdapter.notifyDataSetChanged();
            // The switch event is sent after playback changed and records the name of the stream
            // that was switched to.
            Analytics.create(this, "A0050", "新闻详情页", false)
                    .setEventName("点击切换信号").setAction(streamInfo.getName())
                    .setSelfObjectId(detailBean.getArticle().getId() + "")//自有新闻id
                    .setObjectId(detailBean.getArticle().getMlf_id() + "")//		媒立方新闻id
                    .setObjectShortName(detailBean.getArticle().getDoc_title())//	标题
                    .setLinkUrl(detailBean.getArticle().getUrl())//		内链URL
                    .setChannelClassId(detailBean.getArticle().getChannel_id())			 // 所属频道id
                    .setChannelClassName(detailBean.getArticle().getChannel_name()) // 所属频道名称
                    .setObjectType("C21")
                    .build()
                    .send();
        }
    }

    /**
     * Replaces the superclass version and ignores the article's plain video URL. The live type
     * decides whether a stream plays at all, and the cover image and stream list are set up in
     * every case.
     */
    @Override
    protected void playArticleVideo(ArticleBean article) {
        NativeLiveInfoBean liveBean = article.getNative_live_info();
        rlTitle.setVisibility(View.VISIBLE);
        switch (article.getLive_type()) {
            case LiveType.VIDEO:
                if (liveBean != null && liveBean.getStream_infos() != null && liveBean.getStream_infos().size() > 0) {
                    // The first stream is the default, and the first one already flagged selected
                    // wins. For example, with streams [A, B] and B selected, B plays. With none
                    // selected, A plays and becomes the selected one.
                    NativeLiveInfoBean.StreamInfoBean streamInfo = liveBean.getStream_infos().get(0);
                    for (NativeLiveInfoBean.StreamInfoBean info : liveBean.getStream_infos()) {
                        if (info.isSelected()) {
                            streamInfo = info;
                            break;
                        }
                    }
                    // Marking the played stream as selected is what onStreamInfoClick and
                    // onPlayVideo later search for.
                    streamInfo.setSelected(true);
                    playStream(article, streamInfo);
                }
                break;
            // Image-and-text lives have no player, so the play button is hidden. The not-started
            // label appears only in the preview state.
            case LiveType.IMAGE_TEXT:
                ivPlay.setVisibility(View.GONE);
                if (article.getLive_status() == LiveState.PREVIEW) {
                    mLiveStatusView.setText("暂未开始");
                    mLiveStatusView.setVisibility(View.VISIBLE);
                }
                break;
        }
        ImageLoader.with(ivImage).load(article.getFirstPic()).placeholder(ImagePlaceholder.get()).centerCrop().apply(ImageOptions.get()).into(ivImage);
        //初始化流信息
        if (liveBean != null && liveBean.getMulti_stream() == StreamType.MULTIPLE && liveBean.getStream_infos() != null && liveBean.getStream_infos().size() > 1) {
            mStreamInfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            streamInfoAdapter = new StreamInfoAdapter(liveBean);
            mStreamInfo.setAdapter(streamInfoAdapter);
            // playArticleVideo can run again on the same RecyclerView, for example from
            // onPlayVideo or the superclass onResume. This check stops each run from stacking
            // another divider.
            if (mStreamInfo.getItemDecorationCount() == 0) {
                mStreamInfo.addItemDecoration(new StreamInfoDivider());
            }
        }
    }

    /**
     * Builds three tabs in order: intro, live room and comments. The intro and live fragments
     * receive the whole DraftDetailBean, while the comment fragment receives only the ArticleBean
     * under the same key.
     */
    @Override
    protected void initPagers(DraftDetailBean article) {
        ArticleBean articleBean = article.getArticle();
        pagerAdapter = new VideoPagerAdapter(getSupportFragmentManager(), this);
        Bundle detailBundle = new Bundle();
        detailBundle.putSerializable("fragment_detail_bean", article);
        detailFragment = (VideoDetailFragment) pagerAdapter.addFragment(VideoDetailFragment.class, "简介", detailBundle);
        Bundle liveBundle = new Bundle();
        liveBundle.putSerializable("fragment_detail_bean", article);
        liveFragment = (VideoLiveFragment) pagerAdapter.addFragment(VideoLiveFragment.class, "直播间", liveBundle);
        Bundle bundle = new Bundle();
        bundle.putSerializable("fragment_detail_bean", articleBean);
        commentFragment = (VideoCommentFragment) pagerAdapter.addFragment(VideoCommentFragment.class, "评论", bundle);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so all three fragments stay alive. liveFragment and
        // commentFragment therefore keep working views while the user is on another tab.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // The listener is removed before it is added, so calling initPagers again does not
        // register it twice.
        mViewPager.removeOnPageChangeListener(mPageChangeListener);
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        mTabLayout.setViewPager(mViewPager);

        // When the live info reports real-time content, the screen opens on the live room tab. The
        // -1 check covers the case where the adapter cannot find that fragment.
        if (articleBean.getNative_live_info() != null && articleBean.getNative_live_info().isHas_realtime()) {
            int liveIndex = pagerAdapter.getItemPosition(liveFragment);
            if (liveIndex != -1) {
                mTabLayout.setCurrentTab(liveIndex, false);
            }
        }
    }

    /**
     * Sends one tab-click event, with its own event code, for each of the three fragment types.
     * Any other fragment sends nothing.
     */
    @Override
    protected void trackTabClick(Fragment fragment) {
        if (fragment instanceof VideoCommentFragment) {
            new Analytics.AnalyticsBuilder(DensityUtils.getContext(), "800045", "AppTabClick", false)
                    .setEventName("点击评论tab")
                    .setObjectType(ObjectType.C01)
                    .setPageType("直播详情页")
                    .setObjectType("直播详情页")
                    .setTabName("评论")
                    .build().send();
        } else if (fragment instanceof VideoDetailFragment) {
            new Analytics.AnalyticsBuilder(DensityUtils.getContext(), "800043", "AppTabClick", false)
                    .setEventName("点击简介tab")
                    .setObjectType(ObjectType.C01)
                    .setPageType("直播详情页")
                    .setObjectType("直播详情页")
                    .setTabName("简介")
                    .build().send();
        } else if (fragment instanceof VideoLiveFragment) {
            new Analytics.AnalyticsBuilder(DensityUtils.getContext(), "800044", "AppTabClick", false)
                    .setEventName("点击直播间tab")
                    .setObjectType(ObjectType.C01)
                    .setPageType("直播详情页")
                    .setObjectType("直播详情页")
                    .setTabName("直播间")
                    .build().send();
        }
    }

    /**
     * With no stream list this defers to the superclass, which plays the article. Otherwise it
     * replays whichever stream is flagged selected, and if none is flagged it plays nothing. In
     * both branches, a player attached to a live-room list item is then released and its
     * controller views removed.
     */
    @Override
    public void onPlayVideo() {
        if (streamInfoAdapter == null) {
            super.onPlayVideo();
        } else {
            // detailBean is checked because the superclass onNewIntent sets it to null.
            if (streamInfoAdapter != null && detailBean != null && detailBean.getArticle() != null) {
                for (int i = 0; i < streamInfoAdapter.getDataSize(); i++) {
                    if (streamInfoAdapter.getData(i).isSelected()) {
                        NativeLiveInfoBean.StreamInfoBean streamInfo = streamInfoAdapter.getData(i);
                        playStream(detailBean.getArticle(), streamInfo);
                        break;
                    }
                }
            }
        }
        if (liveFragment != null && liveFragment.findListPlayingView() != null) {
            DailyPlayerManager.getInstance().release();
            DailyPlayerManager.getInstance().removeControllerViews(liveFragment.findListPlayingView());
        }
    }
}
