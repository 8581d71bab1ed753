/*
 * Binds three views of a NewsFragment. The constructor looks up root_frame, recycler and view_stub
 * in the source view and throws if any is missing or of the wrong type. unbind nulls the same
 * fields and clears its own reference, so a second unbind throws IllegalStateException.
 */
package com.selrovel.daily.news.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment fragment;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment fragment, View source) {
    this.fragment = fragment;

    // Views
    fragment.mRootFrame = Utils.findRequiredViewAsType(source, R.id.root_frame, "field 'mRootFrame'", ViewGroup.class);
    fragment.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    fragment.mViewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'mViewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Views
    fragment.mRootFrame = null;
    fragment.mRecycler = null;
    fragment.mViewStub = null;
  }
}
