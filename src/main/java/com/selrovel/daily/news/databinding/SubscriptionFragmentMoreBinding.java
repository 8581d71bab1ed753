/*
 * Binds the three required views of R.layout.subscription_fragment_more, whose root must be a
 * FrameLayout. inflate inflates the layout, optionally adds it to a parent, and passes the root to
 * bind. bind looks up each id and throws a NullPointerException naming the first one missing;
 * otherwise it builds the binding.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SubscriptionFragmentMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final LinearLayout moreCategoryDetailContainer;

  @NonNull
  public final RecyclerView moreCategoryList;

  /**
   * Private, so instances come only from bind, which has null-checked every argument.
   */
  private SubscriptionFragmentMoreBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout categoryContainer,
      @NonNull LinearLayout moreCategoryDetailContainer,
      @NonNull RecyclerView moreCategoryList) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.moreCategoryDetailContainer = moreCategoryDetailContainer;
    this.moreCategoryList = moreCategoryList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionFragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionFragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root itself. A true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.subscription_fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionFragmentMoreBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order category_container, more_category_detail_container,
    // more_category_list, and the first null breaks out to the throw.
    missingId: {
      id = R.id.category_container;
      LinearLayout categoryContainer = rootView.findViewById(id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.more_category_detail_container;
      LinearLayout moreCategoryDetailContainer = rootView.findViewById(id);
      if (moreCategoryDetailContainer == null) {
        break missingId;
      }

      id = R.id.more_category_list;
      RecyclerView moreCategoryList = rootView.findViewById(id);
      if (moreCategoryList == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed. A root that is not a
      // FrameLayout therefore throws ClassCastException only when the ids are all present.
      return new SubscriptionFragmentMoreBinding((FrameLayout) rootView, categoryContainer,
          moreCategoryDetailContainer, moreCategoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
