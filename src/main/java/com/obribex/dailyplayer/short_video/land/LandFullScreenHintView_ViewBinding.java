/*
 * Fills LandFullScreenHintView's view fields from a source view and nulls them again in unbind. By
 * default the source is the hint view itself, because it is the root the layout is inflated into.
 * Each lookup goes through Utils.findRequiredViewAsType, which throws if the layout has no view
 * with that id or the view has another type. A layout change that drops or retypes one of these
 * ids therefore fails at bind time rather than later.
 */
package com.obribex.dailyplayer.short_video.land;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.dailyplayer.R;

public class LandFullScreenHintView_ViewBinding implements Unbinder {
  private LandFullScreenHintView target;

  @UiThread
  public LandFullScreenHintView_ViewBinding(LandFullScreenHintView target) {
    this(target,target);
  }

  @UiThread
  public LandFullScreenHintView_ViewBinding(LandFullScreenHintView target, View source) {
    this.target = target;

    // The field names in the messages match the hint view's fields, so a failed lookup names the
    // field to check.
    target.ivPlay=Utils.findRequiredViewAsType(source,R.id.iv_play,"field 'ivPlay'",ImageView.class);
    target.ivCover=Utils.findRequiredViewAsType(source,R.id.iv_cover,"field 'ivCover'",ImageView.class);
    target.llNetWifi=Utils.findRequiredViewAsType(source,R.id.ll_net_wifi,"field 'llNetWifi'",RelativeLayout.class);
    target.rlNetMobile=Utils.findRequiredViewAsType(source,R.id.rl_net_mobile,"field 'rlNetMobile'",RelativeLayout.class);
    target.tvHint=Utils.findRequiredViewAsType(source,R.id.tv_hint,"field 'tvHint'",TextView.class);
    target.llReplay=Utils.findRequiredViewAsType(source,R.id.ll_replay,"field 'llReplay'",LinearLayout.class);
    target.llShare=Utils.findRequiredViewAsType(source,R.id.ll_share,"field 'llShare'",LinearLayout.class);
    target.llEnd=Utils.findRequiredViewAsType(source,R.id.ll_end,"field 'llEnd'",LinearLayout.class);
    target.tvLiveStatus=Utils.findRequiredViewAsType(source,R.id.tv_live_status,"field 'tvLiveStatus'",TextView.class);
    target.llError=Utils.findRequiredViewAsType(source,R.id.ll_error,"field 'llError'",LinearLayout.class);
    target.tvTitleVer=Utils.findRequiredViewAsType(source,R.id.tv_title_ver,"field 'tvTitleVer'",TextView.class);
    target.ivBackVer=Utils.findRequiredViewAsType(source,R.id.iv_back_ver,"field 'ivBackVer'",ImageView.class);
    target.llTopVertical=Utils.findRequiredViewAsType(source,R.id.ll_top_vertical,"field 'llTopVertical'",RelativeLayout.class);
    target.tvNetMobile=Utils.findRequiredViewAsType(source,R.id.tv_net_mobile,"field 'tvNetMobile'",TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandFullScreenHintView target = this.target;
    // A second unbind fails here instead of nulling the fields of a target that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the bound fields are null, and the hint view's methods and click handlers use
    // them without null checks, so none of them may run after unbind.
    target.ivPlay=null;
    target.ivCover=null;
    target.llNetWifi=null;
    target.rlNetMobile=null;
    target.tvHint=null;
    target.llReplay=null;
    target.llShare=null;
    target.llEnd=null;
    target.tvLiveStatus=null;
    target.llError=null;
    target.tvTitleVer=null;
    target.ivBackVer=null;
    target.llTopVertical=null;
    target.tvNetMobile=null;
  }
}
