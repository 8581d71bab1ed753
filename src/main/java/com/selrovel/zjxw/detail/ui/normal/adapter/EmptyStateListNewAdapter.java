/*
 * Lists hot news as a column of plain titles: every item gets a TitleHolder whose root view is a
 * TextView showing the item's list title.
 */
package com.selrovel.zjxw.detail.ui.normal.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.torvavel.news.biz.core.data.news.DraftHotTopNewsBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.zjxw.detail.R;

import java.util.List;

public class EmptyStateListNewAdapter extends BaseRecyclerAdapter<DraftHotTopNewsBean.HotNewsBean> {

    public EmptyStateListNewAdapter(List<DraftHotTopNewsBean.HotNewsBean> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleHolder(parent);
    }

    static class TitleHolder extends BaseRecyclerViewHolder<DraftHotTopNewsBean.HotNewsBean> {

        TitleHolder(ViewGroup parent) {
            // The layout's root view must be a TextView, because bindView casts itemView to one.
            super(parent, R.layout.module_detail_item_subject_text);
        }

        @Override
        public void bindView() {
            ((TextView) itemView).setText(mData.getList_title());
        }
    }
}
