/*
 * A top bar holder that inflates the news module's recommend-summary layout and binds the back
 * icon's click through the base TopBarViewHolder.
 */
package com.selrovel.daily.news.ui.widget;

import android.app.Activity;
import android.view.ViewGroup;

import com.selrovel.core.base.toolbar.TopBarViewHolder;
import com.selrovel.daily.news.R;

public class RecommendSummaryTopBarHolder extends TopBarViewHolder {
    public RecommendSummaryTopBarHolder(ViewGroup parent, Activity activity, String title) {
        super(parent, activity);
        bindClick(R.id.iv_top_bar_back);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_news_top_bar_recommend_summary;
    }
}
