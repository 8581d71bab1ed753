/*
 * Binds FindHistoryActivity's recycler from a view and nulls it on unbind. The recycler must exist
 * with the right type, or the lookup fails. unbind clears its target first, so a second call
 * throws IllegalStateException.
 */
package com.selrovel.daily.find;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.view.fitsys.FitWindowsRecyclerView;
import com.selrovel.daily.news.R;

public class FindHistoryActivity_ViewBinding implements Unbinder {
  private FindHistoryActivity target;

  @UiThread
  public FindHistoryActivity_ViewBinding(FindHistoryActivity target) {
    // Searches from the window's decor view, so it works only after setContentView; onCreate calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindHistoryActivity_ViewBinding(FindHistoryActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", FitWindowsRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHistoryActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecycler = null;
  }
}
