/*
 * Binds the image browser layout: a HackyViewPager for the pages, two TextViews for the indicator
 * and the total count, and back and download ImageViews, all under a FrameLayout root. The inflate
 * methods inflate the layout and then hand its root to bind. bind resolves the five children by id
 * and either returns a fully populated binding or throws naming the first missing one.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.ui.widget.photoview.HackyViewPager;

public final class ModuleDetailImageBrowseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final TextView tvTottleNum;

  private ModuleDetailImageBrowseBinding(@NonNull FrameLayout rootView, @NonNull TextView indicator,
      @NonNull ImageView ivBack, @NonNull ImageView ivDownload, @NonNull HackyViewPager pager,
      @NonNull TextView tvTottleNum) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.pager = pager;
    this.tvTottleNum = tvTottleNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailImageBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailImageBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout and not the parent. When
    // attachToParent is set, the view is added to the parent only afterwards.
    View root = inflater.inflate(R.layout.module_detail_image_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailImageBrowseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order: indicator, ivBack, ivDownload, pager, tvTottleNum. If both
    // the pager and the back button were absent, the error would name iv_back, because the first
    // failure breaks out before the later ones are tried.
    missingId: {
      id = R.id.indicator;
      TextView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.pager;
      HackyViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tv_tottle_num;
      TextView tvTottleNum = rootView.findViewById(id);
      if (tvTottleNum == null) {
        break missingId;
      }

      // Every one of the five views was found at this point. A root that is not a FrameLayout
      // fails here with ClassCastException, not with the missing-view error.
      return new ModuleDetailImageBrowseBinding((FrameLayout) rootView, indicator, ivBack,
          ivDownload, pager, tvTottleNum);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view in text instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
