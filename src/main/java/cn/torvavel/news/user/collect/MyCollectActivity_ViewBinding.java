/*
 * Fills MyCollectActivity's recycler field from the view with id recycler, searching the window's
 * decor view by default or a given root, and nulls the field on unbind. The lookup fails when the
 * view is missing or is not a RecyclerView. A second unbind throws, because the first one clears
 * the target.
 */
package cn.torvavel.news.user.collect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
