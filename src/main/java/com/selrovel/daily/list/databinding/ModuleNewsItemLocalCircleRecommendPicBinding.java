/*
 * Binds the module_news_item_local_circle_recommend_pic layout, a RelativeLayout root holding one
 * ImageView and one TextView. The inflate overloads delegate to bind, which resolves both children
 * and hands them to the private constructor, so every instance carries a non-null icon and title.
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

public final class ModuleNewsItemLocalCircleRecommendPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ModuleNewsItemLocalCircleRecommendPicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemLocalCircleRecommendPicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view; the parent only supplies layout params. A true
   * attachToParent adds the view afterwards, so that flag must come with a non-null parent.
   */
  @NonNull
  public static ModuleNewsItemLocalCircleRecommendPicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_item_local_circle_recommend_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be the RelativeLayout root, since the return casts it.
   */
  @NonNull
  public static ModuleNewsItemLocalCircleRecommendPicBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.local_recommend_pic_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.local_recommend_pic_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The ids resolved here, local_recommend_pic_icon and local_recommend_pic_title, are the
      // same ids ModuleNewsItemLocalRecommendPicBinding resolves, each class searching within its
      // own inflated layout.
      return new ModuleNewsItemLocalCircleRecommendPicBinding((RelativeLayout) rootView, icon,
          title);
    }
    // This point is reached only when a lookup returned null. If the icon is missing, the title is
    // not searched and the message names local_recommend_pic_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
