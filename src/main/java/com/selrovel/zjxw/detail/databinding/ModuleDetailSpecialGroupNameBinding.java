/*
 * Binds a group header layout with a FrameLayout root holding a group name TextView and a "more"
 * TextView. inflate builds the view tree and hands it to bind, which looks the two children up by
 * id in a fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailSpecialGroupNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView moreText;

  private ModuleDetailSpecialGroupNameBinding(@NonNull FrameLayout rootView,
      @NonNull TextView groupName, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailSpecialGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailSpecialGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, because inflating with attachToRoot true would return
    // the parent instead of the new root that bind expects.
    View root = inflater.inflate(R.layout.module_detail_special_group_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailSpecialGroupNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that after a break it holds the id that failed; if
      // only tv_more is missing, the message names tv_more, not tv_group_name.
      id = R.id.tv_more;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      return new ModuleDetailSpecialGroupNameBinding((FrameLayout) rootView, groupName, moreText);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
