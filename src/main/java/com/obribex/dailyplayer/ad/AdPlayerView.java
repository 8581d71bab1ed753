/*
 * Draws the ad video as a colored full-size background holding a centered AspectRatioFrameLayout
 * with a TextureView inside. setplayer sends the player's output to that texture and starts
 * playback. On each video size change it sets the aspect ratio, then picks a resize mode by
 * comparing that ratio with the container's measured shape.
 */
package com.obribex.dailyplayer.ad;

import android.content.Context;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.ui.widget.AspectRatioFrameLayout;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoListener;

public class AdPlayerView extends FrameLayout {
  private TextureView textureView;
  private ViewGroup playContainer;
  private AspectRatioFrameLayout aspectRatioLayout;

  public AdPlayerView(AdPlayerManager.Builder builder) {
    super(builder.getContext());
    // AdControllerView uses the same tag.
    this.setTag("controller");
    playContainer = builder.getPlayContainer();
    setupViews(builder.getContext());
  }

  private void setupViews(Context context) {

    FrameLayout rootLayout = new FrameLayout(context);
    LayoutParams fl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    rootLayout.setBackgroundColor(getResources().getColor(R.color._000000_7a7b7d));
    addView(rootLayout, fl);

    aspectRatioLayout = new AspectRatioFrameLayout(context);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.CENTER;
    rootLayout.addView(aspectRatioLayout, params);
    textureView = new TextureView(context);

    // Keeps the screen awake while the texture is on screen.
    textureView.setKeepScreenOn(true);
    aspectRatioLayout.addView(textureView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
  }

  public void setplayer(SimpleExoPlayer simpleExoPlayer) {
    simpleExoPlayer.setVideoTextureView(textureView);
    // Playback starts as soon as a player is set.
    simpleExoPlayer.setPlayWhenReady(true);
    simpleExoPlayer.addVideoListener(new VideoListener() {
      @Override
      public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        if (aspectRatioLayout != null) {
          // Example: 1920x1080 with square pixels gives 1.78; a zero height falls back to 1.
          float ratio = height == 0 ? 1 : (width * pixelWidthHeightRatio) / height;
          aspectRatioLayout.setAspectRatio(ratio);

          float viewRatio = playContainer.getMeasuredWidth() * 1f / playContainer.getMeasuredHeight();
          // Against a 1080x1920 container (0.5625), a ratio of 1.78 selects mode 2; equal ratios
          // leave the mode unchanged.
          if (ratio > viewRatio) {
            aspectRatioLayout.setResizeMode(2);//宽>高
          } else if (ratio < viewRatio) {
            aspectRatioLayout.setResizeMode(1);//宽<高
          }
        }
      }

      @Override
      public void onRenderedFirstFrame() {

      }
    });
  }

}
