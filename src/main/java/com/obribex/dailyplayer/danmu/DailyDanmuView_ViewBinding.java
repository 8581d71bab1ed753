/*
 * Binds DailyDanmuView's two views by looking them up by id under a source view and casting them
 * to the field types, so a missing or mismatched view fails at bind time. unbind nulls the fields
 * once, and a second call throws.
 */
package com.obribex.dailyplayer.danmu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.dailyplayer.R;

public class DailyDanmuView_ViewBinding implements Unbinder {
  private DailyDanmuView target;

  @UiThread
  public DailyDanmuView_ViewBinding(DailyDanmuView target) {
    // The view itself is the root to search, since it inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public DailyDanmuView_ViewBinding(DailyDanmuView target, View source) {
    this.target = target;

    target.mDanMuContainerRoom = Utils.findRequiredViewAsType(source, R.id.danmaku_container_room, "field 'mDanMuContainerRoom'", DanMuView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", DanMuParentView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyDanmuView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDanMuContainerRoom = null;
    target.parentView = null;
  }
}
