/*
 * Binds a NewsDetailShareHolder to its view tree. The constructor finds the gridlist RecyclerView
 * in source and stores it in the holder, and unbind clears that reference.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class NewsDetailShareHolder_ViewBinding implements Unbinder {
  private NewsDetailShareHolder target;

  @UiThread
  public NewsDetailShareHolder_ViewBinding(NewsDetailShareHolder target, View source) {
    this.target = target;

    target.mRecyleView = Utils.findRequiredViewAsType(source, R.id.gridlist, "field 'mRecyleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailShareHolder target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyleView = null;
  }
}
