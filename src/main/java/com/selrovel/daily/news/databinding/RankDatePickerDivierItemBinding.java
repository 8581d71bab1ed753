/*
 * Wraps the rank_date_picker_divier_item layout, whose only bound view is its FrameLayout root;
 * there are no child lookups.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class RankDatePickerDivierItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RankDatePickerDivierItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankDatePickerDivierItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankDatePickerDivierItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done below, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.rank_date_picker_divier_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankDatePickerDivierItemBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard. The cast below
    // still throws ClassCastException if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RankDatePickerDivierItemBinding((FrameLayout) rootView);
  }
}
