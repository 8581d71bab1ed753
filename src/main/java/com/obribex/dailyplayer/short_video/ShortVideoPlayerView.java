/*
 * Draws the video for a player manager: a black full-size container holds a centered aspect-ratio
 * layout around a texture view, with an optional first-frame image laid over it. setplayer routes
 * the player's video to the texture view and registers a listener. That listener removes the
 * first-frame image once a frame is rendered and resizes the layout whenever the video size
 * changes. reset throws the views away and rebuilds them for the same player.
 */
package com.obribex.dailyplayer.short_video;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.ui.widget.AspectRatioFrameLayout;
import com.obribex.dailyplayer.ui.widget.TextureVideoView;
import com.obribex.dailyplayer.utils.ScreenRatioUtils;
import com.obribex.dailyplayer.utils.cache.VideoCacheManager;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoListener;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.LogUtil2;


public class ShortVideoPlayerView extends FrameLayout {
    private TextureVideoView textureView;
    private AspectRatioFrameLayout aspectRatioLayout;
    /**
     * Public, and the parent of both the aspect-ratio layout and the first-frame image.
     */
    public FrameLayout container;
    private ImageView firstFrameView;
    private VideoRenderListener videoListener;
    private ShortVideoPlayerManager.Builder builder;
    // constructor

    public ShortVideoPlayerView(ShortVideoPlayerManager.Builder builder) {
        super(builder.getContext());
        setTag("controller");
        this.builder = builder;
        initViews(builder.getContext());
    }

    private void initViews(Context context) {
        container = new FrameLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Black until the first size change, when the listener makes it transparent.
        container.setBackgroundColor(getResources().getColor(R.color._000000));
        addView(container, layoutParams);

        this.aspectRatioLayout = new AspectRatioFrameLayout(context);
        FrameLayout.LayoutParams aspectParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        aspectParams.gravity = Gravity.CENTER;
        container.addView(this.aspectRatioLayout, aspectParams);

        textureView = new TextureVideoView(context);
        // Keeps the screen awake while this texture view is shown.
        textureView.setKeepScreenOn(true);
        aspectRatioLayout.addView(textureView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // Without a first-frame URL no image view is created, so nothing covers the video before
        // its first frame.
        if (TextUtils.isEmpty(builder.getFirstFrame())) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        firstFrameView = new ImageView(getContext());
        // Added after the aspect-ratio layout, so it is drawn over the video until it is removed.
        container.addView(firstFrameView, params);
        VideoCacheManager.getInstance().loadBitmap(builder.getContext(), builder.getFirstFrame(), firstFrameView);
    }


    /**
     * Every child is dropped and rebuilt, so a new texture view is created and the player is
     * paused again by setplayer.
     */
    public void reset(SimpleExoPlayer player) {
        removeAllViews();
        initViews(getContext());
        setplayer(player);
    }


    /**
     * Does nothing if the image was never created or has already been detached.
     */
    public void removeFirstFrame() {
        if (firstFrameView != null) {
            if (firstFrameView.getParent() != null) {
                container.removeView(firstFrameView);
            }
        }
    }

    public void setplayer(SimpleExoPlayer player) {
        player.setVideoTextureView(this.textureView);
        // Attaching always pauses the player; the manager starts playback separately.
        player.setPlayWhenReady(false);
        // Removes the earlier listener from the given player, so repeated calls such as through
        // reset leave one listener on it.
        if (this.videoListener != null) {
            player.removeVideoListener(this.videoListener);
            this.videoListener = null;
        }
        player.addVideoListener(this.videoListener = new VideoRenderListener());
    }

    // player listeners

    private class VideoRenderListener implements VideoListener {

        /**
         * 渲染第一帧
         */
        @Override
        public void onRenderedFirstFrame() {
            // Same removal as removeFirstFrame, triggered by the first decoded frame.
            if (null != firstFrameView) {
                if (firstFrameView.getParent() != null) {
                    container.removeView(firstFrameView);
                }
            }
            if (DensityUtils.isDebug()) {
                if (builder.getData() instanceof ArticleBean) {
                    LogUtil2.log("ShortVideoPlayerManager", "onRenderedFirstFrame==" + ((ArticleBean) builder.getData()).getList_title());
                }
            }

        }

        /**
         * 视屏尺寸发生变化
         */
        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

            if (aspectRatioLayout != null) {
                // Ratio is width times the pixel aspect over height, and 1.0 when height is 0 to
                // avoid dividing by zero; for example 720 by 1280 with a pixel ratio of 1.0 gives
                // 0.5625.
                float aspectRatio = height == 0 ? 1.0f : (width * pixelWidthHeightRatio) / height;
                //竖版视屏适配
                if (ScreenRatioUtils.isScreenRatioMatch(width, height, builder.getContext())) {
                    aspectRatioLayout.setFullScreen(true);
                }
                aspectRatioLayout.setAspectRatio(aspectRatio);
                container.setBackgroundColor(getResources().getColor(R.color._00ffffff));

            }

        }

    }


    /**
     * Empty hook, called by the manager on buffering.
     */
    public void onBuffering() {
    }

    /**
     * Empty hook, called by the manager when playback is ready.
     */
    public void onPlaying() {
    }
}
