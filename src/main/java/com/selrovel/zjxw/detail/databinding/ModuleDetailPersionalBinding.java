/*
 * Holds typed references to the views of the module_detail_persional layout: a
 * FitWindowsLinearLayout root containing an avatar ImageView, a RelativeLayout, a LinearLayout, a
 * SlidingTabLayout, three TextViews and a ViewPager. The inflate overloads create the tree and
 * pass its root to bind. bind checks eight ids in a fixed order and either returns a binding over
 * that tree or throws naming the first missing id. The root is exposed both by getRoot and by
 * rootContainer.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.obribex.view.fitsys.FitWindowsLinearLayout;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailPersionalBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the same object as rootContainer.
   */
  @NonNull
  private final FitWindowsLinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RelativeLayout llyReporter;

  /**
   * Set by casting the root in bind, so it is the root itself, not a child.
   */
  @NonNull
  public final FitWindowsLinearLayout rootContainer;

  @NonNull
  public final LinearLayout lyName;

  /**
   * Found under the id tabLayout, which is written in a different style from the other ids;
   * renaming the id in the layout must be matched in bind.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; only bind supplies the arguments, each already checked against null.
   */
  private ModuleDetailPersionalBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull RelativeLayout llyReporter,
      @NonNull FitWindowsLinearLayout rootContainer, @NonNull LinearLayout lyName,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvSex, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llyReporter = llyReporter;
    this.rootContainer = rootContainer;
    this.lyName = lyName;
    this.tabLayout = tabLayout;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailPersionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailPersionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; a parent, if given, only yields layout
    // params for it.
    View root = inflater.inflate(R.layout.module_detail_persional, parent, false);
    // Requires a non-null parent when true, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailPersionalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id is reassigned before every lookup, so a break reports the view that was not found. For
    // example, if tv_sex is absent, the six lookups before it pass and the message names tv_sex.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.lly_reporter;
      RelativeLayout llyReporter = rootView.findViewById(id);
      if (llyReporter == null) {
        break missingId;
      }

      // Cast between lookups: a root of another type throws ClassCastException after iv_avatar and
      // lly_reporter have been found, before ly_name is checked.
      FitWindowsLinearLayout rootContainer = (FitWindowsLinearLayout) rootView;

      id = R.id.ly_name;
      LinearLayout lyName = rootView.findViewById(id);
      if (lyName == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // Last check; a missing viewpager is reported only after the seven earlier views are
      // present.
      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ModuleDetailPersionalBinding((FitWindowsLinearLayout) rootView, ivAvatar,
          llyReporter, rootContainer, lyName, tabLayout, tvContent, tvName, tvSex, viewpager);
    }
    // Resolves the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
