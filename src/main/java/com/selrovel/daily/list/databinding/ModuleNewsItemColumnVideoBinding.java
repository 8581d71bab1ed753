/*
 * Wraps the module_news_item_column_video layout: a ShadowLayout root with picture, tag and play
 * images and list tag, title and time texts. Either inflate overload builds the layout and passes
 * its root to bind, which is also usable on its own for a view inflated elsewhere. bind checks the
 * six children in a fixed order and throws at the first absent one, so callers get either a fully
 * filled holder or an exception, never a partial one.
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

public final class ModuleNewsItemColumnVideoBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final TextView listTag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoTime;

  /**
   * Private; instances come only from bind, which has already null-checked every argument.
   */
  private ModuleNewsItemColumnVideoBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView picture, @NonNull ImageView tag, @NonNull ImageView videoPlay,
      @NonNull TextView listTag, @NonNull TextView title, @NonNull TextView videoTime) {
    this.rootView = rootView;
    this.picture = picture;
    this.tag = tag;
    this.videoPlay = videoPlay;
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
  public static ModuleNewsItemColumnVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemColumnVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate hands back the layout root itself, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.module_news_item_column_video, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView, not the
    // missing-view one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemColumnVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup; if several views are absent, only the first in this
    // order, starting with iv_picture, is named.
    missingId: {
      id = R.id.iv_picture;
      ImageView picture = (ImageView) rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tag = (ImageView) rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView videoPlay = (ImageView) rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.tv_listTag;
      TextView listTag = (TextView) rootView.findViewById(id);
      if (listTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The id is spelled tv_video_Time, with a capital T, and the layout must use that exact id.
      id = R.id.tv_video_Time;
      TextView videoTime = (TextView) rootView.findViewById(id);
      if (videoTime == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ShadowLayout.
      return new ModuleNewsItemColumnVideoBinding((ShadowLayout) rootView, picture, tag, videoPlay,
          listTag, title, videoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
