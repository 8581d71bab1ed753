/*
 * Binds R.layout.activity_shop, which has a FitWindowsFrameLayout root and one CommonWebView under
 * R.id.webView. inflate builds the tree and adds it to the parent only when asked, then hands the
 * root to bind. bind checks the single lookup and either returns the binding or throws a
 * NullPointerException naming the missing ID.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.common.CommonWebView;

public final class ActivityShopBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final CommonWebView webView;

  private ActivityShopBinding(@NonNull FitWindowsFrameLayout rootView,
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
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout uses R.id.webView rather than R.id.web_view, and the two are distinct
      // resources, so they cannot be swapped.
      id = R.id.webView;
      CommonWebView webView = (CommonWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityShopBinding((FitWindowsFrameLayout) rootView, webView);
    }
    // This line is reachable only when the WebView lookup failed, so id here is always
    // R.id.webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
