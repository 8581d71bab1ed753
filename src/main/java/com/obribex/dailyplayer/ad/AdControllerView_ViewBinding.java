/*
 * Binds the four @BindView fields of AdControllerView (the mute checkbox, Wi-Fi hint, shadow and
 * checkbox container) from the given source view. On unbind it sets them all back to null.
 * AdControllerView binds through ButterKnife with its inflated content view as the source.
 */
package com.obribex.dailyplayer.ad;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.dailyplayer.R;

public class AdControllerView_ViewBinding implements Unbinder {
  private AdControllerView target;

  @UiThread
  public AdControllerView_ViewBinding(AdControllerView target) {
    // Uses the view itself as the root to search.
    this(target, target);
  }

  @UiThread
  public AdControllerView_ViewBinding(AdControllerView target, View source) {
    this.target = target;

    target.mVolume = Utils.findRequiredViewAsType(source, R.id.cb_volumn, "field 'mVolume'", CheckBox.class);
    target.tvWifiHint = Utils.findRequiredViewAsType(source, R.id.tv_wifi_hint, "field 'tvWifiHint'", TextView.class);
    // Untyped lookup, because the shadow field is a plain View.
    target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    target.flCbContainer = Utils.findRequiredViewAsType(source, R.id.fl_cb_container, "field 'flCbContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdControllerView target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVolume = null;
    target.tvWifiHint = null;
    target.viewShadow = null;
    target.flCbContainer = null;
  }
}
