/*
 * Binds the module_list_recommend_h5_list_holder layout, exposing its LinearLayout root, a
 * RatioFrameLayout and a title TextView as fields. The inflate overloads build the tree and
 * forward it to bind, which resolves the two children by id and throws if either is absent.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.daily.list.R;

public final class ModuleListRecommendH5ListHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind casts the root itself instead of searching for a
   * child, so changes through either reference affect one view.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RatioFrameLayout flContainer;

  @NonNull
  public final TextView titleText;

  private ModuleListRecommendH5ListHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull RatioFrameLayout flContainer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.flContainer = flContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListRecommendH5ListHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListRecommendH5ListHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is then called on it;
    // with false the parent only supplies layout params.
    View root = inflater.inflate(R.layout.module_list_recommend_h5_list_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListRecommendH5ListHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup happens for this field, so it cannot be reported missing; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.fl_container;
      RatioFrameLayout flContainer = (RatioFrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // The field is titleText but the layout id is tv_title, so an absent view is reported in the
      // exception as tv_title.
      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ModuleListRecommendH5ListHolderBinding((LinearLayout) rootView, containerLayout,
          flContainer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
