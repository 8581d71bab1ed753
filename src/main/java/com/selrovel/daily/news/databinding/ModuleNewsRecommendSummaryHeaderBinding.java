/*
 * Binds a RelativeLayout root that holds a text container and a text view with id tv. inflate
 * loads the layout and bind resolves rl_text_container and then tv, each searched by id under the
 * root. The first one absent stops binding with a NullPointerException naming it. An instance
 * exists only when both are found, so callers can use the fields without null checks.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNewsRecommendSummaryHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTextContainer;

  @NonNull
  public final TextView tv;

  private ModuleNewsRecommendSummaryHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTextContainer, @NonNull TextView tv) {
    this.rootView = rootView;
    this.rlTextContainer = rlTextContainer;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsRecommendSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsRecommendSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params to the inflater. The addView below attaches when asked
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_recommend_summary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsRecommendSummaryHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so a break leaves it naming the missing view, rl_text_container
    // or tv.
    int id;
    missingId: {
      id = R.id.rl_text_container;
      RelativeLayout rlTextContainer = rootView.findViewById(id);
      if (rlTextContainer == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ModuleNewsRecommendSummaryHeaderBinding((RelativeLayout) rootView, rlTextContainer,
          tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
