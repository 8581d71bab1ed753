/*
 * Recycler row for the city management list: bindView writes the bound CityBean's name into the
 * text view and marks the whole row selected when the city's enabled flag is true.
 */
package com.selrovel.daily.local.ui.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.db.bean.CityBean;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;

public class ManageCityHolder extends BaseRecyclerViewHolder<CityBean> {
    @BindView(R2.id.tv_city)
    TextView mTvCity;

    public ManageCityHolder(ViewGroup parent) {
        super(inflate(R.layout.module_local_item_manage_city, parent, false));
        // Binding right after inflation lets every later bindView call use mTvCity.
        ButterKnife.bind(ManageCityHolder.this, ManageCityHolder.this.itemView);
    }

    @Override
    public void bindView() {
        mTvCity.setText(mData.getName());
        // The row's selected state mirrors the enabled flag on every bind, so a recycled row drops
        // the previous city's state.
        itemView.setSelected(mData.getEnabled());
    }
}
