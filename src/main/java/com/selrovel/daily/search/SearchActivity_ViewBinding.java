/*
 * Binds SearchActivity's view fields to views found by id under a root view, and sends clicks on
 * the cross icon and the cancel text to the activity's onViewClicked. unbind undoes this by
 * clearing the fields and removing both listeners. Create the binding once, after the layout is
 * set, and call unbind only once. A second call throws because the activity reference is already
 * cleared.
 */
package com.selrovel.daily.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.selrovel.core.ui.widget.CompatViewPager;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity activity;
    /**
     * Kept only so unbind can detach its click listener, since the field set on the activity is
     * cleared too.
     */
    private View ivCrossView;
    private View tvCancelView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity activity) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity activity, View view) {
        this.activity = activity;
        // Fails if the id is not found or the view has another type; the quoted text names the
        // field in that error.
        activity.mEtInput = Utils.findRequiredViewAsType(view, R.id.et_input, "field 'mEtInput'", EditText.class);
        View view1 = Utils.findRequiredView(view, R.id.iv_cross, "field 'mIvCross' and method 'onViewClicked'");
        activity.mIvCross = Utils.castView(view1, R.id.iv_cross, "field 'mIvCross'", ImageView.class);
        ivCrossView = view1;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap triggers
        // onViewClicked only once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        activity.mTvNoResult = Utils.findRequiredViewAsType(view, R.id.tv_no_result, "field 'mTvNoResult'", TextView.class);
        activity.mScrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        activity.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        activity.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", CompatViewPager.class);
        activity.baseLine = Utils.findRequiredView(view, R.id.base_line, "field 'baseLine'");
        // No activity field is bound for tv_cancel, only its click handler, so this binding keeps
        // the view itself for unbind.
        View view1_ = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view1_;
        view1_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a repeated unbind reaches the exception above instead
        // of touching null fields.
        this.activity = null;

        activity.mEtInput = null;
        activity.mIvCross = null;
        activity.mTvNoResult = null;
        activity.mScrollView = null;
        activity.mTabLayout = null;
        activity.mViewPager = null;
        activity.baseLine = null;

        // Removing the listeners drops the anonymous classes, and with them their captured
        // activity reference.
        ivCrossView.setOnClickListener(null);
        ivCrossView = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
