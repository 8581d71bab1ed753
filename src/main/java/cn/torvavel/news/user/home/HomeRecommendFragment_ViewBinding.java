/*
 * Looks up the fragment's recommend list in an inflated view tree, writes it into the fragment,
 * and clears it again on unbind, which works once per binding.
 */
package cn.torvavel.news.user.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
  private HomeRecommendFragment target;

  @UiThread
  public HomeRecommendFragment_ViewBinding(HomeRecommendFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView, so a layout change fails here
    // at bind time.
    target.mRecommend = Utils.findRequiredViewAsType(source, R.id.grid_user_home_recommend, "field 'mRecommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecommend = null;
  }
}
