/*
 * Wraps the vr_layout_start_area layout, whose root is a LinearLayout, and holds typed references
 * to it and its duration and network hint TextViews. Both inflate overloads inflate the layout and
 * pass the result to bind, which looks up the two children by id. When a child is missing, bind
 * throws with that id's resource name instead of returning a partly filled binding.
 */
package com.obribex.dailyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.dailyplayer.R;

public final class VrLayoutStartAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNetHint;

  private VrLayoutStartAreaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvDuration,
      @NonNull TextView tvNetHint) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvDuration = tvDuration;
    this.tvNetHint = tvNetHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VrLayoutStartAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VrLayoutStartAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vr_layout_start_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VrLayoutStartAreaBinding bind(@NonNull View rootView) {
    // The root itself is the content layout, so a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout contentLayout = (LinearLayout) rootView;

    // A missing child view leaves the block with its id set for the error below
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first child not found;
    // tv_duration is checked before tv_net_hint.
    missingId: {
      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_net_hint;
      TextView tvNetHint = rootView.findViewById(id);
      if (tvNetHint == null) {
        break missingId;
      }

      return new VrLayoutStartAreaBinding((LinearLayout) rootView, contentLayout, tvDuration,
          tvNetHint);
    }
    // Reached only through a break; the resource name makes the exception message point to the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
