/*
 * Wraps the vertical fullscreen activity layout, whose RelativeLayout root doubles as the
 * container field; bind resolves no ids. inflate creates the layout unattached, adds it to the
 * parent on request, and passes the root to bind.
 */
package com.obribex.dailyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.dailyplayer.R;

public final class ModulePalyerActivityVfullscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  private ModulePalyerActivityVfullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePalyerActivityVfullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePalyerActivityVfullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the layout's root for bind. addView on a null
    // parent fails, so attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.module_palyer_activity_vfullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePalyerActivityVfullscreenBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast below silently, so it is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done; container is the root itself, and a root that is not a RelativeLayout
    // throws ClassCastException.
    RelativeLayout container = (RelativeLayout) rootView;

    return new ModulePalyerActivityVfullscreenBinding((RelativeLayout) rootView, container);
  }
}
