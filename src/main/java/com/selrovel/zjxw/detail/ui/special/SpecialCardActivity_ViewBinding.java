package com.selrovel.zjxw.detail.ui.special;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.CustomScrollView;
import com.selrovel.zjxw.detail.widget.DispatchTouchFrameLayout;

/**
 * Binds SpecialCardActivity's view fields to views found by id under a root view. Six of those
 * views forward debounced clicks to target.onClick. Every lookup is required, so a layout missing
 * any id or holding a view of the wrong type fails during construction. unbind nulls the fields,
 * removes the six listeners and throws if called twice.
 */
public class SpecialCardActivity_ViewBinding implements Unbinder {
    private SpecialCardActivity target;

    private View viewBack;

    private View viewShare;

    private View viewFollow;

    private View viewCollect;

    /**
     * These two fields hold the subtitle text and the check-all image, which the binder makes
     * clickable like the buttons. They are kept for listener removal in unbind.
     */
    private View viewSubtitle;

    private View viewCheckAll;

    @UiThread
    public SpecialCardActivity_ViewBinding(SpecialCardActivity target) {
        // Uses the window's decor view as the lookup root, so setContentView must have run
        // beforehand.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialCardActivity_ViewBinding(final SpecialCardActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent or the cast fails. The quoted field
        // name appears in that error.
        target.mLyRight = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mLyRight'", LinearLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        // Clickable views are found and cast in separate steps, and the raw View is stored for
        // unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewBack = view;
        // Each debounced listener ignores rapid repeat taps and routes the view to the one onClick
        // handler, which tells the sources apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_top_share, "field 'ivShare'", ImageView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        viewFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_collect, "field 'mCollect' and method 'onClick'");
        target.mCollect = Utils.castView(view, R.id.iv_top_collect, "field 'mCollect'", ImageView.class);
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.fyContainer = Utils.findRequiredViewAsType(source, R.id.fy_container, "field 'fyContainer'", FrameLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", CustomScrollView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The subtitle is a TextView that also receives clicks, not only a label.
        view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle' and method 'onClick'");
        target.tvSubtitle = Utils.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        viewSubtitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", RecyclerView.class);
        target.rvGroupDetail = Utils.findRequiredViewAsType(source, R.id.rv_group_detail, "field 'rvGroupDetail'", RecyclerView.class);
        // The field name iv_check_all is written exactly as the activity declares it. The string
        // also serves as the error text if the lookup fails.
        view = Utils.findRequiredView(source, R.id.iv_check_all, "field 'iv_check_all' and method 'onClick'");
        target.iv_check_all = Utils.castView(view, R.id.iv_check_all, "field 'iv_check_all'", ImageView.class);
        viewCheckAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The view under fl_container must be a DispatchTouchFrameLayout, and scrollview must be a
        // CustomScrollView, or binding throws.
        target.dispatchTouchFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'dispatchTouchFrameLayout'", DispatchTouchFrameLayout.class);
        target.vContainer = Utils.findRequiredViewAsType(source, R.id.v_container, "field 'vContainer'", FrameLayout.class);
        target.ll_subtitle = Utils.findRequiredViewAsType(source, R.id.ll_subtitle, "field 'll_subtitle'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialCardActivity target = this.target;
        // Throws on a repeated unbind, and clears target before touching fields so a partial
        // failure still marks the bindings as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLyRight = null;
        target.ivBg = null;
        target.ivBack = null;
        target.ivShare = null;
        target.tvFollow = null;
        target.mCollect = null;
        target.fyContainer = null;
        target.scrollView = null;
        target.tvTitle = null;
        target.tvSubtitle = null;
        target.tabLayout = null;
        target.rvGroupDetail = null;
        target.iv_check_all = null;
        target.dispatchTouchFrameLayout = null;
        target.vContainer = null;
        target.ll_subtitle = null;

        // The stored views drop their listeners so the layout stops referencing the activity after
        // unbind.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewFollow.setOnClickListener(null);
        viewFollow = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewSubtitle.setOnClickListener(null);
        viewSubtitle = null;
        viewCheckAll.setOnClickListener(null);
        viewCheckAll = null;
    }
}
