/*
 * Connects a SubscribeHolder's image and text fields to views under a given root view, and nulls
 * them on unbind. The target reference is cleared first, so a second unbind throws instead of
 * running again.
 */
package cn.torvavel.news.robot.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.robot.R;

public class SubscribeHolder_ViewBinding implements Unbinder {
  private SubscribeHolder target;

  @UiThread
  public SubscribeHolder_ViewBinding(SubscribeHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the found view is not of the requested type.
    target.subscribeImg = Utils.findRequiredViewAsType(source, R.id.subscribe_content_img, "field 'subscribeImg'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.subcribe_content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscribeImg = null;
    target.contentTv = null;
  }
}
