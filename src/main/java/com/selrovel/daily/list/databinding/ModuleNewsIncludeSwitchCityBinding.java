/*
 * Binds the module_news_include_switch_city layout, a FrameLayout root holding a weather frame
 * with its image, a LinearLayout, a tips text and a RelativeLayout. inflate delegates to bind,
 * which finds all five children by id in declaration order and passes them to the private
 * constructor. The root is cast to FrameLayout only after every lookup succeeds.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsIncludeSwitchCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a FrameLayout child found by id, kept as a field separate from the root even though
   * both have the same type.
   */
  @NonNull
  public final FrameLayout flWeather;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearLayout switchCity;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final RelativeLayout viewEmpty;

  private ModuleNewsIncludeSwitchCityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flWeather, @NonNull ImageView ivWeather,
      @NonNull LinearLayout switchCity, @NonNull TextView tvTips,
      @NonNull RelativeLayout viewEmpty) {
    this.rootView = rootView;
    this.flWeather = flWeather;
    this.ivWeather = ivWeather;
    this.switchCity = switchCity;
    this.tvTips = tvTips;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsIncludeSwitchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsIncludeSwitchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; the view is attached by addView
    // when requested.
    View root = inflater.inflate(R.layout.module_news_include_switch_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsIncludeSwitchCityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // With fl_weather and iv_weather present but switch_city and view_empty missing, the lookups
    // stop at switch_city and the message names it alone.
    missingId: {
      id = R.id.fl_weather;
      FrameLayout flWeather = rootView.findViewById(id);
      if (flWeather == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.switch_city;
      LinearLayout switchCity = rootView.findViewById(id);
      if (switchCity == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_empty;
      RelativeLayout viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, and only once all five
      // children have been found.
      return new ModuleNewsIncludeSwitchCityBinding((FrameLayout) rootView, flWeather, ivWeather,
          switchCity, tvTips, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
