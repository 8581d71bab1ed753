/*
 * Fills every @BindView field of a WidgetAddView by looking up its id in a source view, and nulls
 * all of them again on unbind. The lookups fail fast when a view is missing or of the wrong type.
 * unbind can run only once per binding.
 */
package com.selrovel.daily.news.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.view.banner.BannerView;
import com.selrovel.daily.news.R;

public class WidgetAddView_ViewBinding implements Unbinder {
  /**
   * The view whose fields are filled; it is set to null by unbind to mark the binding as cleared.
   */
  private WidgetAddView target;

  @UiThread
  public WidgetAddView_ViewBinding(WidgetAddView target) {
    // With a single argument, the view itself is searched for its own children.
    this(target, target);
  }

  @UiThread
  public WidgetAddView_ViewBinding(WidgetAddView target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException, naming the field, when
    // the id is not found, and also fails when the view cannot be cast to the given type.
    target.rlUserInvite = Utils.findRequiredViewAsType(source, R.id.rl_user_invite, "field 'rlUserInvite'", RelativeLayout.class);
    target.ivUserInvite = Utils.findRequiredViewAsType(source, R.id.iv_user_invite, "field 'ivUserInvite'", ImageView.class);
    target.ivCancelUserInvite = Utils.findRequiredViewAsType(source, R.id.iv_cancel_user_invite, "field 'ivCancelUserInvite'", ImageView.class);
    target.rlFloat = Utils.findRequiredViewAsType(source, R.id.rl_user_upload, "field 'rlFloat'", RelativeLayout.class);
    target.ivCancelUserUpload = Utils.findRequiredViewAsType(source, R.id.iv_cancel_user_upload, "field 'ivCancelUserUpload'", ImageView.class);
    target.ivUserUpload = Utils.findRequiredViewAsType(source, R.id.iv_user_upload, "field 'ivUserUpload'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivCancelBanner = Utils.findRequiredViewAsType(source, R.id.iv_cancel_banner, "field 'ivCancelBanner'", ImageView.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    // The three close targets are looked up as plain View, with no type cast.
    target.closeUserUpload = Utils.findRequiredView(source, R.id.close_user_uplaod, "field 'closeUserUpload'");
    target.closeBanner = Utils.findRequiredView(source, R.id.close_banner, "field 'closeBanner'");
    target.closeUserInvite = Utils.findRequiredView(source, R.id.close_uer_invite, "field 'closeUserInvite'");
    target.floatWindowVideo = Utils.findRequiredViewAsType(source, R.id.float_window_video, "field 'floatWindowVideo'", ImageView.class);
    target.cl_window_float_video = Utils.findRequiredViewAsType(source, R.id.cl_window_float_video, "field 'cl_window_float_video'", ConstraintLayout.class);
    target.tv_pic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tv_pic'", TextView.class);
    target.tv_record = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tv_record'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WidgetAddView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the binding no longer holds the view.
    this.target = null;

    // After these fields are nulled, the null guards in WidgetAddView (rlFloat, floatWindowVideo)
    // make its methods return early instead of failing.
    target.rlUserInvite = null;
    target.ivUserInvite = null;
    target.ivCancelUserInvite = null;
    target.rlFloat = null;
    target.ivCancelUserUpload = null;
    target.ivUserUpload = null;
    target.bannerView = null;
    target.llContent = null;
    target.ivCancelBanner = null;
    target.rlBanner = null;
    target.closeUserUpload = null;
    target.closeBanner = null;
    target.closeUserInvite = null;
    target.floatWindowVideo = null;
    target.cl_window_float_video = null;
    target.tv_pic = null;
    target.tv_record = null;
  }
}
