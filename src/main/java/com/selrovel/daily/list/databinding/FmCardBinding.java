/*
 * Wraps the card layout whose root is a RelativeLayout, holding a background view, a
 * ConstraintLayout child, cover and main images, and a title. Callers either inflate it through
 * the two inflate overloads or bind a root they already have. In both cases bind resolves each
 * child by id before building the instance. The rootLayout and container fields point at the same
 * root view.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class FmCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Typed only as View, bound to R.id.bg, so any widget class with that id in the layout satisfies
   * the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout child;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvTitle;

  private FmCardBinding(@NonNull RelativeLayout rootLayout, @NonNull View background,
      @NonNull ConstraintLayout child, @NonNull ImageView ivCover, @NonNull ImageView ivImg,
      @NonNull RelativeLayout container, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.background = background;
    this.child = child;
    this.ivCover = ivCover;
    this.ivImg = ivImg;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FmCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, supplies layout params only. The root joins it through the explicit
    // addView below, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fm_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.bg;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.child;
      ConstraintLayout child = rootView.findViewById(id);
      if (child == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // Not a lookup. The root itself is reused as container, so this step cannot trigger the
      // missing-id break.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FmCardBinding((RelativeLayout) rootView, background, child, ivCover, ivImg,
          container, tvTitle);
    }
    // Lookups go bg, child, iv_cover, iv_img, tv_title. If only iv_cover is absent, id is
    // R.id.iv_cover here, and bg and child were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
