/*
 * Lists the columns of one red-ship category and loads further pages through a footer. onLoadMore
 * requests, within columnId, the page that follows the last shown item's id. onLoadMoreSuccess
 * appends the returned elements and switches the footer to no-more when has_more is false.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.data.news.RedShipCategoryBean;
import cn.torvavel.news.biz.core.data.news.SingleCategoryListBean;
import cn.torvavel.news.biz.core.task.SingleCategoryListTask;

import com.selrovel.core.load.LoadMoreListener;
import com.selrovel.core.load.LoadingCallBack;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMore;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.list.holder.news.RedShipSingleCategoryItemHolder;

import java.util.List;

public class RedShipSingleCategoryAdapter extends BaseRecyclerAdapter<RedShipCategoryBean.RedBoatColumnsBean> implements LoadMoreListener<SingleCategoryListBean> {
    private final FooterLoadMore<SingleCategoryListBean> footerLoadMore;
    private int columnId;

    public RedShipSingleCategoryAdapter(List<RedShipCategoryBean.RedBoatColumnsBean> datas, ViewGroup parent, int columnId) {
        super(datas);
        this.columnId = columnId;
        footerLoadMore = new FooterLoadMore<>(parent, this);
        setFooterLoadMore(footerLoadMore.itemView);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new RedShipSingleCategoryItemHolder(parent);
    }

    private int getLastItemId() {
        // Needs at least one item, since an empty list gives index -1.
        return getData(getDataSize() - 1).getId();
    }

    @Override
    public void onLoadMore(LoadingCallBack<SingleCategoryListBean> listener) {
        new SingleCategoryListTask(listener).setTag(this).exe(columnId, getLastItemId());
    }

    @Override
    public void onLoadMoreSuccess(SingleCategoryListBean data, LoadMoreHelper helper) {
        boolean hasMore = data.isHas_more();
        if(!hasMore) {
            helper.setState(LoadMoreHelper.TYPE_NO_MORE);
        }
        // Elements of the last page are still appended after the footer is set to no-more.
        addData(data.getElements(), true);
    }
}
