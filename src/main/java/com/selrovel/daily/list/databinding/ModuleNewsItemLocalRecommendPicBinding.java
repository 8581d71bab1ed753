/*
 * Binds the module_news_item_local_recommend_pic layout: a RelativeLayout root with an ImageView
 * icon and a TextView title. Inflation and binding form one chain, from inflate to bind to the
 * private constructor. bind throws rather than return a binding with a missing child.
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

public final class ModuleNewsItemLocalRecommendPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ModuleNewsItemLocalRecommendPicBinding(@NonNull RelativeLayout rootView,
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
  public static ModuleNewsItemLocalRecommendPicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params. The view is added to it afterwards
   * when attachToParent is true, so a null parent works only with false.
   */
  @NonNull
  public static ModuleNewsItemLocalRecommendPicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_item_local_recommend_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the RelativeLayout root itself. It uses the same two ids as
   * ModuleNewsItemLocalCircleRecommendPicBinding, but each class resolves them inside its own
   * inflated layout.
   */
  @NonNull
  public static ModuleNewsItemLocalRecommendPicBinding bind(@NonNull View rootView) {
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

      return new ModuleNewsItemLocalRecommendPicBinding((RelativeLayout) rootView, icon, title);
    }
    // id still holds local_recommend_pic_icon when the icon lookup fails, or
    // local_recommend_pic_title when only the title is missing, and that name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
