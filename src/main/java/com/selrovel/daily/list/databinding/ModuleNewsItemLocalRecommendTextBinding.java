/*
 * Binds the module_news_item_local_recommend_text layout, a RelativeLayout root with one
 * AutoSizeTextView title. Both inflate overloads call bind, which makes a single lookup and either
 * builds the binding or throws.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.ui.widget.AutoSizeTextView;

import com.selrovel.daily.list.R;

public final class ModuleNewsItemLocalRecommendTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoSizeTextView title;

  private ModuleNewsItemLocalRecommendTextBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoSizeTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemLocalRecommendTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached and added to parent only when attachToParent is true, so that
   * flag needs a non-null parent. Otherwise the parent only informs the layout params.
   */
  @NonNull
  public static ModuleNewsItemLocalRecommendTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_item_local_recommend_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup assigns straight to AutoSizeTextView, so a view with this id of another type fails
   * with ClassCastException rather than the missing-view exception. A null result throws with the
   * resource name.
   */
  @NonNull
  public static ModuleNewsItemLocalRecommendTextBinding bind(@NonNull View rootView) {
    int id = R.id.local_recommend_text_title;
    AutoSizeTextView title = rootView.findViewById(id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ModuleNewsItemLocalRecommendTextBinding((RelativeLayout) rootView, title);
  }
}
