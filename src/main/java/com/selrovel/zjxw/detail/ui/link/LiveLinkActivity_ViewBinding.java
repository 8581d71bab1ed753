/*
 * Connects a LiveLinkActivity to its layout by assigning thirteen view fields on the activity. It
 * also attaches click listeners to nine views, which forward to the activity's handlers for
 * commenting, favoriting, subscribing, settings, the comment list, sharing, opening the column and
 * going back. Every lookup is required, so a missing id or a wrong view type fails at construction
 * rather than at first use. Views that carry listeners are also kept in private fields, so unbind
 * can detach those listeners after it nulls the activity's fields.
 */
package com.selrovel.zjxw.detail.ui.link;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.CommonWebView;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.AnimationPriseView;
import com.selrovel.zjxw.detail.widget.LiveGiftView;

public class LiveLinkActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value here is how a repeated
     * unbind is detected.
     */
    private LiveLinkActivity activity;
    /**
     * Held only so unbind can remove the listeners; several of these views, such as the title and
     * share views, are not exposed on the activity at all.
     */
    private View commentContainer;
    private View favoriteView;
    private View titleView;
    private View subscribeIconView;
    private View subscribeTextView;
    private View settingView;
    private View commentListView;
    private View shareView;
    private View backView;

    @UiThread
    public LiveLinkActivity_ViewBinding(LiveLinkActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LiveLinkActivity_ViewBinding(final LiveLinkActivity activity, View source) {
        this.activity = activity;

        activity.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", CommonWebView.class);
        // One lookup serves as both the field and the click target, and the description string
        // names both uses for any error message. castView then checks that this same view is a
        // RelativeLayout.
        View view = Utils.findRequiredView(source, R.id.fl_comment, "field 'mInputCommentContainer' and method 'onComment'");
        activity.mInputCommentContainer = Utils.castView(view, R.id.fl_comment, "field 'mInputCommentContainer'", RelativeLayout.class);
        commentContainer = view;
        // DebouncingOnClickListener filters rapid repeat taps before they reach the activity's
        // handlers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onComment();
            }
        });
        activity.mCommentNumView = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'mCommentNumView'", TextView.class);
        activity.mPriseView = Utils.findRequiredViewAsType(source, R.id.menu_prised, "field 'mPriseView'", AnimationPriseView.class);
        activity.mPriseAnimationView = Utils.findRequiredViewAsType(source, R.id.module_detail_prise_animation, "field 'mPriseAnimationView'", ImageView.class);
        // Taken as a plain View with no type check, unlike the typed lookups around it; the same
        // holds for mPriseContainerView below.
        activity.mBottomContainer = Utils.findRequiredView(source, R.id.ly_bottom_comment, "field 'mBottomContainer'");
        activity.mContainer = Utils.findRequiredViewAsType(source, R.id.ry_container, "field 'mContainer'", RelativeLayout.class);
        activity.mEmptyView = Utils.findRequiredViewAsType(source, R.id.v_container, "field 'mEmptyView'", FrameLayout.class);
        activity.mCommentInfoContainer = Utils.findRequiredViewAsType(source, R.id.ly_comment_num, "field 'mCommentInfoContainer'", RelativeLayout.class);
        activity.mPriseCountView = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mPriseCountView'", TextView.class);
        activity.mPriseContainerView = Utils.findRequiredView(source, R.id.ll_prised, "field 'mPriseContainerView'");
        activity.mGiftView = Utils.findRequiredViewAsType(source, R.id.mDivergeView, "field 'mGiftView'", LiveGiftView.class);
        // The local view variable is reused for each remaining listener target. Each target must
        // be copied into its own field before the next lookup overwrites the variable, or unbind
        // could not reach it.
        view = Utils.findRequiredView(source, R.id.menu_favorite, "field 'mFavoriteView' and method 'onFavorite'");
        activity.mFavoriteView = view;
        favoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on here, as with onSetting, while the other handlers
                // take no arguments.
                activity.onFavorite(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_top_bar_title, "method 'gotoColumn'");
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.gotoColumn();
            }
        });

        // Both the title and the subscribe icon lead to gotoColumn, whereas the subscribe text
        // calls onSubscribe.
        view = Utils.findRequiredView(source, R.id.iv_top_subscribe_icon, "method 'gotoColumn'");
        subscribeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.gotoColumn();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_top_bar_subscribe_text, "method 'onSubscribe'");
        subscribeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onSubscribe();
            }
        });

        view = Utils.findRequiredView(source, R.id.menu_setting, "method 'onSetting'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onSetting(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.menu_comment, "method 'onEnterCommentList'");
        commentListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onEnterCommentList();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_top_share, "method 'onShare'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onShare();
            }
        });

        backView = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onBack'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onBack();
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation, as CallSuper marks.
     */
    @CallSuper
    @Override
    public void unbind() {
        LiveLinkActivity activity = this.activity;
        // Fails on a second call, because the first call already set the activity reference to
        // null just below.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Nulls every field the constructor assigned on the activity, thirteen in all, so the
        // activity no longer holds the views.
        activity.mWebView = null;
        activity.mInputCommentContainer = null;
        activity.mCommentNumView = null;
        activity.mPriseView = null;
        activity.mPriseAnimationView = null;
        activity.mBottomContainer = null;
        activity.mContainer = null;
        activity.mEmptyView = null;
        activity.mCommentInfoContainer = null;
        activity.mPriseCountView = null;
        activity.mPriseContainerView = null;
        activity.mGiftView = null;
        activity.mFavoriteView = null;

        // Detaches each of the nine listeners, whose anonymous classes capture the activity, so
        // the views stop referring to it; each view reference is then dropped.
        commentContainer.setOnClickListener(null);
        commentContainer = null;
        favoriteView.setOnClickListener(null);
        favoriteView = null;
        titleView.setOnClickListener(null);
        titleView = null;
        subscribeIconView.setOnClickListener(null);
        subscribeIconView = null;
        subscribeTextView.setOnClickListener(null);
        subscribeTextView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        commentListView.setOnClickListener(null);
        commentListView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
