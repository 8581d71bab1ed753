/*
 * Builds a full-screen landscape video surface: a full-size container holds a blurred cover image,
 * and a centered aspect-ratio frame that wraps a TextureView sits on top of it. The constructor
 * lays out this view tree from the builder's context and image URL. After that, setplayer routes
 * an ExoPlayer's video output into the texture and attaches a size listener. The listener feeds
 * each reported video size into the aspect-ratio frame, so the picture keeps its proportions over
 * the blurred background.
 */
package com.obribex.dailyplayer.short_video.land;

import android.content.Context;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.ui.widget.AspectRatioFrameLayout;
import com.obribex.dailyplayer.utils.BlurTransformation;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoListener;
import com.selrovel.core.common.glide.ImageLoader;

/**
 * 横屏播放控件
 */

public class LandFullScreenPlayerView extends FrameLayout {


    /**
     * Supplies the context used to build the views and the cover image URL that loadCoverImage
     * reads.
     */
    private DailyPlayerManager.Builder builder;
    private TextureView textureView;

    public LandFullScreenPlayerView(DailyPlayerManager.Builder builder) {
        super(builder.getContext());
        setTag("controller");
        this.builder = builder;
        // Runs during construction, so the texture exists before setplayer can hand it to a
        // player.
        initViews(builder.getContext());
    }

    private AspectRatioFrameLayout aspectRatioLayout;


    private void initViews(Context context) {

        // Full-size container that holds both the cover image and the video frame.
        FrameLayout cover = new FrameLayout(context);
        FrameLayout.LayoutParams coverLayPram = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(cover, coverLayPram);
        //加载封面
        loadCoverImage(cover);

        aspectRatioLayout = new AspectRatioFrameLayout(context);
        LayoutParams aspectRatioLayoutPram = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        aspectRatioLayoutPram.gravity = Gravity.CENTER;
        // Added after the cover image, so the video frame draws above the blurred background and
        // is centered inside it.
        cover.addView(aspectRatioLayout, aspectRatioLayoutPram);

        textureView = new TextureView(context);
        // Keeps the screen awake while this texture is attached to a visible window.
        textureView.setKeepScreenOn(true);
        aspectRatioLayout.addView(textureView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    private void loadCoverImage(FrameLayout cover){
        //加载封面图
        LayoutParams coverImagePram = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView coverImage = new ImageView(getContext());
        cover.addView(coverImage, coverImagePram);

        // Blurs the cover with a radius of 15 and prefers ARGB_8888 decoding. The override size is
        // the cover container's measured width and height at the moment of this call.
        ImageLoader.with(coverImage.getContext())
                .load(builder.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(new RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                )
                .transform(new BlurTransformation(coverImage.getContext(), 15))
                .override(cover.getMeasuredWidth(), cover.getMeasuredHeight())
                .into(coverImage);
    }



    /**
     * Created at most once per view, on the first setplayer call.
     */
    private AspectRatioListener videoListener;

    public VideoListener getVideoListener() {
        return videoListener;
    }

    /**
     * 注入播放器
     *
     * @param player
     */
    public void setplayer(SimpleExoPlayer player) {
        player.setVideoTextureView(textureView);
        // Only the first call creates and adds the listener. Later calls switch the texture output
        // to the new player but add no listener to it.
        if (videoListener == null) {
            videoListener = new AspectRatioListener();
            player.addVideoListener(videoListener);
        }
    }

    /**
     * 宽高适配
     */
    private class AspectRatioListener implements VideoListener {
        @Override
        public void onRenderedFirstFrame() {

        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            if (aspectRatioLayout != null) {
                // The display ratio multiplies the width by the pixel aspect ratio, then divides
                // by the height. For example, 1920 by 1080 with a pixel ratio of 1.0 gives about
                // 1.78. A height of 0 falls back to 1 and avoids dividing by zero.
                float videoRatio = height == 0 ? 1 : (width * pixelWidthHeightRatio) / height;
                aspectRatioLayout.setAspectRatio(videoRatio);
            }
        }
    }
}
