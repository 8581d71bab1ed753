/*
 * Extends the header binding to the full video detail screen. The parent constructor binds the
 * player header first, then this constructor looks up the tab strip, pager, bottom comment bar,
 * praise and gift views and the banner. It also attaches debounced click handlers for comment
 * input, banner, favorite, settings, share and back. Each clickable view is kept in a private
 * field so unbind can detach its listener. unbind clears this layer first and calls the parent's
 * unbind last, so one call releases both layers.
 */
package com.selrovel.zjxw.detail.ui.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.AnimationPriseView;
import com.selrovel.zjxw.detail.widget.LiveGiftView;

public class VideoDetailActivity_ViewBinding extends SuperVideoActivity_ViewBinding {
  /**
   * Held apart from the parent's target so each layer can check and clear its own reference.
   */
  private VideoDetailActivity target3;

  private View commentView;

  private View bannerView;

  private View favoriteView;

  private View settingView;

  private View shareView;

  private View backView;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Using the decor view as the source means every id below must be present somewhere in the
    // activity's window at construction time.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target3, View source) {
    // Runs first, so the header fields are in place before any of this class's lookups can throw.
    super(target3, source);
    this.target3 = target3;

    View view;
    target3.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target3.vContainer = Utils.findRequiredViewAsType(source, R.id.v_container, "field 'vContainer'", FrameLayout.class);
    target3.ryContainer = Utils.findRequiredViewAsType(source, R.id.ry_container, "field 'ryContainer'", RelativeLayout.class);
    // ly_bottom_comment is the same view that VRDetailActivity hides and shows when fullscreen
    // changes.
    target3.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.ly_bottom_comment, "field 'mBottomContainer'", LinearLayout.class);
    target3.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target3.mMenuPrised = Utils.findRequiredViewAsType(source, R.id.menu_prised, "field 'mMenuPrised'", AnimationPriseView.class);
    target3.mPriseAnimationView = Utils.findRequiredViewAsType(source, R.id.module_detail_prise_animation, "field 'mPriseAnimationView'", ImageView.class);
    // One lookup feeds both the mFyContainer field and the comment handler, and the cast requires
    // a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.fl_comment, "field 'mFyContainer' and method 'onInputComment'");
    target3.mFyContainer = Utils.castView(view, R.id.fl_comment, "field 'mFyContainer'", RelativeLayout.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target3.onInputComment();
      }
    });
    target3.mGiftView = Utils.findRequiredViewAsType(source, R.id.mDivergeView, "field 'mGiftView'", LiveGiftView.class);
    target3.mPriseNum = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mPriseNum'", TextView.class);
    target3.llPrised = Utils.findRequiredViewAsType(source, R.id.ll_prised, "field 'llPrised'", RelativeLayout.class);
    target3.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.detail_banner_container, "field 'mBannerContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.detail_banner_view, "field 'mBannerView' and method 'onBannerClick'");
    target3.mBannerView = Utils.castView(view, R.id.detail_banner_view, "field 'mBannerView'", ImageView.class);
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target3.onBannerClick(v);
      }
    });
    // The favorite view is stored as a plain View, so no cast is made.
    view = Utils.findRequiredView(source, R.id.menu_favorite, "field 'mFavoriteView' and method 'onFavorite'");
    target3.mFavoriteView = view;
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target3.onFavorite(v);
      }
    });
    // Settings, share and back have handlers but no field on the activity; only this binding keeps
    // them, so it can unbind them.
    view = Utils.findRequiredView(source, R.id.menu_setting, "method 'onSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target3.onSetting(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target3.onShare();
      }
    });
    // Back taps go straight to the activity's onBackPressed, with the same debouncing as the other
    // buttons.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target3.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailActivity target3 = this.target3;
    // A second call throws here, before the parent is reached, because the first call set target3
    // to null.
    if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target3.mTabLayout = null;
    target3.vContainer = null;
    target3.ryContainer = null;
    target3.mBottomContainer = null;
    target3.mViewPager = null;
    target3.mMenuPrised = null;
    target3.mPriseAnimationView = null;
    target3.mFyContainer = null;
    target3.mGiftView = null;
    target3.mPriseNum = null;
    target3.llPrised = null;
    target3.mBannerContainer = null;
    target3.mBannerView = null;
    target3.mFavoriteView = null;

    // The listeners are removed so the views stop holding the activity through the handlers, which
    // capture target3.
    commentView.setOnClickListener(null);
    commentView = null;
    bannerView.setOnClickListener(null);
    bannerView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Called last, so the parent's check and clearing run only after this layer is fully cleared.
    super.unbind();
  }
}
