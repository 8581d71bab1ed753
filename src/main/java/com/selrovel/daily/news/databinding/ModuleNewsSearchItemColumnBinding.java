/*
 * Wraps one inflated search-result column row, holding its RelativeLayout root plus six child
 * views as final fields so callers skip repeated lookups. Both inflate overloads end in bind,
 * which resolves every child under the root before the private constructor stores them, so a
 * binding exists only when all six were found.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNewsSearchItemColumnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView columnImageView;

  @NonNull
  public final TextView columnInfoView;

  @NonNull
  public final TextView columnSubscribeBtn;

  @NonNull
  public final TextView columnTitleView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View paddingView;

  private ModuleNewsSearchItemColumnBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView columnImageView, @NonNull TextView columnInfoView,
      @NonNull TextView columnSubscribeBtn, @NonNull TextView columnTitleView,
      @NonNull LinearLayout linearLayout, @NonNull View paddingView) {
    this.rootView = rootView;
    this.columnImageView = columnImageView;
    this.columnInfoView = columnInfoView;
    this.columnSubscribeBtn = columnSubscribeBtn;
    this.columnTitleView = columnTitleView;
    this.linearLayout = linearLayout;
    this.paddingView = paddingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsSearchItemColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsSearchItemColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params from parent
    // yet still return the layout root, which inflate with attach true would replace with parent;
    // attaching by hand afterwards keeps that. With attachToParent true, parent must be non-null,
    // as addView is called on it directly.
    View root = inflater.inflate(R.layout.module_news_search_item_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsSearchItemColumnBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any break jumps past the return to the throw, with id left at the lookup that failed; e.g.
    // if only column_info_view is absent, id is R.id.column_info_view and the message ends with a
    // resource name of the form package:id/column_info_view.
    missingId: {
      id = R.id.column_imageView;
      ImageView columnImageView = rootView.findViewById(id);
      if (columnImageView == null) {
        break missingId;
      }

      id = R.id.column_info_view;
      TextView columnInfoView = rootView.findViewById(id);
      if (columnInfoView == null) {
        break missingId;
      }

      id = R.id.column_subscribe_btn;
      TextView columnSubscribeBtn = rootView.findViewById(id);
      if (columnSubscribeBtn == null) {
        break missingId;
      }

      id = R.id.column_title_view;
      TextView columnTitleView = rootView.findViewById(id);
      if (columnTitleView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.padding_view;
      View paddingView = rootView.findViewById(id);
      if (paddingView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new ModuleNewsSearchItemColumnBinding((RelativeLayout) rootView,
          columnImageView, columnInfoView, columnSubscribeBtn,
          columnTitleView, linearLayout, paddingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
