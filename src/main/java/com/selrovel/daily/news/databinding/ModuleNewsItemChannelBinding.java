/*
 * Binds one channel item: a RelativeLayout root holding a FrameLayout container, a cross image and
 * an AutoSizeTextView for the label. inflate creates the view tree and passes the root to bind.
 * bind finds the three children in order and builds the binding only when all are present.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.AutoSizeTextView;

public final class ModuleNewsItemChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final AutoSizeTextView tvText;

  private ModuleNewsItemChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivCross,
      @NonNull AutoSizeTextView tvText) {
    this.rootView = rootView;
    this.container = container;
    this.ivCross = ivCross;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the item root is returned even when a parent is given; the parent then
    // only lends layout params, unless attachToParent adds the view to it.
    View root = inflater.inflate(R.layout.module_news_item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      ImageView ivCross = (ImageView) rootView.findViewById(id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.tv_text;
      // Cast to the module's AutoSizeTextView; a plain TextView under tv_text would throw
      // ClassCastException here rather than producing the missing-view error.
      AutoSizeTextView tvText = (AutoSizeTextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ModuleNewsItemChannelBinding((RelativeLayout) rootView, container, ivCross,
          tvText);
    }
    // Reached only through a break, with id holding the first of container, iv_cross or tv_text
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
