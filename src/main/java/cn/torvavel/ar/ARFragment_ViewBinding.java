/*
 * Binds ARFragment's five view fields to views in its inflated layout and clears them again;
 * ButterKnife.bind in ARFragment returns this Unbinder. The constructor looks up each view by id
 * and type, and unbind nulls the same fields once.
 */
package cn.torvavel.ar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

@SuppressWarnings("unchecked")
public class ARFragment_ViewBinding implements Unbinder {
  private ARFragment target;

  @UiThread
  public ARFragment_ViewBinding(ARFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name goes into that error.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ar_container, "field 'mContainer'", FrameLayout.class);
    target.mProgressContainer = Utils.findRequiredViewAsType(source, R.id.ar_progress_container, "field 'mProgressContainer'", LinearLayout.class);
    target.mProgressTip = Utils.findRequiredViewAsType(source, R.id.progress_tip, "field 'mProgressTip'", TextView.class);
    target.mControlView = Utils.findRequiredViewAsType(source, R.id.control_view, "field 'mControlView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ARFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mProgressContainer = null;
    target.mProgressTip = null;
    target.mControlView = null;
    target.mProgressBar = null;
  }
}
