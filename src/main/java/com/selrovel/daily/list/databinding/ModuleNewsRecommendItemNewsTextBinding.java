/*
 * Gives typed access to the text-only news row: its root plus the ll_bottom bar, the list tag, the
 * title and the tv_zan text view. Inflating always runs through bind, which checks the four ids in
 * order and throws with the name of the first one missing. A constructed binding therefore always
 * holds non-null views.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsRecommendItemNewsTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvListTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZan;

  private ModuleNewsRecommendItemNewsTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull TextView tvListTag, @NonNull TextView tvTitle,
      @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.tvListTag = tvListTag;
    this.tvTitle = tvTitle;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsRecommendItemNewsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsRecommendItemNewsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens through addView only when
    // requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_recommend_item_news_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsRecommendItemNewsTextBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break the code below can report exactly
    // which view was missing.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_listTag;
      TextView tvListTag = rootView.findViewById(id);
      if (tvListTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout with a different root type fails here.
      return new ModuleNewsRecommendItemNewsTextBinding((LinearLayout) rootView, llBottom,
          tvListTag, tvTitle, tvZan);
    }
    // Resolves the id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
