/*
 * Wires the fragment's recycler view and container layout to views found in the source view, and
 * sets those references back to null on unbind. The constructor fills the fields, and unbind can
 * succeed only once after it.
 */
package com.selrovel.zjxw.detail.ui.video;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class VideoLiveFragment_ViewBinding implements Unbinder {
  private VideoLiveFragment target;

  @UiThread
  public VideoLiveFragment_ViewBinding(VideoLiveFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_notice, "field 'mRecyclerView'", RecyclerView.class);
    target.fyContainer = Utils.findRequiredViewAsType(source, R.id.fy_container, "field 'fyContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLiveFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.fyContainer = null;
  }
}
