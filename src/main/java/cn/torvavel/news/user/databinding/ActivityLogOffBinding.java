/*
 * Binds the activity_log_off layout to a checkbox, a TextView and a CommonWebView; inflate builds
 * the tree and bind requires all three ids before returning an instance.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsLinearLayout;
import com.common.CommonWebView;

public final class ActivityLogOffBinding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout rootView;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final TextView nextButton;

  /**
   * Typed as CommonWebView, so the view under R.id.web_view must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final CommonWebView webView;

  private ActivityLogOffBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull CheckBox agreeCheck, @NonNull TextView nextButton, @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.agreeCheck = agreeCheck;
    this.nextButton = nextButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout's root; when attachToParent is true the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_log_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOffBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.log_off_agree;
      // Lookups run in field order: log_off_agree, then log_off_next, then web_view; the first one
      // absent is the one reported.
      CheckBox agreeCheck = rootView.findViewById(id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.log_off_next;
      TextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.web_view;
      CommonWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to FitWindowsLinearLayout, which the layout's top element must be.
      return new ActivityLogOffBinding((FitWindowsLinearLayout) rootView, agreeCheck, nextButton,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
