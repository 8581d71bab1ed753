/*
 * Overlays the ad video with a mute checkbox, a buffering shadow and a hint shown off Wi-Fi, and
 * turns a tap anywhere on it into navigation to the ad's link. It reads the link, story flag and
 * host activity from the AdPlayerManager.Builder it is given, and drives the player passed in with
 * it. Toggling mute writes MuteState, sets the player volume and sends an analytics event.
 * AdPlayerManager shows or hides the shadow as the player buffers.
 */
package com.obribex.dailyplayer.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.nav.Nav;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.R2;
import com.obribex.dailyplayer.utils.MuteState;
import com.obribex.dailyplayer.utils.NetworkUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class AdControllerView extends RelativeLayout {
  private AdPlayerManager.Builder builder;
  private SimpleExoPlayer player;
  @BindView(R2.id.cb_volumn)
  public CheckBox mVolume;
  @BindView(R2.id.tv_wifi_hint)
  TextView tvWifiHint;
  @BindView(R2.id.view_shadow)
  View viewShadow;
  @BindView(R2.id.fl_cb_container)
  FrameLayout flCbContainer;

  /**
   * The layout is inflated before listeners are attached, because setupListeners uses the bound
   * views.
   */
  public AdControllerView(
      AdPlayerManager.Builder builder, SimpleExoPlayer simpleExoPlayer) {
    super(builder.getContext());
    this.builder = builder;
    this.player = simpleExoPlayer;
    inflateLayout(builder.getContext());
    setupListeners(builder.getContext());
  }

  private void setupListeners(Context context) {
    mVolume.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // With no player, the toggle changes only the checkbox: MuteState and the volume are not
        // updated and no event is sent.
        if (player == null) {
          return;
        }
        MuteState.setAdMuted(isChecked);
        // Checked means muted, giving volume 0; unchecked gives full volume 1.
        if (isChecked) {
          player.setVolume(0);
        } else {
          player.setVolume(1);
        }

        new Analytics.AnalyticsBuilder(AdControllerView.this.getContext(),
            isChecked ? "A0045" : "A0046",
            "", false).setEventName(
            isChecked ? "点击开启静音按钮" : "点击关闭静音按钮").setPageType("启动页")
            .setLinkUrl(builder.getLinkPath())
            .setObjectType(ObjectType.C21)
            .build().send();
      }
    });

    flCbContainer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Tapping the larger container flips the checkbox, which fires the listener above because
        // the state changes.
        mVolume.setChecked(!mVolume.isChecked());
      }
    });

    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        String linkPath = builder.getLinkPath();
        // From a story, the link is opened and the activity closed. Otherwise the main launcher
        // page is opened first and the link on top of it. An empty link navigates nowhere, but the
        // click event below is still sent.
        if (builder.isFromStory()) {
          if (!TextUtils.isEmpty(linkPath)) {
            Nav.fromContext(builder.getContext()).to(linkPath);
            builder.getContext().finish();
          }
        } else {
          if (!TextUtils.isEmpty(linkPath)) {
            Nav.fromContext(builder.getContext()).toPath("/launcher/main");

            Nav.fromContext(builder.getContext()).to(linkPath);
            if (builder.getContext() != null) {
              builder.getContext().finish();
            }
          }
        }

        new Analytics.AnalyticsBuilder(AdControllerView.this.getContext(), "100031", "", false).setEventName(
            "点击启动页视频").setPageType("启动页")
            .setLinkUrl(linkPath)
            .setObjectType(ObjectType.C01)
            .build().send();
      }
    });

    boolean isWifi = NetworkUtils.isWifiNetwork(getContext());

    // Checked once, at construction; INVISIBLE keeps the hint's space in the layout while on
    // Wi-Fi.
    tvWifiHint.setVisibility(isWifi ? INVISIBLE : VISIBLE);
  }

  private void inflateLayout(Context context) {
    View contentView = LayoutInflater.from(context).inflate(R.layout.module_player_ad_controller_view, this, true);
    ButterKnife.bind(this, contentView);
    // AdPlayerView uses the same tag.
    setTag("controller");
  }

  public void showShadow() {
    viewShadow.setVisibility(VISIBLE);
  }

  public void hideShadow() {
    viewShadow.setVisibility(GONE);
  }


  public void setMute(boolean isMute) {
    // The mute listener fires only when the value differs from the current state.
    mVolume.setChecked(isMute);
  }

}
