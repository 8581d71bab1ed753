/*
 * Connects RecommendCommentHolder's annotated fields to views found by id in the item layout. It
 * also forwards the pager's scroll-state changes to the holder's OnPageChangeListener method.
 * unbind clears those fields and removes the pager listener. A second call to unbind throws
 * IllegalStateException because the first call sets target to null.
 */
package com.selrovel.daily.list.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;

public class RecommendCommentHolder_ViewBinding implements Unbinder {
  private RecommendCommentHolder target;

  private View viewPagerView;

  private ViewPager.OnPageChangeListener pageChangeListener;

  @UiThread
  public RecommendCommentHolder_ViewBinding(final RecommendCommentHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks this id. The same
    // view is used both for the field and as the listener source.
    view = Utils.findRequiredView(source, R.id.fashion_comment_view_pager, "field 'mViewPager' and method 'OnPageChangeListener'");
    target.mViewPager = Utils.castView(view, R.id.fashion_comment_view_pager, "field 'mViewPager'", ViewPager.class);
    viewPagerView = view;
    // Only the scroll-state callback is forwarded; page-scroll and page-selected events are
    // ignored.
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {
      }

      @Override
      public void onPageSelected(int i) {
      }

      @Override
      public void onPageScrollStateChanged(int i) {
        target.OnPageChangeListener(i);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
    target.fl_parent = Utils.findRequiredView(source, R.id.fl_parent, "field 'fl_parent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendCommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvTitle = null;
    target.root = null;
    target.fl_parent = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    viewPagerView = null;
  }
}
