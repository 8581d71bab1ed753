/*
 * Links DetailBottomView's annotated fields and click handlers to views in its inflated layout,
 * and detaches them again on unbind. The constructor looks up each required id in source, stores
 * the view on the target, and fails with a message naming the field if the id is missing or has
 * the wrong type. Each of the four clickable ids gets a DebouncingOnClickListener that drops rapid
 * repeat clicks and calls onPrise, onInputComment, onFavorite or onSetting. The clickable views
 * are also kept here so unbind can clear their listeners.
 */
package com.selrovel.zjxw.detail.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class DetailBottomView_ViewBinding implements Unbinder {
    private DetailBottomView target;

    private View prisedView;
    private View commentView;
    private View favoriteView;
    private View settingView;

    @UiThread
    public DetailBottomView_ViewBinding(DetailBottomView target) {
        // The view inflated its layout into itself, so it serves as both target and lookup source.
        this(target, target);
    }

    @UiThread
    public DetailBottomView_ViewBinding(final DetailBottomView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.menu_prised, "field 'mPriseView' and method 'onPrise'");
        target.mPriseView = Utils.castView(view, R.id.menu_prised, "field 'mPriseView'", ImageView.class);
        prisedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrise();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_comment, "field 'mInputCommentContainer' and method 'onInputComment'");
        target.mInputCommentContainer = Utils.castView(view, R.id.fl_comment, "field 'mInputCommentContainer'", RelativeLayout.class);
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInputComment();
            }
        });
        // The comment count views have no click handler, so they are only assigned and not kept
        // for unbind.
        target.mCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'mCommentNum'", TextView.class);
        target.mCommentInfoContainer = Utils.findRequiredViewAsType(source, R.id.ly_comment_num, "field 'mCommentInfoContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.menu_favorite, "field 'mFavoriteView' and method 'onFavorite'");
        target.mFavoriteView = view;
        favoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFavorite(p0);
            }
        });
        // menu_setting has no field on the target; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.menu_setting, "method 'onSetting'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetting(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailBottomView target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPriseView = null;
        target.mInputCommentContainer = null;
        target.mCommentNum = null;
        target.mCommentInfoContainer = null;
        target.mFavoriteView = null;

        // Removing the listeners stops the views from calling back into a target whose fields are
        // now null.
        prisedView.setOnClickListener(null);
        prisedView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        favoriteView.setOnClickListener(null);
        favoriteView = null;
        settingView.setOnClickListener(null);
        settingView = null;
    }
}
