/*
 * Binds a FrameLayout root holding an inner FrameLayout container and a
 * VerticalRecommendListLayout. bind looks the two children up by id, container first, and throws a
 * NullPointerException naming whichever is missing. The inflate overloads only create the views
 * and delegate to bind.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.VerticalRecommendListLayout;

public final class ModuleNewsLayoutListVerticalRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final VerticalRecommendListLayout listLayout;

  private ModuleNewsLayoutListVerticalRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull VerticalRecommendListLayout listLayout) {
    this.rootView = rootView;
    this.container = container;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutListVerticalRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container, and the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutListVerticalRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent has to be non-null, since the addView below is called on
    // it directly.
    View root = inflater.inflate(R.layout.module_news_layout_list_vertical_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutListVerticalRecommendBinding bind(@NonNull View rootView) {
    int id;
    // On a break, control skips the return and falls to the lines after the block, where id still
    // holds the failed lookup.
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.list_layout;
      VerticalRecommendListLayout listLayout = (VerticalRecommendListLayout) rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      return new ModuleNewsLayoutListVerticalRecommendBinding((FrameLayout) rootView, container,
          listLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
