/*
 * Binds the score layout, rooted at a FrameLayout, to typed references for an anchor ImageView,
 * two LinearLayouts, a RecyclerView and two TextViews. inflate inflates the layout and hands the
 * root to bind. bind finds each child by ID in turn and returns a binding only if all six exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ModuleUserFragmentScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView calendarAnchor;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final LinearLayout noScoreNotice;

  @NonNull
  public final RecyclerView scoreRecycler;

  @NonNull
  public final TextView scoreRule;

  @NonNull
  public final TextView totalScore;

  /**
   * Private, so every instance comes from bind and all six fields are guaranteed non-null.
   */
  private ModuleUserFragmentScoreBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView calendarAnchor, @NonNull LinearLayout scoreContainer,
      @NonNull LinearLayout noScoreNotice, @NonNull RecyclerView scoreRecycler,
      @NonNull TextView scoreRule, @NonNull TextView totalScore) {
    this.rootView = rootView;
    this.calendarAnchor = calendarAnchor;
    this.scoreContainer = scoreContainer;
    this.noScoreNotice = noScoreNotice;
    this.scoreRecycler = scoreRecycler;
    this.scoreRule = scoreRule;
    this.totalScore = totalScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserFragmentScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserFragmentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; with attachToParent true it must be non-null, or
    // the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.module_user_fragment_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserFragmentScoreBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this block leaves it pointing at the
    // view that returned null.
    missingId: {
      id = R.id.score_calendar_anchor;
      ImageView calendarAnchor = rootView.findViewById(id);
      if (calendarAnchor == null) {
        break missingId;
      }

      id = R.id.score_container;
      LinearLayout scoreContainer = rootView.findViewById(id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.score_gain_no_score_notice;
      LinearLayout noScoreNotice = rootView.findViewById(id);
      if (noScoreNotice == null) {
        break missingId;
      }

      id = R.id.score_recycle;
      RecyclerView scoreRecycler = rootView.findViewById(id);
      if (scoreRecycler == null) {
        break missingId;
      }

      id = R.id.score_rule;
      TextView scoreRule = rootView.findViewById(id);
      if (scoreRule == null) {
        break missingId;
      }

      id = R.id.score_total_score;
      TextView totalScore = rootView.findViewById(id);
      if (totalScore == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a FrameLayout, even when every child lookup
      // succeeded.
      return new ModuleUserFragmentScoreBinding((FrameLayout) rootView, calendarAnchor,
          scoreContainer, noScoreNotice, scoreRecycler, scoreRule, totalScore);
    }
    // For a missing score_rule view, the message ends with <package>:id/score_rule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
