/*
 * Top bar built on BaseTopBar that supplies its own layout resource and paints the title bar
 * container white once the base constructor has set it up.
 */
package cn.torvavel.news.user.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import cn.torvavel.news.biz.core.R;

import com.selrovel.core.base.toolbar.BaseTopBar;

public class DailyTopBar extends BaseTopBar {
    /**
     * 构造方法
     *
     * @param viewGroup viewGroup
     * @param context   Activity 上下文
     * @param title     标题
     */
    public DailyTopBar(ViewGroup viewGroup, Activity context, String title) {
        super(viewGroup, context, title);
        // The view with this id is cast to ViewGroup, so in the layout returned by getLayoutRes it
        // must be a container.
        ViewGroup toolBar = (ViewGroup) findView(R.id.layout_title_bar);
        toolBar.setBackgroundColor(Color.WHITE);

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_biz_layout_daily_top_bar;
    }
}
