/*
 * Wraps the history_calendar layout, whose root must be a FrameLayout, and exposes only that root
 * through getRoot. Callers get an instance from either inflate overload, both of which end in
 * bind, or by calling bind on a view that is already inflated.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class HistoryCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HistoryCalendarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params for the root.
    // Attaching happens separately, so bind always receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.history_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCalendarBinding bind(@NonNull View rootView) {
    // A null view fails here. Past this check, the cast below throws ClassCastException if the
    // root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HistoryCalendarBinding((FrameLayout) rootView);
  }
}
