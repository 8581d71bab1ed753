/*
 * Binds a FrameLayout root that contains a LinearLayout container, an ImageView and a
 * CommonControlLengthTextView title. bind looks up container, iv and tv_title in that order and
 * throws naming the first id not found. The inflate overloads create the views and then defer to
 * bind.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.CommonControlLengthTextView;

public final class ModuleNewsLayoutSeeWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final CommonControlLengthTextView tvTitle;

  private ModuleNewsLayoutSeeWordBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivBg,
      @NonNull CommonControlLengthTextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivBg = ivBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutSeeWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutSeeWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the manual addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_news_layout_see_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutSeeWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // ivBg is read from R.id.iv, so that id is the one the layout must declare for it.
      id = R.id.iv;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // A tv_title of a type other than CommonControlLengthTextView throws ClassCastException
      // rather than the missing-view error.
      CommonControlLengthTextView tvTitle = (CommonControlLengthTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleNewsLayoutSeeWordBinding((FrameLayout) rootView, container, ivBg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
