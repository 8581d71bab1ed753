/*
 * Exposes the dialog layout's LinearLayout root and its two TextViews, continuousScoreContentView
 * and continuousScoreView, as final fields. The inflate overloads inflate
 * R.layout.continuous_dialog_layout and then call bind, so both entry points share the same
 * validation: a holder is created only if both text views were found.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

public final class ContinuousDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continuousScoreContentView;

  @NonNull
  public final TextView continuousScoreView;

  private ContinuousDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continuousScoreContentView, @NonNull TextView continuousScoreView) {
    this.rootView = rootView;
    this.continuousScoreContentView = continuousScoreContentView;
    this.continuousScoreView = continuousScoreView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinuousDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContinuousDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that bind receives the layout's own root rather than the
    // parent. Attaching, when requested, happens separately through addView.
    View root = inflater.inflate(R.layout.continuous_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinuousDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continuous_score_content_view;
      TextView continuousScoreContentView = rootView.findViewById(id);
      if (continuousScoreContentView == null) {
        break missingId;
      }

      id = R.id.continuous_score_view;
      TextView continuousScoreView = rootView.findViewById(id);
      if (continuousScoreView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Calling bind on some other view type
      // that happens to contain both ids would throw ClassCastException here.
      return new ContinuousDialogLayoutBinding((LinearLayout) rootView,
          continuousScoreContentView, continuousScoreView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
