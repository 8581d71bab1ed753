/*
 * Connects the activity's progress bar field and the login button's click to their views. The
 * one-argument constructor searches the window's decor view. The two-argument one stores the bar
 * on the activity and sends button clicks to login through a debouncing listener. unbind clears
 * the field and the listener, and throws if called twice.
 */
package cn.torvavel.news.user.mock;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class TestLoginActivity_ViewBinding implements Unbinder {
  private TestLoginActivity target;

  private View loginButton;

  @UiThread
  public TestLoginActivity_ViewBinding(TestLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestLoginActivity_ViewBinding(final TestLoginActivity target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mock_progressBar, "field 'mProgressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mock_login_btn, "method 'login'");
    loginButton = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap calls login only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;

    loginButton.setOnClickListener(null);
    loginButton = null;
  }
}
