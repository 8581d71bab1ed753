/*
 * Binds SubscriptionMoreActivity's views in ButterKnife style. It finds the search field and the
 * top container under a root view and stores them in the activity's fields. Taps on the search
 * field and the back button go to onViewClicked through debouncing listeners. unbind clears those
 * fields and listeners and may run only once.
 */
package com.selrovel.daily.subscription.more;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class SubscriptionMoreActivity_ViewBinding implements Unbinder {
  private SubscriptionMoreActivity target;

  private View txtInputView;

  private View backView;

  @UiThread
  public SubscriptionMoreActivity_ViewBinding(SubscriptionMoreActivity target) {
    // Uses the window decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionMoreActivity_ViewBinding(final SubscriptionMoreActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the error that findRequiredView raises when the id is not
    // in the layout.
    view = Utils.findRequiredView(source, R.id.txt_input, "field 'txtInput' and method 'onViewClicked'");
    target.txtInput = Utils.castView(view, R.id.txt_input, "field 'txtInput'", TextView.class);
    // Kept so that unbind can remove this listener.
    txtInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onViewClicked'");
    backView = view;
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
    SubscriptionMoreActivity target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInput = null;
    target.top = null;

    txtInputView.setOnClickListener(null);
    txtInputView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
