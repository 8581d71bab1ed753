/*
 * Binds the user center banner layout, whose root is itself a BannerView. So banner and getRoot
 * return the same view, while the indicator is found by ID. inflate builds the layout, and bind
 * throws a NullPointerException naming the indicator ID if that view is absent.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerView;

/**
 * 用户中心banner视图
 */
public final class UserCenterBannerBinding implements ViewBinding {
  @NonNull
  private final BannerView root;

  /**
   * The only view found by ID, under R.id.user_center_banner_indicator.
   */
  @NonNull
  public final BannerIndicatorLayout indicator;

  /**
   * Same object as root, taken from the argument without a lookup.
   */
  @NonNull
  public final BannerView banner;

  private UserCenterBannerBinding(@NonNull BannerView root, @NonNull BannerIndicatorLayout indicator,
      @NonNull BannerView banner) {
    this.root = root;
    this.indicator = indicator;
    this.banner = banner;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return root;
  }

  @NonNull
  public static UserCenterBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_center_banner_indicator;
      BannerIndicatorLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // Cast after the indicator lookup, so a missing indicator is reported before a root of the
      // wrong type raises ClassCastException.
      BannerView banner = (BannerView) rootView;

      return new UserCenterBannerBinding((BannerView) rootView, indicator, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserCenterBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the BannerView root, which bind casts.
    View root = inflater.inflate(R.layout.user_center_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
