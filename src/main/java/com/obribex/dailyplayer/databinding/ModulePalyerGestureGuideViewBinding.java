/*
 * Holds typed references to the gesture guide layout: a RelativeLayout root holding an ImageView,
 * a hand ImageView, a RelativeLayout wrapper and a TextView. inflate creates the layout
 * unattached, attaches it to the parent if asked, and then bind looks up the four ids in order.
 * bind throws a NullPointerException naming the first id that is absent, so a layout missing any
 * of them cannot produce a binding.
 */
package com.obribex.dailyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.dailyplayer.R;

public final class ModulePalyerGestureGuideViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView handImage;

  /**
   * Found by id, so it is a child RelativeLayout distinct from rootView.
   */
  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final TextView text;

  private ModulePalyerGestureGuideViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull ImageView handImage,
      @NonNull RelativeLayout imageContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.handImage = handImage;
    this.imageContainer = imageContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePalyerGestureGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePalyerGestureGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root that bind expects. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.module_palyer_gesture_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePalyerGestureGuideViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView handImage = rootView.findViewById(id);
      if (handImage == null) {
        break missingId;
      }

      id = R.id.rl_iv;
      // An unchecked generic cast; a view of another class under rl_iv throws ClassCastException
      // at this assignment.
      RelativeLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even after all
      // four lookups have succeeded.
      return new ModulePalyerGestureGuideViewBinding((RelativeLayout) rootView, image, handImage,
          imageContainer, text);
    }
    // Reports the id from the failed step by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
