/*
 * Wraps layout module_detail_persional_holder2, whose root is itself a single TextView, so binding
 * needs no child lookups: bind only casts the root and stores it as both rootView and textView.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailPersionalHolder2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ModuleDetailPersionalHolder2Binding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailPersionalHolder2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailPersionalHolder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the TextView itself is returned rather than the parent; it is attached
    // by addView only when asked.
    View root = inflater.inflate(R.layout.module_detail_persional_holder2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailPersionalHolder2Binding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a root that is not a TextView fails at the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new ModuleDetailPersionalHolder2Binding((TextView) rootView, textView);
  }
}
