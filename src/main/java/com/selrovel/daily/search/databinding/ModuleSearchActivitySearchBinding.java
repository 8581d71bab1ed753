/*
 * Binds the module_search_activity_search layout to seventeen typed child views plus its
 * FrameLayout root. inflate creates the view tree from the layout resource and passes it to bind,
 * which looks up each child by id in a fixed order. If any lookup returns null, bind stops at that
 * view and throws a NullPointerException naming its resource, so a binding that is built holds
 * non-null references in every field. The fields are final and set once in the private
 * constructor, so the references never change after bind returns.
 */
package com.selrovel.daily.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.selrovel.core.ui.widget.CompatViewPager;
import com.selrovel.daily.search.R;

public final class ModuleSearchActivitySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Typed as plain View, so its lookup needs no cast; line below is handled the same way.
   */
  @NonNull
  public final View baseLine;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FlexboxLayout flexLately;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvHotSearch;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout searchLin;

  @NonNull
  public final ConstraintLayout tabHot;

  @NonNull
  public final ConstraintLayout tabLately;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvTitleHotsearch;

  @NonNull
  public final CompatViewPager viewPager;

  /**
   * Private, so bind is the one place instances are created; arguments arrive in the same order as
   * the lookups in bind.
   */
  private ModuleSearchActivitySearchBinding(@NonNull FrameLayout root, @NonNull View baseLine,
      @NonNull EditText etInput, @NonNull FlexboxLayout flexLately, @NonNull ImageView ivCross,
      @NonNull View line, @NonNull RecyclerView rvHotSearch, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout searchLin, @NonNull ConstraintLayout tabHot,
      @NonNull ConstraintLayout tabLately, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvHistoryTitle,
      @NonNull TextView tvNoResult, @NonNull TextView tvTitleHotsearch,
      @NonNull CompatViewPager viewPager) {
    this.root = root;
    this.baseLine = baseLine;
    this.etInput = etInput;
    this.flexLately = flexLately;
    this.ivCross = ivCross;
    this.line = line;
    this.rvHotSearch = rvHotSearch;
    this.scrollView = scrollView;
    this.searchLin = searchLin;
    this.tabHot = tabHot;
    this.tabLately = tabLately;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvNoResult = tvNoResult;
    this.tvTitleHotsearch = tvTitleHotsearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleSearchActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so this call returns the layout root; when attachToParent
    // is true it is added afterwards, and bind runs on that root either way.
    View root = inflater.inflate(R.layout.module_search_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchActivitySearchBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it still holds the id of the view
    // that was not found.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path
    // below.
    missingId: {
      id = R.id.base_line;
      View baseLine = rootView.findViewById(id);
      if (baseLine == null) {
        break missingId;
      }

      id = R.id.et_input;
      // The cast trusts the layout: a view with this id but another type throws
      // ClassCastException, not the missing-id error.
      EditText etInput = (EditText) rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.flex_lately;
      FlexboxLayout flexLately = (FlexboxLayout) rootView.findViewById(id);
      if (flexLately == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      ImageView ivCross = (ImageView) rootView.findViewById(id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_hot_search;
      RecyclerView rvHotSearch = (RecyclerView) rootView.findViewById(id);
      if (rvHotSearch == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_lin;
      LinearLayout searchLin = (LinearLayout) rootView.findViewById(id);
      if (searchLin == null) {
        break missingId;
      }

      id = R.id.tab_hot;
      ConstraintLayout tabHot = (ConstraintLayout) rootView.findViewById(id);
      if (tabHot == null) {
        break missingId;
      }

      id = R.id.tab_lately;
      ConstraintLayout tabLately = (ConstraintLayout) rootView.findViewById(id);
      if (tabLately == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = (TextView) rootView.findViewById(id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      TextView tvNoResult = (TextView) rootView.findViewById(id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.tv_title_hotsearch;
      TextView tvTitleHotsearch = (TextView) rootView.findViewById(id);
      if (tvTitleHotsearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Last lookup; reaching the return below means all seventeen children were found.
      CompatViewPager viewPager = (CompatViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout, so a layout whose root is another type fails here.
      return new ModuleSearchActivitySearchBinding((FrameLayout) rootView, baseLine, etInput,
          flexLately, ivCross, line, rvHotSearch, scrollView, searchLin, tabHot, tabLately, tabLayout,
          tvCancel, tvDelete, tvHistoryTitle, tvNoResult, tvTitleHotsearch, viewPager);
    }
    // Example: if tab_layout is found but tv_cancel is not, id equals R.id.tv_cancel at the break,
    // and getResourceName turns it into the resource's full package:id/tv_cancel name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
