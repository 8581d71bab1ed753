/*
 * Wraps a layout whose RatioFrameLayout root holds a thumbnail image, a duration text and a mask
 * frame. bind takes the root itself as the container field, then finds the other three by id and
 * throws with the first id absent. inflate creates the tree and routes it through bind, so both
 * paths give a binding with no null fields. container and getRoot return the same object.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

import com.obribex.view.ratio.RatioFrameLayout;

public final class ModuleBizLocalVideoSelectBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final RatioFrameLayout container;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final FrameLayout videoMask;

  @NonNull
  public final ImageView videoThumbnail;

  private ModuleBizLocalVideoSelectBinding(@NonNull RatioFrameLayout rootView,
      @NonNull RatioFrameLayout container, @NonNull TextView videoDuration,
      @NonNull FrameLayout videoMask, @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.container = container;
    this.videoDuration = videoDuration;
    this.videoMask = videoMask;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizLocalVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizLocalVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate hands back the root rather than parent; a null parent
    // with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.module_biz_local_video_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizLocalVideoSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The container is the root, not a child looked up by id, so this cast runs before any
      // lookup. A root that is not a RatioFrameLayout throws ClassCastException without ever
      // reaching the missing-view message.
      RatioFrameLayout container = (RatioFrameLayout) rootView;

      // If the duration text is absent, id is still R.id.biz_core_video_duration at the break and
      // that is the name reported; mask and thumbnail are not checked.
      id = R.id.biz_core_video_duration;
      TextView videoDuration = rootView.findViewById(id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.biz_core_video_mask;
      FrameLayout videoMask = rootView.findViewById(id);
      if (videoMask == null) {
        break missingId;
      }

      id = R.id.biz_core_video_thumbnail;
      ImageView videoThumbnail = rootView.findViewById(id);
      if (videoThumbnail == null) {
        break missingId;
      }

      return new ModuleBizLocalVideoSelectBinding((RatioFrameLayout) rootView, container,
          videoDuration, videoMask, videoThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
