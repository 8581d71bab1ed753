/*
 * Binds the holder's header, three slots, their rows, dots and container from a root view, and
 * clears those fields again on unbind. Each lookup is required, so a missing view or a wrong type
 * fails at bind time and not later in use.
 */
package com.selrovel.daily.list.holder.recommend;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.biz.core.widget.MarqueeTextSwitcher;

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.ControlLengthTextView;

public class RecommendNewsTextListHolder_ViewBinding implements Unbinder {
    private RecommendNewsTextListHolder target;

    @UiThread
    public RecommendNewsTextListHolder_ViewBinding(RecommendNewsTextListHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", ControlLengthTextView.class);
        target.switcher0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", MarqueeTextSwitcher.class);
        target.switcher1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", MarqueeTextSwitcher.class);
        target.switcher2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", MarqueeTextSwitcher.class);
        target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
        target.llSecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
        target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
        target.point0 = Utils.findRequiredView(source, R.id.point0, "field 'point0'");
        target.point1 = Utils.findRequiredView(source, R.id.point1, "field 'point1'");
        target.point2 = Utils.findRequiredView(source, R.id.point2, "field 'point2'");
        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendNewsTextListHolder target = this.target;
        // unbind may run only once; target is cleared first, so a second call throws instead of
        // nulling fields on a holder that no longer belongs to it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTitle = null;
        target.switcher0 = null;
        target.switcher1 = null;
        target.switcher2 = null;
        target.llFirst = null;
        target.llSecond = null;
        target.llThird = null;
        target.point0 = null;
        target.point1 = null;
        target.point2 = null;
        target.container = null;
    }
}
