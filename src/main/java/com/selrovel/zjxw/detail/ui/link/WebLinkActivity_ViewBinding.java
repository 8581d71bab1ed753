/*
 * Binds a WebLinkActivity to its views. The constructor looks up each required view by id under a
 * root view and writes six of them into the activity's fields. It also gives six clickable views a
 * click listener that calls the matching activity method. It keeps its own reference to each
 * clickable view so that unbind can later detach every listener. Create it after the activity's
 * content is set, and call unbind at most once.
 */
package com.selrovel.zjxw.detail.ui.link;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obribex.view.fitsys.FitWindowsRelativeLayout;
import com.common.CommonWebView;
import com.selrovel.zjxw.detail.R;

public class WebLinkActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings are already cleared, so a second
     * unbind throws.
     */
    private WebLinkActivity target;

    /**
     * Held only so unbind can remove each click listener; the activity never reads these.
     */
    private View closeView;
    private View prisedView;
    private View favoriteView;
    private View settingView;
    private View commentView;
    private View backView;

    /**
     * Uses the window's decor view as the root, so the content view must already be set, or the
     * required lookups fail.
     */
    @UiThread
    public WebLinkActivity_ViewBinding(WebLinkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebLinkActivity_ViewBinding(final WebLinkActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, cast into the activity field where one
        // exists, remembered for unbind and given its listener.
        View view;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", CommonWebView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.ry_container, "field 'mContainer'", FitWindowsRelativeLayout.class);
        target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.v_container, "field 'mEmptyContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mClose' and method 'onClose'");
        target.mClose = Utils.castView(view, R.id.iv_close, "field 'mClose'", ImageView.class);
        closeView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has settled, so a quick double tap calls onClose once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_prised, "field 'mMenuPrised' and method 'onPrise'");
        target.mMenuPrised = Utils.castView(view, R.id.menu_prised, "field 'mMenuPrised'", ImageView.class);
        prisedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPrise();
            }
        });
        // Stored as a plain View without a cast; its handler passes the clicked view on to
        // onFavorite.
        view = Utils.findRequiredView(source, R.id.menu_favorite, "field 'mFavoriteView' and method 'onFavorite'");
        target.mFavoriteView = view;
        favoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFavorite(clickedView);
            }
        });
        // The settings, comment and back views have no activity field, only a listener and the
        // local reference used by unbind.
        view = Utils.findRequiredView(source, R.id.menu_setting, "method 'onSetting'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_comment, "method 'onComment'");
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBack();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method still reaches
        // the activity while the binder already reads as cleared.
        WebLinkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the activity from holding on to the views after unbind.
        target.mWebView = null;
        target.mContainer = null;
        target.mEmptyContainer = null;
        target.mClose = null;
        target.mMenuPrised = null;
        target.mFavoriteView = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the unbound activity.
        closeView.setOnClickListener(null);
        closeView = null;
        prisedView.setOnClickListener(null);
        prisedView = null;
        favoriteView.setOnClickListener(null);
        favoriteView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
