/*
 * Binds MySpecialFollowActivity's recycler view, looked up under the decor view or a given root,
 * and releases it on unbind.
 */
package com.selrovel.daily.news.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class MySpecialFollowActivity_ViewBinding implements Unbinder {
  private MySpecialFollowActivity target;

  @UiThread
  public MySpecialFollowActivity_ViewBinding(MySpecialFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySpecialFollowActivity_ViewBinding(MySpecialFollowActivity target, View source) {
    this.target = target;

    // Throws when R.id.recycler is absent or is not a RecyclerView; the field description is used
    // in that message.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySpecialFollowActivity target = this.target;
    // Calling unbind twice throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
