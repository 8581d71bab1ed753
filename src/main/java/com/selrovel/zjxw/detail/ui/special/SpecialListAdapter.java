/*
 * Adapter for a mixed news list that can draw articles as special detail cards and pages in more
 * articles for one group. In card mode, articles get view type 107, which onAbsCreateViewHolder
 * maps to SpecialDetailItemHolder; every other item uses the base adapter's types. The footer
 * created in the constructor calls onLoadMore, which asks SubjectGroupListTask for the page after
 * the last article's sort number. onLoadMoreSuccess either appends that page or marks the list as
 * finished.
 */
package com.selrovel.zjxw.detail.ui.special;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.SubjectListBean;
import cn.torvavel.news.biz.core.task.SubjectGroupListTask;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.zjxw.detail.ui.special.holder.SpecialDetailItemHolder;

import java.util.List;

public class SpecialListAdapter extends NewsBaseAdapter implements LoadMoreable<SubjectListBean> {

    private FooterLoadMoreV2<SubjectListBean> footerLoadMore;
    private String groupId;
    private boolean cardMode = false;

    public SpecialListAdapter(RecyclerView recycler, List listData, String groupId, boolean cardMode) {
        super(listData);
        this.groupId = groupId;
        this.cardMode = cardMode;
        //init load more helper
        footerLoadMore = new FooterLoadMoreV2<>(recycler, this);
        setFooterLoadMore(footerLoadMore.itemView);
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object data = getData(position);
        if (data instanceof ArticleBean) {
            // Only articles switch to 107 in card mode, and the base adapter decides the type for
            // every other item.
            return cardMode ? 107 : super.getAbsItemViewType(position);
        }
        return super.getAbsItemViewType(position);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreSuccess(SubjectListBean data, LoadMoreHelper loadMoreHelper) {
        // A null or empty page sets TYPE_NO_MORE and adds nothing. A non-empty page is appended, then
        // sets TYPE_IDLE.
        if (hasNoArticles(data)) {
            loadMoreHelper.setState(LoadMoreHelper.TYPE_NO_MORE);
        } else if (data != null) {
            addData(data.getArticle_list(), false);
            loadMoreHelper.setState(LoadMoreHelper.TYPE_IDLE);
        }
    }

    private boolean hasNoArticles(SubjectListBean data) {
        return data == null || data.getArticle_list() == null || data.getArticle_list().size() == 0;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 107 is produced only by getAbsItemViewType above, so both places must keep the same
        // value.
        if (107 == viewType) {
            return new SpecialDetailItemHolder(parent);
        }
        return super.onAbsCreateViewHolder(parent, viewType);
    }

    /**
     * 拉取更多数据
     */
    @Override
    public void onLoadMore(LoadCallback<SubjectListBean> callback) {
        SubjectGroupListTask pageTask = new SubjectGroupListTask(callback);
        pageTask.setTag(this);
        // The sort number of the last article loaded serves as the paging cursor for the next
        // request.
        pageTask.exe(groupId, getLastOneTag());
    }

    /**
     * Walks backwards past non-article items to the last article. Example: for [article 50, other
     * item, article 30] it returns 30. It returns null when the list holds no article.
     */
    private Long getLastOneTag() {
        int size = getDataSize();
        if (size > 0 && size - 1 >= 0) {
            for (int i = size - 1; i >= 0; i--) {
                Object obj = getData(i);
                if (obj instanceof ArticleBean) {
                    return ((ArticleBean) obj).getSort_number();
                }
            }
        }
        return null;
    }

}
