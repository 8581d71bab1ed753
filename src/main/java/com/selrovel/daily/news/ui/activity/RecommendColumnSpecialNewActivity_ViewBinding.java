/*
 * Binds the views of the column-special layout to the activity's fields and forwards clicks to it.
 * The constructor looks up each required view by id in the source view, casts it and stores it on
 * the target. The back and share views also get debounced click listeners that call the target's
 * onClick. unbind may run once only: it clears every bound field and removes both listeners, and a
 * second call throws.
 */
package com.selrovel.daily.news.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.daily.news.R;

public class RecommendColumnSpecialNewActivity_ViewBinding implements Unbinder {
    private RecommendColumnSpecialNewActivity target;

    /**
     * Kept only so unbind can detach the click listeners it attached, since the target's own
     * fields are nulled separately.
     */
    private View backView, shareView;

    @UiThread
    public RecommendColumnSpecialNewActivity_ViewBinding(RecommendColumnSpecialNewActivity target) {
        // With no explicit source the whole window decor view is searched, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendColumnSpecialNewActivity_ViewBinding(final RecommendColumnSpecialNewActivity target, View source) {
        this.target = target;
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener drops rapid repeat taps before they reach the target's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'banner'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'share' and method 'onClick'");
        target.share = Utils.castView(view, R.id.iv_share, "field 'share'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendColumnSpecialNewActivity target = this.target;
        // The target reference is nulled just below, so a second unbind is caught here rather than
        // failing on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coordinatorLayout = null;
        target.recycler = null;
        target.back = null;
        target.banner = null;
        target.share = null;
        target.appbar = null;

        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
