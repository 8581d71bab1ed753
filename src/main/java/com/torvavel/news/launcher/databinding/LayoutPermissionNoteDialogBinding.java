/*
 * Binds the permission note dialog layout, a LinearLayout root with one required TextView found by
 * the ID close. inflate loads the resource and defers to bind, which throws with the resource name
 * when that view is missing and otherwise wraps the root and the view.
 */
package com.torvavel.news.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvavel.news.launcher.R;

public final class LayoutPermissionNoteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Maps to the layout ID close, not to an ID named after the field.
   */
  @NonNull
  public final TextView closeView;

  private LayoutPermissionNoteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeView) {
    this.rootView = rootView;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when requested; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_permission_note_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionNoteDialogBinding bind(@NonNull View rootView) {
    TextView closeView = (TextView) rootView.findViewById(R.id.close);
    if (closeView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.close)));
    }

    // The root is not checked before this cast, so a layout whose root is not a LinearLayout
    // passes the lookup and fails here with ClassCastException.
    return new LayoutPermissionNoteDialogBinding((LinearLayout) rootView, closeView);
  }
}
