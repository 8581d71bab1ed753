/*
 * Attaches the three text containers of the three-entry holder to their views by id on the UI
 * thread, and on unbind clears those references along with the holder reference.
 */
package com.selrovel.daily.news.ui.holder.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.RecommendNewsTextContainer;

public class RecommendNewsText3ItemHolder_ViewBinding implements Unbinder {
  private RecommendNewsText3ItemHolder target;

  @UiThread
  public RecommendNewsText3ItemHolder_ViewBinding(RecommendNewsText3ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its view is absent or is not a RecommendNewsTextContainer, and it
    // names the field in the message.
    target.customView0 = Utils.findRequiredViewAsType(source, R.id.custom_view0, "field 'customView0'", RecommendNewsTextContainer.class);
    target.customView1 = Utils.findRequiredViewAsType(source, R.id.custom_view1, "field 'customView1'", RecommendNewsTextContainer.class);
    target.customView2 = Utils.findRequiredViewAsType(source, R.id.custom_view2, "field 'customView2'", RecommendNewsTextContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendNewsText3ItemHolder target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customView0 = null;
    target.customView1 = null;
    target.customView2 = null;
  }
}
