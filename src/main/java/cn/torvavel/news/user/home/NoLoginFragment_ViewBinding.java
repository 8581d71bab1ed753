/*
 * Wires a not-logged-in fragment to its layout by copying three views into the fragment's fields
 * and attaching debounced click handlers to three views. Two of those views route to the same
 * login handler and one routes to a scan handler. Each clickable view is also kept here so that
 * unbind can strip its listener. Unbind nulls the fragment's fields, then those listeners, and
 * throws on a second call.
 */
package cn.torvavel.news.user.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class NoLoginFragment_ViewBinding implements Unbinder {
  private NoLoginFragment target;

  private View viewLoginImage;

  private View viewLoginText;

  private View viewNoLoginScan;

  @UiThread
  public NoLoginFragment_ViewBinding(final NoLoginFragment target, View source) {
    this.target = target;

    View view;
    target.mScanTip = Utils.findRequiredView(source, R.id.user_no_login_scan_tip, "field 'mScanTip'");
    target.mContainerView = Utils.findRequiredViewAsType(source, R.id.user_info_login, "field 'mContainerView'", ViewGroup.class);
    // The description names both the field and the method, so the error for a missing view covers
    // both uses.
    view = Utils.findRequiredView(source, R.id.user_info_login_image, "field 'mImageView' and method 'gotToLogin'");
    target.mImageView = Utils.castView(view, R.id.user_info_login_image, "field 'mImageView'", ImageView.class);
    viewLoginImage = view;
    // The debouncing listener ignores a click that comes too soon after another, so rapid repeated
    // taps do not run gotToLogin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotToLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_login_text, "method 'gotToLogin'");
    viewLoginText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotToLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_no_login_scan, "method 'goToScan'");
    viewNoLoginScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToScan(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScanTip = null;
    target.mContainerView = null;
    target.mImageView = null;

    // Each anonymous listener holds the fragment, so leaving it attached would keep the fragment
    // reachable through the views.
    viewLoginImage.setOnClickListener(null);
    viewLoginImage = null;
    viewLoginText.setOnClickListener(null);
    viewLoginText = null;
    viewNoLoginScan.setOnClickListener(null);
    viewNoLoginScan = null;
  }
}
