/*
 * Assigns NewsFlashHeader's paging view and two counter TextViews from the source view, and nulls
 * them on unbind.
 */
package com.selrovel.daily.news.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.VerticalScrollLayout;

public class NewsFlashHeader_ViewBinding implements Unbinder {
  private NewsFlashHeader target;

  @UiThread
  public NewsFlashHeader_ViewBinding(NewsFlashHeader target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type; the header's
    // setupPageListener needs vScrollLayout set before it runs.
    target.vScrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'vScrollLayout'", VerticalScrollLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFlashHeader target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vScrollLayout = null;
    target.tvCount = null;
    target.tvCurrent = null;
  }
}
