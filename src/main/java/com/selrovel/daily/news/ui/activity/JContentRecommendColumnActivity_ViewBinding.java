/*
 * Connects the activity's list, back icon, share icon and title text to views found under a source
 * view. Clicks on both icons go through a debouncing listener to activity.onClick. unbind clears
 * those fields and both click listeners, and a second unbind throws.
 */
package com.selrovel.daily.news.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class JContentRecommendColumnActivity_ViewBinding implements Unbinder {
  private JContentRecommendColumnActivity activity;

  private View backView;
  private View shareView;

  @UiThread
  public JContentRecommendColumnActivity_ViewBinding(JContentRecommendColumnActivity activity) {
    // Uses the window's decor view as the root in which all views are looked up.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public JContentRecommendColumnActivity_ViewBinding(final JContentRecommendColumnActivity activity,
      View source) {
    this.activity = activity;

    View view;
    // findRequiredViewAsType fails when the view is absent or of the wrong type, and names the
    // field in its message.
    activity.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onClick'");
    activity.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that comes right after another, before it reaches
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'share' and method 'onClick'");
    activity.share = Utils.castView(view, R.id.iv_share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JContentRecommendColumnActivity activity = this.activity;
    // Clearing this.activity marks the binder as used, so any later call ends here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.recycler = null;
    activity.back = null;
    activity.share = null;
    activity.tvTitle = null;

    // The listeners are detached so the views no longer hold references back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
