/*
 * Holds typed references to the side float layout: a LinearLayout root containing a float_view
 * LinearLayout, close, icon, next and play ImageViews, and a plain View divider. Both inflate
 * overloads inflate without attaching and pass the root to bind. bind looks up six ids in order
 * and throws a NullPointerException naming the first one missing.
 */
package com.obribex.dailyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.dailyplayer.R;

public final class ModuleMediaSideFloatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by id, separate from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout floatView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView playIcon;

  /**
   * Typed as a plain View, so any view class under view_next_divider satisfies the lookup.
   */
  @NonNull
  public final View nextDivider;

  private ModuleMediaSideFloatLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout floatView, @NonNull ImageView closeIcon, @NonNull ImageView icon,
      @NonNull ImageView nextIcon, @NonNull ImageView playIcon, @NonNull View nextDivider) {
    this.rootView = rootView;
    this.floatView = floatView;
    this.closeIcon = closeIcon;
    this.icon = icon;
    this.nextIcon = nextIcon;
    this.playIcon = playIcon;
    this.nextDivider = nextDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMediaSideFloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMediaSideFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind. Attaching goes through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_media_side_float_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMediaSideFloatLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.float_view;
      // findViewById returns the declared type through an unchecked cast, so a view of another
      // class under this id throws ClassCastException at this assignment.
      LinearLayout floatView = rootView.findViewById(id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView nextIcon = rootView.findViewById(id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.view_next_divider;
      View nextDivider = rootView.findViewById(id);
      if (nextDivider == null) {
        break missingId;
      }

      // Only the root is cast here; it must be a LinearLayout or a ClassCastException is thrown.
      return new ModuleMediaSideFloatLayoutBinding((LinearLayout) rootView, floatView, closeIcon,
          icon, nextIcon, playIcon, nextDivider);
    }
    // The message names the id from the step that broke out, using its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
