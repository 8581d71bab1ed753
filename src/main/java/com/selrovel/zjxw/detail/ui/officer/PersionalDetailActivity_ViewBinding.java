/*
 * Binds a PersionalDetailActivity to its layout. Seven views (avatar, name, sex, content text, tab
 * strip, pager and container) are looked up by id and stored in the activity's fields. The top
 * share button is wired to the activity's onClick through a debouncing listener. unbind reverses
 * both steps, nulling the fields and detaching the click listener, and may run only once per
 * binding.
 */
package com.selrovel.zjxw.detail.ui.officer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.obribex.view.fitsys.FitWindowsLinearLayout;
import com.selrovel.zjxw.detail.R;

public class PersionalDetailActivity_ViewBinding implements Unbinder {
    private PersionalDetailActivity activity;

    /**
     * Kept only so unbind can remove the click listener installed on it.
     */
    private View shareView;

    @UiThread
    public PersionalDetailActivity_ViewBinding(PersionalDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersionalDetailActivity_ViewBinding(final PersionalDetailActivity activity, View source) {
        this.activity = activity;
        activity.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        activity.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        activity.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        activity.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        activity.mLyContailer = Utils.findRequiredViewAsType(source, R.id.ly_container, "field 'mLyContailer'", FitWindowsLinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_share, "method 'onClick'");
        shareView = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a burst of taps
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersionalDetailActivity target = activity;
        // Because activity is cleared right after this check, a repeated unbind throws instead of
        // touching fields that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvSex = null;
        target.tvContent = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.mLyContailer = null;

        shareView.setOnClickListener(null);
        shareView = null;
    }
}
