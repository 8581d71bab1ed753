/*
 * Links each view field of PrepareController to the child with the matching id, and clears those
 * fields again on unbind. The one-argument constructor searches the controller itself, which works
 * because PrepareController inflates its layout into itself. Each lookup is required and typed, so
 * a missing id or a view of the wrong class fails at bind time rather than on first use.
 */
package daily.zjrb.com.daily_vr.controller;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import daily.zjrb.com.daily_vr.R;

public class PrepareController_ViewBinding implements Unbinder {
  /**
   * Set while bindings are live; null after unbind, which marks them as cleared.
   */
  private PrepareController target;

  @UiThread
  public PrepareController_ViewBinding(PrepareController target) {
    this(target, target);
  }

  @UiThread
  public PrepareController_ViewBinding(PrepareController target, View source) {
    this.target = target;

    // The string names the field in the failure message when a lookup fails.
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
    target.llNetWifi = Utils.findRequiredViewAsType(source, R.id.ll_net_wifi, "field 'llNetWifi'", RelativeLayout.class);
    target.rlNetMobile = Utils.findRequiredViewAsType(source, R.id.rl_net_mobile, "field 'rlNetMobile'", RelativeLayout.class);
    target.tvWifiHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvWifiHint'", TextView.class);
    target.llReplay = Utils.findRequiredViewAsType(source, R.id.ll_replay, "field 'llReplay'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llEnd = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.tvNetMobile = Utils.findRequiredViewAsType(source, R.id.tv_net_mobile, "field 'tvNetMobile'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.resetFocusHor = Utils.findRequiredViewAsType(source, R.id.iv_reset_focus, "field 'resetFocusHor'", ImageView.class);
    target.playerGyro = Utils.findRequiredViewAsType(source, R.id.player_l_play_gyro, "field 'playerGyro'", CheckBox.class);
    target.cbDual = Utils.findRequiredViewAsType(source, R.id.player_l_play_screen, "field 'cbDual'", CheckBox.class);
    target.rlWidget = Utils.findRequiredViewAsType(source, R.id.rl_widget, "field 'rlWidget'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind hits the null check and throws
    // instead of passing silently.
    PrepareController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, so any PrepareController method that touches a view
    // after unbind would throw NullPointerException.
    target.ivPlay = null;
    target.ivMask = null;
    target.llNetWifi = null;
    target.rlNetMobile = null;
    target.tvWifiHint = null;
    target.llReplay = null;
    target.llShare = null;
    target.llEnd = null;
    target.llError = null;
    target.tvNetMobile = null;
    target.ivBack = null;
    target.ivShare = null;
    target.rlTitle = null;
    target.resetFocusHor = null;
    target.playerGyro = null;
    target.cbDual = null;
    target.rlWidget = null;
  }
}
