/*
 * Wraps the service_banner layout, whose root is itself the BannerView. banner and getRoot
 * therefore return the same object, and only the indicator is looked up by id.
 */
package cn.torvavel.news.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.service.R;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerView;

public final class ServiceBannerBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final BannerIndicatorLayout indicator;

  /**
   * Parameters arrive as root, indicator, banner, which differs from the field order; bind passes
   * the root view for both root and banner.
   */
  private ServiceBannerBinding(@NonNull BannerView rootView, @NonNull BannerIndicatorLayout indicator,
      @NonNull BannerView banner) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.banner = banner;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.service_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // banner_indicator is the only required child; if it is absent the block is left and the
      // exception names that id.
      id = R.id.banner_indicator;
      BannerIndicatorLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // No lookup happens here, because the banner is the root. This step cannot report a missing
      // view; it can only fail with ClassCastException.
      BannerView banner = (BannerView) rootView;

      return new ServiceBannerBinding((BannerView) rootView, indicator, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
