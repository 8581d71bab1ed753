/*
 * Wraps a small layout of an icon beside a text, exposing the two under the fields icon and text.
 * inflate builds the tree and passes it to bind, and bind resolves both children by id. Either
 * child missing makes bind throw with that id's resource name.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class LayoutWeaherFeelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Found by R.id.iv, the first id checked in bind.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private LayoutWeaherFeelBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutWeaherFeelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeaherFeelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params. Attaching is done below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_weaher_feel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeaherFeelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root is cast without a check, so it must be a ConstraintLayout, or ClassCastException
      // is thrown.
      return new LayoutWeaherFeelBinding((ConstraintLayout) rootView, icon, text);
    }
    // If iv exists but tv is missing, id is R.id.tv, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
