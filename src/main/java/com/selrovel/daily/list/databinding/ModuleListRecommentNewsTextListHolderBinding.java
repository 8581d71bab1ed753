/*
 * Binds the module_list_recomment_news_text_list_holder layout: a FrameLayout root holding a
 * container, four rows, three ImageView points, three MarqueeTextSwitcher views and a
 * ControlLengthTextView title. Inflate builds the tree and forwards it to bind, which looks up
 * twelve ids in a fixed order and stops at the first one that is absent. Only a binding whose
 * twelve children all resolved can exist, so callers can use every field without null checks.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.widget.MarqueeTextSwitcher;

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.ControlLengthTextView;

public final class ModuleListRecommentNewsTextListHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike in some sibling bindings, this is a descendant found under the id container, not the
   * root; the root itself is the FrameLayout kept in rootView.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llMarqueeText;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final ImageView point0;

  @NonNull
  public final ImageView point1;

  @NonNull
  public final ImageView point2;

  @NonNull
  public final MarqueeTextSwitcher tv0;

  @NonNull
  public final MarqueeTextSwitcher tv1;

  @NonNull
  public final MarqueeTextSwitcher tv2;

  @NonNull
  public final ControlLengthTextView tvTitle;

  /**
   * Reached only from bind once all twelve lookups succeeded, so every field is non-null and fixed
   * for the instance's lifetime.
   */
  private ModuleListRecommentNewsTextListHolderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llMarqueeText, @NonNull LinearLayout llSecond,
      @NonNull LinearLayout llThird, @NonNull ImageView point0, @NonNull ImageView point1,
      @NonNull ImageView point2, @NonNull MarqueeTextSwitcher tv0, @NonNull MarqueeTextSwitcher tv1,
      @NonNull MarqueeTextSwitcher tv2, @NonNull ControlLengthTextView tvTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.llFirst = llFirst;
    this.llMarqueeText = llMarqueeText;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.point0 = point0;
    this.point1 = point1;
    this.point2 = point2;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommentNewsTextListHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommentNewsTextListHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but without attaching lets the root pick up layout params that
    // suit that parent; the attach step below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_list_recomment_news_text_list_holder, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommentNewsTextListHolderBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id an error names: id is overwritten before each search,
    // so a break reports the first gap. For example, if container and ll_first resolve but
    // ll_MarqueeText does not, the message names ll_MarqueeText even if point0 is also absent.
    missingId: {
      id = R.id.container;
      LinearLayout containerLayout = (LinearLayout) rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = (LinearLayout) rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so this lookup matches only the mixed-case ll_MarqueeText
      // entry in the layout.
      id = R.id.ll_MarqueeText;
      LinearLayout llMarqueeText = (LinearLayout) rootView.findViewById(id);
      if (llMarqueeText == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = (LinearLayout) rootView.findViewById(id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout llThird = (LinearLayout) rootView.findViewById(id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.point0;
      ImageView point0 = (ImageView) rootView.findViewById(id);
      if (point0 == null) {
        break missingId;
      }

      id = R.id.point1;
      ImageView point1 = (ImageView) rootView.findViewById(id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      ImageView point2 = (ImageView) rootView.findViewById(id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.tv0;
      MarqueeTextSwitcher tv0 = (MarqueeTextSwitcher) rootView.findViewById(id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      MarqueeTextSwitcher tv1 = (MarqueeTextSwitcher) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      MarqueeTextSwitcher tv2 = (MarqueeTextSwitcher) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast requires the tv_title view to be a ControlLengthTextView; a plain TextView with
      // this id would throw ClassCastException instead of reaching the missing-view branch.
      id = R.id.tv_title;
      ControlLengthTextView tvTitle = (ControlLengthTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, so a root that is not a FrameLayout
      // surfaces as ClassCastException only when every id resolved.
      return new ModuleListRecommentNewsTextListHolderBinding((FrameLayout) rootView, containerLayout,
          llFirst, llMarqueeText, llSecond, llThird, point0, point1, point2, tv0, tv1, tv2,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
