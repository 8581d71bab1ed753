/*
 * Binds one row of the module_news_24_hour_hot_item layout: a ConstraintLayout root with an image,
 * a position label, a title label and an anchor view. inflate creates the row, optionally attaches
 * it to the given parent, and passes it to bind. bind looks up img_icon, tv_newsPosition,
 * tv_newsTitle and view_anchor in sequence. The first failed lookup stops the sequence and its ID
 * is named in a NullPointerException, so a holder is returned only when all four views are found.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNews24HourHotItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvNewsPosition;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * viewAnchor is typed as plain View, so callers get no widget-specific methods through it.
   */
  @NonNull
  public final View viewAnchor;

  private ModuleNews24HourHotItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imgIcon, @NonNull TextView tvNewsPosition, @NonNull TextView tvNewsTitle,
      @NonNull View viewAnchor) {
    this.root = root;
    this.imgIcon = imgIcon;
    this.tvNewsPosition = tvNewsPosition;
    this.tvNewsTitle = tvNewsTitle;
    this.viewAnchor = viewAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNews24HourHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNews24HourHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params sized for that parent without
    // adding it; adding happens only in the branch below.
    View root = inflater.inflate(R.layout.module_news_24_hour_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNews24HourHotItemBinding bind(@NonNull View rootView) {
    // Each lookup writes id first, so after any break it identifies exactly the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_newsPosition;
      TextView tvNewsPosition = rootView.findViewById(id);
      if (tvNewsPosition == null) {
        break missingId;
      }

      id = R.id.tv_newsTitle;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.view_anchor;
      View viewAnchor = rootView.findViewById(id);
      if (viewAnchor == null) {
        break missingId;
      }

      return new ModuleNews24HourHotItemBinding((ConstraintLayout) rootView, imgIcon, tvNewsPosition,
          tvNewsTitle, viewAnchor);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
