/*
 * Holds the day and week TextViews of the module_user_item_calendar layout under a LinearLayout
 * root. The inflate overloads inflate the layout, optionally attach it, and pass it to bind. bind
 * looks up the two views in order and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ModuleUserItemCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView dayView;

  @NonNull
  public final TextView weekView;

  private ModuleUserItemCalendarBinding(@NonNull LinearLayout root, @NonNull TextView dayView,
      @NonNull TextView weekView) {
    this.root = root;
    this.dayView = dayView;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleUserItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is then called on it;
    // otherwise it only supplies layout params.
    View root = inflater.inflate(R.layout.module_user_item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserItemCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.calender_day_view;
      TextView dayView = rootView.findViewById(id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.calender_week_view;
      TextView weekView = rootView.findViewById(id);
      if (weekView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ModuleUserItemCalendarBinding((LinearLayout) rootView, dayView, weekView);
    }
    // This point is reached only by a break, so id is calender_day_view or calender_week_view,
    // whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
