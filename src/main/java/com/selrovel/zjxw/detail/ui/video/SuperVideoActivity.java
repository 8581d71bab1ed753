/*
 * Abstract base for video detail screens that drives the shared DailyPlayerManager singleton
 * through the activity lifecycle. playArticleVideo plays the article's video URL using
 * buildPlayerBuilder. onResume then either resumes or restarts it, onPause pauses it, onStop
 * records its position and onDestroy releases it. Local "video_event" broadcasts link this screen
 * with other player screens. finish sends the current builder, and VideoEventReceiver, once
 * registered through registerEventReceiver, reattaches a builder after rotation or end of
 * playback, or seeks after a vertical screen returns. detailBean and videoUrl are the shared state
 * that subclasses set and read.
 */
package com.selrovel.zjxw.detail.ui.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.zenrinix.comment.ui.VideoCommentFragment;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.UmengShareBean;

import com.obribex.dailyplayer.bean.HeaderType;
import com.obribex.dailyplayer.bean.PageType;
import com.obribex.dailyplayer.bean.PlayerAction;
import com.obribex.dailyplayer.bean.PlayerCache;
import com.obribex.dailyplayer.callback.VisibilityListener;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.view.ratio.RatioFrameLayout;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.analytics.CommentEntryClickListener;
import com.selrovel.zjxw.detail.analytics.PlayAnalyticsCallback;
import com.selrovel.zjxw.detail.utils.ArticleUtils;

import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.glide.ImagePlaceholder;

public abstract class SuperVideoActivity extends DailyActivity {

    @BindView(R2.id.view_cover_shadow)
    View viewCoverShadow;

    @BindView(R2.id.mVideoContainer)
    protected RatioFrameLayout mVideoContainer;

    @BindView(R2.id.tv_live_status)
    TextView tvLiveStatus;

    @BindView(R2.id.iv_video_image)
    ImageView ivImage;

    @BindView(R2.id.video_play_btn)
    ImageView ivPlay;

    @BindView(R2.id.rl_video_title)
    RelativeLayout rlTitle;

    /**
     * The article this screen shows. It stays null until a subclass sets it, and onNewIntent
     * clears it. Many methods here do nothing while it is null.
     */
    protected DraftDetailBean detailBean;
    /**
     * URL of the media the player should be on. onResume compares it with the active builder's URL
     * to choose between resuming and restarting.
     */
    protected String videoUrl;
    /**
     * Snapshot written in onStop, and reset to 0 when playback has ended or a new intent arrives.
     */
    protected long playPosition;
    protected int playerState;
    private VideoEventReceiver eventReceiver;
    protected VideoLiveFragment liveFragment;
    protected VideoCommentFragment commentFragment;

