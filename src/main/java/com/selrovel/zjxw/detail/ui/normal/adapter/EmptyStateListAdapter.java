/*
 * Feeds a list of hot-news items into a RecyclerView, giving each row either an image layout or a
 * text-only layout depending on whether the item has list pictures. getItemViewType picks the type
 * and onCreateViewHolder inflates the matching holder. Each holder binds the title and its read
 * state, and the image holder also loads the first picture and shows the column and like count
 * when present. onItemClick marks the item's id as read in HistoryDao and selects the title,
 * unless ClickTracker reports a double click.
 */
package com.selrovel.zjxw.detail.ui.normal.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.image.ImageOptionsFactory;
import cn.torvavel.news.biz.core.image.PlaceholderFactory;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.OnItemClickListener;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.db.dao.HistoryDao;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.request.bean.DraftHotTopNewsBean;

import java.util.List;

/**
 * desc   : 空状态的关联推荐
 */
public class EmptyStateListAdapter extends BaseRecyclerAdapter<DraftHotTopNewsBean.HotNewsBean> {

    // 无图的itemView的类型index
    public static int viewTypeText = -1;
    // 有图的itemView的类型index
    public static int viewTypeImage = 0;


    public EmptyStateListAdapter(List<DraftHotTopNewsBean.HotNewsBean> datas) {
        super(datas);
    }

    @Override
    public int getItemViewType(int position) {
        // Items whose pictures are flagged empty get the text type (-1) and all others get the
        // image type (0); because these fields are static and non-final, reassigning them would
        // change the mapping for every adapter.
        if (mDatas.get(position).isList_pics_empty()) {
            return viewTypeText;
        } else {
            return viewTypeImage;
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than viewTypeImage falls through to the text holder, so an unexpected
        // type still yields a text row.
        if (viewType == viewTypeImage) {
            return new EmptyStateHolder(UIUtils.inflate(R.layout.module_detail_item_subject, parent, false));
        } else {
            return new EmptyStateTextHolder(UIUtils.inflate(R.layout.module_detail_item_subject_text, parent, false));
        }
    }

    static class EmptyStateHolder extends BaseRecyclerViewHolder<DraftHotTopNewsBean.HotNewsBean> implements OnItemClickListener {

        @BindView(R2.id.mImage)
        ImageView mImg;

        @BindView(R2.id.mTitle)
        TextView mTitle;

        @BindView(R2.id.mTvChannel)
        TextView mTvChannel;

        @BindView(R2.id.mTvPraiseNum)
        TextView mTvPriseNum;

        public EmptyStateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void onItemClick(View itemView, int position) {
            // A tap that ClickTracker counts as a double click is ignored, so no read mark is
            // written.
            if (ClickTracker.isDoubleClick())
                return;
            if (mTitle != null) {
                // Selected state is the same flag bindData derives from HistoryDao.isRead, so the
                // row looks the same before and after a rebind.
                mTitle.setSelected(true);
                // 添加历史阅读
                HistoryDao.markRead(mData.getId());
            }
        }

        @Override
        public void bindData() {
            //图片
            GlideApp.with(mImg)
                    .load(mData.getList_pics().get(0))
                    .k()
                    .z0(PlaceholderFactory.create())
                    .c(ImageOptionsFactory.create())
                    .into(mImg);

            // With a null title, the text and selected state left over from the previously bound
            // item stay in place, since holders are recycled.
            if (mData.getList_title() != null) {
                mTitle.setText(mData.getList_title());

                // 阅读历史
                mTitle.setSelected(HistoryDao.isRead(mData.getId()));
            }

            //栏目
            if (!TextUtils.isEmpty(mData.getColumn_name())) {
                mTvChannel.setVisibility(View.VISIBLE);
                mTvChannel.setText(mData.getColumn_name());
            } else {
                mTvChannel.setVisibility(View.GONE);
            }

            //点赞
            if (!TextUtils.isEmpty(mData.getLike_count_general())) {
                mTvPriseNum.setVisibility(View.VISIBLE);
                mTvPriseNum.setText(mData.getLike_count_general());
            } else {
                mTvPriseNum.setVisibility(View.GONE);
            }
        }
    }

    static class EmptyStateTextHolder extends BaseRecyclerViewHolder<DraftHotTopNewsBean.HotNewsBean> implements OnItemClickListener {

        @BindView(R2.id.mTitle)
        TextView mTitle;

        public EmptyStateTextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void onItemClick(View itemView, int position) {
            if (ClickTracker.isDoubleClick())
                return;
            if (mTitle != null) {
                mTitle.setSelected(true);
                // 添加历史阅读
                HistoryDao.markRead(mData.getId());
            }
        }

        @Override
        public void bindData() {
            // As in the image holder, a null title leaves the recycled view's old text and read
            // state unchanged.
            if (mData.getList_title() != null) {
                mTitle.setText(mData.getList_title());
                // 阅读历史
                mTitle.setSelected(HistoryDao.isRead(mData.getId()));
            }
        }
    }

}
