/*
 * Assigns a calendar cell's week and day TextViews from its layout by id. Because the cell is
 * itself a view, the one-argument constructor uses it as its own source. unbind nulls both fields
 * and the target, and throws IllegalStateException when called twice.
 */
package cn.torvavel.news.user.score;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class ScoreCalendar$CalendarItemView_ViewBinding implements Unbinder {
  private ScoreCalendar.CalendarItemView target;

  @UiThread
  public ScoreCalendar$CalendarItemView_ViewBinding(ScoreCalendar.CalendarItemView target) {
    this(target, target);
  }

  @UiThread
  public ScoreCalendar$CalendarItemView_ViewBinding(ScoreCalendar.CalendarItemView target,
      View source) {
    this.target = target;

    target.weekView = Utils.findRequiredViewAsType(source, R.id.calender_week_view, "field 'weekView'", TextView.class);
    target.dayView = Utils.findRequiredViewAsType(source, R.id.calender_day_view, "field 'dayView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreCalendar.CalendarItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekView = null;
    target.dayView = null;
  }
}
