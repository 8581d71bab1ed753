/*
 * Binds R.layout.activity_user_center_browser, keeping its FitWindowsLinearLayout root and the
 * CommonWebView found under R.id.web_view. inflate builds the tree, adds it to the parent only
 * when asked, and hands the root to bind. bind throws a NullPointerException with the ID's
 * resource name if the WebView is absent.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsLinearLayout;
import com.common.CommonWebView;

public final class ActivityUserCenterBrowserBinding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout rootView;

  @NonNull
  public final CommonWebView webView;

  private ActivityUserCenterBrowserBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so bind gets the layout's root itself. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_user_center_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_view;
      CommonWebView webView = (CommonWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // This cast requires a FitWindowsLinearLayout root. Otherwise it throws ClassCastException
      // rather than the missing-view error.
      return new ActivityUserCenterBrowserBinding((FitWindowsLinearLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
