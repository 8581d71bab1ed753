/*
 * Binds a FrameLayout whose only required child is the complete button. inflate loads the layout
 * and bind resolves the button by the id btn_complete. A missing button raises a
 * NullPointerException naming btn_complete.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNewsRecommendCompleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button complete;

  private ModuleNewsRecommendCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull Button complete) {
    this.rootView = rootView;
    this.complete = complete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsRecommendCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no inherited layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsRecommendCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.module_news_recommend_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsRecommendCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is called complete but is looked up by btn_complete, so renaming the id in the
      // layout must be matched here.
      id = R.id.btn_complete;
      Button complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ModuleNewsRecommendCompleteBinding((FrameLayout) rootView, complete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
