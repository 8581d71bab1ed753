/*
 * Binds FilterResultActivity's single content frame by id, searching the decor view when no source
 * is given, and clears it again on unbind. A second unbind throws IllegalStateException because
 * the first call nulls the target.
 */
package cn.torvavel.news.user.dynamic;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class FilterResultActivity_ViewBinding implements Unbinder {
  private FilterResultActivity target;

  @UiThread
  public FilterResultActivity_ViewBinding(FilterResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterResultActivity_ViewBinding(FilterResultActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
