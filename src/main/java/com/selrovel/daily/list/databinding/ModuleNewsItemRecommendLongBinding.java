/*
 * Binds the module_news_item_recommend_long layout, which has a RelativeLayout root and one
 * required image child. bind looks up the image by ID and reuses the root itself as the container
 * field, so root and container are always the same object.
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

import com.selrovel.daily.list.R;

public final class ModuleNewsItemRecommendLongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView picIcon;

  @NonNull
  public final RelativeLayout container;

  /**
   * bind passes the same view as both root and container, and only bind can construct an instance
   * because the constructor is private.
   */
  private ModuleNewsItemRecommendLongBinding(@NonNull RelativeLayout root,
      @NonNull ImageView picIcon, @NonNull RelativeLayout container) {
    this.root = root;
    this.picIcon = picIcon;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsItemRecommendLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemRecommendLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for LayoutParams. Adding the view to it is done
    // separately, so bind receives the layout's root.
    View root = inflater.inflate(R.layout.module_news_item_recommend_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemRecommendLongBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Only the image lookup can fail here. The root is not looked up by ID, so the error message
    // never names it.
    missingId: {
      id = R.id.local_recommend_pic_icon;
      ImageView picIcon = rootView.findViewById(id);
      if (picIcon == null) {
        break missingId;
      }

      // The container is the root itself rather than a child, so it needs no lookup and no null
      // check.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ModuleNewsItemRecommendLongBinding((RelativeLayout) rootView, picIcon, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
