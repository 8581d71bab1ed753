/*
 * Binds the module_detail_layout_middle layout: a RelativeLayout root with two TextViews. bind
 * casts the root, resolves both text views by id, and returns a holder whose rootLayout field and
 * getRoot give the same root view; inflate just builds the tree and calls bind.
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

public final class ModuleDetailLayoutMiddleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvChannelSubscribe;

  private ModuleDetailLayoutMiddleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvChannelName,
      @NonNull TextView tvChannelSubscribe) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvChannelName = tvChannelName;
    this.tvChannelSubscribe = tvChannelSubscribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailLayoutMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailLayoutMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the inflated view, which bind needs, because attaching
    // through the inflater would return parent instead.
    View root = inflater.inflate(R.layout.module_detail_layout_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailLayoutMiddleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before the lookups, so a wrong root type fails with ClassCastException
      // first.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_channel_name;
      TextView tvChannelName = rootView.findViewById(id);
      if (tvChannelName == null) {
        break missingId;
      }

      // Reached only if tv_channel_name was found; if both views are absent, only tv_channel_name
      // appears in the error.
      id = R.id.tv_channel_subscribe;
      TextView tvChannelSubscribe = rootView.findViewById(id);
      if (tvChannelSubscribe == null) {
        break missingId;
      }

      return new ModuleDetailLayoutMiddleBinding((RelativeLayout) rootView, rootLayout,
          tvChannelName, tvChannelSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
