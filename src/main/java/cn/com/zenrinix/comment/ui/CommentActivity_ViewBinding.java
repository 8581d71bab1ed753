/*
 * Binds a CommentActivity to its layout. The constructor finds the recycler view, the title text
 * and the container by id and stores them in the activity's fields. It also sends clicks on the
 * fy_container view to the activity's onClick through a debouncing listener. unbind undoes all of
 * this and may run only once per binding.
 */
package cn.com.zenrinix.comment.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.zenrinix.comment.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity activity;

  private View fyContainerView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity activity) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity activity, View view) {
    this.activity = activity;

    activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
    activity.mTitleView = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTitleView'", TextView.class);
    activity.mContainer = Utils.findRequiredViewAsType(view, R.id.activity_comment, "field 'mContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(view, R.id.fy_container, "method 'onClick'");
    // Kept so unbind can detach the click listener later.
    fyContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity activity = this.activity;
    // A second call throws, because the first call cleared the activity reference.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mRecyclerView = null;
    activity.mTitleView = null;
    activity.mContainer = null;

    fyContainerView.setOnClickListener(null);
    fyContainerView = null;
  }
}
