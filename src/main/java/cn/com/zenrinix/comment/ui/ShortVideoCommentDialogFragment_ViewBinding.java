/*
 * Binds the comment dialog's six view fields from a root view and attaches debounced click
 * listeners that call onInputComment and onClose. The unbind method reverses this: it nulls the
 * fields and removes both listeners, and it may run only once per binding.
 */
package cn.com.zenrinix.comment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.zenrinix.comment.R;

public class ShortVideoCommentDialogFragment_ViewBinding implements Unbinder {
  private ShortVideoCommentDialogFragment target;

  /**
   * The views that received click listeners are kept so that unbind can remove those listeners.
   */
  private View viewBottomContainer;

  private View viewClose;

  @UiThread
  public ShortVideoCommentDialogFragment_ViewBinding(final ShortVideoCommentDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A view missing from the layout, or of the wrong type, makes this throw an exception that
    // names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottom_container, "field 'bottomContainer' and method 'onInputComment'");
    target.bottomContainer = Utils.castView(view, R.id.bottom_container, "field 'bottomContainer'", RelativeLayout.class);
    viewBottomContainer = view;
    // The debouncing listener ignores rapid repeat taps, so one tap opens only one input dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputComment();
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClose'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoCommentDialogFragment target = this.target;
    // A second unbind fails because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.bottomContainer = null;
    target.tvCommentNum = null;
    target.ivClose = null;
    target.container = null;
    target.rlComment = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    viewBottomContainer.setOnClickListener(null);
    viewBottomContainer = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
