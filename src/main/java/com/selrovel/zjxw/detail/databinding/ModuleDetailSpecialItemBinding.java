/*
 * Binds a list item layout with a ConstraintLayout root and ten child views: two images, three
 * layouts and five texts. inflate creates the view tree and passes its root to bind, which finds
 * each child by id in a set order and throws a NullPointerException naming the first missing id. A
 * binding exists only when all ten were found, so its fields are never null.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailSpecialItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final RelativeLayout durationLayout;

  @NonNull
  public final RelativeLayout tagLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final TextView liveExtraText;

  @NonNull
  public final TextView specialTagText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the children in the same order bind looks them up; private, so bind is the only way to
   * create an instance.
   */
  private ModuleDetailSpecialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage, @NonNull ImageView tagImage, @NonNull LinearLayout liveLayout,
      @NonNull RelativeLayout durationLayout, @NonNull RelativeLayout tagLayout,
      @NonNull TextView durationText, @NonNull TextView liveText, @NonNull TextView liveExtraText,
      @NonNull TextView specialTagText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.tagImage = tagImage;
    this.liveLayout = liveLayout;
    this.durationLayout = durationLayout;
    this.tagLayout = tagLayout;
    this.durationText = durationText;
    this.liveText = liveText;
    this.liveExtraText = liveExtraText;
    this.specialTagText = specialTagText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root to a container itself and give it
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailSpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent, so the new view is added by hand and
    // bound directly.
    View root = inflater.inflate(R.layout.module_detail_special_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailSpecialItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom and the first miss ends the block; if iv_tag and tv_title were
      // both absent, only iv_tag would be reported.
      id = R.id.iv_cover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tagImage = rootView.findViewById(id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout liveLayout = rootView.findViewById(id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.rl_duration;
      RelativeLayout durationLayout = rootView.findViewById(id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.rl_tag;
      RelativeLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      // A view found under this id but not a TextView fails with ClassCastException here, not with
      // the missing-id message.
      id = R.id.tv_duration;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView liveText = rootView.findViewById(id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.tv_liveExtraText;
      TextView liveExtraText = rootView.findViewById(id);
      if (liveExtraText == null) {
        break missingId;
      }

      id = R.id.tv_special_tag;
      TextView specialTagText = rootView.findViewById(id);
      if (specialTagText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast comes last, so a wrong root
      // type is reported after the ids are checked.
      return new ModuleDetailSpecialItemBinding((ConstraintLayout) rootView, coverImage, tagImage,
          liveLayout, durationLayout, tagLayout, durationText, liveText, liveExtraText,
          specialTagText, titleText);
    }
    // id still holds the failed lookup, and getResourceName gives its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
