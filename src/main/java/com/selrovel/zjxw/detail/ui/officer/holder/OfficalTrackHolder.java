/*
 * Binds one entry of an officer's resume: the year, the month with the 月 suffix, and the entry's
 * text.
 */
package com.selrovel.zjxw.detail.ui.officer.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.data.news.OfficalDetailBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;

/**
 * 履历项: the year shows only on the first entry of a year.
 */
public class OfficalTrackHolder extends BaseRecyclerViewHolder<OfficalDetailBean.OfficerBean.ResumesBean> {
    @BindView(R2.id.tv_year)
    TextView mTvYear;
    @BindView(R2.id.tv_month)
    TextView mTvMonth;
    @BindView(R2.id.tv_persional_info)
    TextView mTvPersionalInfo;

    public OfficalTrackHolder(ViewGroup parent) {
        super(parent, R.layout.module_detail_persional_info_item);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        mTvYear.setText(String.valueOf(mData.getYear()));
        // INVISIBLE rather than GONE keeps the year column's width, so the month and text stay
        // aligned under earlier entries of the same year.
        mTvYear.setVisibility(mData.isSameYear() ? View.INVISIBLE : View.VISIBLE);
        // The month is shown as stored, with no zero padding; for example 3 becomes "3月".
        mTvMonth.setText(mData.getMonth() + "月");
        mTvPersionalInfo.setText(mData.getContent());
    }
}
