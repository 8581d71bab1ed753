/*
 * Binds the module_news_header_banner layout, whose root is a BannerView holding an indicator
 * layout and a ViewStub. inflate creates the tree and delegates to bind. bind finds the two
 * children by id and stores the root twice, as rootView for getRoot and as rootBanner. The
 * viewStub field keeps the stub found at bind time, so bind has to run while the stub is still in
 * the tree.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerView;
import com.selrovel.daily.list.R;

public final class ModuleNewsHeaderBannerBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  @NonNull
  public final BannerIndicatorLayout bannerIndicator;

  /**
   * This is the same object as getRoot(), reached through the root cast in bind.
   */
  @NonNull
  public final BannerView rootBanner;

  @NonNull
  public final ViewStub viewStub;

  private ModuleNewsHeaderBannerBinding(@NonNull BannerView rootView,
      @NonNull BannerIndicatorLayout bannerIndicator, @NonNull BannerView rootBanner,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.rootBanner = rootBanner;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsHeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; addView below attaches only on request, and a null parent then throws.
    View root = inflater.inflate(R.layout.module_news_header_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsHeaderBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.banner_indicator;
      BannerIndicatorLayout bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      // The cast comes after banner_indicator is found and before view_stub is looked up. A
      // missing indicator gives NullPointerException; otherwise a root that is not a BannerView
      // gives ClassCastException here.
      BannerView rootBanner = (BannerView) rootView;

      id = R.id.view_stub;
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      return new ModuleNewsHeaderBannerBinding((BannerView) rootView, bannerIndicator, rootBanner,
          viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
