/*
 * Binds a NewsLargeImageHolder's picture image, picture text view, title and 'other' text view to
 * views found by id under a root view, and clears them again on unbind. Unbind drops both the
 * holder reference and the views, so neither is held once the binding ends.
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

public class NewsLargeImageHolder_ViewBinding implements Unbinder {
  private NewsLargeImageHolder target;

  @UiThread
  public NewsLargeImageHolder_ViewBinding(NewsLargeImageHolder target, View source) {
    this.target = target;

    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'mTvPicture'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsLargeImageHolder target = this.target;
    // A second unbind call fails here, because the first one nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
    target.mTvPicture = null;
    target.mTvTitle = null;
    target.mTvOther = null;
  }
}
