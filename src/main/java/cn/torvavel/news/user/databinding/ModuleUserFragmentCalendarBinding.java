/*
 * Binds the calendar fragment layout, a FrameLayout root with a single TextView exposed as
 * calendarScore. Inflation and direct binding both end in bind, which returns an instance only
 * after that TextView is found.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ModuleUserFragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under R.id.calender_score, whose spelling differs from this field's name.
   */
  @NonNull
  public final TextView calendarScore;

  private ModuleUserFragmentCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView calendarScore) {
    this.rootView = rootView;
    this.calendarScore = calendarScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The inflater never attaches the view here; that
    // is left to the addView below when requested.
    View root = inflater.inflate(R.layout.module_user_fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserFragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calender_score;
      TextView calendarScore = rootView.findViewById(id);
      if (calendarScore == null) {
        break missingId;
      }

      return new ModuleUserFragmentCalendarBinding((FrameLayout) rootView, calendarScore);
    }
    // There is only one lookup, so any failure here names calender_score, converted from an int
    // into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
