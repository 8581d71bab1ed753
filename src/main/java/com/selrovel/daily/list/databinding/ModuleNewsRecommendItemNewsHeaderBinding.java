/*
 * Binds the module_news_recommend_item_news_header layout, which has a LinearLayout root and one
 * ControlLengthTextView under tv_title. The inflate overloads inflate without attaching,
 * optionally add the view to a parent, and call bind. bind returns the binding, or throws with the
 * resource name of tv_title when that view is absent.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.ControlLengthTextView;

public final class ModuleNewsRecommendItemNewsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ControlLengthTextView tvTitle;

  private ModuleNewsRecommendItemNewsHeaderBinding(@NonNull LinearLayout root,
      @NonNull ControlLengthTextView tvTitle) {
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsRecommendItemNewsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsRecommendItemNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the LinearLayout root itself, which is what bind casts; a given
    // parent only contributes layout params here.
    View root = inflater.inflate(R.layout.module_news_recommend_item_news_header, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsRecommendItemNewsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_title;
      // The assignment casts to ControlLengthTextView, so a plain view with the tv_title ID would
      // throw ClassCastException rather than the missing-view error.
      ControlLengthTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after tv_title is found, so a wrong root type is reported
      // only for layouts that contain tv_title.
      return new ModuleNewsRecommendItemNewsHeaderBinding((LinearLayout) rootView, tvTitle);
    }
    // tv_title is the only ID checked, so this message always names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
