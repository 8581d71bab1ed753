/*
 * Looks up the six views of CommentListDialogFragment by id inside the given source view, writes
 * them into its fields, and clears them again in unbind. Every lookup is required, so a missing or
 * wrongly typed view fails when the binding is built, with a message that names the field.
 */
package com.obribex.dailyplayer.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.dailyplayer.R;

public class CommentListDialogFragment_ViewBinding implements Unbinder{

  /**
   * Non-null while bindings are active. unbind clears it before the fields, so a second unbind
   * throws instead of clearing twice.
   */
  private CommentListDialogFragment target;

  @UiThread
  public CommentListDialogFragment_ViewBinding(CommentListDialogFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recycler'", RecyclerView.class);
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", RelativeLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.bottomContainer = null;
    target.tvCommentNum = null;
    target.ivClose = null;
    target.container = null;
    target.rlComment = null;
  }
}
