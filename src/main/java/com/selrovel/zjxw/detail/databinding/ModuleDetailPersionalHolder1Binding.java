/*
 * Binds the views of layout module_detail_persional_holder1 into one object. Either inflate
 * overload builds the view tree and hands its root to bind, which looks up each required child by
 * id and throws if any is absent, so a returned binding holds every view it names. The root must
 * be a RelativeLayout, and rootLayout is that same root object.
 */
package com.selrovel.zjxw.detail.databinding;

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

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailPersionalHolder1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView job;

  @NonNull
  public final TextView name;

  private ModuleDetailPersionalHolder1Binding(@NonNull RelativeLayout root,
      @NonNull ImageView avatar, @NonNull RelativeLayout rootLayout, @NonNull LinearLayout nameLayout,
      @NonNull TextView job, @NonNull TextView name) {
    this.root = root;
    this.avatar = avatar;
    this.rootLayout = rootLayout;
    this.nameLayout = nameLayout;
    this.job = job;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleDetailPersionalHolder1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailPersionalHolder1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because inflating with attach would return
    // the parent rather than the new root that bind needs; addView attaches it afterwards.
    View root = inflater.inflate(R.layout.module_detail_persional_holder1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailPersionalHolder1Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw below with id still set to the missing id; if tv_job is
    // absent, the message names tv_job although iv_avatar and ly_name were found.
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The root doubles as rootLayout without a lookup; a root of another type throws
      // ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.ly_name;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView job = rootView.findViewById(id);
      if (job == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ModuleDetailPersionalHolder1Binding((RelativeLayout) rootView, avatar, rootLayout,
          nameLayout, job, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
