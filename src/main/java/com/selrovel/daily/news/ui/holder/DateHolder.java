/*
 * Holder that shows one DateBean's date string as its title, then applies the TextStyleHelper
 * styling to that text view.
 */
package com.selrovel.daily.news.ui.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.utils.TextStyleHelper;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.bean.DateBean;

public class DateHolder extends BaseRecyclerViewHolder<DateBean> {
    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    public DateHolder(final ViewGroup parent) {
        super(parent, R.layout.module_news_item_date_holder);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        // A null bean returns early, so the view keeps whatever text it showed before.
        if (null == data) return;
        mTvTitle.setText(data.getDate_str());
        TextStyleHelper.apply(mTvTitle);
    }
}
