/*
 * Binds the single tv_related text view of a NewsDetailCommentCategoryHolder from a row's root
 * view and clears it again on unbind. The constructor throws if that id is missing or is not a
 * TextView. Because the first unbind nulls the stored holder, a second unbind throws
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

public class NewsDetailCommentCategoryHolder_ViewBinding implements Unbinder {
  private NewsDetailCommentCategoryHolder holder;

  @UiThread
  public NewsDetailCommentCategoryHolder_ViewBinding(NewsDetailCommentCategoryHolder holder,
      View source) {
    this.holder = holder;

    holder.mTvRelated = Utils.findRequiredViewAsType(source, R.id.tv_related, "field 'mTvRelated'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailCommentCategoryHolder holder = this.holder;
    if (holder != null) {
      this.holder = null;
      holder.mTvRelated = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
