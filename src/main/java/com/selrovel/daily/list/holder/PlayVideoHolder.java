/*
 * Base holder for news cards that can play video inline in a list. Subclasses supply the container
 * view. This class decides whether the card may play or autoplay, starts the shared
 * DailyPlayerManager on that container, or routes a tap to the article page or to a host listener.
 * playVideo builds share data and a player builder from the bound ArticleBean, restores saved
 * progress, then calls reportPlayAndLoadStats, which fetches article detail and may send a play
 * event. recommendVideoList is the list handed to the vertical full-screen screen, and
 * getOverlapHeight measures how much of the video container is visible inside a given container.
 */
package com.selrovel.daily.list.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.callback.VerticalFullScreenJump;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.utils.FragmentArgs;
import cn.torvavel.news.biz.core.utils.NewsNavigator;

import com.obribex.dailyplayer.bean.PlayerCache;
import com.obribex.dailyplayer.callback.VerticalVideoAdapter;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.utils.NetworkUtils;
import com.common.clicks.ClickThrottle;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.LogUtil2;
import com.selrovel.daily.list.callback.PlayContainerClickListener;
import com.selrovel.daily.list.callback.VideoPlayerAnalyticsListener;
import com.selrovel.daily.list.task.ArticleDetailTask;
import com.selrovel.daily.list.task.RedBoatArticleDetailTask;
import com.selrovel.daily.list.utils.VideoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐视频卡片父类 Holder
 */
public abstract class PlayVideoHolder extends SuperNewsHolder {

