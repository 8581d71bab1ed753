/*
 * Wires a BrowserActivity to its layout. The constructor looks up each view by id under a root
 * view, stores the web view, the title and four image buttons into the activity's fields, and
 * routes clicks on five buttons to activity methods through debouncing listeners. The binder keeps
 * its own references to the clicked views so that unbind can later detach their listeners and
 * clear the activity's fields. unbind may run only once per binding.
 */
package com.selrovel.zjxw.detail.ui.browser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.CommonWebView;
import com.selrovel.zjxw.detail.R;

public class BrowserActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private BrowserActivity target;

    /**
     * These views hold click listeners and are kept here so unbind can remove the listeners even
     * after the activity's fields are cleared.
     */
    private View shareView;
    private View closeView;
    private View audioView;
    private View collectView;
    private View backView;

    @UiThread
    public BrowserActivity_ViewBinding(BrowserActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's layout is
        // reachable. The window's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrowserActivity_ViewBinding(final BrowserActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a CommonWebView.
        // The quoted text names the field in that error.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", CommonWebView.class);

        target.mTvRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_red_title, "field 'mTvRedTitle'", TextView.class);

        // The view is looked up once and then cast separately, because the same instance serves
        // both as the field value and as the click target.
        View view = Utils.findRequiredView(source, R.id.iv_red_share, "field 'mIvRedShare' and method 'onShareClick'");
        target.mIvRedShare = Utils.castView(view, R.id.iv_red_share, "field 'mIvRedShare'", ImageView.class);
        shareView = view;
        // The debouncing listener drops a click that arrives right after another one, so a quick
        // double tap calls onShareClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mClose' and method 'closeBrowser'");
        target.mClose = Utils.castView(view, R.id.iv_close, "field 'mClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeBrowser(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_red_audio, "field 'mIvAudio' and method 'onPlayAudio'");
        target.mIvAudio = Utils.castView(view, R.id.iv_red_audio, "field 'mIvAudio'", ImageView.class);
        audioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayAudio(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_red_collect, "field 'mCollectView' and method 'onCollect'");
        target.mCollectView = Utils.castView(view, R.id.iv_red_collect, "field 'mCollectView'", ImageView.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCollect(v);
            }
        });

        // The back button has no field on the activity. Only its listener is bound, and only
        // backView keeps a reference to it.
        view = Utils.findRequiredView(source, R.id.iv_red_back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BrowserActivity target = this.target;
        // A second unbind fails fast here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mTvRedTitle = null;
        target.mIvRedShare = null;
        target.mClose = null;
        target.mIvAudio = null;
        target.mCollectView = null;

        // Removing the listeners drops the anonymous listeners' references to the activity, so
        // these views no longer keep it reachable.
        shareView.setOnClickListener(null);
        shareView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        audioView.setOnClickListener(null);
        audioView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
