/*
 * Binds module_detail_activity_browser, a FitWindowsRelativeLayout root containing a FrameLayout
 * container and a CommonWebView. Both inflate overloads lead to bind. bind casts the root, finds
 * the two children by ID and builds the binding, or throws naming the first absent ID.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsRelativeLayout;
import com.common.CommonWebView;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final FitWindowsRelativeLayout root;

  /**
   * This is the root again under a public name, because bind passes the same cast view for both
   * root and this field.
   */
  @NonNull
  public final FitWindowsRelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CommonWebView webView;

  private ModuleDetailActivityBrowserBinding(@NonNull FitWindowsRelativeLayout root,
      @NonNull FitWindowsRelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull CommonWebView webView) {
    this.root = root;
    this.rootView = rootView;
    this.container = container;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FitWindowsRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleDetailActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_detail_activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailActivityBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first inside the labeled block, so a root of the wrong type throws
      // ClassCastException before any ID lookup.
      FitWindowsRelativeLayout rootView_ = (FitWindowsRelativeLayout) rootView;

      // v_container is checked before web_view, so if both are missing, only v_container appears
      // in the exception.
      id = R.id.v_container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.web_view;
      CommonWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ModuleDetailActivityBrowserBinding((FitWindowsRelativeLayout) rootView, rootView_,
          container, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
