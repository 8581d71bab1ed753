/*
 * Looks up the ten card views by id and stores them in the matching fields of a
 * SpecialDetailItemHolder. Fields that the holder only shows or hides are fetched as plain View,
 * while text and image fields are checked against their widget type. unbind nulls every field and
 * throws IllegalStateException on a second call, because the target reference is what marks the
 * bindings as live.
 */
package com.selrovel.zjxw.detail.ui.special.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class SpecialDetailItemHolder_ViewBinding implements Unbinder {
  private SpecialDetailItemHolder target;

  @UiThread
  public SpecialDetailItemHolder_ViewBinding(SpecialDetailItemHolder target, View source) {
    this.target = target;

    // Each lookup raises an error naming its field if the id is absent from the layout or, for
    // typed lookups, the view has the wrong class.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlTag = Utils.findRequiredView(source, R.id.rl_tag, "field 'rlTag'");
    target.iv_tag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'iv_tag'", ImageView.class);
    target.llLive = Utils.findRequiredView(source, R.id.ll_live, "field 'llLive'");
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    target.tv_liveExtraText = Utils.findRequiredViewAsType(source, R.id.tv_liveExtraText, "field 'tv_liveExtraText'", TextView.class);
    // The field name differs from its id: flSpecial reads R.id.tv_special_tag, and because it is
    // typed View, any widget there is accepted.
    target.flSpecial = Utils.findRequiredView(source, R.id.tv_special_tag, "field 'flSpecial'");
    target.rlDuration = Utils.findRequiredView(source, R.id.rl_duration, "field 'rlDuration'");
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialDetailItemHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.tv_title = null;
    target.rlTag = null;
    target.iv_tag = null;
    target.llLive = null;
    target.tvLive = null;
    target.tv_liveExtraText = null;
    target.flSpecial = null;
    target.rlDuration = null;
    target.tvDuration = null;
  }
}
