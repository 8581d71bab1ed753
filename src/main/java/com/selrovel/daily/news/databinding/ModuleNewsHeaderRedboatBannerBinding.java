/*
 * Binds the red-boat banner header, whose root is itself a BannerView exposed both as the root and
 * as the banner field. bind only has to look up the ViewStub child, and a missing stub makes it
 * throw with the stub's resource name.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.banner.BannerView;
import com.selrovel.daily.news.R;

public final class ModuleNewsHeaderRedboatBannerBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  @NonNull
  public final BannerView banner;

  /**
   * Held as a ViewStub, not the view it inflates into; once inflated, the stub removes itself from
   * the hierarchy, so this reference then no longer points at a displayed view.
   */
  @NonNull
  public final ViewStub viewStub;

  private ModuleNewsHeaderRedboatBannerBinding(@NonNull BannerView rootView,
      @NonNull BannerView banner, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.banner = banner;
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
    View root = inflater.inflate(R.layout.module_news_header_redboat_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsHeaderRedboatBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the banner; a root of another type fails this cast with
      // ClassCastException before any lookup.
      BannerView banner = (BannerView) rootView;

      id = R.id.view_stub;
      ViewStub viewStub = (ViewStub) rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      return new ModuleNewsHeaderRedboatBannerBinding((BannerView) rootView, banner, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
