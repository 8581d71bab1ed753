/*
 * Binds ten view fields of CloudFragment to views in its layout, and unbind clears them. Among
 * them are a scan view, tip texts and a download progress overlay. The constructor resolves each
 * view by id with a required type check. unbind works only once per binding, because it drops its
 * reference to the fragment before clearing the fields.
 */
package cn.torvavel.ar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.ar.widget.ARScanView;

@SuppressWarnings("unchecked")
public class CloudFragment_ViewBinding implements Unbinder {
  private CloudFragment target;

  @UiThread
  public CloudFragment_ViewBinding(CloudFragment target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a wrong view type stops the binding with an
    // error that names the field.
    target.mARScanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'mARScanView'", ARScanView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ar_container, "field 'mContainer'", FrameLayout.class);
    target.m2sTipView = Utils.findRequiredViewAsType(source, R.id.two_second_tip_view, "field 'm2sTipView'", TextView.class);
    target.mAnchorView = Utils.findRequiredViewAsType(source, R.id.anchor_tip_view, "field 'mAnchorView'", TextView.class);
    // Bound as a plain ViewGroup, so any container type in the layout passes the check.
    target.mAnchorContainer = Utils.findRequiredViewAsType(source, R.id.tip_container, "field 'mAnchorContainer'", ViewGroup.class);
    target.mProgressContainer = Utils.findRequiredViewAsType(source, R.id.ar_progress_container, "field 'mProgressContainer'", LinearLayout.class);
    target.mProgressTip = Utils.findRequiredViewAsType(source, R.id.progress_tip, "field 'mProgressTip'", TextView.class);
    target.mControlView = Utils.findRequiredViewAsType(source, R.id.control_view, "field 'mControlView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNotAvailableView = Utils.findRequiredViewAsType(source, R.id.not_available_tip, "field 'mNotAvailableView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudFragment target = this.target;
    // Reaching this a second time throws, since the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field that was bound, so the fragment keeps no references to the layout's views.
    target.mARScanView = null;
    target.mContainer = null;
    target.m2sTipView = null;
    target.mAnchorView = null;
    target.mAnchorContainer = null;
    target.mProgressContainer = null;
    target.mProgressTip = null;
    target.mControlView = null;
    target.mProgressBar = null;
    target.mNotAvailableView = null;
  }
}
