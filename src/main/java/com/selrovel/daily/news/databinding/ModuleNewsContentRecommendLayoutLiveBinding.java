/*
 * Binds the views of the live-broadcast recommend layout. inflate turns the layout resource into a
 * view tree, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * required child by id and stores it in a final field. The root is a FrameLayout and is also
 * exposed as the frame field, so both refer to the same view. If any required child is absent,
 * bind throws instead of returning a partial binding.
 */
package com.selrovel.daily.news.databinding;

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

import com.selrovel.daily.news.R;

public final class ModuleNewsContentRecommendLayoutLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind gets it by casting the root itself, not through a findViewById
   * lookup.
   */
  @NonNull
  public final FrameLayout frame;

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
      @NonNull FrameLayout frame, @NonNull ConstraintLayout llLiveStateEnd,
      @NonNull LinearLayout llLiveStatePreview, @NonNull LinearLayout llLiving,
      @NonNull TextView tvFin, @NonNull TextView tvFinPreviewProple, @NonNull TextView tvLiveTime,
      @NonNull TextView tvLivingPeople, @NonNull TextView tvPreviewProple) {
    this.rootView = rootView;
    this.frame = frame;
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
    // Inflates without a parent, so layout params declared on the layout's root element are not
    // applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsContentRecommendLayoutLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so the result is
    // the inflated root rather than the parent; a given parent only supplies layout params. A
    // non-null parent must be passed whenever attachToParent is true, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.module_news_content_recommend_layout_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsContentRecommendLayoutLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out past the return, leaving id set to the view that was not
    // found; lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      // Throws ClassCastException if the root is not a FrameLayout; no lookup is needed because
      // the frame is the root.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.ll_live_state_end;
      ConstraintLayout llLiveStateEnd = (ConstraintLayout) rootView.findViewById(id);
      if (llLiveStateEnd == null) {
        break missingId;
      }

      id = R.id.ll_live_state_preview;
      LinearLayout llLiveStatePreview = (LinearLayout) rootView.findViewById(id);
      if (llLiveStatePreview == null) {
        break missingId;
      }

      id = R.id.ll_living;
      LinearLayout llLiving = (LinearLayout) rootView.findViewById(id);
      if (llLiving == null) {
        break missingId;
      }

      id = R.id.tv_fin;
      TextView tvFin = (TextView) rootView.findViewById(id);
      if (tvFin == null) {
        break missingId;
      }

      id = R.id.tv_fin_preview_prople;
      TextView tvFinPreviewProple = (TextView) rootView.findViewById(id);
      if (tvFinPreviewProple == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = (TextView) rootView.findViewById(id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_living_people;
      TextView tvLivingPeople = (TextView) rootView.findViewById(id);
      if (tvLivingPeople == null) {
        break missingId;
      }

      id = R.id.tv_preview_prople;
      TextView tvPreviewProple = (TextView) rootView.findViewById(id);
      if (tvPreviewProple == null) {
        break missingId;
      }

      return new ModuleNewsContentRecommendLayoutLiveBinding((FrameLayout) rootView, frame,
          llLiveStateEnd, llLiveStatePreview, llLiving, tvFin, tvFinPreviewProple, tvLiveTime,
          tvLivingPeople, tvPreviewProple);
    }
    // Example: if ll_living is absent, id still holds R.id.ll_living, and the message ends with
    // its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
