/*
 * Binds the module_search_tag_layout_live layout, whose root is a FrameLayout, to typed fields for
 * the four child views it looks up by id. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks each child up in a fixed order and builds the binding only when all
 * four are found; otherwise it throws, naming the first id that is missing.
 */
package com.selrovel.daily.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.search.R;

public final class ModuleSearchTagLayoutLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout llLiveStateEnd;

  @NonNull
  public final LinearLayout llLiveStatePreview;

  @NonNull
  public final LinearLayout llLiving;

  @NonNull
  public final TextView tvFin;

  private ModuleSearchTagLayoutLiveBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout llLiveStateEnd,
      @NonNull LinearLayout llLiveStatePreview, @NonNull LinearLayout llLiving,
      @NonNull TextView tvFin) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.llLiveStateEnd = llLiveStateEnd;
    this.llLiveStatePreview = llLiveStatePreview;
    this.llLiving = llLiving;
    this.tvFin = tvFin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSearchTagLayoutLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchTagLayoutLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent; the
    // parent still supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.module_search_tag_layout_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchTagLayoutLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      FrameLayout frameLayout = (FrameLayout) rootView;

      // Each lookup first stores its id in id, so after a break the id names the view that was not
      // found; for example, if ll_live_state_end exists but ll_live_state_preview does not, the
      // message names ll_live_state_preview and the later ids are never checked.
      id = R.id.ll_live_state_end;
      ConstraintLayout llLiveStateEnd = rootView.findViewById(id);
      if (llLiveStateEnd == null) {
        break missingId;
      }

      id = R.id.ll_live_state_preview;
      LinearLayout llLiveStatePreview = rootView.findViewById(id);
      if (llLiveStatePreview == null) {
        break missingId;
      }

      id = R.id.ll_living;
      LinearLayout llLiving = rootView.findViewById(id);
      if (llLiving == null) {
        break missingId;
      }

      id = R.id.tv_fin;
      TextView tvFin = rootView.findViewById(id);
      if (tvFin == null) {
        break missingId;
      }

      return new ModuleSearchTagLayoutLiveBinding((FrameLayout) rootView, frameLayout,
          llLiveStateEnd, llLiveStatePreview, llLiving, tvFin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
