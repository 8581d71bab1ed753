/*
 * Binds a layout with a FrameLayout root holding one TextView for related text. Both inflate
 * overloads end in bind, which finds that TextView by id and returns a binding only if it exists,
 * otherwise throwing a NullPointerException that names the missing id.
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

public final class ModuleDetailStringClickMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView relatedText;

  private ModuleDetailStringClickMoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView relatedText) {
    this.rootView = rootView;
    this.relatedText = relatedText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailStringClickMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the root to a container and supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailStringClickMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent, so the view is added separately and the
    // inflated root is bound.
    View root = inflater.inflate(R.layout.module_detail_string_click_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailStringClickMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_related;
      // The only lookup, so a failure always reports tv_related; a view of another class under
      // this id fails with ClassCastException instead.
      TextView relatedText = rootView.findViewById(id);
      if (relatedText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new ModuleDetailStringClickMoreBinding((FrameLayout) rootView, relatedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
