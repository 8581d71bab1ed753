/*
 * Binds the views of one image-more list item, a RelativeLayout root holding a MaskImageView and a
 * title text, to typed fields. inflate builds the tree from the layout resource and passes its
 * root to bind. bind finds the image and the title by ID and takes the root itself as container.
 * It throws a NullPointerException naming the first ID it cannot find.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.uimode.widget.MaskImageView;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailImageMoreItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaskImageView image;

  /**
   * The same view as the root from getRoot, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  private ModuleDetailImageMoreItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaskImageView image, @NonNull RelativeLayout container,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailImageMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached item with no layout params from a container; when a parent is at hand,
    // passing it through the three-argument overload lets the item get them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailImageMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred until after inflation so bind receives the item's own root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_image_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailImageMoreItemBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the title; whichever is found missing first breaks out with id
    // holding its ID.
    missingId: {
      id = R.id.iv_image;
      // The cast requires the view at this ID to be a MaskImageView; any other type throws
      // ClassCastException rather than the missing-view error.
      MaskImageView image = (MaskImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The container needs no lookup and is cast between the two searches, so it never changes id
      // or causes a missing-ID failure.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ModuleDetailImageMoreItemBinding((RelativeLayout) rootView, image, container,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
