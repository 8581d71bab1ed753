/*
 * Binds the module_news_item_news_text_up_large_image layout to typed fields for its
 * ConstraintLayout root and eight children. inflate creates the layout and hands its root to bind.
 * bind takes the root without a lookup, then finds each child by id in order and fails on the
 * first one absent, naming it. The root is exposed twice, through getRoot and through the public
 * rootView field, which hold the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.ratio.RatioRelativeLayout;
import com.selrovel.daily.list.R;

public final class ModuleNewsItemNewsTextUpLargeImageBinding implements ViewBinding {
  /**
   * Backs getRoot and is filled from the constructor's first parameter.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * In the constructor the parameter rootView feeds root, while this field takes rootView0. Both
   * are the same object from bind, so the names do not match across the two.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final RatioRelativeLayout rlPic;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvTitle;

  private ModuleNewsItemNewsTextUpLargeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootView0, @NonNull ImageView ivAudio, @NonNull ImageView ivPicture,
      @NonNull ImageView ivTag, @NonNull RelativeLayout rlOther, @NonNull RatioRelativeLayout rlPic,
      @NonNull TextView tvOther, @NonNull TextView tvPicture, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.rootView = rootView0;
    this.ivAudio = ivAudio;
    this.ivPicture = ivPicture;
    this.ivTag = ivTag;
    this.rlOther = rlOther;
    this.rlPic = rlPic;
    this.tvOther = tvOther;
    this.tvPicture = tvPicture;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsItemNewsTextUpLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemNewsTextUpLargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is the item root for bind. When attaching, addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_item_news_text_up_large_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemNewsTextUpLargeImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of the missing-view check. This value needs no id.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      id = R.id.iv_audio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.rl_other;
      RelativeLayout rlOther = rootView.findViewById(id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RatioRelativeLayout rlPic = rootView.findViewById(id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      TextView tvPicture = rootView.findViewById(id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and rootView0 are the same reference, stored once as root and once as the public
      // rootView field.
      return new ModuleNewsItemNewsTextUpLargeImageBinding((ConstraintLayout) rootView, rootView0,
          ivAudio, ivPicture, ivTag, rlOther, rlPic, tvOther, tvPicture, tvTitle);
    }
    // For example, if iv_audio is present but iv_picture is not, id is R.id.iv_picture, and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
