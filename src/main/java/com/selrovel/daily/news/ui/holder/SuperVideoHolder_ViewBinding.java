/*
 * Wires SuperVideoHolder's view fields and click handlers from a root view. Each field is found by
 * id and cast to its type. iv_share, tv_share and column_container each get a
 * DebouncingOnClickListener that forwards to onViewClicked. The three clickable views are kept
 * here so unbind can detach their listeners. unbind nulls the holder's fields and may run only
 * once; a second call throws IllegalStateException.
 */
package com.selrovel.daily.news.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

/**
 * Bind view on {@link SuperVideoHolder}
 */
public class SuperVideoHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a repeated unbind is detected.
     */
    private SuperVideoHolder target;

    /**
     * These three references exist only so unbind can remove the listeners; the holder has no
     * field for tv_share or column_container.
     */
    private View shareView;
    private View shareTextView;
    private View columnContainerView;

    @UiThread
    public SuperVideoHolder_ViewBinding(final SuperVideoHolder target, View source) {
        this.target = target;

        target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
        target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'mVideoContainer'", FrameLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTimeline = Utils.findRequiredViewAsType(source, R.id.tv_timeline, "field 'mTvTimeline'", TextView.class);

        // iv_share is both a field and a click target, so it is found once as a plain View, cast
        // for the field, and reused for the listener. The description string names both uses for
        // the error raised if the id is missing.
        View view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        shareView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that comes too soon after another
        // one, before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The constructor parameter is final so this anonymous listener can capture it.
                target.onViewClicked(v);
            }
        });
        target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
        target.mViewStubVideo = Utils.findRequiredViewAsType(source, R.id.view_stub_video, "field 'mViewStubVideo'", ViewStub.class);
        target.mViewStubLive = Utils.findRequiredViewAsType(source, R.id.view_stub_live, "field 'mViewStubLive'", ViewStub.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.ivColumn = Utils.findRequiredViewAsType(source, R.id.iv_column, "field 'ivColumn'", ImageView.class);
        target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);

        // tv_share has a handler but no field, so it is looked up without a cast.
        View view2 = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        shareTextView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.column_container, "method 'onViewClicked'");
        columnContainerView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SuperVideoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a second unbind fails the check above.
        this.target = null;
        target.mIvPicture = null;
        target.mVideoContainer = null;
        target.mTvTitle = null;
        target.mTvTimeline = null;
        target.mIvShare = null;
        target.mTvOther = null;
        target.mViewStubVideo = null;
        target.mViewStubLive = null;
        target.tvTag = null;
        target.ivColumn = null;
        target.tvColumn = null;
        target.tvDuration = null;

        // Each listener is removed so the views stop referring to the holder through the captured
        // target. The references are then dropped.
        shareView.setOnClickListener(null);
        shareView = null;

        shareTextView.setOnClickListener(null);
        shareTextView = null;

        columnContainerView.setOnClickListener(null);
        columnContainerView = null;
    }
}
