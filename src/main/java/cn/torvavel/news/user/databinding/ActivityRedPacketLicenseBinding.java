/*
 * Holds typed references to the button, check box and CommonWebView of
 * R.layout.activity_red_packet_license, under a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind. bind resolves the three views by ID in order and throws a
 * NullPointerException naming the first one that is absent. Otherwise every field is set once in
 * the private constructor and never changes.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.common.CommonWebView;

public final class ActivityRedPacketLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyCancellation;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CommonWebView webView;

  private ActivityRedPacketLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyCancellation, @NonNull CheckBox checkbox,
      @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.btnApplyCancellation = btnApplyCancellation;
    this.checkbox = checkbox;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_red_packet_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketLicenseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.btn_apply_cancellation;
      Button btnApplyCancellation = (Button) rootView.findViewById(id);
      if (btnApplyCancellation == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.web_view;
      CommonWebView webView = (CommonWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // This cast assumes the top-level view is a ConstraintLayout. Any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ActivityRedPacketLicenseBinding((ConstraintLayout) rootView,
          btnApplyCancellation, checkbox, webView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
