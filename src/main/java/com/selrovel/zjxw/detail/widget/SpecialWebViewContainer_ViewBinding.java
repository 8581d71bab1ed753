/*
 * Binds four child views of a SpecialWebViewContainer, found by id in a source view, into the
 * container's fields, and nulls those fields again in unbind. The one-argument constructor uses
 * the container itself as the source view. unbind works once per binding, and a second call
 * throws.
 */
package com.selrovel.zjxw.detail.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.ListWebView;

public class SpecialWebViewContainer_ViewBinding implements Unbinder {
    private SpecialWebViewContainer target;

    @UiThread
    public SpecialWebViewContainer_ViewBinding(SpecialWebViewContainer target) {
        this(target, target);
    }

    @UiThread
    public SpecialWebViewContainer_ViewBinding(SpecialWebViewContainer target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent from source or the view
        // is not of the given class, so a layout lacking any of the four ids fails here.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", ListWebView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        target.mRlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
        target.flPlaceHolder = Utils.findRequiredViewAsType(source, R.id.fl_place_holder, "field 'flPlaceHolder'", RatioFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialWebViewContainer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind reaches the throw above.
        this.target = null;

        target.mWebView = null;
        target.mTvMore = null;
        target.mRlMore = null;
        target.flPlaceHolder = null;
    }
}
