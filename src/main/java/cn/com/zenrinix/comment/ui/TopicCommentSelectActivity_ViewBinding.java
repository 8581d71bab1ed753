/*
 * Binds the topic comment selection activity's RecyclerView and its root RelativeLayout by id, and
 * clears both on unbind; no click handlers are attached. By default the views are looked up under
 * the window's decor view.
 */
package cn.com.zenrinix.comment.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.zenrinix.comment.R;

public class TopicCommentSelectActivity_ViewBinding implements Unbinder {
  private TopicCommentSelectActivity target;

  @UiThread
  public TopicCommentSelectActivity_ViewBinding(TopicCommentSelectActivity target) {
    // The decor view is used as the source, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicCommentSelectActivity_ViewBinding(TopicCommentSelectActivity target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.activity_comment, "field 'mContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCommentSelectActivity target = this.target;
    // A second unbind fails because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mContainer = null;
  }
}
