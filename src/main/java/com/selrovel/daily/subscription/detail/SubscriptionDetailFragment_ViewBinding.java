/*
 * Binds the views of a subscription detail layout into fields of SubscriptionDetailFragment and
 * wires click handlers, following Butter Knife's Unbinder contract. The constructor looks up each
 * view by resource id in source, casts it where the field has a specific type, and attaches
 * DebouncingOnClickListener instances that forward to onBack, submitSubscribe, onActionClick or
 * onViewClicked. Views that carry a listener are also kept in private fields, so unbind can detach
 * their listeners after nulling the fragment's fields. The binding is single-use: once unbind
 * runs, target is null and a second call throws.
 */
package com.selrovel.daily.subscription.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.core.ui.widget.CircleImageView;
import com.selrovel.daily.news.R;

public class SubscriptionDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the binding as already released.
     */
    private SubscriptionDetailFragment target;

    /**
     * These private View fields each hold a clicked view so unbind can remove its listener,
     * including views the fragment keeps no field for, such as both share buttons and the
     * empty-state back button.
     */
    private View toolbarDetailBackView;

    private View subscribeContainerView;

    private View detailShareView;

    private View toolbarDetailSubView;

    private View detailBackView;

    private View rankActionContainerView;

    private View detailEmptyBackView;

    private View toolbarDetailShareView;

    /**
     * Must run on the UI thread; each lookup is required, so a layout missing any of these ids
     * makes the lookup throw instead of leaving a field null.
     */
    @UiThread
    public SubscriptionDetailFragment_ViewBinding(final SubscriptionDetailFragment target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only in the exception message when the id is absent or
        // the view has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", CoordinatorLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        // Lookup and cast are split here because the same View is both stored in a typed field and
        // given a click listener.
        view = Utils.findRequiredView(source, R.id.toolbar_detail_back, "field 'toolbarDetailBack' and method 'onBack'");
        target.toolbarDetailBack = Utils.castView(view, R.id.toolbar_detail_back, "field 'toolbarDetailBack'", ImageView.class);
        toolbarDetailBackView = view;
        // The debouncing listener ignores a click that arrives too soon after an earlier one,
        // which guards against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRel = Utils.findRequiredViewAsType(source, R.id.toolbar_rel, "field 'toolbarRel'", RelativeLayout.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.detail_column_imageView, "field 'mImageView'", CircleImageView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.detail_column_title, "field 'mTitleView'", TextView.class);
        target.mDescriptionView = Utils.findRequiredViewAsType(source, R.id.detail_column_description, "field 'mDescriptionView'", TextView.class);
        // The field is cast to ImageView, so the view with this id must be an ImageView for the
        // cast to succeed.
        view = Utils.findRequiredView(source, R.id.subscribe_container, "field 'mSubscribeContainer' and method 'submitSubscribe'");
        target.mSubscribeContainer = Utils.castView(view, R.id.subscribe_container, "field 'mSubscribeContainer'", ImageView.class);
        subscribeContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitSubscribe();
            }
        });
        target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.detail_column_header_imageView, "field 'mHeaderImageView'", ImageView.class);
        target.mEmptyErrorContainer = Utils.findRequiredView(source, R.id.detail_empty_error_container, "field 'mEmptyErrorContainer'");
        target.mToolbarIcon = Utils.findRequiredViewAsType(source, R.id.toobar_icon, "field 'mToolbarIcon'", ImageView.class);
        // The toolbar subscribe button calls the same submitSubscribe handler as the body
        // container, so both entry points share one path.
        view = Utils.findRequiredView(source, R.id.toolbar_detail_sub, "field 'mToolbarSub' and method 'submitSubscribe'");
        target.mToolbarSub = Utils.castView(view, R.id.toolbar_detail_sub, "field 'mToolbarSub'", ImageView.class);
        toolbarDetailSubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitSubscribe();
            }
        });
        target.mArticleNumView = Utils.findRequiredViewAsType(source, R.id.detail_column_num, "field 'mArticleNumView'", TextView.class);
        target.mTypeTagView = Utils.findRequiredViewAsType(source, R.id.detail_column_mark, "field 'mTypeTagView'", TextView.class);
        target.mHitCountView = Utils.findRequiredViewAsType(source, R.id.rank_hit_count, "field 'mHitCountView'", TextView.class);
        target.mActionView = Utils.findRequiredViewAsType(source, R.id.rank_action, "field 'mActionView'", TextView.class);
        target.mScoreView = Utils.findRequiredViewAsType(source, R.id.rank_score, "field 'mScoreView'", TextView.class);
        // Stored as a plain View with no cast, so any view class is accepted for this id.
        view = Utils.findRequiredView(source, R.id.rank_action_container, "field 'mActionViewContainer' and method 'onActionClick'");
        target.mActionViewContainer = view;
        rankActionContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClick();
            }
        });
        target.mLoadingContainer = Utils.findRequiredViewAsType(source, R.id.detail_loading_container, "field 'mLoadingContainer'", ViewGroup.class);
        target.mLoadingTemp = Utils.findRequiredView(source, R.id.loading_temp, "field 'mLoadingTemp'");
        // detail_back, toolbar_detail_back and detail_empty_back all route to the same onBack
        // handler.
        view = Utils.findRequiredView(source, R.id.detail_back, "field 'detail_back' and method 'onBack'");
        target.detail_back = view;
        detailBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        target.ll_rightBar = Utils.findRequiredView(source, R.id.ll_rightBar, "field 'll_rightBar'");
        // Only a listener is attached here; the fragment has no field for this view, so the
        // private field is the only reference unbind uses to unhook it.
        view = Utils.findRequiredView(source, R.id.detail_empty_back, "method 'onBack'");
        detailEmptyBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        // Both share buttons pass the clicked View to onViewClicked, so the handler receives
        // whichever of the two was tapped.
        view = Utils.findRequiredView(source, R.id.detail_share, "method 'onViewClicked'");
        detailShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_detail_share, "method 'onViewClicked'");
        toolbarDetailShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscriptionDetailFragment target = this.target;
        // A second unbind throws because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.main = null;
        target.appbar = null;
        target.toolbarDetailBack = null;
        target.toolbarTitle = null;
        target.toolbarRel = null;
        target.mImageView = null;
        target.mTitleView = null;
        target.mDescriptionView = null;
        target.mSubscribeContainer = null;
        target.mHeaderImageView = null;
        target.mEmptyErrorContainer = null;
        target.mToolbarIcon = null;
        target.mToolbarSub = null;
        target.mArticleNumView = null;
        target.mTypeTagView = null;
        target.mHitCountView = null;
        target.mActionView = null;
        target.mScoreView = null;
        target.mActionViewContainer = null;
        target.mLoadingContainer = null;
        target.mLoadingTemp = null;
        target.detail_back = null;
        target.ll_rightBar = null;

        // Removing the listeners stops the views from referencing the anonymous listeners, which
        // hold the fragment through the captured target.
        toolbarDetailBackView.setOnClickListener(null);
        toolbarDetailBackView = null;
        subscribeContainerView.setOnClickListener(null);
        subscribeContainerView = null;
        toolbarDetailSubView.setOnClickListener(null);
        toolbarDetailSubView = null;
        rankActionContainerView.setOnClickListener(null);
        rankActionContainerView = null;
        detailBackView.setOnClickListener(null);
        detailBackView = null;
        detailEmptyBackView.setOnClickListener(null);
        detailEmptyBackView = null;
        detailShareView.setOnClickListener(null);
        detailShareView = null;
        toolbarDetailShareView.setOnClickListener(null);
        toolbarDetailShareView = null;
    }
}
