/*
 * Assigns ScoreViewHolder's three TextViews, for category name, score and total score, from the
 * row view by id. A required view that is missing raises an error at bind time. unbind nulls all
 * three fields and the target, and calling it again throws IllegalStateException.
 */
package cn.torvavel.news.user.score;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class ScoreAdapter$ScoreViewHolder_ViewBinding implements Unbinder {
  private ScoreAdapter.ScoreViewHolder target;

  @UiThread
  public ScoreAdapter$ScoreViewHolder_ViewBinding(ScoreAdapter.ScoreViewHolder target, View source) {
    this.target = target;

    target.mCategoryTitleView = Utils.findRequiredViewAsType(source, R.id.score_category_name, "field 'mCategoryTitleView'", TextView.class);
    target.mScoreView = Utils.findRequiredViewAsType(source, R.id.score_category_score, "field 'mScoreView'", TextView.class);
    target.mTotalScoreView = Utils.findRequiredViewAsType(source, R.id.score_category_total_score, "field 'mTotalScoreView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreAdapter.ScoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryTitleView = null;
    target.mScoreView = null;
    target.mTotalScoreView = null;
  }
}
