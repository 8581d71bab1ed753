/*
 * Binds a CommonDetailActivity's web view and container fields to views found under a root view,
 * and wires the top bar back button to the activity's onBack. All lookups happen in the
 * constructor, so the layout must already be inflated. A later unbind reverses this by clearing
 * the fields and the listener, and it may run only once.
 */
package com.selrovel.zjxw.detail.ui.link;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.CommonWebView;
import com.selrovel.zjxw.detail.R;

public class CommonDetailActivity_ViewBinding implements Unbinder {
    private CommonDetailActivity activity;
    private View backButton;

    @UiThread
    public CommonDetailActivity_ViewBinding(CommonDetailActivity activity) {
        // Searches from the window's decor view, so this form works only after the activity's
        // content view has been set; otherwise the required lookups throw.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CommonDetailActivity_ViewBinding(final CommonDetailActivity activity, View source) {
        this.activity = activity;

        activity.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", CommonWebView.class);
        activity.mContainer = Utils.findRequiredViewAsType(source, R.id.ry_container, "field 'mContainer'", RelativeLayout.class);

        View view = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onBack'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onBack();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CommonDetailActivity activity = this.activity;
        // A second unbind call throws instead of silently doing nothing, because the first call
        // nulls the activity reference.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.mWebView = null;
        activity.mContainer = null;

        backButton.setOnClickListener(null);
        backButton = null;
    }
}
