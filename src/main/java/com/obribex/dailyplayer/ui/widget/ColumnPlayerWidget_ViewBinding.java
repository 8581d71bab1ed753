/*
 * Binds the avatar, subscribe button and column name views of a ColumnPlayerWidget to its fields,
 * and unbind sets them to null again. A lookup throws if an id is missing or the view has another
 * class, and unbind throws if called a second time.
 */
package com.obribex.dailyplayer.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.dailyplayer.R;

public class ColumnPlayerWidget_ViewBinding implements Unbinder {
  private ColumnPlayerWidget target;

  @UiThread
  public ColumnPlayerWidget_ViewBinding(ColumnPlayerWidget target) {
    // The widget is its own view root, because its layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public ColumnPlayerWidget_ViewBinding(ColumnPlayerWidget target, View source) {
    this.target = target;

    target.ivColumnAvatar = Utils.findRequiredViewAsType(source, R.id.iv_column_avatar, "field 'ivColumnAvatar'", ImageView.class);
    target.ivSubscribe = Utils.findRequiredViewAsType(source, R.id.iv_subscribe, "field 'ivSubscribe'", TextView.class);
    target.tvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnPlayerWidget target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a second call fails at the check above.
    this.target = null;

    target.ivColumnAvatar = null;
    target.ivSubscribe = null;
    target.tvColumnName = null;
  }
}
