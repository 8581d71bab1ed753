/*
 * Binds the module_news_item_channel layout, a RelativeLayout root with a FrameLayout container,
 * two ImageViews and an AutoSizeTextView. inflate delegates to bind. bind finds the four children
 * by id, stops at the first one missing, and only then casts the root for the private constructor.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.ui.widget.AutoSizeTextView;

import com.selrovel.daily.list.R;

public final class ModuleNewsItemChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivImg;

  /**
   * This field is typed as the imported AutoSizeTextView class. If the view with id tv_text is of
   * another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoSizeTextView tvText;

  private ModuleNewsItemChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivCross, @NonNull ImageView ivImg,
      @NonNull AutoSizeTextView tvText) {
    this.rootView = rootView;
    this.container = container;
    this.ivCross = ivCross;
    this.ivImg = ivImg;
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
    // Inflates detached; addView attaches only when attachToParent is true, and it throws if
    // parent is null.
    View root = inflater.inflate(R.layout.module_news_item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemChannelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      ImageView ivCross = rootView.findViewById(id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_text;
      // This lookup comes last, so a missing tv_text is reported only when container, iv_cross and
      // iv_img were all found.
      AutoSizeTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ModuleNewsItemChannelBinding((RelativeLayout) rootView, container, ivCross, ivImg,
          tvText);
    }
    // The id left from the last lookup is turned into its resource name, so the message names the
    // exact child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
