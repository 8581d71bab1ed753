/*
 * Wraps the ad item layout in typed fields for its image, ad tag text and video container. inflate
 * builds the view tree from R.layout.fragment_ad_type_item and passes its root to bind. bind looks
 * up each view and throws a NullPointerException naming the first absent id, so an instance never
 * holds a null view. bind can also be called on a tree that was inflated somewhere else.
 */
package com.torvavel.news.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvavel.news.launcher.R;

public final class FragmentAdTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView adTagText;

  @NonNull
  public final RelativeLayout videoContainer;

  private FragmentAdTypeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView adTagText, @NonNull RelativeLayout videoContainer) {
    this.rootView = rootView;
    this.image = image;
    this.adTagText = adTagText;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when the caller asked to attach. With true, LayoutInflater returns
    // the parent instead of the new root, and bind needs the new root. The parent still supplies
    // layout params, and the root is added by hand below.
    View root = inflater.inflate(R.layout.fragment_ad_type_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdTypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView adTagText = rootView.findViewById(id);
      if (adTagText == null) {
        break missingId;
      }

      id = R.id.video_container;
      RelativeLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      return new FragmentAdTypeItemBinding((RelativeLayout) rootView, image, adTagText,
          videoContainer);
    }
    // The id still holds the last lookup that failed. For example, if the image is found but
    // tv_ad_tag is not, the message carries the full resource name of R.id.tv_ad_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
