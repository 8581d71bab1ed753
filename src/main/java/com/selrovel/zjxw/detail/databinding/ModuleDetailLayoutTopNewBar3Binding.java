/*
 * Holds typed references to the views of the module_detail_layout_top_new_bar3 layout: a
 * FitWindowsFrameLayout root with three ImageViews and a title TextView. The inflate overloads
 * create the tree and pass its root to bind. bind looks up the four required ids in order and
 * either returns a binding over that tree or throws naming the first id that is absent.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailLayoutTopNewBar3Binding implements ViewBinding {
  /**
   * The value getRoot returns; it is the same object as rootContainer.
   */
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTopDownload;

  /**
   * Filled by casting the root in bind, not by an id lookup, so it is never a separate child view.
   */
  @NonNull
  public final FitWindowsFrameLayout rootContainer;

  @NonNull
  public final TextView tvTopBarTitle;

  private ModuleDetailLayoutTopNewBar3Binding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull ImageView ivTopDownload,
      @NonNull FitWindowsFrameLayout rootContainer, @NonNull TextView tvTopBarTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivTopDownload = ivTopDownload;
    this.rootContainer = rootContainer;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailLayoutTopNewBar3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailLayoutTopNewBar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root, which bind
    // needs; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.module_detail_layout_top_new_bar3, parent, false);
    // Adds the view to the parent by hand; a true flag with a null parent ends in a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailLayoutTopNewBar3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Each failed lookup breaks out with id still set to the view it was searching for. For
    // example, if iv_share is missing, the message names iv_share even though iv_back was found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_top_download;
      ImageView ivTopDownload = rootView.findViewById(id);
      if (ivTopDownload == null) {
        break missingId;
      }

      // Cast between lookups; a root of another type throws ClassCastException, not the
      // missing-view NullPointerException.
      FitWindowsFrameLayout rootContainer = (FitWindowsFrameLayout) rootView;

      id = R.id.tv_top_bar_title;
      TextView tvTopBarTitle = rootView.findViewById(id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      // Reached only when iv_back, iv_share, iv_top_download and tv_top_bar_title were all found.
      return new ModuleDetailLayoutTopNewBar3Binding((FitWindowsFrameLayout) rootView, ivBack,
          ivShare, ivTopDownload, rootContainer, tvTopBarTitle);
    }
    // Only reached by a break, so id is always assigned before this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
