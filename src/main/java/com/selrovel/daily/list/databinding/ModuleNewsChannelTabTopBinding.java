/*
 * Binds the module_news_channel_tab_top layout, exposing its FrameLayout root and one edit
 * TextView. Inflate creates the tree and forwards it to bind, which requires tv_edit to be
 * present.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsChannelTabTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvEdit;

  private ModuleNewsChannelTabTopBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsChannelTabTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsChannelTabTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attachment is decided by the branch below, which calls addView and
    // so needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_news_channel_tab_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsChannelTabTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if tv_edit is absent, the block exits and the exception below
      // names it.
      id = R.id.tv_edit;
      TextView tvEdit = (TextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a non-FrameLayout root throws
      // ClassCastException only once tv_edit is found.
      return new ModuleNewsChannelTabTopBinding((FrameLayout) rootView, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
