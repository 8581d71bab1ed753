/*
 * Binds the module_news_item_small_redship_category layout to its RelativeLayout root, an image
 * and an ItemText child. bind takes the root as the container field and then resolves the image
 * and the text by the IDs iv and tv. Because the text field is typed as ItemText, the view with ID
 * tv must be an ItemText.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.widget.ItemText;

import com.selrovel.daily.list.R;

public final class ModuleNewsItemSmallRedshipCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as ItemText, so assigning the findViewById result for tv fails with ClassCastException
   * if that view is of another class.
   */
  @NonNull
  public final ItemText text;

  private ModuleNewsItemSmallRedshipCategoryBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout container, @NonNull ImageView icon, @NonNull ItemText text) {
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
  public static ModuleNewsItemSmallRedshipCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemSmallRedshipCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; the view is added to the
    // parent below only when requested.
    View root = inflater.inflate(R.layout.module_news_item_small_redship_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemSmallRedshipCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    RelativeLayout container = (RelativeLayout) rootView;

    // The root was cast before this block, so the container field needs no ID and can never be
    // reported as missing.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv;
      ItemText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ModuleNewsItemSmallRedshipCategoryBinding((RelativeLayout) rootView, container,
          icon, text);
    }
    // The resource name of the failed ID is appended to the message, for example the name for iv
    // when the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
