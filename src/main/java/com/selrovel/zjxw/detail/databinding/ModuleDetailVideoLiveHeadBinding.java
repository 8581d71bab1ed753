/*
 * Binds the live video header layout, a RelativeLayout root holding two TextViews, to typed
 * fields. inflate creates the tree from module_detail_video_live_head and passes it to bind. bind
 * casts the root, finds each TextView by ID, and builds a holder whose root fills both rootView
 * and rootLayout.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailVideoLiveHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvReadSort;

  /**
   * Private, so an instance exists only after bind has found both TextViews.
   */
  private ModuleDetailVideoLiveHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvReadNum,
      @NonNull TextView tvReadSort) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvReadNum = tvReadNum;
    this.tvReadSort = tvReadSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailVideoLiveHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailVideoLiveHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand; attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_detail_video_live_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailVideoLiveHeadBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    RelativeLayout rootLayout = (RelativeLayout) rootView;
    int id;
    // The root cast runs before the lookups, so a root of the wrong class throws
    // ClassCastException first. If tv_read_num is present but tv_read_sort is missing, id holds
    // R.id.tv_read_sort on leaving, and the message names that view.
    missingId: {
      id = R.id.tv_read_num;
      TextView tvReadNum = rootView.findViewById(id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_read_sort;
      TextView tvReadSort = rootView.findViewById(id);
      if (tvReadSort == null) {
        break missingId;
      }

      return new ModuleDetailVideoLiveHeadBinding(rootLayout, rootLayout, tvReadNum, tvReadSort);
    }
    // getResourceName expands the ID into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
