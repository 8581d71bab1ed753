/*
 * Binds AdFragment's ViewPager field from the inflated layout and clears it on unbind.
 */
package com.torvavel.news.launcher.ad;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavel.news.launcher.R;

public class AdFragment_ViewBinding implements Unbinder {
  private AdFragment fragment;

  @UiThread
  public AdFragment_ViewBinding(AdFragment fragment, View source) {
    this.fragment = fragment;

    // Throws if the layout lacks ad_container, because the view is required.
    fragment.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdFragment fragment = this.fragment;
    // A second unbind throws, because the reference is cleared before the field is nulled.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mAdContainer = null;
  }
}
