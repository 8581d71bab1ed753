/*
 * Binds the header's cover ImageView from the item view and clears it on unbind; unbinding twice
 * throws IllegalStateException.
 */
package com.selrovel.zjxw.detail.ui.topic.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class HeaderTopicTop_ViewBinding implements Unbinder {
  private HeaderTopicTop target;

  @UiThread
  public HeaderTopicTop_ViewBinding(HeaderTopicTop target, View source) {
    this.target = target;

    // Throws if iv_cover is missing from the layout or is not an ImageView.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderTopicTop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail the check above.
    this.target = null;

    target.mIvCover = null;
  }
}
