/*
 * Shows a pageable list of collected articles. The footer calls onLoadMore, which sends a request
 * tagged with this adapter and keyed by the last article's sort number. onLoadMoreSuccess appends
 * each page and ends paging on an empty one. bindData swaps the whole list and cancels any tagged
 * request still running.
 */
package cn.torvavel.news.user.collect.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.user.api.bean.DataCollectList;
import cn.torvavel.news.user.request.CollectListRequest;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.FooterLoadMore;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;

public class CollectListAdapter extends NewsBaseAdapter implements LoadMoreable<DataCollectList> {
    /**
     * Forwarded unchanged to each CollectListRequest built in onLoadMore.
     */
    private boolean dynamic;
    private FooterLoadMore<DataCollectList> footerLoadMore;

    public CollectListAdapter(DataCollectList data, ViewGroup parent, boolean dynamic) {
        super(null);
        this.dynamic = dynamic;
        // The footer must exist before bindData runs, because bindData sets its state.
        footerLoadMore = new FooterLoadMore<>(parent, this);
        setFooterLoadMore(footerLoadMore.getItemView());
        bindData(data);
    }

    /**
     * Walks back from the last item until it meets an ArticleBean and returns that bean's sort
     * number as the paging cursor. For example, with three items where only index 1 is an article,
     * index 2 is skipped and index 1's number is returned. Returns null when the list is empty or
     * holds no article.
     */
    private Long getLastOneTag() {
        int size = getDataSize();
        if (size > 0) {
            int index = 1;
            while (true) {
                int tempIndex = size - index;
                if (tempIndex >= 0) {
                    index++;
                    Object object = getData(tempIndex);
                    if (object instanceof ArticleBean) {
                        return ((ArticleBean) object).getSort_number();
                    }
                } else break;
            }
        }
        return null;
    }

    private boolean isListEmpty(DataCollectList data) {
        return data == null || data.getCollection_list() == null || data.getCollection_list().size() == 0;
    }

    public void cancelLoadMore() {
        RequestManager.get().cancel(this);
    }

    @Override
    public void onLoadMoreSuccess(DataCollectList result, LoadMoreHelper loadMoreHelper) {
        if (result != null && result.elements != null) {
            // A page that fills only elements has them copied into collection_list, and each bean
            // is flagged. This happens before addData and the emptiness check read that list, so
            // such a page is not taken as empty.
            if (result.getCollection_list() == null) {//如果是动态模块
                result.setCollection_list(result.elements);
                for (int i = 0; i < result.getCollection_list().size(); i++) {
                    ArticleBean bean = result.getCollection_list().get(i);
                    bean.isDymic = true;
                }
            }
        }
        addData(result != null ? result.getCollection_list() : null, true);
        if (isListEmpty(result)) {
            loadMoreHelper.setState(LoadMoreHelper.TYPE_NO_MORE);
        }
    }

    public void bindData(DataCollectList data) {
        footerLoadMore.setState(isListEmpty(data) ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);
        // Drops any load-more request tagged with this adapter, so its page is not appended to the
        // list set below.
        cancelLoadMore();
        setData(data != null ? data.getCollection_list() : null);
    }

    @Override
    public void onLoadMore(LoadCallback callback) {
        new CollectListRequest(callback, dynamic).setTag(CollectListAdapter.this).exe(getLastOneTag());
    }
}
