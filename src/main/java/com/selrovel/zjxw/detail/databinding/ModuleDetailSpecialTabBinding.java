/*
 * Binds a tab layout whose LinearLayout root also serves as tabLayout and holds a divider View and
 * a tab TextView. inflate builds the tree and hands it to bind, which looks up the divider and
 * then the text by id, throwing with the name of the first one missing.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailSpecialTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tabText;

  private ModuleDetailSpecialTabBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout tabLayout, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailSpecialTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the root to a container and supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailSpecialTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here so that bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.module_detail_special_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailSpecialTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      // Typed as a plain View, so any view class under this id satisfies the lookup.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // tabLayout is the root itself and needs no lookup; a root that is not a LinearLayout fails
      // here with ClassCastException, after the divider was found.
      LinearLayout tabLayout = (LinearLayout) rootView;

      id = R.id.tv_tab;
      // The divider is checked first; if both it and tv_tab were missing, the message would name
      // divider.
      TextView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      // rootView and tabLayout refer to the same view object.
      return new ModuleDetailSpecialTabBinding((LinearLayout) rootView, divider, tabLayout,
          tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
