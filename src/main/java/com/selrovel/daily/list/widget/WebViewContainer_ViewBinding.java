/*
 * Looks up the container's four required child views by id in a source view, casts each to its
 * expected type and assigns it to the matching WebViewContainer field. unbind later sets those
 * fields back to null.
 */
package com.selrovel.daily.list.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.daily.list.R;

public class WebViewContainer_ViewBinding implements Unbinder {
    private WebViewContainer container;

    @UiThread
    public WebViewContainer_ViewBinding(WebViewContainer target) {
        // Uses the container itself as the view to search.
        this(target, target);
    }

    @UiThread
    public WebViewContainer_ViewBinding(WebViewContainer target, View source) {
        this.container = target;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", ListWebView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
        target.flPlaceHolder = Utils.findRequiredViewAsType(source, R.id.fl_place_holder, "field 'flPlaceHolder'", RatioFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewContainer target = container;
        // A second unbind fails because the first one cleared container.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        container = null;
        target.mWebView = null;
        target.mTvMore = null;
        target.mRlMore = null;
        target.flPlaceHolder = null;
    }
}
