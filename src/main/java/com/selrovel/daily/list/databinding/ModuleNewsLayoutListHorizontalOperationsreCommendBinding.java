/*
 * Binds the module_news_layout_list_horizontal_operationsre_commend layout, a LinearLayout root
 * holding a FrameLayout group, a SlidingTabLayout title strip and a ViewPager. The binding only
 * holds these references; it does not link the tab strip to the pager, so callers have to do that.
 * Inflation leads to bind, which checks the three children by id in order and builds the binding
 * or throws a NullPointerException that names the missing id.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.selrovel.daily.list.R;

public final class ModuleNewsLayoutListHorizontalOperationsreCommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGroup;

  @NonNull
  public final SlidingTabLayout tbTitle;

  @NonNull
  public final ViewPager vpRecommend;

  private ModuleNewsLayoutListHorizontalOperationsreCommendBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGroup, @NonNull SlidingTabLayout tbTitle,
      @NonNull ViewPager vpRecommend) {
    this.rootView = rootView;
    this.flGroup = flGroup;
    this.tbTitle = tbTitle;
    this.vpRecommend = vpRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutListHorizontalOperationsreCommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutListHorizontalOperationsreCommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because the inflater never attaches; attaching
    // happens through addView when asked, so bind gets the inflated view.
    View root = inflater.inflate(R.layout.module_news_layout_list_horizontal_operationsre_commend, parent, false);
    // true with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutListHorizontalOperationsreCommendBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order, fl_group, tb_title, vp_recommend, decides which id is reported when more
      // than one is missing.
      id = R.id.fl_group;
      FrameLayout flGroup = rootView.findViewById(id);
      if (flGroup == null) {
        break missingId;
      }

      id = R.id.tb_title;
      // The view under tb_title must be this SlidingTabLayout type or a subclass of it to be
      // assigned here.
      SlidingTabLayout tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.vp_recommend;
      ViewPager vpRecommend = rootView.findViewById(id);
      if (vpRecommend == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException even though all three children were found.
      return new ModuleNewsLayoutListHorizontalOperationsreCommendBinding((LinearLayout) rootView,
          flGroup, tbTitle, vpRecommend);
    }
    // id still names the lookup that returned null, for example R.id.vp_recommend when only the
    // pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
