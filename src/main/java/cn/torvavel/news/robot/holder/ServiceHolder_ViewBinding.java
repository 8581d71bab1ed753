/*
 * Connects a ServiceHolder's image and text fields to views found under a given root view, and
 * nulls them on unbind. Each binder can be unbound once, because the target reference is cleared
 * first and a second call throws.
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

public class ServiceHolder_ViewBinding implements Unbinder {
  private ServiceHolder target;

  @UiThread
  public ServiceHolder_ViewBinding(ServiceHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the requested type.
    target.serviceImg = Utils.findRequiredViewAsType(source, R.id.service_content_img, "field 'serviceImg'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.service_content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceImg = null;
    target.contentTv = null;
  }
}
