/*
 * Connects a PaperFavoriteViewHolder to its layout by finding the required paper_content TextView
 * and storing it in mContentView. unbind later clears that field.
 */
package cn.torvavel.news.user.collect.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class PaperFavoriteAdapter$PaperFavoriteViewHolder_ViewBinding implements Unbinder {
  private PaperFavoriteAdapter.PaperFavoriteViewHolder target;

  @UiThread
  public PaperFavoriteAdapter$PaperFavoriteViewHolder_ViewBinding(
      PaperFavoriteAdapter.PaperFavoriteViewHolder target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredViewAsType(source, R.id.paper_content, "field 'mContentView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperFavoriteAdapter.PaperFavoriteViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
  }
}
