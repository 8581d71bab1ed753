/*
 * Binds the views of a column video row into a ColumnVideoHolder's fields by resource id, and
 * unbinds them by nulling those fields. The constructor fills all five fields. Required lookups
 * fail if a view is missing or has another type, so the layout must contain each of them.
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

public class ColumnVideoHolder_ViewBinding implements Unbinder {
  private ColumnVideoHolder target;

  @UiThread
  public ColumnVideoHolder_ViewBinding(ColumnVideoHolder target, View source) {
    this.target = target;

    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Optional lookup: mIvTag stays null when the layout has no iv_tag view, so code using the
    // field must check for null.
    target.mIvTag = Utils.findOptionalViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
    target.tv_video_Time = Utils.findRequiredViewAsType(source, R.id.tv_video_Time, "field 'tv_video_Time'", TextView.class);
    target.tv_listTag = Utils.findRequiredViewAsType(source, R.id.tv_listTag, "field 'tv_listTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnVideoHolder target = this.target;
    // Clearing target first makes this object single-use. Any later unbind throws instead of
    // nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
    target.mTvTitle = null;
    target.mIvTag = null;
    target.tv_video_Time = null;
    target.tv_listTag = null;
  }
}
