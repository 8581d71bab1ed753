/*
 * Binds the views of the module_detail_video_text_holder layout: one ImageView and two TextViews
 * under a RelativeLayout root. inflate creates the layout and passes its root to bind. bind looks
 * up the three children in order and either returns a binding that holds all of them or throws,
 * naming the first view it could not find.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailVideoTextHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ModuleDetailVideoTextHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTop, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailVideoTextHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailVideoTextHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_video_text_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailVideoTextHolderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a null result breaks out with that ID, and the
    // exception after the block names it; if tv_time is missing, tv_title is never looked up.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = (ImageView) rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException instead of the
      // missing-view message.
      return new ModuleDetailVideoTextHolderBinding((RelativeLayout) rootView, ivTop, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
