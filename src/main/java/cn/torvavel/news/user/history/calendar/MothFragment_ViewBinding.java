/*
 * ButterKnife binding that finds the month grid RecyclerView in the fragment's view and assigns it
 * to mGridView; unbind sets it back to null and throws if called a second time.
 */
package cn.torvavel.news.user.history.calendar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class MothFragment_ViewBinding implements Unbinder {
  private MothFragment target;

  @UiThread
  public MothFragment_ViewBinding(MothFragment target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.moth_gridView, "field 'mGridView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MothFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}
