/*
 * Shows one related news item as a center-cropped picture with a title, and opens the item on tap.
 * bindView fills the views from mData and marks the title selected when ReadNewsDao has a record
 * for the item's id. onClick sends an analytics event with the draft detail passed in by the
 * adapter, marks the title, calls ReadNewsDao.deleteRecord for the id, and navigates to the item's
 * uri scheme.
 */
package com.selrovel.zjxw.detail.ui.atlas.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.db.dao.ReadNewsDao;

import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.image.GlideOptions;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.model.RelatedNewsBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.utils.DetailAnalyticsHelper;

public class ImageMoreHolder extends BaseRecyclerViewHolder<RelatedNewsBean> {
    @BindView(R2.id.iv_image)
    ImageView mIvImage;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    /**
     * Draft detail handed down by the adapter and used only for the analytics call on click; it is
     * null if the adapter's detail was never set.
     */
    private DraftDetailBean draftDetail;

    public ImageMoreHolder(ViewGroup parent, DraftDetailBean draftDetail) {
        super(DensityUtils.inflate(R.layout.module_detail_image_more_item, parent, false));
        // Binding after inflation fills mIvImage and mTvTitle and wires container clicks to
        // onClick.
        ButterKnife.bind(this, itemView);
        this.draftDetail = draftDetail;
    }

    @Override
    public void bindView() {
        ImageLoader.with(mIvImage)
                .load(mData.getPic())
                .centerCrop()
                .placeholder(GlideOptions.defaultOptions())
                .apply(ImageOptions.defaultOptions())
                .into(mIvImage);
        // The title and its read state are set when a title is present, and cleared otherwise.
        if (!TextUtils.isEmpty(mData.getTitle())) {
            mTvTitle.setText(mData.getTitle());
            // Selected state shows the title as read when ReadNewsDao has a record for this id.
            mTvTitle.setSelected(ReadNewsDao.hasRecord(mData.getId()));
        } else {
            mTvTitle.setText("");
            mTvTitle.setSelected(false);
        }
    }

    @OnClick(R2.id.ry_container)
    public void onClick(View view) {
        // Fast repeated taps are dropped here, before any analytics or navigation runs.
        if (ClickGuard.isFastDoubleClick()) return;
        if (view.getId() == R.id.ry_container) {
            if (mData != null && !TextUtils.isEmpty(mData.getUri_scheme())) {
                // Analytics is sent only for items with a non-empty uri scheme, but the navigation
                // below runs either way.
                DetailAnalyticsHelper.getInstance().clickRelatedNews(mData, draftDetail);
            }
        }
        if (mTvTitle != null) {
            mTvTitle.setSelected(true);
            ReadNewsDao.deleteRecord(mData.getId());
        }
        Nav.fromContext(DensityUtils.getContext()).to(mData.getUri_scheme());
    }
}
