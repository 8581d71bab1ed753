/*
 * Shows a date heading from DateBean's date string, then passes the title view to
 * NumberFontHelper.highlightDigits.
 */
package com.selrovel.daily.list.holder.news;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.data.news.DateBean;
import cn.torvavel.news.biz.core.utils.NumberFontHelper;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;

public class DateHolder extends BaseRecyclerViewHolder<DateBean> {

    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    public DateHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_date_holder);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        // With no data the view is left untouched, so it keeps whatever text it showed before.
        if (mData == null) {
            return;
        }

        mTvTitle.setText(mData.getDate_str());
        NumberFontHelper.highlightDigits(mTvTitle);
    }
}
