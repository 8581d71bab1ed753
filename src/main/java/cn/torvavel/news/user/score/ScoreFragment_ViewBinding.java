/*
 * Connects ScoreFragment's annotated fields and click handlers to views in the inflated score
 * layout, and undoes that on unbind. The constructor looks up each required view by id, assigns it
 * to the fragment and attaches debounced listeners that call gotoGainScore and gotoScoreRule.
 * unbind nulls those fields and removes the listeners, so the fragment holds no views after
 * onDestroyView.
 */
package cn.torvavel.news.user.score;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class ScoreFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the binding as already released.
     */
    private ScoreFragment target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    private View noScoreNoticeView;
    private View ruleView;

    @UiThread
    public ScoreFragment_ViewBinding(final ScoreFragment target, View file) {
        this.target = target;

        // findRequiredView throws when the id is missing from the layout, naming the field or
        // method in its message.
        target.mTotalScoreView = Utils.findRequiredViewAsType(file, R.id.score_total_score, "field 'mTotalScoreView'", TextView.class);
        noScoreNoticeView = Utils.findRequiredView(file, R.id.score_gain_no_score_notice, "field 'mNoScoreNotice' and method 'gotoGainScore'");
		target.mNoScoreNotice = noScoreNoticeView;
		// DebouncingOnClickListener ignores further clicks until the current one has been handled.
		noScoreNoticeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View file) {
				target.gotoGainScore();
			}
		});
		target.mRecyclerView = Utils.findRequiredViewAsType(file, R.id.score_recycle, "field 'mRecyclerView'", RecyclerView.class);
        target.mCalendarAnchorView = Utils.findRequiredView(file, R.id.score_calendar_anchor, "field 'mCalendarAnchorView'");
        target.mScoreContainer = Utils.findRequiredView(file, R.id.score_container, "field 'mScoreContainer'");

        ruleView = Utils.findRequiredView(file, R.id.score_rule, "method 'gotoScoreRule'");
        ruleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoScoreRule();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScoreFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTotalScoreView = null;
        target.mNoScoreNotice = null;
        target.mRecyclerView = null;
        target.mCalendarAnchorView = null;
        target.mScoreContainer = null;

        noScoreNoticeView.setOnClickListener(null);
        noScoreNoticeView = null;

        ruleView.setOnClickListener(null);
        ruleView = null;
    }
}
