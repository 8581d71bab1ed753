/*
 * Binds the module_search_item_news layout, whose ConstraintLayout root holds four included tag
 * layouts plus an image, a content text and a title text. bind finds each include container by ID
 * and passes it to the matching tag binding's bind, so one call builds the whole tree of bindings.
 * The seven lookups run in a fixed order, and the first absent ID ends in a NullPointerException
 * naming it. Both inflate overloads end in bind, and the tag bindings are then reached through
 * imageTag, liveTag, specialTag and videoTag.
 */
package com.selrovel.daily.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.search.R;

public final class ModuleSearchItemNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Nested binding for the include_img container. Views inside the tag layout are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final ModuleSearchTagLayoutImageBinding imageTag;

  @NonNull
  public final ModuleSearchTagLayoutLiveBinding liveTag;

  @NonNull
  public final ModuleSearchTagLayoutSpecialBinding specialTag;

  @NonNull
  public final ModuleSearchTagLayoutVideoBinding videoTag;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private ModuleSearchItemNewsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ModuleSearchTagLayoutImageBinding imageTag,
      @NonNull ModuleSearchTagLayoutLiveBinding liveTag,
      @NonNull ModuleSearchTagLayoutSpecialBinding specialTag,
      @NonNull ModuleSearchTagLayoutVideoBinding videoTag, @NonNull ImageView imageView,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.imageTag = imageTag;
    this.liveTag = liveTag;
    this.specialTag = specialTag;
    this.videoTag = videoTag;
    this.imageView = imageView;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleSearchItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the new row. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_search_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchItemNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.include_img;
      View imageTag = rootView.findViewById(id);
      if (imageTag == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any exception it throws stops this method
      // before include_live is looked up.
      ModuleSearchTagLayoutImageBinding binding_imageTag = ModuleSearchTagLayoutImageBinding.bind(imageTag);

      id = R.id.include_live;
      View liveTag = rootView.findViewById(id);
      if (liveTag == null) {
        break missingId;
      }
      ModuleSearchTagLayoutLiveBinding binding_liveTag = ModuleSearchTagLayoutLiveBinding.bind(liveTag);

      id = R.id.include_special;
      View specialTag = rootView.findViewById(id);
      if (specialTag == null) {
        break missingId;
      }
      ModuleSearchTagLayoutSpecialBinding binding_specialTag = ModuleSearchTagLayoutSpecialBinding.bind(specialTag);

      id = R.id.include_video;
      View videoTag = rootView.findViewById(id);
      if (videoTag == null) {
        break missingId;
      }
      ModuleSearchTagLayoutVideoBinding binding_videoTag = ModuleSearchTagLayoutVideoBinding.bind(videoTag);

      // The plain views come after all four includes, so a missing iv_img is reported only when
      // every tag container was found.
      id = R.id.iv_img;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups and nested binds have
      // succeeded.
      return new ModuleSearchItemNewsBinding((ConstraintLayout) rootView, binding_imageTag,
          binding_liveTag, binding_specialTag, binding_videoTag, imageView, contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
