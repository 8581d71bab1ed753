/*
 * Connects RedBoatVideoActivity's views for ButterKnife. It finds the three annotated containers
 * by id with required, type-checked lookups and gives iv_share and iv_back debounced click
 * listeners that call onShare and onBackPressed. The one-argument constructor searches from the
 * window's decor view. unbind clears the fields and listeners, then hands off to the parent
 * binding.
 */
package com.selrovel.zjxw.detail.ui.red;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.video.SuperVideoActivity_ViewBinding;

public final class RedBoatVideoActivity_ViewBinding extends SuperVideoActivity_ViewBinding {
  private RedBoatVideoActivity target;

  private View shareView;

  private View backView;

  @UiThread
  public RedBoatVideoActivity_ViewBinding(RedBoatVideoActivity target) {
    // Uses the decor view as the root, so every id is found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedBoatVideoActivity_ViewBinding(RedBoatVideoActivity target, View source) {
    // The parent binding runs first and binds SuperVideoActivity's views.
    super(target, source);

    this.target = target;

    target.vContainer = Utils.findRequiredViewAsType(source, R.id.v_container, "field 'vContainer'", FrameLayout.class);
    target.ryContainer = Utils.findRequiredViewAsType(source, R.id.ry_container, "field 'ryContainer'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShare'");
    // Kept so unbind can detach the listener.
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    RedBoatVideoActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vContainer = null;
    target.ryContainer = null;
    target.mViewPager = null;

    // Detaching the listeners removes the click handlers' references to the activity.
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
