/*
 * Holds typed references to the views of the module_local_guide layout, so callers can reach each
 * child without looking it up again. Both inflate overloads produce the view tree through
 * LayoutInflater and pass it to bind. bind looks up each required child by ID, stops at the first
 * one it cannot find, and throws with that ID's resource name. When every child is found, bind
 * builds the immutable holder. The root LinearLayout is returned by getRoot and is also exposed as
 * rootLayout.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleLocalGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View top;

  @NonNull
  public final View viewTab;

  private ModuleLocalGuideBinding(@NonNull LinearLayout root, @NonNull RelativeLayout bottom,
      @NonNull ImageView ivGuide, @NonNull LinearLayout rootLayout, @NonNull View top,
      @NonNull View viewTab) {
    this.root = root;
    this.bottom = bottom;
    this.ivGuide = ivGuide;
    this.rootLayout = rootLayout;
    this.top = top;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleLocalGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLocalGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attach, so the root gets layout params from parent but is only
    // added by the addView below; when attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.module_local_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLocalGuideBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so the code after the labeled block can report which view
    // was missing.
    int id;
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      // rootLayout is the root itself cast, not a child lookup, so it cannot be missing; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.view_tab;
      View viewTab = rootView.findViewById(id);
      if (viewTab == null) {
        break missingId;
      }

      return new ModuleLocalGuideBinding((LinearLayout) rootView, bottom, ivGuide, rootLayout, top,
          viewTab);
    }
    // Reached only through a break; the last attempted ID is turned into its full resource name,
    // in the package:id/entry form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
