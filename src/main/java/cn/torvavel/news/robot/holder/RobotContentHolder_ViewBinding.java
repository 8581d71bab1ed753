/*
 * Binds RobotContentHolder's seven fields to views in its row layout: the two grids, the article
 * pager, its indicator and the three section containers. Each view is looked up by id and checked
 * against the type the field declares, including the module's own CircleIndicator. unbind nulls
 * all seven fields after dropping the target reference, so a repeated call throws
 * IllegalStateException. The holder's bindView touches every one of these fields, so it must not
 * run on a holder whose bindings were cleared.
 */
package cn.torvavel.news.robot.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.robot.R;
import cn.torvavel.news.robot.widget.CircleIndicator;

public class RobotContentHolder_ViewBinding implements Unbinder {
    private RobotContentHolder target;

    @UiThread
    public RobotContentHolder_ViewBinding(RobotContentHolder target, View source) {
        this.target = target;

        target.subscribeRecyler = Utils.findRequiredViewAsType(source, R.id.content_subscribe_recyler, "field 'subscribeRecyler'", RecyclerView.class);
        target.serviceRecyler = Utils.findRequiredViewAsType(source, R.id.content_service_recyler, "field 'serviceRecyler'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.article_content_viewpager, "field 'viewPager'", ViewPager.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.article_content_indicator, "field 'circleIndicator'", CircleIndicator.class);
        target.subscribeLayout = Utils.findRequiredViewAsType(source, R.id.content_subscribe_layout, "field 'subscribeLayout'", LinearLayout.class);
        target.serviceLayout = Utils.findRequiredViewAsType(source, R.id.content_service_layout, "field 'serviceLayout'", LinearLayout.class);
        target.articleLayout = Utils.findRequiredViewAsType(source, R.id.content_article_layout, "field 'articleLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RobotContentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later unbind sees no target and fails fast.
        this.target = null;

        target.subscribeRecyler = null;
        target.serviceRecyler = null;
        target.viewPager = null;
        target.circleIndicator = null;
        target.subscribeLayout = null;
        target.serviceLayout = null;
        target.articleLayout = null;
    }
}
