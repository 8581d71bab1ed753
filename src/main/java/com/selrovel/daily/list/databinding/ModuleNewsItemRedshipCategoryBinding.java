/*
 * Binds the module_news_item_redship_category layout to its RelativeLayout root, an image and a
 * text view. bind takes the root as the container field and then resolves the image and text by
 * the IDs iv and tv. The result is one object whose container and root are the same view.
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
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsItemRedshipCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The same object as root, taken from the cast of rootView in bind.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ModuleNewsItemRedshipCategoryBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout container, @NonNull ImageView icon, @NonNull TextView text) {
    this.root = root;
    this.container = container;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsItemRedshipCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemRedshipCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper LayoutParams while keeping it
    // unattached until the addView below.
    View root = inflater.inflate(R.layout.module_news_item_redship_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemRedshipCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    RelativeLayout container = (RelativeLayout) rootView;

    // The cast of the root runs before any lookup, so a root of the wrong type fails with
    // ClassCastException even when both children exist.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // Reached only if iv was found; if tv is missing, id now names tv in the exception.
      id = R.id.tv;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ModuleNewsItemRedshipCategoryBinding((RelativeLayout) rootView, container, icon,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
