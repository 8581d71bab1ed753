/*
 * Binds the module_news_item_local_recommend_all_text layout, a LinearLayout root with a single
 * TextView title. With only one child there is no labeled block: bind makes one lookup and either
 * throws or builds the binding that both inflate overloads return.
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

public final class ModuleNewsItemLocalRecommendAllTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private ModuleNewsItemLocalRecommendAllTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemLocalRecommendAllTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is asked not to attach the view. addView attaches it only when attachToParent is
   * true, which needs a non-null parent.
   */
  @NonNull
  public static ModuleNewsItemLocalRecommendAllTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_item_local_recommend_all_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout because of the cast at the end.
   * ModuleNewsItemLocalRecommendTextBinding looks up the same title id in its own layout, but as
   * an AutoSizeTextView.
   */
  @NonNull
  public static ModuleNewsItemLocalRecommendAllTextBinding bind(@NonNull View rootView) {
    int id = R.id.local_recommend_text_title;
    TextView title = rootView.findViewById(id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ModuleNewsItemLocalRecommendAllTextBinding((LinearLayout) rootView, title);
  }
}
