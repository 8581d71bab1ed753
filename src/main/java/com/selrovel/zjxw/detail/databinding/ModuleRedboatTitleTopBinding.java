/*
 * Binds the views of the module_redboat_title_top layout: a FitWindowsLinearLayout, a
 * MaskImageView and three TextViews under a RelativeLayout root. inflate creates the layout and
 * hands its root to bind. bind looks up five children by ID in a fixed order and throws, naming
 * the first missing ID. If all five are found, it builds a binding in which the root appears
 * twice, as rootView and as pageLayoutTop.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.uimode.widget.MaskImageView;
import com.obribex.view.fitsys.FitWindowsLinearLayout;
import com.selrovel.zjxw.detail.R;

public final class ModuleRedboatTitleTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FitWindowsLinearLayout fitTopLayout;

  @NonNull
  public final MaskImageView ivTopBg;

  /**
   * This is the same view as rootView, taken from the root rather than found among its children.
   */
  @NonNull
  public final RelativeLayout pageLayoutTop;

  @NonNull
  public final TextView tvReporter;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ModuleRedboatTitleTopBinding(@NonNull RelativeLayout rootView,
      @NonNull FitWindowsLinearLayout fitTopLayout, @NonNull MaskImageView ivTopBg,
      @NonNull RelativeLayout pageLayoutTop, @NonNull TextView tvReporter, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fitTopLayout = fitTopLayout;
    this.ivTopBg = ivTopBg;
    this.pageLayoutTop = pageLayoutTop;
    this.tvReporter = tvReporter;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRedboatTitleTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRedboatTitleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_redboat_title_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRedboatTitleTopBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the current lookup, so a null result breaks out and the message names
    // that view; if tv_reporter is missing, tv_time and tv_title are not checked.
    missingId: {
      id = R.id.fit_top_layout;
      FitWindowsLinearLayout fitTopLayout = (FitWindowsLinearLayout) rootView.findViewById(id);
      if (fitTopLayout == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      MaskImageView ivTopBg = (MaskImageView) rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      // pageLayoutTop is the root cast to RelativeLayout, not a child lookup, so it needs no null
      // check and leaves id unchanged.
      RelativeLayout pageLayoutTop = (RelativeLayout) rootView;

      id = R.id.tv_reporter;
      TextView tvReporter = (TextView) rootView.findViewById(id);
      if (tvReporter == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed as both rootView and pageLayoutTop, so getRoot() and pageLayoutTop
      // return the same view.
      return new ModuleRedboatTitleTopBinding((RelativeLayout) rootView, fitTopLayout, ivTopBg,
          pageLayoutTop, tvReporter, tvTime, tvTitle);
    }
    // getResourceName turns the numeric ID into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
