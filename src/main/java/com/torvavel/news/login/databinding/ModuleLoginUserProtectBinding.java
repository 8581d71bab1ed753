/*
 * Binds module_login_user_protect, whose only required child is the CommonWebView under v_web,
 * below a FitWindowsFrameLayout root. inflate creates the layout, and bind either returns the
 * binding or throws for a missing web view.
 */
package com.torvavel.news.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.common.CommonWebView;
import com.torvavel.news.login.R;

public final class ModuleLoginUserProtectBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final CommonWebView webView;

  private ModuleLoginUserProtectBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLoginUserProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginUserProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns this layout's root instead of parent; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.module_login_user_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginUserProtectBinding bind(@NonNull View rootView) {
    // The last id looked up is kept so a missing view can be reported by name.
    int id;
    // With one lookup, id can only be v_web when the throw is reached, so the message always names
    // that id.
    missingId: {
      id = R.id.v_web;
      CommonWebView webView = (CommonWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The inflated root must be a FitWindowsFrameLayout, or this cast throws ClassCastException.
      return new ModuleLoginUserProtectBinding((FitWindowsFrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
