/*
 * Connects CalendarFragment's annotated fields and click methods to views in an inflated layout,
 * and later undoes that. The constructor looks up each view by id, requiring it to exist and have
 * the expected type, stores it in the target's field, and wires the two arrow images to
 * onPreMonthClick and onAfterClick. unbind can run once: it clears the target's fields and removes
 * the click listeners, and a second call throws.
 */
package cn.torvavel.news.user.history.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class CalendarFragment_ViewBinding implements Unbinder {
    private CalendarFragment target;

    private View viewPreMonth;
    private View viewAfterMonth;

    @UiThread
    public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type throws with the quoted description, so a layout
        // mismatch shows up as soon as the fragment is bound.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.history_moth_ViewPager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.history_pre_month, "field 'mPreMoth' and method 'onPreMonthClick'");
        target.mPreMoth = Utils.castView(view, R.id.history_pre_month, "field 'mPreMoth'", ImageView.class);
        // The clickable views are kept so unbind can remove their listeners after the target's
        // fields have been nulled.
        viewPreMonth = view;
        // ButterKnife's DebouncingOnClickListener suppresses repeated clicks in quick succession
        // before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreMonthClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.history_after_month, "field 'mAfterMoth' and method 'onAfterClick'");
        target.mAfterMoth = Utils.castView(view, R.id.history_after_month, "field 'mAfterMoth'", ImageView.class);
        viewAfterMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAfterClick(p0);
            }
        });

        target.mCurMoth = Utils.findRequiredViewAsType(source, R.id.history_cur_month, "field 'mCurMoth'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind fail at the check above, before it touches
        // any views.
        this.target = null;

        target.mViewPager = null;
        target.mPreMoth = null;
        target.mAfterMoth = null;
        target.mCurMoth = null;

        viewPreMonth.setOnClickListener(null);
        viewPreMonth = null;
        viewAfterMonth.setOnClickListener(null);
        viewAfterMonth = null;
    }
}
