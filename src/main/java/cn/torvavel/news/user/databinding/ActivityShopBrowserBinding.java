/*
 * Binds six views of R.layout.activity_shop_browser, under a LinearLayout root: a close image,
 * back and share images, a RelativeLayout top bar, a title TextView and a CommonWebView. inflate
 * creates the tree and passes its root to bind. bind looks up the six views by ID in order and
 * throws a NullPointerException naming the first one not found. Otherwise each field stays fixed
 * for the life of the binding.
 */
package cn.torvavel.news.user.databinding;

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

import cn.torvavel.news.user.R;

import com.common.CommonWebView;

public final class ActivityShopBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRedBack;

  @NonNull
  public final ImageView ivRedShare;

  /**
   * findViewById searches the whole tree below the root, so this bar and the views around it are
   * found whether or not they are nested in one another.
   */
  @NonNull
  public final RelativeLayout topBarRed;

  @NonNull
  public final TextView tvRedTitle;

  @NonNull
  public final CommonWebView webView;

  private ActivityShopBrowserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRedBack, @NonNull ImageView ivRedShare,
      @NonNull RelativeLayout topBarRed, @NonNull TextView tvRedTitle,
      @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRedBack = ivRedBack;
    this.ivRedShare = ivRedShare;
    this.topBarRed = topBarRed;
    this.tvRedTitle = tvRedTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when the one-argument inflate is used, because it is dereferenced only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shop_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides the error message. If iv_close is present but iv_red_back and web_view are
      // both absent, the message names iv_red_back, because the first break stops all further
      // lookups.
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_red_back;
      ImageView ivRedBack = (ImageView) rootView.findViewById(id);
      if (ivRedBack == null) {
        break missingId;
      }

      id = R.id.iv_red_share;
      ImageView ivRedShare = (ImageView) rootView.findViewById(id);
      if (ivRedShare == null) {
        break missingId;
      }

      id = R.id.top_bar_red;
      RelativeLayout topBarRed = (RelativeLayout) rootView.findViewById(id);
      if (topBarRed == null) {
        break missingId;
      }

      id = R.id.tv_red_title;
      TextView tvRedTitle = (TextView) rootView.findViewById(id);
      if (tvRedTitle == null) {
        break missingId;
      }

      // The lookup is limited to this root's subtree, so a view with R.id.web_view elsewhere in
      // the window is not found here.
      id = R.id.web_view;
      CommonWebView webView = (CommonWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root, and any other top-level type throws
      // ClassCastException here.
      return new ActivityShopBrowserBinding((LinearLayout) rootView, ivClose, ivRedBack, ivRedShare,
          topBarRed, tvRedTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
