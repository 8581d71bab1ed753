/*
 * Binds the score row layout, module_user_item_score, with a RelativeLayout root, to three
 * TextViews for a category's name, score and total score. inflate builds the tree and delegates to
 * bind. bind returns a populated instance or throws naming the first id it could not find.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ModuleUserItemScoreBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryNameText;

  @NonNull
  public final TextView categoryScoreText;

  @NonNull
  public final TextView categoryTotalScoreText;

  private ModuleUserItemScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryNameText, @NonNull TextView categoryScoreText,
      @NonNull TextView categoryTotalScoreText) {
    this.rootView = rootView;
    this.categoryNameText = categoryNameText;
    this.categoryScoreText = categoryScoreText;
    this.categoryTotalScoreText = categoryTotalScoreText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserItemScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserItemScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params but still returns
    // the root itself for bind.
    View root = inflater.inflate(R.layout.module_user_item_score, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserItemScoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // If score_category_name and score_category_score exist but score_category_total_score does
    // not, the break leaves id at R.id.score_category_total_score.
    missingId: {
      id = R.id.score_category_name;
      TextView categoryNameText = (TextView) rootView.findViewById(id);
      if (categoryNameText == null) {
        break missingId;
      }

      id = R.id.score_category_score;
      TextView categoryScoreText = (TextView) rootView.findViewById(id);
      if (categoryScoreText == null) {
        break missingId;
      }

      id = R.id.score_category_total_score;
      TextView categoryTotalScoreText = (TextView) rootView.findViewById(id);
      if (categoryTotalScoreText == null) {
        break missingId;
      }

      // All three views were found. A root of any other type than RelativeLayout fails this cast.
      return new ModuleUserItemScoreBinding((RelativeLayout) rootView, categoryNameText,
          categoryScoreText, categoryTotalScoreText);
    }
    // Resolves the failing id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
