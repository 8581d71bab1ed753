/*
 * Binds CalendarFragment's score TextView from calender_score inside the given view. unbind clears
 * the field and the stored target, and any second unbind throws IllegalStateException.
 */
package cn.torvavel.news.user.score;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  @UiThread
  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    this.target = target;

    target.mScoreView = Utils.findRequiredViewAsType(source, R.id.calender_score, "field 'mScoreView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScoreView = null;
  }
}
