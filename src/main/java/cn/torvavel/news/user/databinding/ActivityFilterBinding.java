/*
 * Binds the activity_filter layout to typed fields for its sixteen required child views plus the
 * root. Either inflate method builds the tree detached, optionally adds it to a parent, and hands
 * the root to bind, which looks each child up in turn and either returns a fully populated
 * instance or throws naming the first id not found. Because the constructor is private, every
 * instance comes from bind with all fields non-null.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsLinearLayout;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, so a binding keeps pointing
   * at the views found when bind ran even if the hierarchy later changes.
   */
  @NonNull
  public final ImageView backView;

  @NonNull
  public final FrameLayout dayEnd;

  @NonNull
  public final LinearLayout dayLin;

  @NonNull
  public final FrameLayout dayStart;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final View lineEnd;

  @NonNull
  public final View lineMonth;

  @NonNull
  public final View lineStart;

  @NonNull
  public final FrameLayout monthFrame;

  @NonNull
  public final FrameLayout pickerFrame;

  @NonNull
  public final TextView search;

  @NonNull
  public final LinearLayout selectLin;

  @NonNull
  public final TextView selectType;

  @NonNull
  public final TextView txtEnd;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtStart;

  /**
   * Private so that callers cannot build a binding with null views; bind is the only place that
   * calls it.
   */
  private ActivityFilterBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull ImageView backView, @NonNull FrameLayout dayEnd, @NonNull LinearLayout dayLin,
      @NonNull FrameLayout dayStart, @NonNull ImageView delete, @NonNull View lineEnd,
      @NonNull View lineMonth, @NonNull View lineStart, @NonNull FrameLayout monthFrame,
      @NonNull FrameLayout pickerFrame, @NonNull TextView search, @NonNull LinearLayout selectLin,
      @NonNull TextView selectType, @NonNull TextView txtEnd, @NonNull TextView txtMonth,
      @NonNull TextView txtStart) {
    this.rootView = rootView;
    this.backView = backView;
    this.dayEnd = dayEnd;
    this.dayLin = dayLin;
    this.dayStart = dayStart;
    this.delete = delete;
    this.lineEnd = lineEnd;
    this.lineMonth = lineMonth;
    this.lineStart = lineStart;
    this.monthFrame = monthFrame;
    this.pickerFrame = pickerFrame;
    this.search = search;
    this.selectLin = selectLin;
    this.selectType = selectType;
    this.txtEnd = txtEnd;
    this.txtMonth = txtMonth;
    this.txtStart = txtStart;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a hierarchy with no parent, so layout attributes on the layout's root element are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root rather than the parent,
    // while a non-null parent still supplies layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.back_view;
      // findViewById searches this view and its descendants and its result is cast to the declared
      // type, so a view of another class under back_view throws ClassCastException here rather
      // than reaching the null check.
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      // Lookups follow the field order; if several views are missing, only the first one in this
      // order is reported.
      id = R.id.day_end;
      FrameLayout dayEnd = rootView.findViewById(id);
      if (dayEnd == null) {
        break missingId;
      }

      id = R.id.day_lin;
      LinearLayout dayLin = rootView.findViewById(id);
      if (dayLin == null) {
        break missingId;
      }

      id = R.id.day_start;
      FrameLayout dayStart = rootView.findViewById(id);
      if (dayStart == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.line_end;
      View lineEnd = rootView.findViewById(id);
      if (lineEnd == null) {
        break missingId;
      }

      id = R.id.line_month;
      View lineMonth = rootView.findViewById(id);
      if (lineMonth == null) {
        break missingId;
      }

      id = R.id.line_start;
      View lineStart = rootView.findViewById(id);
      if (lineStart == null) {
        break missingId;
      }

      id = R.id.month_frame;
      FrameLayout monthFrame = rootView.findViewById(id);
      if (monthFrame == null) {
        break missingId;
      }

      id = R.id.picker_frame;
      FrameLayout pickerFrame = rootView.findViewById(id);
      if (pickerFrame == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.select_lin;
      LinearLayout selectLin = rootView.findViewById(id);
      if (selectLin == null) {
        break missingId;
      }

      id = R.id.select_type;
      TextView selectType = rootView.findViewById(id);
      if (selectType == null) {
        break missingId;
      }

      id = R.id.txt_end;
      TextView txtEnd = rootView.findViewById(id);
      if (txtEnd == null) {
        break missingId;
      }

      id = R.id.txt_month;
      TextView txtMonth = rootView.findViewById(id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_start;
      TextView txtStart = rootView.findViewById(id);
      if (txtStart == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FitWindowsLinearLayout; any other root
      // class throws ClassCastException.
      return new ActivityFilterBinding((FitWindowsLinearLayout) rootView, backView, dayEnd,
          dayLin, dayStart, delete, lineEnd, lineMonth, lineStart, monthFrame, pickerFrame, search,
          selectLin, selectType, txtEnd, txtMonth, txtStart);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // the package:type/entry name of that view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
