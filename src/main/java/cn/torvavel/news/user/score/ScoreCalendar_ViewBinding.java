/*
 * Assigns ScoreCalendar's tab strip, scroll view and score TextView from the popup's root view by
 * id. unbind nulls all three fields and the target, and calling it a second time throws
 * IllegalStateException.
 */
package cn.torvavel.news.user.score;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class ScoreCalendar_ViewBinding implements Unbinder {
  private ScoreCalendar target;

  @UiThread
  public ScoreCalendar_ViewBinding(ScoreCalendar target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.score_tabLayout, "field 'mTabLayout'", LinearLayout.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.score_horizontal, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.mScoreView = Utils.findRequiredViewAsType(source, R.id.score_calender_score, "field 'mScoreView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreCalendar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mHorizontalScrollView = null;
    target.mScoreView = null;
  }
}
