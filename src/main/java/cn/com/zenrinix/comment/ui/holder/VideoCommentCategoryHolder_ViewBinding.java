/*
 * Fills the two text fields of a VideoCommentCategoryHolder, the name view and the count view,
 * from a row's root view, and empties them on unbind. Both lookups are required, so a layout
 * missing tv_hot or tv_comment_num throws at construction. Unbinding twice throws
 * IllegalStateException.
 */
package cn.com.zenrinix.comment.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.zenrinix.comment.R;

public class VideoCommentCategoryHolder_ViewBinding implements Unbinder {
  private VideoCommentCategoryHolder holder;

  @UiThread
  public VideoCommentCategoryHolder_ViewBinding(VideoCommentCategoryHolder holder, View source) {
    this.holder = holder;

    holder.mTvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTvHot'", TextView.class);
    holder.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentCategoryHolder holder = this.holder;
    if (holder != null) {
      this.holder = null;
      holder.mTvHot = null;
      holder.mTvNum = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
