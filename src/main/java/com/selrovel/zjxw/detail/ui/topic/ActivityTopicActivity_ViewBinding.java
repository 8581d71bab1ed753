/*
 * Connects an ActivityTopicActivity to the views of its layout. The constructor looks up each
 * required view by id under a root view and stores most of them in the activity's fields. It also
 * attaches click listeners that all forward to the activity's single onClick method. The ten
 * clickable views are kept in this binding's own fields so that unbind can later detach their
 * listeners. unbind clears the activity's view fields and the listeners, and a second call throws.
 */
package com.selrovel.zjxw.detail.ui.topic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.ColorImageView;

public class ActivityTopicActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ActivityTopicActivity target;

  /**
   * Each view field below holds a view that got a click listener. It is kept only so unbind can
   * remove that listener without looking the view up again.
   */
  private View viewTopShare;

  private View viewMenuPrised;

  private View viewFlComment;

  private View viewMenuSettingReplace;

  private View viewMenuSetting;

  private View viewMenuPrisedReplace;

  private View viewTopBack;

  private View viewTopBarSubscribeText;

  private View viewTopBarTitle;

  private View viewTopSubscribeIcon;

  @UiThread
  public ActivityTopicActivity_ViewBinding(ActivityTopicActivity target) {
    // With no root given, the whole window's decor view is searched, so the activity's content
    // must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTopicActivity_ViewBinding(final ActivityTopicActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // has the wrong type. A layout change that drops one of these ids therefore breaks binding at
    // once rather than leaving a null field.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ry_container, "field 'mContainer'", FitWindowsFrameLayout.class);
    target.mFloorBar = Utils.findRequiredViewAsType(source, R.id.ly_bottom_comment, "field 'mFloorBar'", RelativeLayout.class);
    target.mMenuComment = Utils.findRequiredViewAsType(source, R.id.menu_comment, "field 'mMenuComment'", ImageView.class);
    target.mTvCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'mTvCommentsNum'", TextView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_share, "field 'mIvShare' and method 'onClick'");
    // The view is found first and cast separately because the same untyped reference is also
    // needed for the listener and the retained field.
    target.mIvShare = Utils.castView(view, R.id.iv_top_share, "field 'mIvShare'", ColorImageView.class);
    viewTopShare = view;
    // Every listener passes the clicked view to the same onClick method, which must tell the
    // sources apart by the view it receives, for example by its id. The debouncing base class
    // filters out repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mView = Utils.findRequiredViewAsType(source, R.id.v_container, "field 'mView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.menu_prised, "field 'mMenuPrised' and method 'onClick'");
    target.mMenuPrised = Utils.castView(view, R.id.menu_prised, "field 'mMenuPrised'", ImageView.class);
    viewMenuPrised = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_comment, "field 'mFyContainer' and method 'onClick'");
    target.mFyContainer = Utils.castView(view, R.id.fl_comment, "field 'mFyContainer'", RelativeLayout.class);
    viewFlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ly_comment_num = Utils.findRequiredViewAsType(source, R.id.ly_comment_num, "field 'ly_comment_num'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.menu_setting_relpace, "field 'ivSettingReplace' and method 'onClick'");
    target.ivSettingReplace = Utils.castView(view, R.id.menu_setting_relpace, "field 'ivSettingReplace'", ImageView.class);
    viewMenuSettingReplace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.menu_setting, "field 'ivSetting'", ImageView.class);
    viewMenuSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_prised_relpace, "field 'ivPrisedRelpace' and method 'onClick'");
    target.ivPrisedRelpace = Utils.castView(view, R.id.menu_prised_relpace, "field 'ivPrisedRelpace'", ImageView.class);
    viewMenuPrisedReplace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views only get a click handler. The activity has no field for them, so the
    // binding's own field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'onClick'");
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_bar_subscribe_text, "method 'onClick'");
    viewTopBarSubscribeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_bar_title, "method 'onClick'");
    viewTopBarTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_subscribe_icon, "method 'onClick'");
    viewTopSubscribeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityTopicActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of going on to
    // clear fields and listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so a later call hits the guard above even if clearing stops
    // partway.
    this.target = null;

    // Dropping the activity's references lets the view hierarchy be collected while the activity
    // object lives on.
    target.mRecycler = null;
    target.mContainer = null;
    target.mFloorBar = null;
    target.mMenuComment = null;
    target.mTvCommentsNum = null;
    target.mTopBar = null;
    target.mIvShare = null;
    target.mView = null;
    target.mMenuPrised = null;
    target.mFyContainer = null;
    target.ly_comment_num = null;
    target.ivSettingReplace = null;
    target.ivSetting = null;
    target.ivPrisedRelpace = null;

    // Each listener is removed before its field is cleared, since the anonymous listener holds the
    // activity and would otherwise keep it reachable from the view.
    viewTopShare.setOnClickListener(null);
    viewTopShare = null;
    viewMenuPrised.setOnClickListener(null);
    viewMenuPrised = null;
    viewFlComment.setOnClickListener(null);
    viewFlComment = null;
    viewMenuSettingReplace.setOnClickListener(null);
    viewMenuSettingReplace = null;
    viewMenuSetting.setOnClickListener(null);
    viewMenuSetting = null;
    viewMenuPrisedReplace.setOnClickListener(null);
    viewMenuPrisedReplace = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTopBarSubscribeText.setOnClickListener(null);
    viewTopBarSubscribeText = null;
    viewTopBarTitle.setOnClickListener(null);
    viewTopBarTitle = null;
    viewTopSubscribeIcon.setOnClickListener(null);
    viewTopSubscribeIcon = null;
  }
}
