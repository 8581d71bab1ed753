/*
 * Binds the recycler and back-button fields of BaseVerticalFullScreenActivity by looking up their
 * ids in a source view, which defaults to the window's decor view. unbind clears both fields and
 * throws IllegalStateException if it is called a second time.
 */
package com.obribex.dailyplayer.short_video.vertical;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.dailyplayer.R;

public class BaseVerticalFullScreenActivity_ViewBinding implements Unbinder {
  private BaseVerticalFullScreenActivity target;

  @UiThread
  public BaseVerticalFullScreenActivity_ViewBinding(BaseVerticalFullScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseVerticalFullScreenActivity_ViewBinding(BaseVerticalFullScreenActivity target,
      View source) {
    this.target = target;

    // Fails when the id is missing or the view has the wrong type. The quoted string names the
    // field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVerticalFullScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ivBack = null;
  }
}
