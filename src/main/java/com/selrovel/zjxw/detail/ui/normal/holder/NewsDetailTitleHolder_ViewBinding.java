/*
 * Binds the title holder's views from an inflated layout and releases them later. The constructor
 * finds each required view by id and assigns it to a holder field, failing if one is missing. It
 * also sends debounced clicks on the channel name view to the holder's onClick. unbind can run
 * only once, because it clears the holder reference before it clears the fields and the listener.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obribex.uimode.widget.MaskImageView;
import com.selrovel.zjxw.detail.R;

public class NewsDetailTitleHolder_ViewBinding implements Unbinder {
    private NewsDetailTitleHolder target;

    /**
     * Kept so that unbind can detach the click listener after the holder's field for the same view
     * has been set to null.
     */
    private View viewChannelName;

    @UiThread
    public NewsDetailTitleHolder_ViewBinding(final NewsDetailTitleHolder target, View source) {
        this.target = target;

        View view;
        target.mIvTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'mIvTopBg'", MaskImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mSubtitle'", TextView.class);
        target.mTvReporter = Utils.findRequiredViewAsType(source, R.id.tv_reporter, "field 'mTvReporter'", TextView.class);
        // The channel name view is found untyped first because it fills a field and also takes a
        // listener; castView then checks its type.
        view = Utils.findRequiredView(source, R.id.tv_channel_name, "field 'mTvChannelName' and method 'onClick'");
        target.mTvChannelName = Utils.castView(view, R.id.tv_channel_name, "field 'mTvChannelName'", TextView.class);
        viewChannelName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'mTvReadNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailTitleHolder target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTopBg = null;
        target.mTvTitle = null;
        target.mSubtitle = null;
        target.mTvReporter = null;
        target.mTvChannelName = null;
        target.mTvTime = null;
        target.mTvReadNum = null;

        viewChannelName.setOnClickListener(null);
        viewChannelName = null;
    }
}
