/*
 * Binds the module_news_item_recommend_bg_column layout, whose root is a RelativeLayout, to typed
 * references for one image and two text views. inflate creates the view tree, and bind resolves
 * the three children by ID, throwing if any is absent. The resulting object only holds those
 * references and the root.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsItemRecommendBgColumnBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as RelativeLayout instead of View.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private ModuleNewsItemRecommendBgColumnBinding(@NonNull RelativeLayout root,
      @NonNull ImageView image, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.root = root;
    this.image = image;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsItemRecommendBgColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemRecommendBgColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root; parent only supplies
    // LayoutParams. Attaching happens below when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.module_news_item_recommend_bg_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemRecommendBgColumnBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // The checks run in the order iv, tv_time, tv_title. A failed check leaves id on that ID and
    // jumps past the return to the throw.
    missingId: {
      id = R.id.iv;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root assumes the layout's root element is a RelativeLayout; any other type
      // fails with ClassCastException.
      return new ModuleNewsItemRecommendBgColumnBinding((RelativeLayout) rootView, image, timeText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