    /**
     * Videos passed to the vertical full-screen activity. It stays null until setVideoList or the
     * first vertical-video tap sets it, and it is replaced by a one-item list when it lacks the
     * tapped article.
     */
    protected List<ArticleBean> recommendVideoList;
    public PlayVideoHolder(@NonNull ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    public PlayVideoHolder(View itemView) {
        super(itemView);
    }

    /**
     * The view the player is attached to in playVideo, and the area measured by getOverlapHeight;
     * its measured height is zero until it has been laid out.
     */
    protected abstract ViewGroup getVideoContainer();

    /**
     * Starts inline playback for the bound article unless the shared player is already playing the
     * same effective address. isTopic only decides whether reportPlayAndLoadStats sends the
     * analytics event.
     */
    public void playVideo(boolean isTopic) {
        // 当前已在播放同一个地址时不重复播放
        if (DailyPlayerManager.getInstance().getBuilder() != null && DailyPlayerManager.getInstance().isPlaying2()
                && DailyPlayerManager.getInstance().getBuilder().getPlayUrl().equals(getEffectivePlayUrl(mData))) {
            return;
        }
        Fragment attachFragment = BaseFragment.findAttachFragmentByView(itemView);

        // Page label shared by the share data and the player analytics. Channel pages split into
        // local and home, then comes discover, and any other host is labelled as a list page.
        String title_tag;
        if (FragmentArgs.isChannel(attachFragment)) {
            if (FragmentArgs.isFromLocal(attachFragment)) {
                title_tag = "本地页面";
            } else {
                title_tag = "首页";
            }
        } else if (FragmentArgs.isDiscover(attachFragment)) {
            title_tag = "发现页面";
        } else {
            title_tag = "列表页";
        }

        ArticleBean bean = getData();
        // 相关分享
        UmengShareBean shareBean = UmengShareBean
                .getInstance()
                .setSingle(false)
                .setNewsCard(true) //是否是卡片分享
                .setCardUrl(bean.getCard_url()) // 卡片地址
                .setArticleId(bean.getId() + "") //文章ID
                .setImgUri(TextUtils.isEmpty(bean.getWechat_pic_url()) ? bean.urlByIndex(0) : bean.getWechat_pic_url())
                .setTitle(bean.getDoc_title())
                .setTextContent(bean.getSummary())
                .setCardPageType(title_tag)
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                .setTargetUrl(bean.getUrl());

        // Same address selection as the already-playing check above, so a doc type 8 live item
        // plays its stream or playback address rather than video_url.
        String video_url = getEffectivePlayUrl(bean);

        // 通过 Builder 创建播放器管理者
        DailyPlayerManager.Builder builder = new DailyPlayerManager.Builder(itemView.getContext())
                .setImageUrl(bean.urlByIndex(0))
                .setPlayUrl(video_url)
                .setVertical(isVerticalVideo())
                .setTitle(bean.getList_title())
                .setUmengShareBean(shareBean)
                .setPageType(1)
                .setAnalyticPageType(title_tag)
                .setPlayAnalyCallBack(new VideoPlayerAnalyticsListener(bean))
                .setOnControllerClickListener(new VerticalVideoAdapter() {
                    @Override
                    public void onGoToVerticalVideo() {
                        // 推荐视频卡片进入竖版全屏列表，其他情况打开详情或播放
                        LogUtil2.d("itemClick_onGoToVerticalVideo", Log.getStackTraceString(new Throwable()));

                        Fragment attachFragment = BaseFragment.findAttachFragmentByView(itemView);

                        // Only cards tagged with this string, such as
                        // RecommendVideoLargeImageHolder, open the vertical full-screen list. All
                        // others fall back to openDetailOrPlay with isTopic true.
                        if (itemView.getTag() instanceof String && TextUtils.equals("tag_recommend_video", itemView.getTag().toString())) {
                            if (recommendVideoList == null) {
                                recommendVideoList = new ArrayList<>();
                                recommendVideoList.add(bean);
                            } else {
                                // Scans the whole list by id. If the tapped article is missing,
                                // the list is replaced by a new list holding only that article, so
                                // the full-screen screen always receives a list that contains it.
                                boolean isHave = false;
                                for (int i = 0; i < recommendVideoList.size(); i++) {
                                    if (recommendVideoList.get(i).getId().equals(bean.getId())) {
                                        isHave = true;
                                    }
                                }

                                if (!isHave) {
                                    recommendVideoList = new ArrayList<>();
                                    recommendVideoList.add(bean);
                                }
                            }

                            VerticalFullScreenJump.INSTANCE.startLocalVerticalFullScreenActivity(itemView.getContext(), bean,
                                    recommendVideoList);
                        } else {
                            openDetailOrPlay(itemView, true);
                        }

                    }
                })
                .setData(bean)
                .setPlayContainer(getVideoContainer());
        // Saved progress is looked up by the bean's raw video_url, not by the effective address.
        // The seek is applied right after setBuilderAndInit, and a value of 0 or less starts from
        // the beginning.
        long progress = PlayerCache.get().getPlayerSettingBean(bean.getVideo_url()).getProgress();
        DailyPlayerManager.getInstance().setBuilderAndInit(builder);
        if (progress > 0) {
            DailyPlayerManager.getInstance().seekTo(progress);
        }
        // Stats are sent only on this path; the early return for an address that is already
        // playing sends nothing.
        reportPlayAndLoadStats(isTopic);
    }

    /**
     * The address playVideo hands to the player for this bean. For doc type 8 with live info,
     * stream status 1 prefers stream_url and falls back to playback_url. Status 2 uses
     * playback_url. Any other status keeps the bean's own video_url.
     */
    private String getEffectivePlayUrl(ArticleBean bean) {
        String video_url = bean.getVideo_url();
        if (bean.getDoc_type() == 8 && bean.getNative_live_info() != null) {
            if (bean.getNative_live_info().getStream_status() == 1) {
//                参数判断如果stream_url紧急地址就播放stream_url紧急地址，如果没有就播playback_url回放地址
                video_url = TextUtils.isEmpty(bean.getNative_live_info().getStream_url()) ? bean.getNative_live_info().getPlayback_url() : bean.getNative_live_info().getStream_url();
            } else if (bean.getNative_live_info().getStream_status() == 2) {
                video_url = bean.getNative_live_info().getPlayback_url();
            }
        }
        return video_url;
    }

    /**
     * 列表页可以播放
     */
    public boolean canPlayInList() {
        // Requires the user's list-play setting and excludes doc type 11 short videos, which
        // openDetailOrPlay sends to the article page instead.
        return SettingManager.getInstance().isVideoListPlay() && !isShortVideoDoc();
    }

    /**
     * Routes a tap in this order. A fast repeat click is ignored. A non-empty url without an
     * isVertical query parameter, a short video, or list play switched off each open the article
     * page. Otherwise the host fragment, or failing that the context, handles the tap if it
     * implements PlayContainerClickListener. For example, a url ending in ?isVertical=1 skips the
     * first branch and can reach the listener. Each article-page branch opens from the attached
     * fragment when there is one and from the context otherwise.
     */
    protected void openDetailOrPlay(View v, boolean isTopic) {
        if (ClickThrottle.isFastClick()) return;
        Fragment attachFragment = BaseFragment.findAttachFragmentByView(v);
        if (!TextUtils.isEmpty(mData.getUrl())  && TextUtils.isEmpty(Uri.parse(mData.getUrl()).getQueryParameter("isVertical"))){
            if (attachFragment != null) {
                NewsNavigator.openFromFragment(attachFragment, mData);
            } else {
                NewsNavigator.openDetail(v.getContext(), mData);
            }

            return;
        } else if (isShortVideoDoc()) {
            if (attachFragment != null) {
                NewsNavigator.openFromFragment(attachFragment, mData);
            } else {
                NewsNavigator.openDetail(v.getContext(), mData);
            }

            return;
        }

        if (!SettingManager.getInstance().isVideoListPlay()) {
            if (attachFragment != null) {
                NewsNavigator.openFromFragment(attachFragment, mData);
            } else {
                NewsNavigator.openDetail(v.getContext(), mData);
            }
            return;
        }

        PlayContainerClickListener callback;
        if (attachFragment instanceof PlayContainerClickListener) {
            callback = (PlayContainerClickListener) attachFragment;
        } else if (v.getContext() instanceof PlayContainerClickListener) {
            callback = (PlayContainerClickListener) v.getContext();
        } else {
            callback = null;
        }

        // With no listener in the fragment or the context, the tap still opens the article page
        // rather than being dropped.
        if (callback != null) {
            callback.onPlayContainerClick(itemView, getAdapterPosition(), this, isTopic);
        } else {
            if (attachFragment != null) {
                NewsNavigator.openFromFragment(attachFragment, mData);
            } else {
                NewsNavigator.openDetail(v.getContext(), mData);
            }
        }
    }

    /**
     * 获取视频局部在屏幕上可见的实际高度
     */
    public int getOverlapHeight(View containerView) {
        // Compares the screen positions of the given container and the video container. If the
        // video starts above the container top, only the part below that top counts; if it ends
        // below the container bottom, only the part above it counts; otherwise the full video
        // height counts. Example: a container with top 100 and height 800 (bottom 900) and a video
        // with top 50 and height 300 (bottom 350) give 350 - 100 = 250. A video entirely outside
        // the container yields zero or a negative number, such as 900 - 950 = -50 for a video
        // starting at 950.
        int[] rvContainerLocation = new int[2];
        containerView.getLocationOnScreen(rvContainerLocation);
        int rvContainerTop = rvContainerLocation[1];
        int rvContainerBottom = rvContainerLocation[1] + containerView.getMeasuredHeight();

        int[] videoContainerLocation = new int[2];
        getVideoContainer().getLocationOnScreen(videoContainerLocation);
        int videoContainerTop = videoContainerLocation[1];
        int videoContainerBottom = videoContainerLocation[1] + getVideoContainer().getMeasuredHeight();

        int overlapHeight;
        if (videoContainerTop < rvContainerTop) {
            overlapHeight = videoContainerBottom - rvContainerTop;
        } else if (videoContainerBottom > rvContainerBottom) {
            overlapHeight = rvContainerBottom - videoContainerTop;
        } else {
            overlapHeight = getVideoContainer().getMeasuredHeight();
        }
        return overlapHeight;

    }


    /**
     * 列表自动播放允许
     */
    public boolean isAutoPlayAllowed() {
        // All four must hold: the current network is Wi-Fi, list play is on, Wi-Fi autoplay is on,
        // and the article is not a doc type 11 short video.
        return NetworkUtils.isWifiNetwork(itemView.getContext()) && SettingManager.getInstance().isVideoListPlay() && SettingManager.getInstance().isAutoPlayListVideoInWifi() && !isShortVideoDoc();
    }

    /**
     * 短视频
     */
    public boolean isShortVideoDoc() {
        return mData != null && mData.getDoc_type() == 11;
    }

    /**
     * 是否是竖屏视频
     */
    public boolean isVerticalVideo() {
        // VideoUtil decides from video_url alone, so live items whose effective address differs
        // are still judged by video_url. The result is false with no article or no url.
        return mData != null && mData.getVideo_url() != null && VideoUtil.isVertical(mData.getVideo_url());
    }

    /***
     * @return 是否是视频稿件
     */
    public boolean isVideoDoc() {
        // Only doc type 9 counts here; short videos (11) and live items (8) are not video docs.
        if (mData == null) {
            return false;
        }
        return mData.getDoc_type() == 9;
    }

    /**
     * Replaces the list given to the vertical full-screen screen. A later vertical-video tap may
     * swap it for a one-item list if the tapped article is not in it.
     */
    public void setVideoList(List<ArticleBean> recommendVideoList) {
        this.recommendVideoList = recommendVideoList;
    }

    public void reportPlayAndLoadStats(boolean isTopic) {

        // 新闻类拉取详情接口
        boolean redBoat = mData.getDoc_category() == 2;
        // Doc category 2 uses RedBoatArticleDetailTask and every other category uses
        // ArticleDetailTask. Both start with the article id, and their callbacks ignore success,
        // error and cancel, so the fetch result is not used here.
        if (redBoat) {
            new RedBoatArticleDetailTask(new LoadCallback<Void>() {
                @Override
                public void onSuccess(Void data) {

                }

                @Override
                public void onError(String msg, int code) {
                }

                @Override
                public void onCancel() {
                }
            }).exe(mData.getId());
        } else {
            new ArticleDetailTask(new LoadCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                }

                @Override
                public void onError(String msg, int code) {
                }

                @Override
                public void onCancel() {
                }
            }).exe(mData.getId());
        }

