/*
 * Binds the single title view of a history row into its holder and clears it on unbind. A second
 * unbind throws, because the holder reference is cleared first.
 */
package cn.torvavel.news.user.history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class HistoryAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.HistoryViewHolder holder;

  @UiThread
  public HistoryAdapter$HistoryViewHolder_ViewBinding(HistoryAdapter.HistoryViewHolder holder,
      View view) {
    this.holder = holder;

    holder.mTitleName = Utils.findRequiredViewAsType(view, R.id.history_title_name, "field 'mTitleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.HistoryViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first is what makes a repeated unbind call throw instead of silently
    // succeeding.
    this.holder = null;

    holder.mTitleName = null;
  }
}
