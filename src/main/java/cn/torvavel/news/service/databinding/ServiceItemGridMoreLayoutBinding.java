/*
 * Binds the grid-more item layout to typed references for its image view, tag text and title text.
 * Both inflate overloads inflate the layout resource and hand the root to bind. bind looks each
 * child up by id and builds the immutable holder, and a missing child stops construction with an
 * exception naming that id.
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

public final class ServiceItemGridMoreLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView serviceItemMoreImageView;

  @NonNull public final TextView serviceItemMoreTag;

  @NonNull public final TextView serviceItemMoreTitleView;

  private ServiceItemGridMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView serviceItemMoreImageView, @NonNull TextView serviceItemMoreTag,
      @NonNull TextView serviceItemMoreTitleView) {
    this.rootView = rootView;
    this.serviceItemMoreImageView = serviceItemMoreImageView;
    this.serviceItemMoreTag = serviceItemMoreTag;
    this.serviceItemMoreTitleView = serviceItemMoreTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemGridMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemGridMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view. The view is added below only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.service_item_grid_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemGridMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched. For
    // example, if the image view is found but the tag is not, id is service_item_more_tag and the
    // message below names it.
    missingId: {
      id = R.id.service_item_more_imageView;
      ImageView serviceItemMoreImageView = rootView.findViewById(id);
      if (serviceItemMoreImageView == null) {
        break missingId;
      }

      id = R.id.service_item_more_tag;
      TextView serviceItemMoreTag = rootView.findViewById(id);
      if (serviceItemMoreTag == null) {
        break missingId;
      }

      id = R.id.service_item_more_titleView;
      TextView serviceItemMoreTitleView = rootView.findViewById(id);
      if (serviceItemMoreTitleView == null) {
        break missingId;
      }

      return new ServiceItemGridMoreLayoutBinding((LinearLayout) rootView,
          serviceItemMoreImageView, serviceItemMoreTag, serviceItemMoreTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
