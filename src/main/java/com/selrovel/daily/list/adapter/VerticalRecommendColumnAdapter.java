/*
 * RecyclerView adapter for the column items of a vertical recommend widget. The widget's id and
 * title are read once when the adapter is built, and every item holder receives them.
 */
package com.selrovel.daily.list.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.ColumnBean;
import cn.torvavel.news.biz.core.model.RecommendWidgetBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.list.holder.recommend.VerticalColumnItemHolder;

import java.util.List;

/**
 * 纵向推荐微件-专栏的适配器
 */

public class VerticalRecommendColumnAdapter extends BaseRecyclerAdapter<ColumnBean> {
    private String recommendId;
    private String widgetTitle;

    public VerticalRecommendColumnAdapter(List<ColumnBean> datas,RecommendWidgetBean widgetBean){
        super(datas);
        // Concatenating with an empty string turns the id into text whatever its type, for example
        // 12 becomes "12".
        this.recommendId = widgetBean.getId()+"";
        this.widgetTitle = widgetBean.getTitle();
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // A single holder type serves all positions, so viewType is not used.
        return new VerticalColumnItemHolder(parent,recommendId,widgetTitle);
    }
}
