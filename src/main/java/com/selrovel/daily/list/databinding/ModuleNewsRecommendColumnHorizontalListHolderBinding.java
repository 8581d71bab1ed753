/*
 * Binds the module_news_recommend_column_horizontal_list_holder layout, whose ConstraintLayout
 * root contains a subhead block, two ImageViews, a LinearLayout, three TextViews and a ViewPager2.
 * bind first casts the root, then checks eight child IDs in a fixed order. It either returns a
 * binding holding the root twice, once as rootView and once as contentLayout, or throws naming the
 * first missing ID. Both inflate overloads inflate without attaching and then delegate to bind.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrovel.daily.list.R;

public final class ModuleNewsRecommendColumnHorizontalListHolderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as contentLayout, because bind passes the root for
   * both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind assigns it directly from the root, so it never triggers the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout clSubhead;

  @NonNull
  public final ImageView ivDosubscribe;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final TextView tvCheckMain;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvSubhead;

  @NonNull
  public final ViewPager2 viewPager;

  private ModuleNewsRecommendColumnHorizontalListHolderBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout clSubhead, @NonNull ImageView ivDosubscribe,
      @NonNull ImageView ivHeader, @NonNull LinearLayout llSubscribe,
      @NonNull TextView tvCheckMain, @NonNull TextView tvHeaderTitle, @NonNull TextView tvSubhead,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.clSubhead = clSubhead;
    this.ivDosubscribe = ivDosubscribe;
    this.ivHeader = ivHeader;
    this.llSubscribe = llSubscribe;
    this.tvCheckMain = tvCheckMain;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvSubhead = tvSubhead;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsRecommendColumnHorizontalListHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsRecommendColumnHorizontalListHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout root itself, which bind casts
    // twice; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.module_news_recommend_column_horizontal_list_holder, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsRecommendColumnHorizontalListHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any ID is checked and before id is ever assigned.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The checks run in the order of the fields; whichever ID is first missing ends the block,
      // and the later IDs are not searched.
      id = R.id.cl_subhead;
      ConstraintLayout clSubhead = rootView.findViewById(id);
      if (clSubhead == null) {
        break missingId;
      }

      id = R.id.iv_dosubscribe;
      ImageView ivDosubscribe = rootView.findViewById(id);
      if (ivDosubscribe == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      LinearLayout llSubscribe = rootView.findViewById(id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_check_main;
      TextView tvCheckMain = rootView.findViewById(id);
      if (tvCheckMain == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_subhead;
      TextView tvSubhead = rootView.findViewById(id);
      if (tvSubhead == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // ViewPager2 is the last child checked, so the missing-ID error names view_pager only when
      // all seven earlier lookups succeeded.
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast repeats the one done for contentLayout, so both arguments point to the same
      // view.
      return new ModuleNewsRecommendColumnHorizontalListHolderBinding((ConstraintLayout) rootView,
          contentLayout, clSubhead, ivDosubscribe, ivHeader, llSubscribe, tvCheckMain, tvHeaderTitle,
          tvSubhead, viewPager);
    }
    // id never stays unassigned on this path: each break follows a fresh id assignment, and the
    // only statement before the first one is the cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
