/*
 * Holds the views of a live-status tag laid out in a RelativeLayout: three image views and three
 * text views. bind resolves all six by id in a fixed order and throws on the first one missing;
 * both inflate overloads end there. Each field takes the view found under the id read just before
 * it, whatever the field is called.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsLayoutLiveTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView liveIvEncourageBg;

  @NonNull
  public final ImageView liveIvLivePlay;

  @NonNull
  public final ImageView liveTvType;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvState;

  private ModuleNewsLayoutLiveTagBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView liveIvEncourageBg, @NonNull ImageView liveIvLivePlay,
      @NonNull ImageView liveTvType, @NonNull TextView tvAppointment, @NonNull TextView tvPeople,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.liveIvEncourageBg = liveIvEncourageBg;
    this.liveIvLivePlay = liveIvLivePlay;
    this.liveTvType = liveTvType;
    this.tvAppointment = tvAppointment;
    this.tvPeople = tvPeople;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutLiveTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutLiveTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false keeps its layout params on the root, while attaching
    // stays under the flag below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.module_news_layout_live_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutLiveTagBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so with both tv_people and tv_state absent, the error
    // names tv_people only.
    missingId: {
      // liveIvEncourageBg is read from R.id.iv_live_people, and liveTvType is read from
      // R.id.iv_live_type as an ImageView.
      id = R.id.iv_live_people;
      ImageView liveIvEncourageBg = (ImageView) rootView.findViewById(id);
      if (liveIvEncourageBg == null) {
        break missingId;
      }

      id = R.id.iv_live_play;
      ImageView liveIvLivePlay = (ImageView) rootView.findViewById(id);
      if (liveIvLivePlay == null) {
        break missingId;
      }

      id = R.id.iv_live_type;
      ImageView liveTvType = (ImageView) rootView.findViewById(id);
      if (liveTvType == null) {
        break missingId;
      }

      id = R.id.tv_appointment;
      TextView tvAppointment = (TextView) rootView.findViewById(id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = (TextView) rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      return new ModuleNewsLayoutLiveTagBinding((RelativeLayout) rootView, liveIvEncourageBg,
          liveIvLivePlay, liveTvType, tvAppointment, tvPeople, tvState);
    }
    // The message carries the full resource name of the id the block stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
