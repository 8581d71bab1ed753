/*
 * Wraps the atlas global-load layout so callers get typed references to its five child views
 * without searching for them again. Both inflate methods build the hierarchy and then call bind,
 * and bind can also be given a root that was inflated elsewhere. bind looks up each child once, in
 * a fixed order, and the binding then only holds those references. Any view tree later swapped in
 * by the caller is not reflected in these fields.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.core.load.LoadAnim;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailAtlasLayoutGlobalLoadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fitSysHelperLayout;

  @NonNull
  public final TextView preTipText;

  @NonNull
  public final LoadAnim loadingAnim;

  /**
   * This field points at the stub itself. Whatever the stub later inflates is not tracked by this
   * binding, and neither is the stub's removal from the tree.
   */
  @NonNull
  public final ViewStub failedStub;

  @NonNull
  public final ViewStub networkErrorStub;

  private ModuleDetailAtlasLayoutGlobalLoadBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fitSysHelperLayout, @NonNull TextView preTipText,
      @NonNull LoadAnim loadingAnim, @NonNull ViewStub failedStub,
      @NonNull ViewStub networkErrorStub) {
    this.rootView = rootView;
    this.fitSysHelperLayout = fitSysHelperLayout;
    this.preTipText = preTipText;
    this.loadingAnim = loadingAnim;
    this.failedStub = failedStub;
    this.networkErrorStub = networkErrorStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailAtlasLayoutGlobalLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailAtlasLayoutGlobalLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Attaching is left to the
    // next step, so bind always receives the layout's own root rather than the parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_atlas_layout_global_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailAtlasLayoutGlobalLoadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fit_sys_helper;
      FrameLayout fitSysHelperLayout = rootView.findViewById(id);
      if (fitSysHelperLayout == null) {
        break missingId;
      }

      id = R.id.iv_pre_tip;
      TextView preTipText = rootView.findViewById(id);
      if (preTipText == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LoadAnim loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.view_stub_failed;
      ViewStub failedStub = rootView.findViewById(id);
      if (failedStub == null) {
        break missingId;
      }

      id = R.id.view_stub_network_error;
      ViewStub networkErrorStub = rootView.findViewById(id);
      if (networkErrorStub == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after every child was found.
      return new ModuleDetailAtlasLayoutGlobalLoadBinding((RelativeLayout) rootView,
          fitSysHelperLayout, preTipText, loadingAnim, failedStub, networkErrorStub);
    }
    // This line is reached only through a break, so id holds the first id that failed. For
    // example, if layout_loading is absent, the message names that id and the two stubs are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
