/*
 * Wraps the video time badge layout, whose LinearLayout root holds a play icon, a nested
 * LinearLayout and a duration text. The inflate overloads create the views and delegate to bind,
 * which is also usable on an existing root. bind checks each required child in order and aborts
 * with the first missing id, so no partly filled binding is returned.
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

public final class LayoutVideotimeIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivPlay;

  /**
   * A child found by R.id.ll_video, distinct from container, which is the root itself.
   */
  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvDuration;

  private LayoutVideotimeIconBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llVideo, @NonNull LinearLayout container,
      @NonNull TextView tvDuration) {
    this.rootLayout = rootLayout;
    this.ivPlay = ivPlay;
    this.llVideo = llVideo;
    this.container = container;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutVideotimeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideotimeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root. The parent is used only
    // for layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.layout_videotime_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideotimeIconBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      // Casting the root means the layout root must be a LinearLayout, or ClassCastException is
      // thrown here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      return new LayoutVideotimeIconBinding((LinearLayout) rootView, ivPlay, llVideo, container,
          tvDuration);
    }
    // With iv_play and ll_video present but tv_duration missing, the break leaves id at
    // R.id.tv_duration for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
