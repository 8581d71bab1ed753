/*
 * Wraps the module_search_item_flexbox layout, a FrameLayout root with one required TextView.
 * inflate creates the view and hands it to bind, which finds tv_content. bind then returns a
 * binding holding both references, or throws a NullPointerException naming the missing ID.
 */
package com.selrovel.daily.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.search.R;

public final class ModuleSearchItemFlexboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView contentText;

  private ModuleSearchItemFlexboxBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView contentText) {
    this.rootLayout = rootLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleSearchItemFlexboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchItemFlexboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new FrameLayout rather than the parent. It is
    // added by hand only when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.module_search_item_flexbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchItemFlexboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, and any other view type fails this cast.
      return new ModuleSearchItemFlexboxBinding((FrameLayout) rootView, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
