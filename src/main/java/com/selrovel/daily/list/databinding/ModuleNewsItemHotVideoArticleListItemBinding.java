/*
 * Binds the module_news_item_hot_video_article_list_item layout, whose root is a ShadowLayout, and
 * exposes its ImageView and three TextViews as final fields. Both inflate overloads end in bind,
 * and bind is the only caller of the private constructor. bind looks up each child by id in a
 * fixed order and either returns a binding with every field filled or throws, so a caller never
 * receives an instance holding a null view.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.core.ui.widget.ShadowLayout;
import com.selrovel.daily.list.R;

public final class ModuleNewsItemHotVideoArticleListItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView listTag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoTime;

  private ModuleNewsItemHotVideoArticleListItemBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView picture, @NonNull TextView listTag, @NonNull TextView title,
      @NonNull TextView videoTime) {
    this.rootView = rootView;
    this.picture = picture;
    this.listTag = listTag;
    this.title = title;
    this.videoTime = videoTime;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemHotVideoArticleListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated without attaching, and passing parent still lets the inflater
   * build layout params for it. Attaching happens afterwards, and only when attachToParent is
   * true, so a true flag requires a non-null parent.
   */
  @NonNull
  public static ModuleNewsItemHotVideoArticleListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_item_hot_video_article_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be the ShadowLayout root itself, because the return casts it and any other
   * root type throws ClassCastException.
   */
  @NonNull
  public static ModuleNewsItemHotVideoArticleListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.iv_picture;
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.tv_listTag;
      TextView listTag = rootView.findViewById(id);
      if (listTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_video_Time;
      TextView videoTime = rootView.findViewById(id);
      if (videoTime == null) {
        break missingId;
      }

      // Field names differ from the ids here: listTag is read from tv_listTag and videoTime from
      // tv_video_Time. Renaming an id in the layout means updating the matching lookup above.
      return new ModuleNewsItemHotVideoArticleListItemBinding((ShadowLayout) rootView, picture,
          listTag, title, videoTime);
    }
    // Here id holds the first id that failed. For example, if iv_picture and tv_listTag resolve
    // but tv_title does not, the message names tv_title and tv_video_Time is never searched.
    // getResourceName gives the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
