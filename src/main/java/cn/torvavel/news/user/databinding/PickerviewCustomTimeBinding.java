/*
 * Gives typed access to the time picker layout: six WheelView columns (year, month, day, hour,
 * minute and second), the timepicker LinearLayout and the finish TextView. inflate creates the
 * layout, and bind resolves all eight views by ID before building the holder. The first ID that is
 * not found is named in a NullPointerException, and no binding is returned.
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

import cn.com.wheelview.view.WheelView;
import cn.torvavel.news.user.R;

/**
 * Instances are immutable: every field is final and is assigned once in the private constructor.
 */
public final class PickerviewCustomTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minuteWheel;

  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final WheelView secondWheel;

  /**
   * Looked up by R.id.timepicker. It is a separate view from root, which bind takes from the
   * argument itself.
   */
  @NonNull
  public final LinearLayout timePicker;

  @NonNull
  public final TextView finish;

  @NonNull
  public final WheelView yearWheel;

  private PickerviewCustomTimeBinding(@NonNull LinearLayout root, @NonNull WheelView dayWheel,
      @NonNull WheelView hourWheel, @NonNull WheelView minuteWheel, @NonNull WheelView monthWheel,
      @NonNull WheelView secondWheel, @NonNull LinearLayout timePicker, @NonNull TextView finish,
      @NonNull WheelView yearWheel) {
    this.root = root;
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
    this.monthWheel = monthWheel;
    this.secondWheel = secondWheel;
    this.timePicker = timePicker;
    this.finish = finish;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickerviewCustomTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order day, hour, min, month, second, timepicker, tv_finish, year, not in
    // field order. When several views are missing, only the first in this order is reported; for
    // example, with both month and year absent, the message names month.
    missingId: {
      id = R.id.day;
      WheelView dayWheel = rootView.findViewById(id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hourWheel = rootView.findViewById(id);
      if (hourWheel == null) {
        break missingId;
      }

      // The minute wheel's ID is min, not minute, so this line must change if the layout's ID is
      // renamed.
      id = R.id.min;
      WheelView minuteWheel = rootView.findViewById(id);
      if (minuteWheel == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView monthWheel = rootView.findViewById(id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView secondWheel = rootView.findViewById(id);
      if (secondWheel == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView yearWheel = rootView.findViewById(id);
      if (yearWheel == null) {
        break missingId;
      }

      // The LinearLayout cast on rootView is the last check. A root of another type throws
      // ClassCastException only after all eight lookups have passed.
      return new PickerviewCustomTimeBinding((LinearLayout) rootView, dayWheel, hourWheel,
          minuteWheel, monthWheel, secondWheel, timePicker, finish, yearWheel);
    }
    // Converts the failed numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the LinearLayout root that bind casts. The parent
    // only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.pickerview_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
