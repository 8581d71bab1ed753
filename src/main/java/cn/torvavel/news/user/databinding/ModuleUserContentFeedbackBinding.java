/*
 * Binds the feedback layout, exposing its back ImageView and its send TextView as typed final
 * fields next to the FitWindowsLinearLayout root. Callers either inflate through one of the two
 * overloads or bind an existing tree, and both paths reach bind. bind looks up each child in turn
 * and builds the instance only when both are present.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsLinearLayout;

public final class ModuleUserContentFeedbackBinding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout rootView;

  @NonNull
  public final ImageView feedbackBackView;

  @NonNull
  public final TextView feedbackSendView;

  private ModuleUserContentFeedbackBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull ImageView feedbackBackView, @NonNull TextView feedbackSendView) {
    this.rootView = rootView;
    this.feedbackBackView = feedbackBackView;
    this.feedbackSendView = feedbackSendView;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserContentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root gets no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserContentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_user_content_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserContentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out of the labeled block and skips the
    // rest. id is reassigned before each lookup, so it names the child that was absent.
    missingId: {
      id = R.id.feedback_back_view;
      ImageView feedbackBackView = rootView.findViewById(id);
      if (feedbackBackView == null) {
        break missingId;
      }

      id = R.id.feedback_send_view;
      TextView feedbackSendView = rootView.findViewById(id);
      if (feedbackSendView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FitWindowsLinearLayout.
      return new ModuleUserContentFeedbackBinding((FitWindowsLinearLayout) rootView, feedbackBackView,
          feedbackSendView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
