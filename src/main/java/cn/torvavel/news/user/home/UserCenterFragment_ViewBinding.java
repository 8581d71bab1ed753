/*
 * Binds UserCenterFragment's back button, scan button, scan tip, toolbar and scroll view from its
 * root view. Debounced taps on the two buttons are forwarded to finish and goToScan. unbind clears
 * those fields, removes both listeners, and throws if it is called a second time.
 */
package cn.torvavel.news.user.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class UserCenterFragment_ViewBinding implements Unbinder {
    private UserCenterFragment target;

    private View backButton;

    private View scanButton;

    @UiThread
    public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'finish'");
        // castView checks that the found view is an ImageView and otherwise fails with the quoted
        // description.
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mScanView' and method 'goToScan'");
        target.mScanView = Utils.castView(view, R.id.iv_scan, "field 'mScanView'", ImageView.class);
        scanButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToScan(v);
            }
        });
        target.mScanTip = Utils.findRequiredView(source, R.id.scan_tip, "field 'mScanTip'");
        target.toolbar  = Utils.findRequiredView(source, R.id.cl_toolbar, "field 'toolbar'");
        // Bound as a plain ScrollView, but UserCenterFragment casts it to CompatScrollView, so the
        // layout must use that class.
        target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mScanView = null;
        target.mScanTip = null;
        target.toolbar = null;
        target.mScroll = null;

        // Both listeners captured the fragment; removing them drops that reference.
        backButton.setOnClickListener(null);
        backButton = null;
        scanButton.setOnClickListener(null);
        scanButton = null;
    }
}
