/*
 * Exposes the title, three images and info text of the subscription_item_multiple_picture layout
 * as typed fields on a LinearLayout root. inflate leads to bind, which finds all five children in
 * order before it calls the private constructor. A missing child stops bind with a
 * NullPointerException naming the first missing id; a child of the wrong type fails its cast
 * instead.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SubscriptionItemMultiplePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.multiple_picture_article_title, not to an id named after this field.
   */
  @NonNull
  public final TextView articleTitle;

  /**
   * The three image fields pair with multiple_picture_imageView1, 2 and 3 by their trailing digit.
   */
  @NonNull
  public final ImageView pictureImage1;

  @NonNull
  public final ImageView pictureImage2;

  @NonNull
  public final ImageView pictureImage3;

  @NonNull
  public final TextView pictureInfo;

  private SubscriptionItemMultiplePictureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleTitle, @NonNull ImageView pictureImage1,
      @NonNull ImageView pictureImage2, @NonNull ImageView pictureImage3,
      @NonNull TextView pictureInfo) {
    this.rootView = rootView;
    this.articleTitle = articleTitle;
    this.pictureImage1 = pictureImage1;
    this.pictureImage2 = pictureImage2;
    this.pictureImage3 = pictureImage3;
    this.pictureInfo = pictureInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemMultiplePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemMultiplePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false; otherwise addView throws.
    View root = inflater.inflate(R.layout.subscription_item_multiple_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemMultiplePictureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // id is reassigned before each lookup. If multiple_picture_imageView2 is missing, for example,
    // the break leaves id on it even if later views are missing too.
    missingId: {
      id = R.id.multiple_picture_article_title;
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.multiple_picture_imageView1;
      ImageView pictureImage1 = rootView.findViewById(id);
      if (pictureImage1 == null) {
        break missingId;
      }

      id = R.id.multiple_picture_imageView2;
      ImageView pictureImage2 = rootView.findViewById(id);
      if (pictureImage2 == null) {
        break missingId;
      }

      id = R.id.multiple_picture_imageView3;
      ImageView pictureImage3 = rootView.findViewById(id);
      if (pictureImage3 == null) {
        break missingId;
      }

      id = R.id.multiple_picture_info;
      TextView pictureInfo = rootView.findViewById(id);
      if (pictureInfo == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check, after all five children are found.
      return new SubscriptionItemMultiplePictureBinding((LinearLayout) rootView, articleTitle,
          pictureImage1, pictureImage2, pictureImage3, pictureInfo);
    }
    // getResourceName makes the message readable by turning the numeric id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
