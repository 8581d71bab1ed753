/*
 * Binds DailyFullScreenActivity's container field by resource id and sets it back to null on
 * unbind.
 */
package com.obribex.dailyplayer.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.dailyplayer.R;

public class DailyFullScreenActivity_ViewBinding implements Unbinder {
  private DailyFullScreenActivity target;

  @UiThread
  public DailyFullScreenActivity_ViewBinding(DailyFullScreenActivity target) {
    // Views are looked up from the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyFullScreenActivity_ViewBinding(DailyFullScreenActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyFullScreenActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
