/*
 * Builds a top bar from the news module's common layout, shows the given title and binds the back
 * icon's click through the base holder. The title can be read or changed later through the title
 * view.
 */
package com.selrovel.daily.news.ui.widget;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovel.core.R;
import com.selrovel.core.base.toolbar.TopBarViewHolder;

public class CommonTopBarHolder extends TopBarViewHolder {
    TextView titleView;

    public CommonTopBarHolder(ViewGroup parent, Activity activity, String title) {
        super(parent, activity);
        // The id comes from the core library's R while the layout comes from the news module's R,
        // so that layout must contain a view with this id.
        titleView = (TextView) findViewById(R.id.tv_top_bar_title);
        titleView.setText(title);
        bindClick(R.id.iv_top_bar_back);
    }

    @Override
    protected int getLayoutRes() {
        return com.selrovel.daily.news.R.layout.module_news_top_bar_common;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitle(String s) {
        titleView.setText(s);
    }
}
