/*
 * Binds R.layout.calendar_item, which has a FrameLayout root, a name TextView, a
 * selected-background ImageView and a plain View for the tip. bind looks up the three children in
 * order and throws a NullPointerException naming the first missing ID. The root itself is also
 * exposed as container.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class CalendarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same FrameLayout as getRoot(). bind takes it from the root instead of a lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView calendarItemName;

  @NonNull
  public final ImageView calendarItemSelectedBg;

  /**
   * This field is typed as a plain View, so bind accepts any view class with this ID, and callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View calendarTipView;

  private CalendarItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView calendarItemName, @NonNull ImageView calendarItemSelectedBg,
      @NonNull View calendarTipView) {
    this.rootView = rootView;
    this.container = container;
    this.calendarItemName = calendarItemName;
    this.calendarItemSelectedBg = calendarItemSelectedBg;
    this.calendarTipView = calendarTipView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets the item root take layout params from it without being added. addView
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when all the children exist.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.calendar_item_name;
      TextView calendarItemName = (TextView) rootView.findViewById(id);
      if (calendarItemName == null) {
        break missingId;
      }

      id = R.id.calendar_item_selected_bg;
      ImageView calendarItemSelectedBg = (ImageView) rootView.findViewById(id);
      if (calendarItemSelectedBg == null) {
        break missingId;
      }

      id = R.id.calendar_tip_view;
      View calendarTipView = rootView.findViewById(id);
      if (calendarTipView == null) {
        break missingId;
      }

      return new CalendarItemBinding((FrameLayout) rootView, container, calendarItemName,
          calendarItemSelectedBg, calendarTipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
