/*
 * Attaches the two marquee text views of the scrolling row holder to their views by id on the UI
 * thread, and on unbind clears them along with the holder reference.
 */
package com.selrovel.daily.news.ui.holder.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.MarqueeTextView;

public class RecommendNewsTextItemMarqueeHolder_ViewBinding implements Unbinder {
  private RecommendNewsTextItemMarqueeHolder target;

  @UiThread
  public RecommendNewsTextItemMarqueeHolder_ViewBinding(RecommendNewsTextItemMarqueeHolder target,
      View source) {
    this.target = target;

    // The lookup throws when the id is missing or the view is not a MarqueeTextView.
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", MarqueeTextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", MarqueeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendNewsTextItemMarqueeHolder target = this.target;
    // Unbinding twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv0 = null;
    target.tv1 = null;
  }
}
