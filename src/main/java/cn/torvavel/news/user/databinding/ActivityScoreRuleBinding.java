/*
 * Binds R.layout.activity_score_rule, whose root is a FitWindowsFrameLayout, and exposes its
 * single WebView as scoreRuleWebView. inflate builds the tree, and bind confirms the WebView
 * exists before constructing the binding. If it does not exist, bind throws a NullPointerException
 * with the resource name.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

public final class ActivityScoreRuleBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final WebView scoreRuleWebView;

  private ActivityScoreRuleBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull WebView scoreRuleWebView) {
    this.rootView = rootView;
    this.scoreRuleWebView = scoreRuleWebView;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view equal to the layout's own root,
    // which bind then casts. Attaching happens through addView.
    View root = inflater.inflate(R.layout.activity_score_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.score_rule_webView;
      WebView scoreRuleWebView = (WebView) rootView.findViewById(id);
      if (scoreRuleWebView == null) {
        break missingId;
      }

      // Once the lookup has succeeded, only the root cast can still fail, with ClassCastException
      // when the root is not a FitWindowsFrameLayout.
      return new ActivityScoreRuleBinding((FitWindowsFrameLayout) rootView, scoreRuleWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
