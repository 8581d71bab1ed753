/*
 * Binds six views found under a source view onto a LocalFragment's fields by resource id, and
 * clears them again on unbind. The constructor fills every field at once, and
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind works once per
 * binding: it nulls the stored target before clearing the fields, so a second call throws
 * IllegalStateException.
 */
package com.selrovel.daily.local;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.local.widget.TabRecycleLayout;
import com.selrovel.daily.news.R;

public class LocalFragment_ViewBinding implements Unbinder {
  private LocalFragment target;

  @UiThread
  public LocalFragment_ViewBinding(LocalFragment target, View source) {
    this.target = target;

    // Assignment order does not matter here, because each lookup is independent under the same
    // source.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabRecycleLayout.class);
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'mViewStub'", ViewStub.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", ViewGroup.class);
    target.guideviewPosition = Utils.findRequiredView(source, R.id.guideview_position, "field 'guideviewPosition'");
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mViewStub = null;
    target.mParent = null;
    target.guideviewPosition = null;
    target.root = null;
  }
}
