/*
 * Connects NewsFlashHolder's six view fields to views found in the card layout, and unbind sets
 * them back to null. No click handlers are wired here.
 */
package com.selrovel.daily.news.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.VerticalScrollLayout;

public class NewsFlashHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private NewsFlashHolder holder;

  @UiThread
  public NewsFlashHolder_ViewBinding(NewsFlashHolder holder, View view) {
    this.holder = holder;
    // Each lookup throws if the layout lacks the id or the view has a different type.
    holder.vScrollLayout = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'vScrollLayout'", VerticalScrollLayout.class);
    holder.tvCount = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    holder.tvCurrent = Utils.findRequiredViewAsType(view, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    holder.ivLogo = Utils.findRequiredViewAsType(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    holder.textMeasureHeight = Utils.findRequiredViewAsType(view, R.id.text_measure_height, "field 'textMeasureHeight'", TextView.class);
    holder.rlRight = Utils.findRequiredViewAsType(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFlashHolder holder = this.holder;
    // A second unbind throws instead of clearing fields that are already cleared.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Clearing the fields drops the holder's references to the card's views.
    holder.vScrollLayout = null;
    holder.tvCount = null;
    holder.tvCurrent = null;
    holder.ivLogo = null;
    holder.textMeasureHeight = null;
    holder.rlRight = null;
  }
}
