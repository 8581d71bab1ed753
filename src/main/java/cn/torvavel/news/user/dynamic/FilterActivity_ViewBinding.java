/*
 * Connects FilterActivity's annotated fields to views in its layout and routes clicks on seven of
 * them to onViewClicked. The constructor finds each id under a source view and casts it to the
 * field's type. For clickable views it installs a debouncing listener and keeps the view here so
 * unbind can detach it. unbind nulls the activity's fields and listeners, and it may be called
 * only once.
 */
package cn.torvavel.news.user.dynamic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

/**
 * Holds the target only until unbind; a null target marks the binding as already cleared.
 */
public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  /**
   * These refs exist only so unbind can remove the click listeners; the activity's own fields are
   * nulled separately.
   */
  private View backViewRef;
  private View searchRef;
  private View dayStartRef;
  private View dayEndRef;
  private View monthFrameRef;
  private View deleteRef;
  private View selectLinRef;

  /**
   * Searches from the window's decor view, so the content view must already be set, as
   * FilterActivity does before binding.
   */
  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", ImageView.class);
    backViewRef = view;
    // DebouncingOnClickListener suppresses clicks that follow too soon after one it has just
    // delivered, so a quick double tap on search does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectType = Utils.findRequiredViewAsType(source, R.id.select_type, "field 'selectType'", TextView.class);
    target.txtStart = Utils.findRequiredViewAsType(source, R.id.txt_start, "field 'txtStart'", TextView.class);
    // The underline fields are plain View, so no cast is needed.
    target.lineStart = Utils.findRequiredView(source, R.id.line_start, "field 'lineStart'");
    view = Utils.findRequiredView(source, R.id.day_start, "field 'dayStart' and method 'onViewClicked'");
    target.dayStart = Utils.castView(view, R.id.day_start, "field 'dayStart'", FrameLayout.class);
    dayStartRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtEnd = Utils.findRequiredViewAsType(source, R.id.txt_end, "field 'txtEnd'", TextView.class);
    target.lineEnd = Utils.findRequiredView(source, R.id.line_end, "field 'lineEnd'");
    view = Utils.findRequiredView(source, R.id.day_end, "field 'dayEnd' and method 'onViewClicked'");
    target.dayEnd = Utils.castView(view, R.id.day_end, "field 'dayEnd'", FrameLayout.class);
    dayEndRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dayLin = Utils.findRequiredViewAsType(source, R.id.day_lin, "field 'dayLin'", LinearLayout.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'txtMonth'", TextView.class);
    target.lineMonth = Utils.findRequiredView(source, R.id.line_month, "field 'lineMonth'");
    view = Utils.findRequiredView(source, R.id.month_frame, "field 'monthFrame' and method 'onViewClicked'");
    target.monthFrame = Utils.castView(view, R.id.month_frame, "field 'monthFrame'", FrameLayout.class);
    monthFrameRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pickerFrame = Utils.findRequiredViewAsType(source, R.id.picker_frame, "field 'pickerFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.select_lin, "field 'selectLin' and method 'onViewClicked'");
    target.selectLin = Utils.castView(view, R.id.select_lin, "field 'selectLin'", LinearLayout.class);
    selectLinRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.search = null;
    target.selectType = null;
    target.txtStart = null;
    target.lineStart = null;
    target.dayStart = null;
    target.txtEnd = null;
    target.lineEnd = null;
    target.dayEnd = null;
    target.dayLin = null;
    target.txtMonth = null;
    target.lineMonth = null;
    target.monthFrame = null;
    target.delete = null;
    target.pickerFrame = null;
    target.selectLin = null;

    // Removing the listeners also drops the final target parameter that each anonymous listener
    // captured.
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    searchRef.setOnClickListener(null);
    searchRef = null;
    dayStartRef.setOnClickListener(null);
    dayStartRef = null;
    dayEndRef.setOnClickListener(null);
    dayEndRef = null;
    monthFrameRef.setOnClickListener(null);
    monthFrameRef = null;
    deleteRef.setOnClickListener(null);
    deleteRef = null;
    selectLinRef.setOnClickListener(null);
    selectLinRef = null;
  }
}
