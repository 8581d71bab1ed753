/*
 * Holds typed references to the image view and title text of the recommended-grid item layout.
 * Both inflate overloads inflate the layout and pass the root to bind. bind checks the two
 * children in order and returns the holder only if both exist, and the root must be a LinearLayout
 * or the cast throws.
 */
package cn.torvavel.news.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.service.R;

public final class ServiceItemGridRecommendBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView serviceItemRecommendImageView;

  @NonNull public final TextView serviceItemRecommendTitleView;

  private ServiceItemGridRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView serviceItemRecommendImageView,
      @NonNull TextView serviceItemRecommendTitleView) {
    this.rootView = rootView;
    this.serviceItemRecommendImageView = serviceItemRecommendImageView;
    this.serviceItemRecommendTitleView = serviceItemRecommendTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemGridRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemGridRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, so the parent only shapes
    // layout parameters; addView runs only when attachToParent is set.
    View root = inflater.inflate(R.layout.service_item_grid_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemGridRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then title; a break leaves id at the first missing view, whose
    // resource name becomes part of the exception message.
    missingId: {
      id = R.id.service_item_recommend_imageView;
      ImageView serviceItemRecommendImageView = rootView.findViewById(id);
      if (serviceItemRecommendImageView == null) {
        break missingId;
      }

      id = R.id.service_item_recommend_titleView;
      TextView serviceItemRecommendTitleView = rootView.findViewById(id);
      if (serviceItemRecommendTitleView == null) {
        break missingId;
      }

      return new ServiceItemGridRecommendBinding((LinearLayout) rootView,
          serviceItemRecommendImageView, serviceItemRecommendTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
