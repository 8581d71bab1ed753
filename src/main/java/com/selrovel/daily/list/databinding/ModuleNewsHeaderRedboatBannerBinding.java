/*
 * Binds the module_news_header_redboat_banner layout, a BannerView root with one ViewStub child.
 * inflate delegates to bind. bind stores the root both as rootView and as rootBanner, finds the
 * stub by id, and throws NullPointerException naming view_stub if the stub is absent.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.banner.BannerView;
import com.selrovel.daily.list.R;

public final class ModuleNewsHeaderRedboatBannerBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  /**
   * This is the same object as getRoot(); bind fills both fields from one cast of the root view.
   */
  @NonNull
  public final BannerView rootBanner;

  @NonNull
  public final ViewStub viewStub;

  private ModuleNewsHeaderRedboatBannerBinding(@NonNull BannerView rootView,
      @NonNull BannerView rootBanner, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.rootBanner = rootBanner;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsHeaderRedboatBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsHeaderRedboatBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; addView below attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_header_redboat_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsHeaderRedboatBannerBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before view_stub is searched. id is first set on the next step, which is the only path
      // that can break.
      BannerView rootBanner = (BannerView) rootView;

      id = R.id.view_stub;
      // findViewById returns null once the stub has left the tree, for example after a ViewStub
      // has replaced itself with its inflated layout. That path ends in the missing-view
      // exception.
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      return new ModuleNewsHeaderRedboatBannerBinding((BannerView) rootView, rootBanner, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
