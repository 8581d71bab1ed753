/*
 * Wires MoreActivity's input field, top container and click handlers to its layout, and undoes
 * that wiring on unbind. A constructor must run before unbind, and unbind may run only once.
 */
package com.torvavel.news.subscription.more;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavel.news.subscription.R;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity activity;

  private View txtInputView;
  private View topBarBackView;

  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreActivity_ViewBinding(final MoreActivity activity, View source) {
    this.activity = activity;

    View view;
    // Throws if the view is missing, and the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.txt_input, "field 'txtInput' and method 'onViewClicked'");
    activity.txtInput = Utils.castView(view, R.id.txt_input, "field 'txtInput'", TextView.class);
    // Kept so unbind can detach this view's click listener later.
    txtInputView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ViewGroup.class);


    // The back button is bound only for clicks, so no activity field holds it; both views route to
    // the same onViewClicked.
    topBarBackView = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onViewClicked'");
    topBarBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MoreActivity target = activity;
    // A null activity means unbind already ran, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    target.txtInput = null;
    target.top = null;

    txtInputView.setOnClickListener(null);
    txtInputView = null;

    topBarBackView.setOnClickListener(null);
    topBarBackView = null;
  }
}
