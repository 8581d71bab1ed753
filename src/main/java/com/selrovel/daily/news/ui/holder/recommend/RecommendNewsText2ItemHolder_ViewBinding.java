/*
 * Attaches the two text containers of the two-entry holder to their views by id on the UI thread,
 * and on unbind drops both references along with the holder itself.
 */
package com.selrovel.daily.news.ui.holder.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.RecommendNewsTextContainer;

public class RecommendNewsText2ItemHolder_ViewBinding implements Unbinder {
  private RecommendNewsText2ItemHolder target;

  @UiThread
  public RecommendNewsText2ItemHolder_ViewBinding(RecommendNewsText2ItemHolder target,
      View source) {
    this.target = target;

    // If the view is missing or has another type, the lookup throws and names the field in its
    // message.
    target.customView0 = Utils.findRequiredViewAsType(source, R.id.custom_view0, "field 'customView0'", RecommendNewsTextContainer.class);
    target.customView1 = Utils.findRequiredViewAsType(source, R.id.custom_view1, "field 'customView1'", RecommendNewsTextContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendNewsText2ItemHolder target = this.target;
    // Only the first unbind succeeds, because the target reference is cleared on that call and a
    // later call finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customView0 = null;
    target.customView1 = null;
  }
}
