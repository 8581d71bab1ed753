/*
 * Binds the activity's rlContainer field to the RelativeLayout with id rl_container and clears it
 * again on unbind. By default the lookup searches the window's decor view; a caller can pass
 * another source view instead.
 */
package com.obribex.dailyplayer.short_video.land;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.dailyplayer.R;

public class LandFullScreenActivity_ViewBinding implements Unbinder {
  private LandFullScreenActivity target;

  @UiThread
  public LandFullScreenActivity_ViewBinding(LandFullScreenActivity target) {
    this(target,target.getWindow().getDecorView());
  }

  @UiThread
  public LandFullScreenActivity_ViewBinding(LandFullScreenActivity target, View source) {
    this.target = target;

    target.rlContainer=Utils.findRequiredViewAsType(source,R.id.rl_container,"field 'rlContainer'",RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandFullScreenActivity target = this.target;
    // A second unbind fails here instead of clearing a target that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainer=null;
  }
}
