/*
 * Connects the view fields of a CardAdapter to the views of one inflated card, and later clears
 * them. The constructor looks up each of the fourteen IDs in the source view and stores the typed
 * view in the matching target field. unbind drops the target and nulls those same fields. The
 * target reference is the only state the binding holds, and the first unbind sets it to null, so a
 * binding can be cleared only once.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class CardAdapter_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the binding as already cleared.
   */
  private CardAdapter target;

  @UiThread
  public CardAdapter_ViewBinding(CardAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the card layout or the view has a different
    // type, and the message names the field.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.llVideoMark = Utils.findRequiredViewAsType(source, R.id.ll_video_mark, "field 'llVideoMark'", LinearLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.child = Utils.findRequiredViewAsType(source, R.id.child, "field 'child'", ConstraintLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvLivingPeople = Utils.findRequiredViewAsType(source, R.id.tv_living_people, "field 'tvLivingPeople'", TextView.class);
    // The FrameLayout with id fl_live is stored in the field named llLive.
    target.llLive = Utils.findRequiredViewAsType(source, R.id.fl_live, "field 'llLive'", FrameLayout.class);
    target.llLiveStateEnd = Utils.findRequiredViewAsType(source, R.id.ll_live_state_end, "field 'llLiveStateEnd'", ConstraintLayout.class);
    target.llLiveStatePreview = Utils.findRequiredViewAsType(source, R.id.ll_live_state_preview, "field 'llLiveStatePreview'", LinearLayout.class);
    target.llLiving = Utils.findRequiredViewAsType(source, R.id.ll_living, "field 'llLiving'", LinearLayout.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.tvPreviewProple = Utils.findRequiredViewAsType(source, R.id.tv_preview_prople, "field 'tvPreviewProple'", TextView.class);
    target.tvFinPreviewProple = Utils.findRequiredViewAsType(source, R.id.tv_fin_preview_prople, "field 'tvFinPreviewProple'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapter target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer points at the adapter.
    this.target = null;

    target.ivCover = null;
    target.llVideoMark = null;
    target.tvDuration = null;
    target.tvTitle = null;
    target.child = null;
    target.ivImg = null;
    target.tvLivingPeople = null;
    target.llLive = null;
    target.llLiveStateEnd = null;
    target.llLiveStatePreview = null;
    target.llLiving = null;
    target.tvLiveTime = null;
    target.tvPreviewProple = null;
    target.tvFinPreviewProple = null;
  }
}
