/*
 * Holds references into the live variant of the recommend layout: a FrameLayout root, three state
 * panels (end, preview, living) and TextViews for a time and people counts. inflate creates the
 * tree from the layout resource and passes its root to bind. bind resolves eight children by id in
 * a fixed order and throws on the first one that is absent. The container field is not looked up
 * by id at all; it is the root itself, so container and getRoot() return the same object.
 */
package com.selrovel.daily.list.databinding;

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

import com.selrovel.daily.list.R;

public final class ModuleNewsContentRecommendLayoutLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root cast, not from an id lookup, so changes
   * made through it affect the whole layout root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout llLiveStateEnd;

  @NonNull
  public final LinearLayout llLiveStatePreview;

  @NonNull
  public final LinearLayout llLiving;

  @NonNull
  public final TextView tvFin;

  @NonNull
  public final TextView tvFinPreviewProple;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLivingPeople;

  @NonNull
  public final TextView tvPreviewProple;

  private ModuleNewsContentRecommendLayoutLiveBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ConstraintLayout llLiveStateEnd,
      @NonNull LinearLayout llLiveStatePreview, @NonNull LinearLayout llLiving,
      @NonNull TextView tvFin, @NonNull TextView tvFinPreviewProple, @NonNull TextView tvLiveTime,
      @NonNull TextView tvLivingPeople, @NonNull TextView tvPreviewProple) {
    this.rootView = rootView;
    this.container = container;
    this.llLiveStateEnd = llLiveStateEnd;
    this.llLiveStatePreview = llLiveStatePreview;
    this.llLiving = llLiving;
    this.tvFin = tvFin;
    this.tvFinPreviewProple = tvFinPreviewProple;
    this.tvLiveTime = tvLiveTime;
    this.tvLivingPeople = tvLivingPeople;
    this.tvPreviewProple = tvPreviewProple;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsContentRecommendLayoutLiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsContentRecommendLayoutLiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.module_news_content_recommend_layout_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsContentRecommendLayoutLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as the container. If the root is not a FrameLayout, this cast throws
      // ClassCastException before any id is checked.
      FrameLayout container = (FrameLayout) rootView;

      // Each id is stored before its lookup, so a failed check leaves id naming exactly the absent
      // view. For example, if tv_fin is missing, the first three lookups pass and the message
      // reports the tv_fin resource name.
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

      id = R.id.tv_fin_preview_prople;
      TextView tvFinPreviewProple = rootView.findViewById(id);
      if (tvFinPreviewProple == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = rootView.findViewById(id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_living_people;
      TextView tvLivingPeople = rootView.findViewById(id);
      if (tvLivingPeople == null) {
        break missingId;
      }

      id = R.id.tv_preview_prople;
      TextView tvPreviewProple = rootView.findViewById(id);
      if (tvPreviewProple == null) {
        break missingId;
      }

      return new ModuleNewsContentRecommendLayoutLiveBinding((FrameLayout) rootView, container,
          llLiveStateEnd, llLiveStatePreview, llLiving, tvFin, tvFinPreviewProple, tvLiveTime,
          tvLivingPeople, tvPreviewProple);
    }
    // getResourceName returns the full package:type/entry name for the id, so the message points
    // straight at the layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
