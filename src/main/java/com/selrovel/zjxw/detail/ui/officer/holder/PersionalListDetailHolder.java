/*
 * Binds one officer row and opens that officer's detail on tap. bindView fills in the name, the
 * title as the job line, and the avatar with the default image options. A click on the
 * lly_reporter area starts PersionalDetailActivity with the officer id under "id", the extra that
 * activity reads in onCreate.
 */
package com.selrovel.zjxw.detail.ui.officer.holder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.biz.core.data.news.OfficalDetailBean;
import cn.torvavel.news.biz.core.image.ImageOptions;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.ui.officer.PersionalDetailActivity;

/**
 * 官员列表项: avatar, name and job; a tap opens the officer's detail.
 */
public class PersionalListDetailHolder extends BaseRecyclerViewHolder<OfficalDetailBean.OfficerBean> {
    @BindView(R2.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_job)
    TextView mTvJob;

    public PersionalListDetailHolder(ViewGroup parent) {
        super(parent, R.layout.module_detail_persional_holder1);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        mTvName.setText(mData.getName());
        mTvJob.setText(mData.getTitle());
        ImageLoader.with(mIvAvatar).load(mData.getPic_url()).apply(ImageOptions.defaultOptions()).into(mIvAvatar);
    }

    @OnClick(R2.id.lly_reporter)
    public void onClick(View v) {
        // ClickGuard drops repeated taps, so a quick double tap opens one detail screen, not two.
        if (ClickGuard.isRepeatClick()) {
            return;
        }
        Intent intent = new Intent(v.getContext(), PersionalDetailActivity.class);
        // The key must stay "id" to match what PersionalDetailActivity reads; mData is the officer
        // bound to this row.
        intent.putExtra("id", mData.getId());
        v.getContext().startActivity(intent);
    }
}
