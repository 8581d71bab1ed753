/*
 * Lists officers, one PersionalListDetailHolder row each, taken from an OfficalListBean's
 * officer_list. The constructor starts the base adapter with no data and then goes through
 * setData, which maps a null list bean to a null list.
 */
package com.selrovel.zjxw.detail.ui.officer.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.news.OfficalDetailBean;
import cn.torvavel.news.biz.core.data.news.OfficalListBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.zjxw.detail.ui.officer.holder.PersionalListDetailHolder;

/**
 * 官员列表
 */
public class PersionalListAdapter extends BaseRecyclerAdapter<OfficalDetailBean.OfficerBean> {

    public PersionalListAdapter(OfficalListBean data, RecyclerView recycler) {
        super(null);
        setData(data);
    }

    /**
     * Call again with a new response to replace the rows; the list-taking overload it delegates to
     * comes from BaseRecyclerAdapter.
     */
    public void setData(OfficalListBean data) {
        setData(data != null ? data.getOfficer_list() : null);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new PersionalListDetailHolder(parent);
    }
}
