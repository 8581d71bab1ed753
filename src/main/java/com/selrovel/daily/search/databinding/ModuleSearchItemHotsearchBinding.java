/*
 * Holds references into the module_search_item_hotsearch layout: a ConstraintLayout root with a
 * marker image, a content text and a rank text. Either inflate overload creates the row and passes
 * it to bind. bind resolves the three children in the order marker, content, rank and stops at the
 * first one absent, turning its ID into a NullPointerException message. A binding is built only
 * when all three exist, so its fields are never null.
 */
package com.selrovel.daily.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.search.R;

public final class ModuleSearchItemHotsearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView markerImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView rankText;

  private ModuleSearchItemHotsearchBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView markerImage, @NonNull TextView contentText, @NonNull TextView rankText) {
    this.rootLayout = rootLayout;
    this.markerImage = markerImage;
    this.contentText = contentText;
    this.rankText = rankText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleSearchItemHotsearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchItemHotsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so this method can return the row root. parent is required
    // only when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.module_search_item_hotsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchItemHotsearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_hot_marker;
      ImageView markerImage = (ImageView) rootView.findViewById(id);
      if (markerImage == null) {
        break missingId;
      }

      // This lookup is reached only after iv_hot_marker was found, so when both are missing only
      // iv_hot_marker is reported.
      id = R.id.tv_content;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView rankText = (TextView) rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails only when all
      // three children exist.
      return new ModuleSearchItemHotsearchBinding((ConstraintLayout) rootView, markerImage,
          contentText, rankText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
