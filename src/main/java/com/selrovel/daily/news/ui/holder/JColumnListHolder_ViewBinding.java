/*
 * Fills JColumnListHolder's view fields from its inflated layout and wires the header title,
 * subscribe and subhead views to the holder's onClick. The constructor looks up each view by id,
 * failing when a required view is missing or has the wrong type. It keeps the three clickable
 * views so unbind can detach their listeners later. unbind clears every holder field and listener
 * and may run only once.
 */
package com.selrovel.daily.news.ui.holder;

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

import com.selrovel.daily.news.R;

public class JColumnListHolder_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private JColumnListHolder holder;

    /**
     * Kept only so unbind can remove its click listener; the same holds for the two fields below.
     */
    private View headerTitleView;

    private View subscribeView;

    private View subheadView;

    /**
     * view is the holder's root item view. Each debouncing listener forwards taps to
     * holder.onClick, which tells the sources apart by view id.
     */
    @UiThread
    public JColumnListHolder_ViewBinding(JColumnListHolder holder, View view) {
        this.holder = holder;
        holder.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        holder.tvSubhead = Utils.findRequiredViewAsType(view, R.id.tv_subhead, "field 'tvSubhead'", TextView.class);
        holder.ivHeader = Utils.findRequiredViewAsType(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        // Looked up untyped first because the same view is both the field and a click source;
        // castView then checks its type.
        View view1 = Utils.findRequiredView(view, R.id.tv_header_title, "field 'tvHeaderTitle' and method 'onClick'");
        holder.tvHeaderTitle = Utils.castView(view1, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        headerTitleView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        holder.tvCheckMain = Utils.findRequiredViewAsType(view, R.id.tv_check_main, "field 'tvCheckMain'", TextView.class);
        holder.ivDosubscribe = Utils.findRequiredViewAsType(view, R.id.iv_dosubscribe, "field 'ivDosubscribe'", ImageView.class);
        View view2 = Utils.findRequiredView(view, R.id.ll_subscribe, "field 'llSubscribe' and method 'onClick'");
        holder.llSubscribe = Utils.castView(view2, R.id.ll_subscribe, "field 'llSubscribe'", LinearLayout.class);
        subscribeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        View view3 = Utils.findRequiredView(view, R.id.cl_subhead, "field 'clSubhead' and method 'onClick'");
        holder.clSubhead = Utils.castView(view3, R.id.cl_subhead, "field 'clSubhead'", ConstraintLayout.class);
        subheadView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                holder.onClick(v);
            }
        });

        holder.clRoot = Utils.findRequiredViewAsType(view, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    }

    /**
     * A second call throws IllegalStateException, because the first call has already nulled
     * holder.
     */
    @Override
    @CallSuper
    public void unbind() {
        JColumnListHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.viewPager = null;
        holder.tvSubhead = null;
        holder.ivHeader = null;
        holder.tvHeaderTitle = null;
        holder.tvCheckMain = null;
        holder.ivDosubscribe = null;
        holder.llSubscribe = null;
        holder.clSubhead = null;
        holder.clRoot = null;

        // Removing the listeners drops the anonymous classes that still reference the holder.
        headerTitleView.setOnClickListener(null);
        headerTitleView = null;
        subscribeView.setOnClickListener(null);
        subscribeView = null;
        subheadView.setOnClickListener(null);
        subheadView = null;
    }
}
