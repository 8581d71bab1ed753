/*
 * Wraps the rank__type_item layout, whose root is itself a RadioButton. The binding exposes no
 * child views, so getRoot is its only handle. Both inflate overloads lead into bind, which checks
 * only the root.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class RankTypeItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private RankTypeItemBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RankTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rank__type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankTypeItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no findViewById that could fail, so a null root is rejected
    // here explicitly. A root that is not a RadioButton fails instead at the cast with a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RankTypeItemBinding((RadioButton) rootView);
  }
}
