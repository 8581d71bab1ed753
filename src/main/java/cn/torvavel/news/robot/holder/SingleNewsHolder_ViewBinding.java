/*
 * Connects a SingleNewsHolder's cover image and title fields to views under a given root view, and
 * clears them on unbind. The target is dropped before the fields, so unbinding twice throws.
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

public class SingleNewsHolder_ViewBinding implements Unbinder {
  private SingleNewsHolder target;

  @UiThread
  public SingleNewsHolder_ViewBinding(SingleNewsHolder target, View source) {
    this.target = target;

    // Throws if either id is missing or the view is of another type.
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.news_cover_img, "field 'coverImg'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.news_content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleNewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverImg = null;
    target.contentTv = null;
  }
}
