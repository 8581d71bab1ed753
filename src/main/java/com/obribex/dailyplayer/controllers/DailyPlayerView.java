/*
 * Builds the picture layer: a full-size FrameLayout holding a blurred cover image beneath a
 * centered AspectRatioFrameLayout that wraps a TextureView. attachPlayer binds a player to the
 * TextureView, prepares a media source when one is given, and registers one VideoListener. That
 * listener removes the cover on the first rendered frame and resizes the video layer to the
 * frame's aspect ratio. Window attach and detach move the listener on and off the player.
 * resumePlayback and getPlayer depend on attachPlayer or setplayer having run first.
 */
package com.obribex.dailyplayer.controllers;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.torvavel.news.biz.core.DailyActivity;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.callback.PlayerStateListener;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.ui.widget.AspectRatioFrameLayout;
import com.obribex.dailyplayer.utils.BlurTransformation;
import com.obribex.dailyplayer.utils.PlayRecordCache;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.selrovel.core.common.glide.ImageLoader;

/**
 * 画面容器（视频画布容器 & 封面容器）
 */
public class DailyPlayerView extends FrameLayout {

    private DailyPlayerManager.Builder builder;
    private PlayerStateListener listener;

    private AspectRatioFrameLayout aspectRatioLayout;
    //contains both the video view and the image view. layers one over the other.
    private FrameLayout containerLayout;
    private ImageView coverView;
    private TextureView textureView;
    private SimpleExoPlayer player;
    private VideoListener videoListener;

    public DailyPlayerView(DailyPlayerManager.Builder builder, PlayerStateListener listener) {
        super(builder.getContext());
        setTag("controller");
        this.builder = builder;
        this.listener = listener;
        initViews(builder);
    }

    /**
     * The override size is read from the play container at call time. If the hosting DailyActivity
     * is already finishing, the cover view stays added but empty.
     */
    private void loadCover(DailyPlayerManager.Builder builder, FrameLayout container) {
        coverView = new ImageView(builder.getContext());
        int realWidth = builder.getPlayContainer().getWidth();
        int realHeight = builder.getPlayContainer().getHeight();
        container.addView(coverView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        String url = builder.getImageUrl();
        if (coverView.getContext() instanceof DailyActivity) {   //防止当封面加载时 页面已关闭
            DailyActivity dailyActivity = (DailyActivity) coverView.getContext();
            if (dailyActivity.isDestroyed() || dailyActivity.isFinishing()) {
                return;
            }
        }
        ImageLoader.with(coverView).load(url).override(realWidth, realHeight).apply(new
                RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                coverView.setImageDrawable(resource);
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

        }).transform(new BlurTransformation(builder.getContext(), 15)).into(coverView);
    }

    private void initViews(DailyPlayerManager.Builder builder) {
        //container
        containerLayout = new FrameLayout(builder.getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                .MATCH_PARENT);
        addView(containerLayout, params);

        // Added before the aspect layout so the video layer draws above the cover inside the
        // FrameLayout.
        loadCover(builder, containerLayout); // 先加载图片

        //aspect hint
        aspectRatioLayout = new AspectRatioFrameLayout(builder.getContext());
        LayoutParams contentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
                .WRAP_CONTENT);
        contentParams.gravity = Gravity.CENTER;  //设置播放类居中
        containerLayout.addView(aspectRatioLayout, contentParams);
        //TextureView
        textureView = new TextureView(builder.getContext());
        textureView.setKeepScreenOn(true);
        // -1 is MATCH_PARENT, so the texture fills the aspect-ratio frame.
        aspectRatioLayout.addView(textureView, -1, -1);  //添加TextureView
    }

    /**
     * 继续播放
     */
    public void resumePlayback(String userId) {
        player.setPlayWhenReady(true);
        int duration = PlayRecordCache.getInstance().getDuration(userId);
        // A saved position of 0 or less means nothing to resume, so no seek happens.
        if (duration != 0 && duration > 0) {
            player.seekTo(duration);
        }
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public TextureView getVideoTextureView() {
        return textureView;
    }

    public void attachPlayer(SimpleExoPlayer player, MediaSource mediaSource) {
        //设置 player 和 TextureView
        if (mediaSource == null) {
            // Both branches attach the texture view; only a non-null source triggers prepare.
            player.setVideoTextureView(textureView);
        } else {
            player.setVideoTextureView(textureView);
            player.prepare(mediaSource);
        }
        // Each call replaces the video listener registered by the previous call.
        if (this.player != null && videoListener != null) {
            this.player.removeVideoListener(videoListener);
        }
        this.player = player;
        videoListener = new VideoListener() {
            @Override
            public void onRenderedFirstFrame() {
                //移除封面
                if (coverView != null && containerLayout != null && !builder.isVertical()) {
                    // In vertical mode the cover is kept under the video.
                    containerLayout.removeView(coverView);
                    containerLayout.setBackgroundColor(getResources().getColor(R.color._000000));
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                                           float pixelWidthHeightRatio) {
                if (aspectRatioLayout != null) {
                    // height = 0 时，应该是个异常数据不尝试计算了，直接赋值宽高为默认1:1
                    float aspectRatio = (height == 0 ? 1 : (width * pixelWidthHeightRatio) / height);
                    aspectRatioLayout.setAspectRatio(aspectRatio);
                }
            }
        };
        player.addVideoListener(videoListener);
    }

    /**
     * A cached player outlives this view and is handed to the next one, so the video listener
     * leaves the player with the view and comes back if the view is attached again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this removal, a player that outlives this view would keep calling a listener
        // tied to a view that is no longer shown.
        if (player != null && videoListener != null) {
            player.removeVideoListener(videoListener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (player != null && videoListener != null) {
            player.addVideoListener(videoListener);
        }
    }

    public void setplayer(SimpleExoPlayer player) {
        // Swaps in a player that is already prepared, without giving a new source.
        attachPlayer(player, null);
    }
}
