/*
 * Binds the agreement screen. It assigns the WebView and next-button fields, routes clicks on the
 * next button to onNext, and forwards the agree checkbox's checked state to onAgree. unbind clears
 * both fields and both listeners, so the activity must not use them after that.
 */
package cn.torvavel.news.user.log.off;

import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class LogOffRuleActivity_ViewBinding implements Unbinder {
  private LogOffRuleActivity target;

  private View viewNext;

  private View viewAgree;

  @UiThread
  public LogOffRuleActivity_ViewBinding(LogOffRuleActivity target) {
    // Uses the activity window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogOffRuleActivity_ViewBinding(final LogOffRuleActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.log_off_next, "field 'mNextView' and method 'onNext'");
    target.mNextView = Utils.castView(view, R.id.log_off_next, "field 'mNextView'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNext();
      }
    });
    // The agree view is looked up only as a View and then cast to CompoundButton for the listener,
    // so the widget with this id must be checkable.
    view = Utils.findRequiredView(source, R.id.log_off_agree, "method 'onAgree'");
    viewAgree = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onAgree(isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the activity's fields can still be cleared after this.target is
    // nulled, which marks the binding as cleared for any later call.
    LogOffRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mNextView = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
    ((CompoundButton) viewAgree).setOnCheckedChangeListener(null);
    viewAgree = null;
  }
}
