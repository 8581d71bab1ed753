/*
 * Binds the views of the activity_debug layout to typed fields: environment radio buttons in a
 * RadioGroup, a custom host text field, an HTTPS switch and a restart button. inflate() builds the
 * layout and hands its root to bind(). bind() looks up each required view by id and throws at once
 * if any is absent, so a returned binding holds only non-null views. getRoot() returns the
 * LinearLayout at the top of the layout.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

/**
 * Instances come only from bind(), called directly or through inflate(), because the constructor
 * is private.
 */
public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton betaEnv;

  @NonNull
  public final RadioButton customEnv;

  @NonNull
  public final EditText customHostView;

  @NonNull
  public final Switch debugOpenHttps;

  @NonNull
  public final Button debugRestart;

  @NonNull
  public final RadioGroup debugSwitchEnv;

  @NonNull
  public final RadioButton devEnv;

  @NonNull
  public final RadioButton onlineEnv;

  @NonNull
  public final RadioButton testEnv;

  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull RadioButton betaEnv,
      @NonNull RadioButton customEnv, @NonNull EditText customHostView,
      @NonNull Switch debugOpenHttps, @NonNull Button debugRestart,
      @NonNull RadioGroup debugSwitchEnv, @NonNull RadioButton devEnv,
      @NonNull RadioButton onlineEnv, @NonNull RadioButton testEnv) {
    this.rootView = rootView;
    this.betaEnv = betaEnv;
    this.customEnv = customEnv;
    this.customHostView = customHostView;
    this.debugOpenHttps = debugOpenHttps;
    this.debugRestart = debugRestart;
    this.debugSwitchEnv = debugSwitchEnv;
    this.devEnv = devEnv;
    this.onlineEnv = onlineEnv;
    this.testEnv = testEnv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching.
   */
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout parameters, then adds the
   * root itself when attachToParent is true; parent must not be null in that case.
   */
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine child views in a fixed order inside the labeled block, setting id before
   * each lookup, and the first lookup that returns null breaks out with id still naming that view.
   * For example, if beta_env and custom_env are found but custom_host_view is not, id equals
   * R.id.custom_host_view, its resource name is resolved, and the NullPointerException reports
   * that name. The root must be a LinearLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.beta_env;
      RadioButton betaEnv = rootView.findViewById(id);
      if (betaEnv == null) {
        break missingId;
      }

      id = R.id.custom_env;
      RadioButton customEnv = rootView.findViewById(id);
      if (customEnv == null) {
        break missingId;
      }

      id = R.id.custom_host_view;
      EditText customHostView = rootView.findViewById(id);
      if (customHostView == null) {
        break missingId;
      }

      id = R.id.debug_open_https;
      Switch debugOpenHttps = rootView.findViewById(id);
      if (debugOpenHttps == null) {
        break missingId;
      }

      id = R.id.debug_restart;
      Button debugRestart = rootView.findViewById(id);
      if (debugRestart == null) {
        break missingId;
      }

      id = R.id.debug_switch_env;
      RadioGroup debugSwitchEnv = rootView.findViewById(id);
      if (debugSwitchEnv == null) {
        break missingId;
      }

      id = R.id.dev_env;
      RadioButton devEnv = rootView.findViewById(id);
      if (devEnv == null) {
        break missingId;
      }

      id = R.id.online_env;
      RadioButton onlineEnv = rootView.findViewById(id);
      if (onlineEnv == null) {
        break missingId;
      }

      id = R.id.test_env;
      RadioButton testEnv = rootView.findViewById(id);
      if (testEnv == null) {
        break missingId;
      }

      return new ActivityDebugBinding((LinearLayout) rootView, betaEnv, customEnv, customHostView,
          debugOpenHttps, debugRestart, debugSwitchEnv, devEnv, onlineEnv, testEnv);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
