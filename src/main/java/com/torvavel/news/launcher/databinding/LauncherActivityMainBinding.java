/*
 * Wraps the main launcher layout in typed references to its bottom widget, tab bar, content frame,
 * tab items, tip and notify views, and a floor guide stub. inflate builds
 * R.layout.launcher_activity_main and passes the root to bind. bind checks each id in a fixed
 * order and throws a NullPointerException naming the first view it cannot find. The root is a
 * FloorDispatchFrameLayout and also serves as floorLayout, so getRoot() and floorLayout return the
 * same object. Callers read the public fields directly after construction, and every field is
 * final, so a binding always describes one inflated tree.
 */
package com.torvavel.news.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.ui.widget.DrawableTextView;

import com.torvavel.news.launcher.R;
import com.torvavel.news.widget.DailyRadioGroup;
import com.selrovel.daily.list.widget.floor.FloorDispatchFrameLayout;
import com.selrovel.daily.news.ui.widget.BottomNewsWidget;
import com.selrovel.daily.news.ui.widget.NotifyView;

public final class LauncherActivityMainBinding implements ViewBinding {
  @NonNull
  private final FloorDispatchFrameLayout rootView;

  @NonNull
  public final BottomNewsWidget bottomNewsWidget;

  /**
   * Not a child view: bind sets this to the root, so it is the same instance that getRoot()
   * returns.
   */
  @NonNull
  public final FloorDispatchFrameLayout floorLayout;

  @NonNull
  public final DailyRadioGroup launcherBottom;

  @NonNull
  public final FrameLayout launcherContent;

  @NonNull
  public final DrawableTextView launcherDiscovery;

  @NonNull
  public final DrawableTextView launcherHome;

  @NonNull
  public final RelativeLayout launcherMy;

  @NonNull
  public final DrawableTextView launcherMyText;

  /**
   * Typed as a plain View, so the layout may use any view class under launcher_my_tip without
   * breaking the lookup.
   */
  @NonNull
  public final View launcherMyTip;

  @NonNull
  public final LinearLayout launcherNotifyFocusSuc;

  @NonNull
  public final LinearLayout launcherNotifySubscribeSuc;

  @NonNull
  public final DrawableTextView launcherSpecial;

  @NonNull
  public final DrawableTextView launcherVideo;

  @NonNull
  public final LinearLayout homeMiddleTabTip;

  @NonNull
  public final NotifyView notifyView;

  @NonNull
  public final TextView homeMiddleTabText;

  /**
   * Holds the stub as it was found at bind time. Because bind runs right after inflation, the stub
   * is still in the tree at that point.
   */
  @NonNull
  public final ViewStub floorGuideStub;

  /**
   * Takes every reference already resolved and non-null. Only bind calls this constructor, so
   * there is no other way to get an instance whose views are missing.
   */
  private LauncherActivityMainBinding(@NonNull FloorDispatchFrameLayout rootView,
      @NonNull BottomNewsWidget bottomNewsWidget,
      @NonNull FloorDispatchFrameLayout floorLayout, @NonNull DailyRadioGroup launcherBottom,
      @NonNull FrameLayout launcherContent, @NonNull DrawableTextView launcherDiscovery,
      @NonNull DrawableTextView launcherHome, @NonNull RelativeLayout launcherMy,
      @NonNull DrawableTextView launcherMyText, @NonNull View launcherMyTip,
      @NonNull LinearLayout launcherNotifyFocusSuc,
      @NonNull LinearLayout launcherNotifySubscribeSuc, @NonNull DrawableTextView launcherSpecial,
      @NonNull DrawableTextView launcherVideo, @NonNull LinearLayout homeMiddleTabTip,
      @NonNull NotifyView notifyView, @NonNull TextView homeMiddleTabText,
      @NonNull ViewStub floorGuideStub) {
    this.rootView = rootView;
    this.bottomNewsWidget = bottomNewsWidget;
    this.floorLayout = floorLayout;
    this.launcherBottom = launcherBottom;
    this.launcherContent = launcherContent;
    this.launcherDiscovery = launcherDiscovery;
    this.launcherHome = launcherHome;
    this.launcherMy = launcherMy;
    this.launcherMyText = launcherMyText;
    this.launcherMyTip = launcherMyTip;
    this.launcherNotifyFocusSuc = launcherNotifyFocusSuc;
    this.launcherNotifySubscribeSuc = launcherNotifySubscribeSuc;
    this.launcherSpecial = launcherSpecial;
    this.launcherVideo = launcherVideo;
    this.homeMiddleTabTip = homeMiddleTabTip;
    this.notifyView = notifyView;
    this.homeMiddleTabText = homeMiddleTabText;
    this.floorGuideStub = floorGuideStub;
  }

