/*
 * Binds the fragment's five view fields and wires three click handlers: the right arrow, the left
 * arrow and the date container. It keeps its own references to the three clicked views so unbind
 * can detach their listeners as well as null the fields. A second unbind throws, because the
 * target reference is cleared first.
 */
package cn.torvavel.news.user.history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  private View rightArrow;

  private View leftArrow;

  private View dateContainer;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    target.mDateView = Utils.findRequiredViewAsType(source, R.id.history_date, "field 'mDateView'", TextView.class);
    target.mDataContainer = Utils.findRequiredViewAsType(source, R.id.history_data_container, "field 'mDataContainer'", ViewGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The same view is both the mRightArrow field and the click target for onRightClick, which is
    // why the error text names both.
    view = Utils.findRequiredView(source, R.id.history_right, "field 'mRightArrow' and method 'onRightClick'");
    target.mRightArrow = view;
    rightArrow = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so quick double taps step only one day.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    target.mHistoryTipView = Utils.findRequiredViewAsType(source, R.id.history_tip_view, "field 'mHistoryTipView'", TextView.class);
    // The left arrow has no field in the fragment; it is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.history_left, "method 'onLeftClick'");
    leftArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.history_date_container, "method 'onCalendarClick'");
    dateContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onCalendarClick measures its screen position to
        // place the popup.
        target.onCalendarClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mDateView = null;
    target.mDataContainer = null;
    target.mRecyclerView = null;
    target.mRightArrow = null;
    target.mHistoryTipView = null;

    // Removing the listeners stops these views from calling back into the fragment once its fields
    // are gone.
    rightArrow.setOnClickListener(null);
    rightArrow = null;
    leftArrow.setOnClickListener(null);
    leftArrow = null;
    dateContainer.setOnClickListener(null);
    dateContainer = null;
  }
}
