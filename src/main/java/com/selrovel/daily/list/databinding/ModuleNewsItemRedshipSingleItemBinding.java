/*
 * Binds the module_news_item_redship_single_item layout: a RelativeLayout root holding a
 * SubscribeButton, an image, a LinearLayout content container and two text views. bind resolves
 * each child by ID in a fixed order and stops at the first absent one, reporting its resource name
 * in a NullPointerException. The container field is the root itself, so root and container refer
 * to the same view.
 */
package com.selrovel.daily.list.databinding;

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

import cn.torvavel.news.biz.core.widget.SubscribeButton;

import com.selrovel.daily.list.R;

public final class ModuleNewsItemRedshipSingleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Resolved from the ID cb. This is the first lookup in bind, so its absence is reported ahead of
   * any other missing view.
   */
  @NonNull
  public final SubscribeButton subscribeButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes root and container as separate parameters, although bind passes the same view for both.
   */
  private ModuleNewsItemRedshipSingleItemBinding(@NonNull RelativeLayout root,
      @NonNull SubscribeButton subscribeButton, @NonNull RelativeLayout container,
      @NonNull ImageView image, @NonNull LinearLayout contentContainer,
      @NonNull TextView otherText, @NonNull TextView titleText) {
    this.root = root;
    this.subscribeButton = subscribeButton;
    this.container = container;
    this.image = image;
    this.contentContainer = contentContainer;
    this.otherText = otherText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsItemRedshipSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemRedshipSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. parent must be non-null
    // when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.module_news_item_redship_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemRedshipSingleItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cb;
      SubscribeButton subscribeButton = rootView.findViewById(id);
      if (subscribeButton == null) {
        break missingId;
      }

      // Taking the root as the container needs no lookup, so id stays at cb. A ClassCastException
      // here comes from a root that is not a RelativeLayout, not from a missing view.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.iv;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // tv_other and tv_title are checked last. For example, with only tv_title missing, every
      // earlier lookup succeeds and the message names tv_title.
      id = R.id.tv_other;
      TextView otherText = rootView.findViewById(id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ModuleNewsItemRedshipSingleItemBinding((RelativeLayout) rootView, subscribeButton,
          container, image, contentContainer, otherText, titleText);
    }
    // Reached only through a break, so id holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