  @Override
  @NonNull
  public FloorDispatchFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout's root. A parent passed here still sets
    // the root's layout params.
    View root = inflater.inflate(R.layout.launcher_activity_main, parent, false);
    if (attachToParent) {
      // Adds the root only on request. In that case parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent, the error names
      // bottom_news_widget before any later id.
      id = R.id.bottom_news_widget;
      BottomNewsWidget bottomNewsWidget = rootView.findViewById(id);
      if (bottomNewsWidget == null) {
        break missingId;
      }

      // Needs no lookup, because floorLayout is the root. If the root is not a
      // FloorDispatchFrameLayout, this cast throws ClassCastException, but only after
      // bottom_news_widget has already been found.
      FloorDispatchFrameLayout floorLayout = (FloorDispatchFrameLayout) rootView;

      id = R.id.launcher_bottom;
      DailyRadioGroup launcherBottom = rootView.findViewById(id);
      if (launcherBottom == null) {
        break missingId;
      }

      id = R.id.launcher_content;
      FrameLayout launcherContent = rootView.findViewById(id);
      if (launcherContent == null) {
        break missingId;
      }

      id = R.id.launcher_discovery;
      DrawableTextView launcherDiscovery = rootView.findViewById(id);
      if (launcherDiscovery == null) {
        break missingId;
      }

      id = R.id.launcher_home;
      DrawableTextView launcherHome = rootView.findViewById(id);
      if (launcherHome == null) {
        break missingId;
      }

      id = R.id.launcher_my;
      RelativeLayout launcherMy = rootView.findViewById(id);
      if (launcherMy == null) {
        break missingId;
      }

      id = R.id.launcher_my_text;
      DrawableTextView launcherMyText = rootView.findViewById(id);
      if (launcherMyText == null) {
        break missingId;
      }

      id = R.id.launcher_my_tip;
      View launcherMyTip = rootView.findViewById(id);
      if (launcherMyTip == null) {
        break missingId;
      }

      id = R.id.launcher_notify_focus_suc;
      LinearLayout launcherNotifyFocusSuc = rootView.findViewById(id);
      if (launcherNotifyFocusSuc == null) {
        break missingId;
      }

      id = R.id.launcher_notify_subscribe_suc;
      LinearLayout launcherNotifySubscribeSuc = rootView.findViewById(id);
      if (launcherNotifySubscribeSuc == null) {
        break missingId;
      }

      id = R.id.launcher_special;
      DrawableTextView launcherSpecial = rootView.findViewById(id);
      if (launcherSpecial == null) {
        break missingId;
      }

      id = R.id.launcher_video;
      DrawableTextView launcherVideo = rootView.findViewById(id);
      if (launcherVideo == null) {
        break missingId;
      }

      // Field names differ from some ids: homeMiddleTabTip comes from ll_home_middleTabTip and
      // notifyView from notifycation_view. Renaming an id in the layout means editing the matching
      // line here.
      id = R.id.ll_home_middleTabTip;
      LinearLayout homeMiddleTabTip = rootView.findViewById(id);
      if (homeMiddleTabTip == null) {
        break missingId;
      }

      id = R.id.notifycation_view;
      NotifyView notifyView = rootView.findViewById(id);
      if (notifyView == null) {
        break missingId;
      }

      id = R.id.tv_home_middleTabTip;
      TextView homeMiddleTabText = rootView.findViewById(id);
      if (homeMiddleTabText == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor below means all fifteen child ids were
      // found.
      id = R.id.vs_floor_guide;
      ViewStub floorGuideStub = rootView.findViewById(id);
      if (floorGuideStub == null) {
        break missingId;
      }

      return new LauncherActivityMainBinding((FloorDispatchFrameLayout) rootView, bottomNewsWidget,
          floorLayout, launcherBottom, launcherContent, launcherDiscovery, launcherHome,
          launcherMy, launcherMyText, launcherMyTip, launcherNotifyFocusSuc,
          launcherNotifySubscribeSuc, launcherSpecial, launcherVideo, homeMiddleTabTip,
          notifyView, homeMiddleTabText, floorGuideStub);
    }
    // Converts the failing id into its resource name. For example, if only launcher_video is
    // absent, id still holds R.id.launcher_video when control leaves the block, and that name ends
    // up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
