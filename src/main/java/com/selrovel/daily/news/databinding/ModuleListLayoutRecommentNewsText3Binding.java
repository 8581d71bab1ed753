/*
 * Holds typed references to the three RecommendNewsTextContainer children, custom_view0 to
 * custom_view2, of the module_list_layout_recomment_news_text3 layout under a FrameLayout root.
 * Both inflate overloads end in bind, which resolves the children in that order and builds the
 * binding, or throws naming the first id it could not find.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.RecommendNewsTextContainer;

@SuppressWarnings("hiding")
public final class ModuleListLayoutRecommentNewsText3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecommendNewsTextContainer firstContainer;

  @NonNull
  public final RecommendNewsTextContainer secondContainer;

  @NonNull
  public final RecommendNewsTextContainer thirdContainer;

  private ModuleListLayoutRecommentNewsText3Binding(@NonNull FrameLayout root,
      @NonNull RecommendNewsTextContainer firstContainer,
      @NonNull RecommendNewsTextContainer secondContainer,
      @NonNull RecommendNewsTextContainer thirdContainer) {
    this.root = root;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleListLayoutRecommentNewsText3Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutRecommentNewsText3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself; adding to parent
    // happens afterwards and only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.module_list_layout_recomment_news_text3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListLayoutRecommentNewsText3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource id.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the missing view; if
    // custom_view0 and custom_view1 exist but custom_view2 does not, the message names
    // custom_view2.
    missingId: {
      id = R.id.custom_view0;
      RecommendNewsTextContainer firstContainer = rootView.findViewById(id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.custom_view1;
      RecommendNewsTextContainer secondContainer = rootView.findViewById(id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.custom_view2;
      RecommendNewsTextContainer thirdContainer = rootView.findViewById(id);
      if (thirdContainer == null) {
        break missingId;
      }

      // The root is cast unchecked; a root other than a FrameLayout throws ClassCastException
      // after all three children were found.
      return new ModuleListLayoutRecommentNewsText3Binding((FrameLayout) rootView, firstContainer,
          secondContainer, thirdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
