/*
 * Shows red-ship categories with a single row type, and hands the page name and tag given at
 * construction to every RedShipCategoryItemHolder it creates.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.data.DataRedShipListBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.list.holder.news.RedShipCategoryItemHolder;

import java.util.List;

public class RedShipCategoryAdapter extends BaseRecyclerAdapter<DataRedShipListBean.ClassListBean> {
    private String pageName;
    private String pageTag;

    public RedShipCategoryAdapter(List<DataRedShipListBean.ClassListBean> datas, String pageName, String pageTag) {
        super(datas);
        this.pageName = pageName;
        this.pageTag = pageTag;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new RedShipCategoryItemHolder(parent, pageName, pageTag);
    }
}