    /**
     * Reads the videoUrl field rather than a parameter, so the caller must set videoUrl first, as
     * playArticleVideo does. Stream status becomes 0 when the article has no native live info.
     */
    protected DailyPlayerManager.Builder buildPlayerBuilder(ArticleBean articleBean) {
        DailyPlayerManager.Builder builder = new DailyPlayerManager.Builder(this);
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
        builder.setImageUrl(articleBean.getFirstPic())
                .setPlayUrl(videoUrl)
                .setStreamStatus(articleBean.getNative_live_info() == null ? 0 : articleBean.getNative_live_info().getStream_status())
                .setVertical(ArticleUtils.isVerticalVideo(articleBean))
                .setUmengShareBean(umengShareBean)
                .setPlayAnalyCallBack(new PlayAnalyticsCallback(articleBean))
                .setTitle(articleBean.getDoc_title())
                .setShowDanmuButton(articleBean.getComment_level() != 0 && articleBean.live_bullet_screen) //评论分级等级 0 无评论
                .setArticleId(articleBean.getId() + "")
                .setSchemeUrl(articleBean.getUrl())
                .setOnControllerClickListener(new CommentEntryClickListener(detailBean, commentFragment))
                .setOnHandleControllerListener(new VisibilityListener() {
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
                .setHeaderType(HeaderType.TEXT_IMAGE_TITLE)
                .setPageType(PageType.VIDEO_DETAIL)
                .setPlayContainer(mVideoContainer);
        return builder;
    }

    /**
     * An empty or null video URL hides the video container and plays nothing.
     */
    protected void playArticleVideo(ArticleBean articleBean) {
        videoUrl = articleBean.getVideo_url();
        if (!TextUtils.isEmpty(videoUrl)) {
            mVideoContainer.setVisibility(View.VISIBLE);
            PlayerCache.get().clear();
            long position = PlayerCache.get().getPlayerSettingBean(videoUrl).getProgress();
            // The previous player is released before the new builder starts, so only one player
            // runs at a time.
            DailyPlayerManager.getInstance().release();
            DailyPlayerManager.Builder builder = buildPlayerBuilder(articleBean);
            DailyPlayerManager.getInstance().startWithBuilder(builder);
            DailyPlayerManager.getInstance().seekTo(position);
            ImageLoader.with(ivImage).load(articleBean.getFirstPic()).placeholder(ImagePlaceholder.get()).centerCrop().apply(ImageOptions.get()).into(ivImage);
        } else {
            mVideoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Subclasses must call this to receive video_event broadcasts. onDestroy unregisters the
     * receiver.
     */
    protected void registerEventReceiver() {
        eventReceiver = new VideoEventReceiver();
        LocalBroadcastManager.getInstance(DensityUtils.getAppContext()).registerReceiver(eventReceiver, new IntentFilter("video_event")); //注册广播，用于接收视频事件
    }

    /**
     * After finishing, the current player builder is broadcast with an action marked as coming
     * from the detail activity. This lets other video_event listeners take over the same playback.
     */
    @Override
    public void finish() {
        super.finish();
        Intent intent = new Intent("video_event");
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", DailyPlayerManager.getInstance().getBuilder());
        PlayerAction playerAction = new PlayerAction();
        playerAction.setFrom("activity_detail");
        bundle.putSerializable("event", playerAction);
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 0x163, playback jumps to the progress cached for videoUrl.
        switch (requestCode) {
            case 0x163:
                long position = PlayerCache.get().getPlayerSettingBean(videoUrl).getProgress();
                DailyPlayerManager.getInstance().seekTo(position);
                break;
        }
    }

    /**
     * The receiver is unregistered first, then the shared player is released and the whole player
     * cache is cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(eventReceiver);
        DailyPlayerManager.getInstance().release();
        PlayerCache.get().clear();
    }

    /**
     * Clears all playback state so the next onResume does not resume the old video. With
     * detailBean null, onResume starts nothing until a subclass sets a new article.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        videoUrl = "";
        detailBean = null;
        playPosition = 0;
        playerState = 0;
        rlTitle.setVisibility(View.GONE);
        DailyPlayerManager.getInstance().release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only acts when a player exists. It records whether the player was set to play, suspends
        // scroll handling and pauses.
        if (DailyPlayerManager.getInstance().getPlayer2()!= null){
            DailyPlayerManager.getInstance().setScrollSuspended(true);
            DailyPlayerManager.getInstance().setWasPlaying(DailyPlayerManager.getInstance().getPlayer2().getPlayWhenReady());
            DailyPlayerManager.getInstance().pausePlayback();
        }
    }

    @OnClick(R2.id.video_play_btn)
    public void onPlayVideo() {
        if (liveFragment != null && liveFragment.findListPlayingView() != null){
            DailyPlayerManager.getInstance().release();
            DailyPlayerManager.getInstance().removeControllerViews(liveFragment.findListPlayingView());
        }
        if (detailBean != null) {
            playArticleVideo(detailBean.getArticle());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DailyPlayerManager.getInstance().setScrollSuspended(false);
        // Playback resumes only when videoUrl is non-empty, the active builder has that same URL
        // and a player exists. Otherwise a fresh start happens only if no player exists and an
        // article is loaded. For example, with videoUrl "a", a builder on "b" and a live player,
        // neither branch plays anything.
        if (TextUtils.isEmpty(videoUrl) || DailyPlayerManager.getInstance().getBuilder() == null || !TextUtils.equals(DailyPlayerManager.getInstance().getBuilder().getPlayUrl(), videoUrl) || DailyPlayerManager.getInstance().getPlayer2() == null) {
            if (detailBean != null && detailBean.getArticle() != null && DailyPlayerManager.getInstance().getPlayer2() == null) {
                playArticleVideo(detailBean.getArticle());
            }
        }else {
            DailyPlayerManager.getInstance().resumePlayback();
        }
    }

    /**
     * Stores the cached player's position and state for videoUrl. An ended player stores position
     * 0 so a later replay starts from the beginning.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (detailBean == null) {
            return;
        }
        SimpleExoPlayer exoPlayer = PlayerCache.get().getPlayer(videoUrl);
        if (exoPlayer != null) {
            playPosition = exoPlayer.getCurrentPosition();
            playerState = exoPlayer.getPlaybackState();
            if (playerState == Player.STATE_ENDED) {
                playPosition = 0;
            }
        }
    }

    /**
     * Picks the target container first: the live room list's playing view if one exists, otherwise
     * the page's own video container. The action flags are then checked in order: rotation, then
     * end of playback, then a return from the vertical screen.
     */
    public class VideoEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ViewGroup viewGroup;
            if (liveFragment != null && liveFragment.findListPlayingView() != null) {
                viewGroup = liveFragment.findListPlayingView();
            } else {
                viewGroup = mVideoContainer;
            }
            Bundle bundle = intent.getExtras();
            // Senders must put both a "data" builder and an "event" action in the extras, as
            // finish does.
            DailyPlayerManager.Builder builder = (DailyPlayerManager.Builder) bundle.getSerializable("data");
            PlayerAction playerAction = (PlayerAction) bundle.getSerializable("event");
            if (playerAction.isRotateScreen()) { //旋转屏幕
                // After rotation, the received builder is rebound to this activity, page type and
                // container and then reinitialised. It is paused again if the sender asked for
                // that.
                builder.setContext(getActivity());
                builder.setPageType(PageType.VIDEO_DETAIL);
                builder.setHeaderType(HeaderType.TEXT_IMAGE_TITLE);
                builder.setPlayContainer(viewGroup);
                DailyPlayerManager.getInstance().setBuilderAndInit(builder);
                if (playerAction.isShouldPause()) {
                    DailyPlayerManager.getInstance().pauseByClick();
                }
            } else if (playerAction.isPlayEnd()) {
                builder.setContext(getActivity());
                builder.setPageType(PageType.VIDEO_DETAIL);
                builder.setHeaderType(HeaderType.TEXT_IMAGE_TITLE);
                builder.setPlayContainer(viewGroup);
                // At the end of playback, the builder is restarted without autoplay and the player
                // hints on the container are hidden.
                DailyPlayerManager.getInstance().startWithBuilderAndAutoPlay(builder, false);
                DailyPlayerManager.getInstance().hideHints(viewGroup);
            } else if ("activity_vertical".equals(playerAction.getFrom())) {
                if (detailBean != null && detailBean.getArticle() != null && detailBean.getArticle().getVideo_url() != null) {
                    // The progress is looked up by the article's own video URL, not by videoUrl,
                    // so a switched live stream URL is not used here.
                    long position = PlayerCache.get().getPlayerSettingBean(detailBean.getArticle().getVideo_url()).getProgress();
                    DailyPlayerManager.getInstance().seekTo(position);
                }
                if (playerAction.isShouldPause()) {
                    DailyPlayerManager.getInstance().pausePlayback();
                }
            }
        }
    }
}
