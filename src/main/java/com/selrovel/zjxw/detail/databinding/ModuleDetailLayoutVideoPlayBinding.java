/*
 * Holds typed references to the views of the module_detail_layout_video_play layout: a
 * RelativeLayout root and a duration TextView inside it. inflate creates the tree and passes its
 * root to bind. bind casts the root, looks up tv_duration and either returns the binding or throws
 * naming that id.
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

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailLayoutVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, cast in bind; it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView tvDuration;

  private ModuleDetailLayoutVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootContainer, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailLayoutVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailLayoutVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.module_detail_layout_video_play, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailLayoutVideoPlayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tv_duration;
      // The only id checked, so any missing-view error from this class names tv_duration.
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      return new ModuleDetailLayoutVideoPlayBinding((RelativeLayout) rootView, rootContainer,
          tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
