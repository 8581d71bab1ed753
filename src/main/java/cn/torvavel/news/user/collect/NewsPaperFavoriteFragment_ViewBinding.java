/*
 * Fills NewsPaperFavoriteFragment's recycler from the view it is given and nulls the field on
 * unbind. The lookup fails when no RecyclerView has id recycler. Unbinding twice throws, since the
 * first call clears the target.
 */
package cn.torvavel.news.user.collect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class NewsPaperFavoriteFragment_ViewBinding implements Unbinder {
  private NewsPaperFavoriteFragment target;

  @UiThread
  public NewsPaperFavoriteFragment_ViewBinding(NewsPaperFavoriteFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPaperFavoriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
