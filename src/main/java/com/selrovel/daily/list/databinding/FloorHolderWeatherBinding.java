/*
 * View binding for the floor_holder_weather layout. A ConstraintLayout root is stored through a
 * thirteen-argument private constructor together with a content layout, an included title block,
 * four FloorWeatherFeelItemView items, an ImageView and five TextViews. inflate hands the inflated
 * root to bind, which looks up twelve ids in a fixed order and binds the include through
 * LayoutFloorTitleBinding. The binding is built only when every lookup succeeds; otherwise the
 * first absent id decides the exception message.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.floor.item.FloorWeatherFeelItemView;

public final class FloorHolderWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvDu;

  @NonNull
  public final LayoutFloorTitleBinding titleBinding;

  @NonNull
  public final FloorWeatherFeelItemView carFitItem;

  @NonNull
  public final FloorWeatherFeelItemView dressFitItem;

  @NonNull
  public final FloorWeatherFeelItemView sportFitItem;

  @NonNull
  public final FloorWeatherFeelItemView ultravioletFitItem;

  @NonNull
  public final ImageView ivCurrentWeather;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTem;

  @NonNull
  public final TextView tvWeatherDetail;

  /**
   * The argument list must match the call in bind position by position. Several parameters share a
   * type (five TextViews, four feel items), so swapping two of the same type still compiles but
   * binds the wrong view to a field.
   */
  private FloorHolderWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView tvDu,
      @NonNull LayoutFloorTitleBinding titleBinding, @NonNull FloorWeatherFeelItemView carFitItem,
      @NonNull FloorWeatherFeelItemView dressFitItem,
      @NonNull FloorWeatherFeelItemView sportFitItem,
      @NonNull FloorWeatherFeelItemView ultravioletFitItem, @NonNull ImageView ivCurrentWeather,
      @NonNull TextView tvCity, @NonNull TextView tvDate, @NonNull TextView tvTem,
      @NonNull TextView tvWeatherDetail) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvDu = tvDu;
    this.titleBinding = titleBinding;
    this.carFitItem = carFitItem;
    this.dressFitItem = dressFitItem;
    this.sportFitItem = sportFitItem;
    this.ultravioletFitItem = ultravioletFitItem;
    this.ivCurrentWeather = ivCurrentWeather;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvTem = tvTem;
    this.tvWeatherDetail = tvWeatherDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorHolderWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorHolderWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means parent only supplies layout params. Attaching is
    // done explicitly afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.floor_holder_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorHolderWeatherBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // contentLayout comes from the id content. If that view is absent, bind stops before any
      // other lookup.
      ConstraintLayout contentLayout = rootView.findViewById(R.id.content);
      if (contentLayout == null) {
        id = R.id.content;
        break missingId;
      }

      TextView tvDu = rootView.findViewById(R.id.du);
      if (tvDu == null) {
        id = R.id.du;
        break missingId;
      }

      // The include is fetched as a plain View and handed to LayoutFloorTitleBinding.bind below,
      // which performs the title block's own child lookups.
      View includeTitle = rootView.findViewById(R.id.include_title);
      if (includeTitle == null) {
        id = R.id.include_title;
        break missingId;
      }
      LayoutFloorTitleBinding binding_titleBinding = LayoutFloorTitleBinding.bind(includeTitle);

      // The four feel items are checked one after another. For example, if item_dress_fit and
      // item_sport_fit are both absent, the exception names item_dress_fit, since the break
      // happens at the first null.
      FloorWeatherFeelItemView carFitItem = rootView.findViewById(R.id.item_car_fit);
      if (carFitItem == null) {
        id = R.id.item_car_fit;
        break missingId;
      }

      FloorWeatherFeelItemView dressFitItem = rootView.findViewById(R.id.item_dress_fit);
      if (dressFitItem == null) {
        id = R.id.item_dress_fit;
        break missingId;
      }

      FloorWeatherFeelItemView sportFitItem = rootView.findViewById(R.id.item_sport_fit);
      if (sportFitItem == null) {
        id = R.id.item_sport_fit;
        break missingId;
      }

      FloorWeatherFeelItemView ultravioletFitItem = rootView.findViewById(R.id.item_ultraviolet_fit);
      if (ultravioletFitItem == null) {
        id = R.id.item_ultraviolet_fit;
        break missingId;
      }

      // The image view and the four text views after it are looked up last, after the nested title
      // binding has already been created.
      ImageView ivCurrentWeather = rootView.findViewById(R.id.iv_current_weather);
      if (ivCurrentWeather == null) {
        id = R.id.iv_current_weather;
        break missingId;
      }

      TextView tvCity = rootView.findViewById(R.id.tv_city);
      if (tvCity == null) {
        id = R.id.tv_city;
        break missingId;
      }

      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        id = R.id.tv_date;
        break missingId;
      }

      TextView tvTem = rootView.findViewById(R.id.tv_tem);
      if (tvTem == null) {
        id = R.id.tv_tem;
        break missingId;
      }

      TextView tvWeatherDetail = rootView.findViewById(R.id.tv_weather_detail);
      if (tvWeatherDetail == null) {
        id = R.id.tv_weather_detail;
        break missingId;
      }

      // The thirteen values are passed in constructor order. The root cast happens only here,
      // after all lookups, so a missing view is reported before a wrong root type.
      return new FloorHolderWeatherBinding((ConstraintLayout) rootView, contentLayout, tvDu,
          binding_titleBinding, carFitItem, dressFitItem, sportFitItem, ultravioletFitItem,
          ivCurrentWeather, tvCity, tvDate, tvTem, tvWeatherDetail);
    }
    // getResourceName maps the stored numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
