/*
 * Fills the three annotated fields of a ColumnGeneralHolder from a source view, throwing if any
 * required id is missing or has the wrong type. unbind sets the same fields back to null. The
 * holder reference is kept only until unbind.
 */
package com.selrovel.daily.list.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;

public class ColumnGeneralHolder_ViewBinding implements Unbinder {
  private ColumnGeneralHolder target;

  @UiThread
  public ColumnGeneralHolder_ViewBinding(ColumnGeneralHolder target, View source) {
    this.target = target;

    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ColumnGeneralHolder target = this.target;
    // A second unbind fails, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
    target.mTvTitle = null;
    target.mIvTag = null;
  }
}
