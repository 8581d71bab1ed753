/*
 * Binds the home dialog layout: a LinearLayout root containing a FrameLayout and an ImageView
 * found by id. inflate creates the tree and defers to bind, which looks up fl_content and iv_close
 * in order and throws naming the first missing one. contentLayout is not looked up but is the root
 * itself, so it and getRoot return the same view.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNewsDialogHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout contentLayout;

  private ModuleNewsDialogHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivClose,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsDialogHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsDialogHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent, when given, only supplies layout params, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.module_news_dialog_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsDialogHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // fl_content is checked first, so a layout missing both views reports fl_content.
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // No id lookup here, so this step cannot break out; it reuses rootView cast to LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new ModuleNewsDialogHomeBinding((LinearLayout) rootView, flContent, ivClose,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
