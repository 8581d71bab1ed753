/*
 * Binds an ImageBrowseActivity to its layout. The pager and two text views are stored into the
 * activity's fields, and the download and back icons both forward clicks to the activity's single
 * onClick method, which must tell them apart by the clicked view. unbind reverses this once,
 * clearing the fields and detaching both listeners.
 */
package com.selrovel.zjxw.detail.ui.browser;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.ui.widget.photoview.HackyViewPager;

public class ImageBrowseActivity_ViewBinding implements Unbinder {
    private ImageBrowseActivity target;

    private View downloadView;
    private View backView;

    @UiThread
    public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target) {
        // Searches the whole window through its decor view, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageBrowseActivity_ViewBinding(final ImageBrowseActivity target, View view) {
        this.target = target;

        target.mPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'mPager'", HackyViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'indicator'", TextView.class);
        target.tottleNum = Utils.findRequiredViewAsType(view, R.id.tv_tottle_num, "field 'tottleNum'", TextView.class);

        // No field receives this view. The binder alone holds it so the listener can be removed
        // later.
        View source = Utils.findRequiredView(view, R.id.iv_download, "method 'onClick'");
        downloadView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The variable is reused for the back icon. downloadView already holds the first view, so
        // nothing is lost.
        source = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
        backView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ImageBrowseActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPager = null;
        target.indicator = null;
        target.tottleNum = null;

        downloadView.setOnClickListener(null);
        downloadView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
