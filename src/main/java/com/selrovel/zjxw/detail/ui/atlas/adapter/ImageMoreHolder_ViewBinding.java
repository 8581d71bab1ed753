/*
 * Connects an ImageMoreHolder to its inflated views. The constructor looks up the image, title and
 * container by id and fails if any of them is missing. It routes container clicks to onClick
 * through a debouncing listener. unbind reverses all of this once.
 */
package com.selrovel.zjxw.detail.ui.atlas.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class ImageMoreHolder_ViewBinding implements Unbinder {
  private ImageMoreHolder target;

  private View ryContainerView;

  @UiThread
  public ImageMoreHolder_ViewBinding(final ImageMoreHolder target, View source) {
    this.target = target;

    View view;
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ry_container, "method 'onClick'");
    ryContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageMoreHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvTitle = null;

    // Removing the listener drops the container view's path back to the holder through the
    // anonymous listener.
    ryContainerView.setOnClickListener(null);
    ryContainerView = null;
  }
}
