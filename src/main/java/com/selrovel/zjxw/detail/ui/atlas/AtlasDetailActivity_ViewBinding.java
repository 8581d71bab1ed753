/*
 * Binds the atlas detail screen's views into fields of an AtlasDetailActivity and wires their
 * clicks to its handler methods, using ButterKnife helpers. The constructor looks up each id in a
 * source view and stores required views on the target. For clickable views it also keeps a private
 * reference, so that unbind can later detach the listener. unbind must run at most once: it clears
 * the target's view fields, then removes every listener it attached, so the views no longer reach
 * the activity.
 */
package com.selrovel.zjxw.detail.ui.atlas;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.biz.core.ui.widget.photoview.HackyViewPager;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.zjxw.detail.R;

/**
 * Holds the target until unbind; a null target marks the binding as already cleared.
 */
public class AtlasDetailActivity_ViewBinding implements Unbinder {
  private AtlasDetailActivity target;

  /**
   * This and the following View fields are read only by unbind, which uses them to remove the
   * click listener set on each.
   */
  private View menuPrisedView;

  private View commentContainerView;

  private View menuCommentView;

  private View favoriteView;

  private View rankActionView;

  private View topBarTitleSubView;

  private View topSubscribeIconView;

  private View topSubscribeTextView;

  private View topDownloadView;

  private View settingView;

  private View shareView;

  private View backView;

  /**
   * Uses the activity's window decor view as the lookup root, so every id below must exist
   * somewhere in the window's hierarchy.
   */
  @UiThread
  public AtlasDetailActivity_ViewBinding(AtlasDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtlasDetailActivity_ViewBinding(final AtlasDetailActivity target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a field and a click listener, or only a
    // listener.
    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text only names the field in that error.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ry_container, "field 'mContainer'", FitWindowsFrameLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mTvTottleNum = Utils.findRequiredViewAsType(source, R.id.tv_tottle_num, "field 'mTvTottleNum'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'mTvCommentsNum'", TextView.class);
    target.mContainerBottom = Utils.findRequiredViewAsType(source, R.id.container_bottom, "field 'mContainerBottom'", LinearLayout.class);
    // Looked up as a plain View first because the same view gets both a field and a listener;
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.menu_prised, "field 'mMenuPrised' and method 'onPrise'");
    target.mMenuPrised = Utils.castView(view, R.id.menu_prised, "field 'mMenuPrised'", ImageView.class);
    menuPrisedView = view;
    // Clicks on any debounced view are dropped until the re-enable posted after the first click
    // runs, so two taps inside that window call onPrise once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrise();
      }
    });
    target.mLyContainer = Utils.findRequiredViewAsType(source, R.id.ly_tip_contain, "field 'mLyContainer'", RelativeLayout.class);
    // The comment-input container and the comment menu lead to different handlers: onInputComment
    // here, onEnterCommentList below.
    view = Utils.findRequiredView(source, R.id.fl_comment, "field 'mFyContainer' and method 'onInputComment'");
    target.mFyContainer = Utils.castView(view, R.id.fl_comment, "field 'mFyContainer'", RelativeLayout.class);
    commentContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_comment, "field 'mMenuComment' and method 'onEnterCommentList'");
    target.mMenuComment = Utils.castView(view, R.id.menu_comment, "field 'mMenuComment'", ImageView.class);
    menuCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterCommentList();
      }
    });
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mView = Utils.findRequiredViewAsType(source, R.id.v_container, "field 'mView'", FrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.atlas_scrollView, "field 'mScrollView'", ScrollView.class);
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.atlas_container, "field 'mBottomContainer'", LinearLayout.class);
    target.ly_comment_num = Utils.findRequiredViewAsType(source, R.id.ly_comment_num, "field 'ly_comment_num'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.menu_favorite, "field 'mFavoriteView' and method 'onFavorite'");
    // Stored without a cast, so the field keeps whatever View type the layout supplies.
    target.mFavoriteView = view;
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onFavorite receives the clicked view itself.
        target.onFavorite(p0);
      }
    });
    // Listener only, with no field on the target; the view is kept here just so unbind can detach
    // it.
    view = Utils.findRequiredView(source, R.id.rank_action_view, "method 'onRankActionClick'");
    rankActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView and, if that fails, reports the doClick
        // argument and onRankActionClick parameter positions in its error.
        target.onRankActionClick(Utils.castParam(p0, "doClick", 0, "onRankActionClick", 0, TextView.class));
      }
    });
    // The subtitle and the subscribe icon both open the column through onGoColumn, while the
    // subscribe text triggers onSubscribe instead.
    view = Utils.findRequiredView(source, R.id.tv_top_bar_title_sub, "method 'onGoColumn'");
    topBarTitleSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoColumn();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_subscribe_icon, "method 'onGoColumn'");
    topSubscribeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoColumn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_bar_subscribe_text, "method 'onSubscribe'");
    topSubscribeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribe();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_download, "method 'onDownload'");
    topDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_setting, "method 'onSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so this.target can be nulled first, which makes a second unbind
    // fail at the check below.
    AtlasDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor filled, so the activity no longer holds views from the old
    // hierarchy; listener-only views have no field to clear.
    target.mContainer = null;
    target.mViewPager = null;
    target.mTvTitle = null;
    target.mTvIndex = null;
    target.mTvTottleNum = null;
    target.mTvContent = null;
    target.mTvCommentsNum = null;
    target.mContainerBottom = null;
    target.mMenuPrised = null;
    target.mLyContainer = null;
    target.mFyContainer = null;
    target.mMenuComment = null;
    target.mTvSource = null;
    target.mTvName = null;
    target.mView = null;
    target.mScrollView = null;
    target.mBottomContainer = null;
    target.ly_comment_num = null;
    target.mFavoriteView = null;

    // Each listener captures the activity through target, so removing it stops the views from
    // retaining the activity; the private references are then dropped.
    menuPrisedView.setOnClickListener(null);
    menuPrisedView = null;
    commentContainerView.setOnClickListener(null);
    commentContainerView = null;
    menuCommentView.setOnClickListener(null);
    menuCommentView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    rankActionView.setOnClickListener(null);
    rankActionView = null;
    topBarTitleSubView.setOnClickListener(null);
    topBarTitleSubView = null;
    topSubscribeIconView.setOnClickListener(null);
    topSubscribeIconView = null;
    topSubscribeTextView.setOnClickListener(null);
    topSubscribeTextView = null;
    topDownloadView.setOnClickListener(null);
    topDownloadView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
