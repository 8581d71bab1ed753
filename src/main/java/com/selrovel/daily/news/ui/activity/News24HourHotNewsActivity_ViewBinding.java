/*
 * Connects News24HourHotNewsActivity's fields to views found under a root view and forwards taps
 * on the back and share images to its onClick through debouncing listeners. The one-argument
 * constructor uses the window's decor view as that root. unbind clears every bound field and both
 * click listeners, and a second call throws because target is nulled by the first.
 */
package com.selrovel.daily.news.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class News24HourHotNewsActivity_ViewBinding implements Unbinder {
    private News24HourHotNewsActivity target;

    private View imgBackView;
    private View imgShareView;

    @UiThread
    public News24HourHotNewsActivity_ViewBinding(News24HourHotNewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public News24HourHotNewsActivity_ViewBinding(final News24HourHotNewsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is absent, so the layout
        // must contain all five views.
        target.rlv_content = Utils.findRequiredViewAsType(source, R.id.rlv_content, "field 'rlv_content'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.view_titleBg = Utils.findRequiredView(source, R.id.view_titleBg, "field 'view_titleBg'");

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        // The raw views are kept so unbind can remove their listeners later.
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'onClick'");
        target.img_share = Utils.castView(view, R.id.img_share, "field 'img_share'", ImageView.class);
        imgShareView = view;
        // Share taps go through the same debounced path into onClick, which then applies its own
        // throttle as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        News24HourHotNewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlv_content = null;
        target.tv_title = null;
        target.view_titleBg = null;
        target.img_back = null;
        target.img_share = null;

        // Listeners are removed so the views no longer reach the activity through the anonymous
        // listener classes.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgShareView.setOnClickListener(null);
        imgShareView = null;
    }
}
