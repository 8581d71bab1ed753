/*
 * Lists article beans where every item, whatever its view type, uses one JColumnCardHolder, and
 * data handling comes from BaseRecyclerAdapter.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.news.ui.holder.JColumnCardHolder;

import java.util.List;

public class JRecommendColumnHorizontalAdapter extends BaseRecyclerAdapter<ArticleBean> {

    public JRecommendColumnHorizontalAdapter(List<ArticleBean> list) {
        super(list);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every position gets the same holder class.
        return new JColumnCardHolder(parent);
    }
}
