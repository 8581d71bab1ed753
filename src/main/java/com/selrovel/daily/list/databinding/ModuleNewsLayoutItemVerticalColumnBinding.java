/*
 * Binds the module_news_layout_item_vertical_column layout, a LinearLayout root with two images
 * (ivImage, ivFocus) and two texts (tvText, tvOther). Both inflate overloads lead to bind, which
 * looks the four children up by id in a fixed order and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsLayoutItemVerticalColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvOther;

  private ModuleNewsLayoutItemVerticalColumnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivFocus, @NonNull TextView tvText,
      @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivFocus = ivFocus;
    this.tvText = tvText;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutItemVerticalColumnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutItemVerticalColumnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because the inflater never attaches; attaching, if
    // asked for, happens on the next lines, so bind always gets the inflated view.
    View root = inflater.inflate(R.layout.module_news_layout_item_vertical_column, parent, false);
    // true requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutItemVerticalColumnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ivImage is read from the id iv and tvText from tv, the same short ids the horizontal
      // column binding uses for its icon and text.
      id = R.id.iv;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // Lookups follow this order, iv, iv_focus, tv, tv_other, so a layout missing both tv and
      // tv_other reports tv.
      id = R.id.iv_focus;
      ImageView ivFocus = rootView.findViewById(id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      // The root must be a LinearLayout, because the unchecked cast throws ClassCastException
      // otherwise.
      return new ModuleNewsLayoutItemVerticalColumnBinding((LinearLayout) rootView, ivImage, ivFocus,
          tvText, tvOther);
    }
    // id is the failed lookup's id, turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
