/*
 * Chooses a holder class for each article by its doc_type: 8 gets the live holder, 9 or 11 the
 * video holder, and anything else the general holder. getAbsItemViewType and onAbsCreateViewHolder
 * must agree on the VIEW_TYPE values, which are private to this adapter.
 */
package com.selrovel.daily.list.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.list.holder.ColumnGeneralHolder;
import com.selrovel.daily.list.holder.ColumnLiveHolder;
import com.selrovel.daily.list.holder.ColumnVideoHolder;

import java.util.List;

public class ColumnHorizontalAdapter extends BaseRecyclerAdapter<ArticleBean> {

    private static final int VIEW_TYPE_VIDEO = 1;
    private static final int VIEW_TYPE_LIVE = 2;

    public ColumnHorizontalAdapter(List<ArticleBean> datas) {
        super(datas);
    }

    @Override
    public int getAbsItemViewType(int position) {
        ArticleBean article = getData(position);
        // A null article falls through to the base class's view type.
        if (article != null) {
            int type = article.getDoc_type();
            if (type == 8) {
                return VIEW_TYPE_LIVE;
            } else if (type == 9 || type == 11) {
                return VIEW_TYPE_VIDEO;
            }
        }
        return super.getAbsItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_VIDEO:
                return new ColumnVideoHolder(parent);
            case VIEW_TYPE_LIVE:
                return new ColumnLiveHolder(parent);
            // Any view type other than 1 or 2, including whatever the base class returns, gets the
            // general holder.
            default:
                return new ColumnGeneralHolder(parent);
        }
    }
}
