/*
 * Connects `UserDynamicActivity` to its layout. It fills the pager and both tab fields by id. It
 * gives the two tabs and the back button debounced click listeners that all forward to
 * `onViewClicked`. It keeps those three views so `unbind` can detach the listeners. The
 * one-argument constructor uses the window's decor view as the source. `unbind` nulls the activity
 * fields and releases the views, and may run only once.
 */
package cn.torvavel.news.user.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class UserDynamicActivity_ViewBinding implements Unbinder {
    private UserDynamicActivity activity;
    /**
     * Kept only so `unbind` can remove the click listeners it installed.
     */
    private View commentView;
    private View notifyView;
    private View backView;
    @UiThread
    public UserDynamicActivity_ViewBinding(UserDynamicActivity activity, View source) {
        this.activity = activity;
        activity.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // The tab view is fetched untyped first because it serves both as a click target and,
        // after the cast, as the `mTvComment` field.
        View mTvComment = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onViewClicked'");
        activity.mTvComment = Utils.castView(mTvComment, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        commentView = mTvComment;
        // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous
        // one is handled, so a quick double tap triggers only one page switch.
        mTvComment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        View mTvNotify = Utils.findRequiredView(source, R.id.tv_notify, "field 'mTvNotify' and method 'onViewClicked'");
        activity.mTvNotify = Utils.castView(mTvNotify, R.id.tv_notify, "field 'mTvNotify'", TextView.class);
        notifyView = mTvNotify;
        mTvNotify.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        // The back button gets a click handler but no field, so only a generic `View` is needed.
        View topBar = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onViewClicked'");
        backView = topBar;
        topBar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
    }

    @UiThread
    public UserDynamicActivity_ViewBinding(UserDynamicActivity source) {
        this(source, source.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        UserDynamicActivity target = this.activity;
        // Clearing `this.activity` first turns a second `unbind` into this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.viewpager = null;
        target.mTvComment = null;
        target.mTvNotify = null;

        // Removing the listeners drops their references to the activity, then the stored views are
        // released.
        commentView.setOnClickListener(null);
        commentView = null;

        notifyView.setOnClickListener(null);
        notifyView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
