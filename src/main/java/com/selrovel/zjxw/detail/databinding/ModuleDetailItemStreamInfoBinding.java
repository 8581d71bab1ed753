/*
 * Binds the views of the module_detail_item_stream_info layout: an ImageView and a TextView under
 * a LinearLayout root. Either inflate overload builds the view tree, optionally attaches it to a
 * parent, and hands the root to bind. bind looks up both children by id and fails fast, naming the
 * first one that is absent. The resulting object only holds references, so callers reach the views
 * through its final fields instead of repeating lookups.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailItemStreamInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView liveStreamInfoPic;

  @NonNull
  public final TextView liveStreamInfoText;

  private ModuleDetailItemStreamInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liveStreamInfoPic, @NonNull TextView liveStreamInfoText) {
    this.rootView = rootView;
    this.liveStreamInfoPic = liveStreamInfoPic;
    this.liveStreamInfoText = liveStreamInfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailItemStreamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailItemStreamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the inflated root as the return value, where true would
    // return parent instead, while parent still supplies the LayoutParams. Attaching is done by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_item_stream_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailItemStreamInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.live_stream_info_pic;
      ImageView liveStreamInfoPic = rootView.findViewById(id);
      if (liveStreamInfoPic == null) {
        break missingId;
      }

      id = R.id.live_stream_info_text;
      TextView liveStreamInfoText = rootView.findViewById(id);
      if (liveStreamInfoText == null) {
        break missingId;
      }

      return new ModuleDetailItemStreamInfoBinding((LinearLayout) rootView, liveStreamInfoPic,
          liveStreamInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
