/*
 * View binding for the floor_holder_iframe layout. Its LinearLayout root holds a CardView, a
 * RecommendListWebView and an included title block. bind checks cardView, then the web view under
 * id content, then include_title, and stops at the first one that is absent. The root itself is
 * stored twice, as the private root and as the public container field.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.RecommendListWebView;

public final class FloorHolderIframeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecommendListWebView webContent;

  @NonNull
  public final LayoutFloorTitleBinding titleBinding;

  private FloorHolderIframeBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout container, @NonNull RecommendListWebView webContent,
      @NonNull LayoutFloorTitleBinding titleBinding) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.webContent = webContent;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorHolderIframeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorHolderIframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added by hand when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.floor_holder_iframe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorHolderIframeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      CardView cardView = rootView.findViewById(R.id.cardView);
      if (cardView == null) {
        id = R.id.cardView;
        break missingId;
      }

      // The root is cast after cardView is found. If cardView is missing, the missing-id exception
      // is thrown even when the root is not a LinearLayout; otherwise a wrong root type fails here
      // before the remaining lookups.
      LinearLayout container = (LinearLayout) rootView;

      // The web view is bound from the id content. For example, if content and include_title are
      // both absent, the message names content because it is checked first.
      RecommendListWebView webContent = rootView.findViewById(R.id.content);
      if (webContent == null) {
        id = R.id.content;
        break missingId;
      }

      View includeTitle = rootView.findViewById(R.id.include_title);
      if (includeTitle == null) {
        id = R.id.include_title;
        break missingId;
      }
      // The include's own children are bound through LayoutFloorTitleBinding.bind rather than in
      // this method.
      LayoutFloorTitleBinding binding_titleBinding = LayoutFloorTitleBinding.bind(includeTitle);

      // By this point all three lookups have succeeded and the root has already been cast once, so
      // this second cast cannot fail.
      return new FloorHolderIframeBinding((LinearLayout) rootView, cardView, container, webContent,
          binding_titleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
