/*
 * Looping text carousel in which each item is a group of articles. Groups of exactly three use the
 * three-line holder, and all other groups use the two-line holder.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.news.ui.holder.recommend.RecommendNewsText2ItemHolder;
import com.selrovel.daily.news.ui.holder.recommend.RecommendNewsText3ItemHolder;

import java.util.List;

@Deprecated
public class RecommendNewsTextAdapter extends LoopBaseRecyclerAdapter<List<ArticleBean>> {

    public static final int VIEW_TYPE_TEXT2 = 1;
    public static final int VIEW_TYPE_TEXT3 = 2;

    public RecommendNewsTextAdapter(List<List<ArticleBean>> datas) {
        super(datas);
    }

    @Override
    public int getAbsItemViewType(int position) {
        // The base's value for this position is used as the data index, and the group size then
        // picks the type.
        List<ArticleBean> listBean = getData(super.getAbsItemViewType(position));
        return listBean.size() == 3 ? VIEW_TYPE_TEXT3 : VIEW_TYPE_TEXT2;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TEXT3) {
            return new RecommendNewsText3ItemHolder(parent);
        } else if (viewType == VIEW_TYPE_TEXT2) {
            return new RecommendNewsText2ItemHolder(parent);
        }

        // Any other view type falls back to the two-line holder.
        return new RecommendNewsText2ItemHolder(parent);
    }
}
