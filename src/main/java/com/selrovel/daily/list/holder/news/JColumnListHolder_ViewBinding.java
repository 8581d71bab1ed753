/*
 * Connects a JColumnListHolder to its inflated layout: each annotated field is found by id,
 * checked for type and assigned. The three clickable views also get a debouncing listener that
 * calls the holder's onClick. Those three views are kept here so unbind can remove their listeners
 * after nulling every field. unbind works once, and a second call throws because target is already
 * null.
 */
package com.selrovel.daily.list.holder.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;

public class JColumnListHolder_ViewBinding implements Unbinder {
    private JColumnListHolder target;

    /**
     * References kept only so unbind can detach the click listeners after the holder's own fields
     * have been nulled.
     */
    private View viewTvHeaderTitle;
    private View viewClSubhead;
    private View viewLlSubscribe;

    @UiThread
    public JColumnListHolder_ViewBinding(final JColumnListHolder target, View source) {
        this.target = target;

        target.viewPager = Utils
                .findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'",
                        ViewPager2.class);
        target.tvSubhead = Utils
                .findRequiredViewAsType(source, R.id.tv_subhead, "field 'tvSubhead'",
                        TextView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        // A view that is both a field and a click source is fetched once untyped, then cast, so
        // the same instance gets the listener. The text names both the field and the method for
        // the missing-view error.
        View view = Utils.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle' and method 'onClick'");
        target.tvHeaderTitle = Utils
                .castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        viewTvHeaderTitle = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession
        // before calling the holder's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCheckMain = Utils
                .findRequiredViewAsType(source, R.id.tv_check_main, "field 'tvCheckMain'",
                        TextView.class);
        target.ivDosubscribe = Utils
                .findRequiredViewAsType(source, R.id.iv_dosubscribe, "field 'ivDosubscribe'",
                        ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe' and method 'onClick'");
        target.llSubscribe = Utils.castView(view, R.id.ll_subscribe, "field 'llSubscribe'", LinearLayout.class);
        viewLlSubscribe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_subhead, "field 'clSubhead' and method 'onClick'");
        target.clSubhead = Utils.castView(view, R.id.cl_subhead, "field 'clSubhead'", ConstraintLayout.class);
        viewClSubhead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JColumnListHolder target = this.target;
        // Clearing target first marks this binding as used, so this check turns a second unbind
        // into an IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPager = null;
        target.tvSubhead = null;
        target.ivHeader = null;
        target.tvHeaderTitle = null;
        target.tvCheckMain = null;
        target.ivDosubscribe = null;
        target.llSubscribe = null;
        target.clSubhead = null;
        target.clRoot = null;

        // Listeners are removed through the kept views, not through the target's fields, because
        // those fields were just set to null.
        viewTvHeaderTitle.setOnClickListener(null);
        viewTvHeaderTitle = null;
        viewLlSubscribe.setOnClickListener(null);
        viewLlSubscribe = null;
        viewClSubhead.setOnClickListener(null);
        viewClSubhead = null;
    }
}
