/*
 * Connects a ServiceDetailHolder's image and text fields to views found under a given root view,
 * and clears them again on unbind. A binder can be unbound once: the target reference is dropped
 * first, so a second unbind throws.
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

public class ServiceDetailHolder_ViewBinding implements Unbinder {
  private ServiceDetailHolder target;

  @UiThread
  public ServiceDetailHolder_ViewBinding(ServiceDetailHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name goes into the
    // error message.
    target.serviceImg = Utils.findRequiredViewAsType(source, R.id.service_detail_item_img, "field 'serviceImg'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.service_detail_item_name_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call fails at the check above.
    this.target = null;

    target.serviceImg = null;
    target.contentTv = null;
  }
}
