/*
 * Lists red-ship articles with a column-recommendation list placed at a fixed index, and loads
 * further pages through a footer. setBean resets the list and the footer for a new bean.
 * onLoadMore asks RedShipListTask for the page after the last article's sort number, tagged with
 * this adapter so that cancelLoadMore can drop it. onLoadMoreSuccess appends the result, and
 * updateColumnSubscribed edits the column list in place and redraws.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.data.DataRedShipListBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.ApiCallManager;
import cn.torvavel.news.biz.core.task.RedShipListTask;

import com.selrovel.core.load.LoadMoreListener;
import com.selrovel.core.load.LoadingCallBack;
import com.selrovel.core.recycleView.FooterLoadMore;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;

import java.util.List;

public class RedShipAdapter extends NewsBaseAdapter implements LoadMoreListener<DataRedShipListBean> {
    public static final int COLUMN_INSERT_POSITION = 3;//推荐栏目的位置,固定在第四个
    private final FooterLoadMore<DataRedShipListBean> footerLoadMore;

    public RedShipAdapter(DataRedShipListBean bean, ViewGroup parent) {
        super(null);
        footerLoadMore = new FooterLoadMore<>(parent, this);
        setFooterLoadMore(footerLoadMore.itemView);
        setBean(bean);
    }

    /**
     * Walks back from the last entry past anything that is not an ArticleBean and returns that
     * article's sort number, or null when there is no article. With [a0, a1, a2, column list] it
     * skips the list at index 3 and returns a2's sort number.
     */
    private Long getLastOneTag() {
        int itemCount = getDataSize();
        Long lastUuid = null;
        if (itemCount > 0) {
            int index = 0;
            while (++index != 0) {
                int index2 = itemCount - index;
                // Stops once every entry has been checked.
                if (index2 < 0) break;
                Object data1 = getData(index2);
                if (data1 instanceof ArticleBean) {
                    lastUuid = ((ArticleBean) data1).getSort_number();
                    break;
                }
            }
        }
        return lastUuid;
    }

    private boolean hasNoArticles(DataRedShipListBean data) {
        return data == null || data.getArticle_list() == null || data.getArticle_list().size() == 0;
    }

    public void addData(List<ArticleBean> data) {
        addData(data, true);
    }

    public void cancelLoadMore() {
        ApiCallManager.get().cancel(this);
    }

    /**
     * 更新栏目推荐列表中指定栏目的订阅状态
     *
     * @param columnId   columnId
     * @param subscribed 是否已订阅
     */
    public void updateColumnSubscribed(long columnId, boolean subscribed) {
        List column_list = null;
        // 找到栏目列表
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) instanceof List) {
                List dataObj  = (List) datas.get(i);
                if(dataObj.size() > 0) {
                    // The column list is recognised by a ColumnWidget as its first element; when
                    // several lists match, the last one found is used.
                    if (dataObj.get(0) instanceof DataRedShipListBean.ColumnWidget) {
                        column_list = (List) datas.get(i);
                    }
                }
            }
        }
        if (column_list == null) {
            return;
        }
        // 修改当前的栏目列表
        for (int i = 0; i < column_list.size(); i++) {
            DataRedShipListBean.ColumnWidget item = (DataRedShipListBean.ColumnWidget) column_list.get(i);
            if (item.getColumn_id() == columnId) {
                item.setSubscribed(subscribed);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadMoreSuccess(DataRedShipListBean data, LoadMoreHelper helper) {
        // An empty or missing page switches the footer to state 2, the same state setBean uses for
        // a bean with no articles; any articles still get appended.
        if (hasNoArticles(data)) {
            helper.setState(2);
        }
        if (data != null) {
            addData(data.getArticle_list());
        }
    }

    public void setBean(DataRedShipListBean bean) {
        // Drops any page request still running for the previous bean before the list is replaced.
        cancelLoadMore();
        footerLoadMore.setState(hasNoArticles(bean) ? 2 : 0);
        List<DataRedShipListBean.ColumnWidget> column_widget = bean.column_widget;
        List lite_technique_list = bean.getArticle_list();
        //1.条目数量不少于三条，栏目推荐插在第四个位置
        //2.栏目推荐列表不能为空
        if (lite_technique_list != null && lite_technique_list.size() >= 3 && column_widget != null && column_widget.size() > 0) {
            // Inserts into the bean's own article list. With five articles the column list becomes
            // entry 3 and the last two articles move to 4 and 5; with exactly three it is appended
            // at the end.
            lite_technique_list.add(COLUMN_INSERT_POSITION, column_widget);
        }
        setData(lite_technique_list == null ? null : lite_technique_list);
    }

    @Override
    public void onLoadMore(LoadingCallBack<DataRedShipListBean> listener) {
        new RedShipListTask(listener).setTag(this).exe(getLastOneTag());
    }
}
