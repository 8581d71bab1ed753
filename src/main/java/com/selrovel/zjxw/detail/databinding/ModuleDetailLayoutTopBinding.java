/*
 * Holds typed references to the views of the module_detail_layout_top layout: a RelativeLayout
 * root that contains a FitWindowsLinearLayout, a MaskImageView, the ry_time RelativeLayout and six
 * TextViews. Both inflate overloads build the tree from that layout and hand its root to bind.
 * bind looks up each required view by id in a fixed order, then either returns a binding whose
 * fields all point into that one tree or throws naming the first id it could not find. The root is
 * cast rather than looked up, and it is exposed both through getRoot and through rootContainer.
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

public final class ModuleDetailLayoutTopBinding implements ViewBinding {
  /**
   * Same object as rootContainer; getRoot returns it so callers can place the header in a parent
   * themselves.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FitWindowsLinearLayout fitTopLayout;

  @NonNull
  public final MaskImageView ivTopBg;

  @NonNull
  public final RelativeLayout ryTime;

  /**
   * Not found by id: bind casts the root view itself into this field, so it always refers to what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvReporter;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after it has checked every looked-up view against
   * null.
   */
  private ModuleDetailLayoutTopBinding(@NonNull RelativeLayout rootView,
      @NonNull FitWindowsLinearLayout fitTopLayout, @NonNull MaskImageView ivTopBg,
      @NonNull RelativeLayout ryTime, @NonNull RelativeLayout rootContainer,
      @NonNull TextView tvChannelName, @NonNull TextView tvReadNum, @NonNull TextView tvReporter,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fitTopLayout = fitTopLayout;
    this.ivTopBg = ivTopBg;
    this.ryTime = ryTime;
    this.rootContainer = rootContainer;
    this.tvChannelName = tvChannelName;
    this.tvReadNum = tvReadNum;
    this.tvReporter = tvReporter;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout params from the XML are not turned into container
   * params until the view is added somewhere.
   */
  @NonNull
  public static ModuleDetailLayoutTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailLayoutTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attaching is
    // deferred to the next step so that bind always receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.module_detail_layout_top, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailLayoutTopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id always holds the id of the latest lookup, so a break names the view that was missing. For
    // example, if tv_reporter is absent, the checks for fit_top_layout through tv_read_num pass
    // and the message names tv_reporter.
    missingId: {
      id = R.id.fit_top_layout;
      FitWindowsLinearLayout fitTopLayout = rootView.findViewById(id);
      if (fitTopLayout == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      MaskImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ry_time;
      RelativeLayout ryTime = rootView.findViewById(id);
      if (ryTime == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a RelativeLayout throws ClassCastException here
      // instead of the missing-view error.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tv_channel_name;
      TextView tvChannelName = rootView.findViewById(id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = rootView.findViewById(id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_reporter;
      TextView tvReporter = rootView.findViewById(id);
      if (tvReporter == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ModuleDetailLayoutTopBinding((RelativeLayout) rootView, fitTopLayout, ivTopBg,
          ryTime, rootContainer, tvChannelName, tvReadNum, tvReporter, tvSubtitle, tvTime, tvTitle);
    }
    // Converts the numeric id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
