/*
 * Binds the module_news_common_browser_container layout, exposing a RatioFrameLayout placeholder,
 * a "more" RelativeLayout with its TextView and a ListWebView under a RelativeLayout root. Inflate
 * builds the tree and passes it to bind, which resolves the four ids in order and throws on the
 * first one that is absent. A binding exists only when all four children resolved.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.ListWebView;

public final class ModuleNewsCommonBrowserContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root and rlMore are both RelativeLayouts but are different views: rlMore is a descendant
   * found by id, while rootView is the cast root.
   */
  @NonNull
  public final RatioFrameLayout flPlaceHolder;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ListWebView webView;

  private ModuleNewsCommonBrowserContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RatioFrameLayout flPlaceHolder, @NonNull RelativeLayout rlMore,
      @NonNull TextView tvMore, @NonNull ListWebView webView) {
    this.rootView = rootView;
    this.flPlaceHolder = flPlaceHolder;
    this.rlMore = rlMore;
    this.tvMore = tvMore;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsCommonBrowserContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsCommonBrowserContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_news_common_browser_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsCommonBrowserContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break names the first absent view in lookup order; for
    // example, a layout lacking both tv_more and web_view is reported as missing tv_more.
    missingId: {
      id = R.id.fl_place_holder;
      RatioFrameLayout flPlaceHolder = (RatioFrameLayout) rootView.findViewById(id);
      if (flPlaceHolder == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = (RelativeLayout) rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // The view under web_view must be a ListWebView; another view type with this id throws
      // ClassCastException instead of the missing-view exception.
      id = R.id.web_view;
      ListWebView webView = (ListWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root runs only after all four children are found.
      return new ModuleNewsCommonBrowserContainerBinding((RelativeLayout) rootView, flPlaceHolder,
          rlMore, tvMore, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
