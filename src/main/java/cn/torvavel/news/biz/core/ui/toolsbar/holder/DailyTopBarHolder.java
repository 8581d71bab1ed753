/*
 * Reuses DefaultTopBarHolder and changes only the layout: all three constructor arguments go
 * straight up, and getLayoutId returns module_biz_layout_daily_top_bar instead.
 */
package cn.torvavel.news.biz.core.ui.toolsbar.holder;

import android.app.Activity;
import android.view.ViewGroup;

import cn.torvavel.news.biz.core.R;

import com.selrovel.core.base.toolbar.DefaultTopBarHolder;

public class DailyTopBarHolder extends DefaultTopBarHolder {

    public DailyTopBarHolder(ViewGroup parent, Activity activity, String channelName) {
        super(parent, activity, channelName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_biz_layout_daily_top_bar;
    }
}
