/*
 * Binds a VideoListFragment's root frame and recycler fields to views looked up by id in the
 * source view. unbind sets both fields and the held target back to null, so the fragment no longer
 * references those views.
 */
package com.selrovel.daily.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  @UiThread
  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    this.target = target;

    target.mRootFrame = Utils.findRequiredViewAsType(source, R.id.root_frame, "field 'mRootFrame'", FrameLayout.class);
    // If the recycler id is absent or not a RecyclerView, construction fails instead of leaving
    // the field null.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so a repeated call hits the check above and throws.
    this.target = null;

    target.mRootFrame = null;
    target.mRecycler = null;
  }
}
