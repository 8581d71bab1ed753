/*
 * Finds the web view and top container by id in the inflated layout and assigns them to the
 * holder's fields, failing if either is missing. unbind clears both fields and the holder
 * reference, and a second unbind throws because the reference is already null.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.CommonWebView;
import com.selrovel.zjxw.detail.R;

public class NewsDetailWebViewHolder_ViewBinding implements Unbinder {
    private NewsDetailWebViewHolder target;

    @UiThread
    public NewsDetailWebViewHolder_ViewBinding(NewsDetailWebViewHolder target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", CommonWebView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'mContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailWebViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mContainer = null;
    }
}
