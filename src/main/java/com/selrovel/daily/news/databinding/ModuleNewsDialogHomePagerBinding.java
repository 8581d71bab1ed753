/*
 * Binds the home dialog pager layout, a LinearLayout root holding a BannerIndicatorLayout and a
 * TouchBannerView found by id. inflate creates the view tree and hands its root to bind, which
 * resolves banner_indicator then banner_view and throws naming the first missing id; otherwise
 * both views are exposed as final fields next to getRoot.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.TouchBannerView;

public final class ModuleNewsDialogHomePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerIndicatorLayout bannerIndicator;

  @NonNull
  public final TouchBannerView bannerView;

  private ModuleNewsDialogHomePagerBinding(@NonNull LinearLayout rootView,
      @NonNull BannerIndicatorLayout bannerIndicator, @NonNull TouchBannerView bannerView) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsDialogHomePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsDialogHomePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so parent only sets layout params; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.module_news_dialog_home_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsDialogHomePagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // Checked first, so if neither view exists the message names banner_indicator.
      id = R.id.banner_indicator;
      BannerIndicatorLayout bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.banner_view;
      TouchBannerView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new ModuleNewsDialogHomePagerBinding((LinearLayout) rootView, bannerIndicator,
          bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
