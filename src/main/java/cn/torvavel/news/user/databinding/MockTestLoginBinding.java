/*
 * Binds the mock_test_login layout: a LinearLayout root with a Button (mock_login_btn) and a
 * ProgressBar (mock_progressBar), exposed as loginButton and progressBar. Callers inflate through
 * either overload or bind an existing view. Both ways resolve the button first and the progress
 * bar second, and construct the binding only when both are found.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class MockTestLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ProgressBar progressBar;

  private MockTestLoginBinding(@NonNull LinearLayout rootView, @NonNull Button loginButton,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockTestLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockTestLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only informs the root's layout params here. The addView below is the
    // single place the root joins the parent.
    View root = inflater.inflate(R.layout.mock_test_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockTestLoginBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still names the lookup that failed, for example mock_progressBar when the
    // button exists but the bar does not. That name goes into the NullPointerException message.
    missingId: {
      id = R.id.mock_login_btn;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.mock_progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new MockTestLoginBinding((LinearLayout) rootView, loginButton, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
