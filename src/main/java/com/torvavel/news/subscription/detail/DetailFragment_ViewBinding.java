/*
 * Connects a DetailFragment to its inflated layout. The constructor looks up each view by id,
 * casts it to the type of the fragment's field and assigns it. It also sets click listeners that
 * forward to the fragment's onBack, submitSubscribe, onActionClick and onViewClicked methods, and
 * views carrying a listener are also kept in private fields here. unbind reverses this by nulling
 * the fragment's fields and removing each listener, and it works only once per binding, since both
 * it and the constructor go through the one stored target reference.
 */
package com.torvavel.news.subscription.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.core.ui.widget.CircleImageView;

public class DetailFragment_ViewBinding implements Unbinder {
    /**
     * Expects source to be the root of the inflated detail layout. Every lookup below is required,
     * so a missing id or a view of the wrong type stops construction with an exception naming the
     * field.
     */
    @UiThread
    public DetailFragment_ViewBinding(final DetailFragment target, View source) {
        // Stored first so unbind can check and clear the bound state.
        this.target = target;
        // Reused for each id that needs both a field and a click listener, and such views are also
        // copied into private fields for unbind.
        View view;
        target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, com.torvavel.news.subscription.R.id.toolbar, "field \'toolbar\'", androidx.appcompat.widget.Toolbar.class);
        target.main = (androidx.coordinatorlayout.widget.CoordinatorLayout) Utils.findRequiredViewAsType(source, com.torvavel.news.subscription.R.id.main, "field \'main\'", androidx.coordinatorlayout.widget.CoordinatorLayout.class);
        target.appbar = (com.google.android.material.appbar.AppBarLayout) Utils.findRequiredViewAsType(source, com.torvavel.news.subscription.R.id.appbar, "field \'appbar\'", com.google.android.material.appbar.AppBarLayout.class);
        // The description names both the field and the handler, so a failed lookup reports both.
        view = Utils.findRequiredView(source, com.torvavel.news.subscription.R.id.toolbar_detail_back, "field \'toolbarDetailBack\' and method \'onBack\'");
        target.toolbarDetailBack = Utils.castView(view, com.torvavel.news.subscription.R.id.toolbar_detail_back, "field \'toolbarDetailBack\'", android.widget.ImageView.class);
        toolbarDetailBackView = view;
        // The debouncing listener drops a click that follows too quickly after the one just
        // handled.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onBack();
            }
        });
        target.toolbarTitle = (TextView) Utils.findRequiredViewAsType(source, com.torvavel.news.subscription.R.id.toolbar_title, "field \'toolbarTitle\'", android.widget.TextView.class);
        target.toolbarRel = (RelativeLayout) Utils.findRequiredViewAsType(source, com.torvavel.news.subscription.R.id.toolbar_rel, "field \'toolbarRel\'", android.widget.RelativeLayout.class);
        target.mImageView = (CircleImageView) Utils.findRequiredViewAsType(source, com.torvavel.news.subscription.R.id.detail_column_imageView, "field \'mImageView\'", com.selrovel.core.ui.widget.CircleImageView.class);
        target.mTitleView = (TextView) Utils.findRequiredViewAsType(source, com.torvavel.news.subscription.R.id.detail_column_title, "field \'mTitleView\'", android.widget.TextView.class);
        target.mDescriptionView = (TextView) Utils.findRequiredViewAsType(source, com.torvavel.news.subscription.R.id.detail_column_description, "field \'mDescriptionView\'", android.widget.TextView.class);
        // Both subscribe_container here and toolbar_detail_sub below call submitSubscribe, so
        // either view starts the same action.
        view = Utils.findRequiredView(source, com.torvavel.news.subscription.R.id.subscribe_container, "field \'mSubscribeContainer\' and method \'submitSubscribe\'");
        target.mSubscribeContainer = Utils.castView(view, com.torvavel.news.subscription.R.id.subscribe_container, "field \'mSubscribeContainer\'", android.widget.ImageView.class);
        subscribeContainerView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.submitSubscribe();
            }
        });
        target.mHeaderImageView = (ImageView) Utils.findRequiredViewAsType(source, com.torvavel.news.subscription.R.id.detail_column_header_imageView, "field \'mHeaderImageView\'", android.widget.ImageView.class);
        // Fields typed as plain View skip the type check and only need the id to exist.
        target.mEmptyErrorContainer = Utils.findRequiredView(source, com.torvavel.news.subscription.R.id.detail_empty_error_container, "field \'mEmptyErrorContainer\'");
        target.mToolbarIcon = (ImageView) Utils.findRequiredViewAsType(source, com.torvavel.news.subscription.R.id.toobar_icon, "field \'mToolbarIcon\'", android.widget.ImageView.class);
        view = Utils.findRequiredView(source, com.torvavel.news.subscription.R.id.toolbar_detail_sub, "field \'mToolbarSub\' and method \'submitSubscribe\'");
        target.mToolbarSub = Utils.castView(view, com.torvavel.news.subscription.R.id.toolbar_detail_sub, "field \'mToolbarSub\'", android.widget.ImageView.class);
        toolbarSubView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.submitSubscribe();
            }
        });
        target.mArticleNumView = (TextView) Utils.findRequiredViewAsType(source, com.torvavel.news.subscription.R.id.detail_column_num, "field \'mArticleNumView\'", android.widget.TextView.class);
        target.mTypeTagView = (TextView) Utils.findRequiredViewAsType(source, com.torvavel.news.subscription.R.id.detail_column_mark, "field \'mTypeTagView\'", android.widget.TextView.class);
        target.mHitCountView = (android.widget.TextView) Utils.findRequiredViewAsType(source, com.torvavel.news.subscription.R.id.rank_hit_count, "field \'mHitCountView\'", android.widget.TextView.class);
        target.mActionView = (android.widget.TextView) Utils.findRequiredViewAsType(source, com.torvavel.news.subscription.R.id.rank_action, "field \'mActionView\'", android.widget.TextView.class);
        target.mScoreView = (android.widget.TextView) Utils.findRequiredViewAsType(source, com.torvavel.news.subscription.R.id.rank_score, "field \'mScoreView\'", android.widget.TextView.class);
        // The listener goes on this container, not on mActionView, and the container is kept as a
        // plain View.
        view = Utils.findRequiredView(source, com.torvavel.news.subscription.R.id.rank_action_container, "field \'mActionViewContainer\' and method \'onActionClick\'");
        target.mActionViewContainer = view;
        actionContainerView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onActionClick();
            }
        });
        // The class argument is checked at runtime, and the generic return type makes an explicit
        // cast unnecessary.
        target.mLoadingContainer = Utils.findRequiredViewAsType(source, com.torvavel.news.subscription.R.id.detail_loading_container, "field \'mLoadingContainer\'", android.view.ViewGroup.class);
        target.mLoadingTemp = Utils.findRequiredView(source, com.torvavel.news.subscription.R.id.loading_temp, "field \'mLoadingTemp\'");
        // onBack is reached from three views: toolbar_detail_back, detail_back and
        // detail_empty_back.
        view = Utils.findRequiredView(source, com.torvavel.news.subscription.R.id.detail_back, "field \'detail_back\' and method \'onBack\'");
        target.detail_back = view;
        detailBackView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onBack();
            }
        });
        target.ll_rightBar = Utils.findRequiredView(source, com.torvavel.news.subscription.R.id.ll_rightBar, "field \'ll_rightBar\'");
        // This view has a listener but no fragment field, so the private field here is its only
        // reference for unbind.
        view = Utils.findRequiredView(source, com.torvavel.news.subscription.R.id.detail_empty_back, "method \'onBack\'");
        detailEmptyBackView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onBack();
            }
        });
        // Both share views forward the clicked view p0, the only handler here that receives one,
        // so onViewClicked is told which view fired.
        view = Utils.findRequiredView(source, com.torvavel.news.subscription.R.id.detail_share, "method \'onViewClicked\'");
        detailShareView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.torvavel.news.subscription.R.id.toolbar_detail_share, "method \'onViewClicked\'");
        toolbarDetailShareView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the target reference first, so a second call throws instead of running on
     * half-cleared state. It then nulls each fragment field so the fragment no longer references
     * the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Kept in a local because the field is set to null before the fragment's fields are
        // cleared.
        DetailFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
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
        // Each listener is an anonymous class capturing target, so it is detached before the
        // reference is dropped. Otherwise the views would keep the fragment reachable.
        toolbarDetailBackView.setOnClickListener(null);
        toolbarDetailBackView = null;
        subscribeContainerView.setOnClickListener(null);
        subscribeContainerView = null;
        toolbarSubView.setOnClickListener(null);
        toolbarSubView = null;
        actionContainerView.setOnClickListener(null);
        actionContainerView = null;
        detailBackView.setOnClickListener(null);
        detailBackView = null;
        detailEmptyBackView.setOnClickListener(null);
        detailEmptyBackView = null;
        detailShareView.setOnClickListener(null);
        detailShareView = null;
        toolbarDetailShareView.setOnClickListener(null);
        toolbarDetailShareView = null;
    }

    /**
     * Non-null only between construction and unbind.
     */
    private DetailFragment target;

    /**
     * Views that carry a click listener, held only so unbind can remove it.
     */
    private android.view.View actionContainerView;

    private android.view.View detailBackView;

    private android.view.View detailEmptyBackView;

    private android.view.View detailShareView;

    private android.view.View subscribeContainerView;

    private android.view.View toolbarDetailBackView;

    private android.view.View toolbarDetailShareView;

    private android.view.View toolbarSubView;
}
