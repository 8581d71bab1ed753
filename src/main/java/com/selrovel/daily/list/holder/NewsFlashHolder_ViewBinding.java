/*
 * Wires NewsFlashHolder's view fields to views found by id in the item layout and clears them
 * again on unbind.
 */
package com.selrovel.daily.list.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;

public class NewsFlashHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  private NewsFlashHolder target;

  @UiThread
  public NewsFlashHolder_ViewBinding(NewsFlashHolder target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails if the id is absent or the view has
    // another type, and the quoted field name goes into that error message.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.textMeasureHeight = Utils.findRequiredViewAsType(source, R.id.text_measure_height, "field 'textMeasureHeight'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFlashHolder target = this.target;
    // Unbinding twice is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the holder no longer references its views after unbind.
    target.tvCount = null;
    target.tvCurrent = null;
    target.ivLogo = null;
    target.textMeasureHeight = null;
    target.rlRight = null;
    target.recycler = null;
  }
}
