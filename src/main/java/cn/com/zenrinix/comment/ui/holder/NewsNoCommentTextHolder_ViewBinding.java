/*
 * Gives a NewsNoCommentTextHolder its tv_related TextView, found in the row's root view, and nulls
 * it on unbind. The lookup is required, so a layout without that id fails at construction.
 * Clearing the stored holder makes any repeat unbind throw IllegalStateException.
 */
package cn.com.zenrinix.comment.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.zenrinix.comment.R;

public class NewsNoCommentTextHolder_ViewBinding implements Unbinder {
  private NewsNoCommentTextHolder holder;

  @UiThread
  public NewsNoCommentTextHolder_ViewBinding(NewsNoCommentTextHolder holder, View source) {
    this.holder = holder;

    holder.mTvRelated = Utils.findRequiredViewAsType(source, R.id.tv_related, "field 'mTvRelated'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsNoCommentTextHolder holder = this.holder;
    if (holder != null) {
      this.holder = null;
      holder.mTvRelated = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
