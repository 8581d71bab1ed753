/*
 * Shows one OfficalArticlesBean in a RecyclerView as a title row, marked selected when
 * ReadNewsDao.hasRecord reports the article id. A tap that passes ClickGuard selects the title,
 * calls ReadNewsDao.deleteRecord for the id and navigates to the article URL. The fields are
 * filled by ButterKnife.bind in the constructor, so that must happen before bindView or onClick
 * run.
 */
package com.selrovel.zjxw.detail.ui.officer.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.biz.core.data.news.OfficalArticlesBean;
import cn.torvavel.news.biz.core.nav.Nav;

import app.db.dao.ReadNewsDao;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;

public class PersionalTextHolder extends BaseRecyclerViewHolder<OfficalArticlesBean> {
    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    public PersionalTextHolder(ViewGroup parent) {
        // The row is inflated without attaching it to the parent, so RecyclerView can attach it
        // itself.
        super(DensityUtils.inflate(R.layout.module_detail_persional_holder2, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        // With no data, nothing is reset, so a recycled row keeps the previous item's
        // text and selected state.
        if (mData != null) {
            mTvTitle.setText(mData.getTitle());
            mTvTitle.setSelected(ReadNewsDao.hasRecord(mData.getId()));
        }
    }

    @OnClick(R2.id.tv_title)
    public void onClick(View v) {
        // When ClickGuard reports a repeated click, the whole tap is ignored, including the
        // navigation.
        if (ClickGuard.isRepeatClick()) {
            return;
        }
        // mData must be non-null here, because its id and URL are read without a check.
        if (v.getId() == R.id.tv_title) {
            if (mTvTitle != null) {
                mTvTitle.setSelected(true);
                ReadNewsDao.deleteRecord(mData.getId());
            }
            Nav.fromContext(DensityUtils.getContext()).to(mData.getUrl());
        }
    }
}
