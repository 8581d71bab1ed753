/*
 * Wraps the video ad layout: a RelativeLayout root holding one RelativeLayout with id
 * video_container. inflate builds R.layout.launcher_fragment_ad_video, attaches it only when
 * asked, and then calls bind. bind either finds the container and returns a binding, or throws a
 * NullPointerException naming the id.
 */
package com.torvavel.news.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvavel.news.launcher.R;

public final class LauncherFragmentAdVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout videoContainer;

  private LauncherFragmentAdVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout videoContainer) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherFragmentAdVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherFragmentAdVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so that bind gets this layout's root. Attaching happens below, and only then must
    // parent be non-null.
    View root = inflater.inflate(R.layout.launcher_fragment_ad_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherFragmentAdVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      // The same id also appears in the ad item layout. Each bind searches only its own root, so
      // that one is not picked up here.
      id = R.id.video_container;
      RelativeLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // Both the root and the container are RelativeLayouts, but they are separate views. The root
      // is cast and the container is found by id, so the root must not itself be the only view
      // carrying video_container.
      return new LauncherFragmentAdVideoBinding((RelativeLayout) rootView, videoContainer);
    }
    // With a single lookup, the failure message can only name R.id.video_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
