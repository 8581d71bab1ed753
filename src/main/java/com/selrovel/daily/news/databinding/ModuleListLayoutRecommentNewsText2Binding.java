/*
 * Holds typed references to the two RecommendNewsTextContainer children, custom_view0 and
 * custom_view1, of the module_list_layout_recomment_news_text2 layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which resolves the two children in order and
 * builds the binding, or throws naming the first id that had no view.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.RecommendNewsTextContainer;

@SuppressWarnings("hiding")
public final class ModuleListLayoutRecommentNewsText2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecommendNewsTextContainer firstContainer;

  @NonNull
  public final RecommendNewsTextContainer secondContainer;

  private ModuleListLayoutRecommentNewsText2Binding(@NonNull LinearLayout root,
      @NonNull RecommendNewsTextContainer firstContainer,
      @NonNull RecommendNewsTextContainer secondContainer) {
    this.root = root;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleListLayoutRecommentNewsText2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutRecommentNewsText2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the inflater as false so the returned view is the layout root for
    // bind; the view is added afterwards only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_list_layout_recomment_news_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListLayoutRecommentNewsText2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource id.
    int id;
    // Only the first missing child is reported: with both absent, the break happens at
    // custom_view0 and id still holds it.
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

      return new ModuleListLayoutRecommentNewsText2Binding((LinearLayout) rootView, firstContainer,
          secondContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
