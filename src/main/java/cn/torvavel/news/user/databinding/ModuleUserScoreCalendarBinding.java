/*
 * Turns the score calendar layout into typed references: a FrameLayout root holding a TextView
 * calendarScore, a HorizontalScrollView scoreScroll and a LinearLayout tabLayout. inflate creates
 * the tree from the layout resource, attaches it to parent only when asked, and calls bind. bind
 * resolves the three ids in order and returns the binding, or throws with the resource name of the
 * first absent id.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ModuleUserScoreCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView calendarScore;

  @NonNull
  public final HorizontalScrollView scoreScroll;

  @NonNull
  public final LinearLayout tabLayout;

  private ModuleUserScoreCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView calendarScore, @NonNull HorizontalScrollView scoreScroll,
      @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.calendarScore = calendarScore;
    this.scoreScroll = scoreScroll;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserScoreCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserScoreCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. With attachToRoot true, inflate would return parent
    // and the FrameLayout cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.module_user_score_calendar, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserScoreCalendarBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      // Field and id names differ: calendarScore comes from score_calender_score, scoreScroll from
      // score_horizontal, tabLayout from score_tabLayout.
      id = R.id.score_calender_score;
      TextView calendarScore = rootView.findViewById(id);
      if (calendarScore == null) {
        break missingId;
      }

      id = R.id.score_horizontal;
      // A view with this id that is not a HorizontalScrollView throws ClassCastException on
      // assignment rather than being treated as missing.
      HorizontalScrollView scoreScroll = rootView.findViewById(id);
      if (scoreScroll == null) {
        break missingId;
      }

      id = R.id.score_tabLayout;
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The layout's root element must be a FrameLayout or this cast throws ClassCastException.
      return new ModuleUserScoreCalendarBinding((FrameLayout) rootView, calendarScore, scoreScroll,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
