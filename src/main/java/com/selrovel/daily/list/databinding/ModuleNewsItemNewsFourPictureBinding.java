/*
 * Binds the module_news_item_news_four_picture layout: a LinearLayout root with six ImageViews and
 * two TextViews. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves all eight ids in order and builds the binding through the private constructor, while a
 * missing id stops the chain with an exception naming it, so a returned binding always holds all
 * eight views.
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

public final class ModuleNewsItemNewsFourPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView picture1;

  @NonNull
  public final ImageView picture2;

  @NonNull
  public final ImageView picture3;

  @NonNull
  public final ImageView picture4;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView other;

  @NonNull
  public final TextView title;

  private ModuleNewsItemNewsFourPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView picture1, @NonNull ImageView picture2, @NonNull ImageView picture3,
      @NonNull ImageView picture4, @NonNull ImageView audioIcon, @NonNull ImageView tagIcon,
      @NonNull TextView other, @NonNull TextView title) {
    this.rootView = rootView;
    this.picture1 = picture1;
    this.picture2 = picture2;
    this.picture3 = picture3;
    this.picture4 = picture4;
    this.audioIcon = audioIcon;
    this.tagIcon = tagIcon;
    this.other = other;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemNewsFourPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached, with the parent only providing layout params. A true
   * attachToParent adds the view afterwards, which then needs a non-null parent.
   */
  @NonNull
  public static ModuleNewsItemNewsFourPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_item_news_four_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be the LinearLayout root, because the return casts it.
   */
  @NonNull
  public static ModuleNewsItemNewsFourPictureBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    missingId: {
      // picture1 to picture4 come from iv_1 to iv_4 in that order, so each id's numeric suffix
      // matches its field. Swapping two of these ids in the layout swaps which image each field
      // points at, with no error.
      id = R.id.iv_1;
      ImageView picture1 = rootView.findViewById(id);
      if (picture1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView picture2 = rootView.findViewById(id);
      if (picture2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView picture3 = rootView.findViewById(id);
      if (picture3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView picture4 = rootView.findViewById(id);
      if (picture4 == null) {
        break missingId;
      }

      // audioIcon and tagIcon come from iv_audio and iv_tag. Every ImageView id here starts with
      // iv_ and every TextView id with tv_.
      id = R.id.iv_audio;
      ImageView audioIcon = rootView.findViewById(id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tagIcon = rootView.findViewById(id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The eight arguments follow the lookup order and the constructor's parameter order. The six
      // ImageViews share a type, so a reordering would still compile and bind the wrong views.
      return new ModuleNewsItemNewsFourPictureBinding((LinearLayout) rootView, picture1, picture2,
          picture3, picture4, audioIcon, tagIcon, other, title);
    }
    // The reported id is the first absent one. For example, with iv_1 to iv_3 present and iv_4
    // missing, the message names iv_4, and the audio, tag and text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
