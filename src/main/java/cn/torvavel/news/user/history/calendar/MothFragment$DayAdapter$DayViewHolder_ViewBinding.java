/*
 * ButterKnife binding that finds the day cell's name text, tip marker and selected-background
 * image in the inflated item view and assigns them to the holder's fields.
 */
package cn.torvavel.news.user.history.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class MothFragment$DayAdapter$DayViewHolder_ViewBinding implements Unbinder {
  private MothFragment.DayAdapter.DayViewHolder target;

  /**
   * Each lookup is required, so a layout lacking any of the three ids fails here rather than later
   * in bindItem.
   */
  @UiThread
  public MothFragment$DayAdapter$DayViewHolder_ViewBinding(MothFragment.DayAdapter.DayViewHolder target, View source) {
    this.target = target;

    target.mNameView = Utils.findRequiredViewAsType(source, R.id.calendar_item_name, "field 'mNameView'", TextView.class);
    target.mTipView = Utils.findRequiredView(source, R.id.calendar_tip_view, "field 'mTipView'");
    target.mBgView = Utils.findRequiredViewAsType(source, R.id.calendar_item_selected_bg, "field 'mBgView'", ImageView.class);
  }

  /**
   * Works only once per binding; a second call finds target already null and throws, and after the
   * first call the holder's three view fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MothFragment.DayAdapter.DayViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameView = null;
    target.mTipView = null;
    target.mBgView = null;
  }
}
