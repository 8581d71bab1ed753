/*
 * Binds CategoryFragment's container and list views from a given root view and clears them on
 * unbind. It sets no listeners, so unbind only nulls fields.
 */
package com.torvavel.news.subscription.more.category;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavel.news.subscription.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment fragment;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.fragment = target;

    // Both lookups throw if the id is absent, so a layout lacking either view fails at bind time.
    target.mContainerView = Utils.findRequiredView(source, R.id.category_container, "field 'mContainerView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.more_category_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CategoryFragment target = fragment;
    // The first unbind nulls fragment, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    target.mContainerView = null;
    target.mRecyclerView = null;
  }
}