        // The play event is sent only when this is not a topic play; the detail fetch above runs
        // either way.
        if (!isTopic) {

            String mlf_id = String.valueOf(mData.getMlf_id());
            // Doc type 10 reports its guid field as the guid; all other types report mlf_id.
            String download_guid = mData.getDoc_type() == 10 ? String.valueOf(mData.guid) : mlf_id;


            Fragment attachFragment = BaseFragment.findAttachFragmentByView(itemView);
            // Unlike title_tag in playVideo, this label also names the video page and is empty for
            // any other host.
            String showType;
            if (FragmentArgs.isChannel(attachFragment)) {
                showType = FragmentArgs.isFromLocal(attachFragment) ? "本地页面" : "首页";
            } else if (FragmentArgs.isVideo(attachFragment)) {
                showType = "视频页面";
            } else if (FragmentArgs.isDiscover(attachFragment)) {
                showType = "发现页面";//发现页
            } else {
                showType = "";
            }
            String moduleName = "播放";

            // 列表播放器上报
            Analytics.newBuilder(DensityUtils.getContext(), "A0041", "VideoPlayer", false)
                    .setEventDetail("点击视频播放框上播放按钮")
                    .setObjectId(String.valueOf(mData.getMlf_id()))
                    .setObjectName(mData.getDoc_title())
                    .setObjectType(ObjectType.C21)
                    .setChannelId(mData.getChannel_id())
                    .setChannelName(mData.getChannel_name())
                    .setPageType(showType)
                    .setColumnId(mData.getColumn_id())
                    .setArticleId("" + mData.getId())
                    .setGuid(download_guid)
                    .setContentId(String.valueOf(mData.getId()))
                    .setListTitle(mData.getList_title())
                    .setSourceChannelId(mData.getChannel_id())
                    .setSourceChannelName(mData.getChannel_name())
                    .setUrl(mData.getUrl())
                    .setLinkUrl(mData.getUrl())
                    .setSourceColumnId(mData.getColumn_id())
                    .setSourceColumnName(mData.getColumn_name())
                    .setModuleName(moduleName).build().send();


        }
    }
}
