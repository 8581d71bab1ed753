/*
 * Binds SpecialActivity's view fields to views looked up by id under a root view. Four of those
 * views get debounced click listeners that call target.onClick. The binder should be constructed
 * once the layout is in place. unbind clears the fields and listeners, and may run only once.
 */
package com.selrovel.zjxw.detail.ui.special;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.PatchedRecyclerView;

public class SpecialActivity_ViewBinding implements Unbinder {
    private SpecialActivity target;

    /**
     * These fields keep the clickable views so unbind can detach their listeners after the
     * target's fields are cleared.
     */
    private View viewBack;

    private View viewShare;

    private View viewFollow;

    private View viewCollect;

    @UiThread
    public SpecialActivity_ViewBinding(SpecialActivity target) {
        // The window's decor view is the lookup root, so the content view must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialActivity_ViewBinding(final SpecialActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted string names the field in that error.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", PatchedRecyclerView.class);
        target.mRecyclerTabCopy = Utils.findRequiredViewAsType(source, R.id.recycler_copy, "field 'mRecyclerTabCopy'", RecyclerView.class);
        target.mGroupCopy = Utils.findRequiredViewAsType(source, R.id.group_copy, "field 'mGroupCopy'", FrameLayout.class);
        target.mView = Utils.findRequiredViewAsType(source, R.id.v_container, "field 'mView'", FrameLayout.class);
        target.mOverlayLayout = Utils.findRequiredViewAsType(source, R.id.overlay_layout, "field 'mOverlayLayout'", ConstraintLayout.class);
        target.mLyRight = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mLyRight'", LinearLayout.class);
        // The view is looked up and cast in two steps because the same reference is kept for
        // attaching and later removing the click listener.
        view = Utils.findRequiredView(source, R.id.iv_top_collect, "field 'mCollect' and method 'onClick'");
        target.mCollect = Utils.castView(view, R.id.iv_top_collect, "field 'mCollect'", ImageView.class);
        viewCollect = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the tapped
        // view to the activity's single onClick handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.fyContainer = Utils.findRequiredViewAsType(source, R.id.fy_container, "field 'fyContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_top_share, "field 'ivShare'", ImageView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        viewFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialActivity target = this.target;
        // A second unbind throws instead of silently running again, and target is nulled first so
        // later calls see the cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mRecyclerTabCopy = null;
        target.mGroupCopy = null;
        target.mView = null;
        target.mOverlayLayout = null;
        target.mLyRight = null;
        target.mCollect = null;
        target.fyContainer = null;
        target.ivBack = null;
        target.ivShare = null;
        target.tvFollow = null;
        target.container = null;

        // Listeners are removed so the bound views no longer hold references back to the activity.
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewFollow.setOnClickListener(null);
        viewFollow = null;
    }
}
