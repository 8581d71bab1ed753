/*
 * Binds the channel widget layout, whose RelativeLayout root contains four views found by id: two
 * ImageViews, a LinearLayout and a nested RelativeLayout. inflate builds the tree and defers to
 * bind, which resolves each id in turn and throws naming the first one missing. The fields are
 * final, so a binding keeps the same view references for its whole lifetime.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNewsChannelWidgetViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseFloat;

  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlFloat;

  private ModuleNewsChannelWidgetViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseFloat, @NonNull ImageView ivFloat, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlFloat) {
    this.rootView = rootView;
    this.ivCloseFloat = ivCloseFloat;
    this.ivFloat = ivFloat;
    this.llContent = llContent;
    this.rlFloat = rlFloat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsChannelWidgetViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsChannelWidgetViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper layout params without adding
    // it; the explicit addView below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.module_news_channel_widget_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsChannelWidgetViewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both iv_close_float and rl_float were absent, only
      // iv_close_float would appear in the message.
      id = R.id.iv_close_float;
      ImageView ivCloseFloat = rootView.findViewById(id);
      if (ivCloseFloat == null) {
        break missingId;
      }

      id = R.id.iv_float;
      ImageView ivFloat = rootView.findViewById(id);
      if (ivFloat == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_float;
      RelativeLayout rlFloat = rootView.findViewById(id);
      if (rlFloat == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a
      // RelativeLayout.
      return new ModuleNewsChannelWidgetViewLayoutBinding((RelativeLayout) rootView, ivCloseFloat,
          ivFloat, llContent, rlFloat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
