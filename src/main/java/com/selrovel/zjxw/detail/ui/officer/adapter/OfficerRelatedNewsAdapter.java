/*
 * Shows an officer's related articles as a list with a paging footer. bindData resets the list
 * from an OfficalDetailBean and asks RequestManager to cancel page requests tied to this adapter.
 * When the footer asks for more, onLoadMore starts an OfficerInfoTask with the channel id and the
 * sort number of the last article shown. onLoadMoreSuccess then appends the returned articles, or
 * marks the footer as having no more. Footer state and list contents stay in step because both
 * paths test the article list for emptiness in the same way.
 */
package com.selrovel.zjxw.detail.ui.officer.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.data.news.OfficalDetailBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.biz.core.task.OfficerInfoTask;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.FooterLoadMore;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;

public class OfficerRelatedNewsAdapter extends NewsBaseAdapter implements LoadMoreable<OfficalDetailBean> {

    /**
     * Channel id sent with each page request; it is set once, by the constructor.
     */
    private String channelId;

    private final FooterLoadMore<OfficalDetailBean> footerLoadMore;

    public OfficerRelatedNewsAdapter(OfficalDetailBean bean, ViewGroup viewGroup, String channelId) {
        // Starts with no data; bindData fills the list at the end of the constructor.
        super(null);
        this.channelId = channelId;
        // The footer must exist before bindData runs, because bindData sets the footer's state.
        footerLoadMore = new FooterLoadMore<>(viewGroup, this);
        setFooterLoadMore(footerLoadMore.itemView);
        bindData(bean);
    }

    /**
     * 绑定数据
     */
    public void bindData(OfficalDetailBean bean) {
        // Clears requests first; onLoadMore tags its task with this same adapter object.
        cancelLoadMore();
        // An empty or missing article list shows the no-more footer at once; otherwise the footer
        // is left idle, so paging can start.
        footerLoadMore.setState(isArticleListEmpty(bean) ? LoadMoreHelper.TYPE_NO_MORE : LoadMoreHelper.TYPE_IDLE);
        // Bean, officer and article list are each checked for null, so setData receives null if
        // any of them is missing.
        setData(bean != null && bean.getOfficer() != null && bean.getOfficer().getArticle_list() != null ? bean.getOfficer().getArticle_list() : null);
    }

    /**
     * 取消加载
     */
    private void cancelLoadMore() {
        RequestManager.getInstance().cancel(this);
    }

    /**
     * 获取最后一条资讯的排序号
     */
    private long getLastSortNumber() {
        // Walks back from the last item to index 0 and returns the sort number of the nearest
        // ArticleBean, skipping other item types. For items [article with sort 10, other, other],
        // i=1 reads index 2, i=2 reads index 1 and i=3 reads index 0, which gives 10. An empty
        // list, or a list with no article, returns -1.
        int size = getDataSize();
        if (size > 0) {
            for (int i = 1; size - i >= 0; i++) {
                Object data = getData(size - i);
                if (data instanceof ArticleBean) {
                    return ((ArticleBean) data).getSort_number();
                }
            }
        }
        return -1L;
    }

    @Override
    public void onLoadMore(LoadCallback<OfficalDetailBean> loadCallback) {
        // The tag lets cancelLoadMore find this task; with no article yet, -1 is sent as the sort
        // number.
        new OfficerInfoTask(loadCallback).setTag(this)
                .exe(
                        channelId,
                        getLastSortNumber()
                );
    }

    @Override
    public void onLoadMoreSuccess(OfficalDetailBean data, LoadMoreHelper helper) {
        // An empty or missing page sets the same footer state TYPE_NO_MORE as an empty initial bind, and
        // nothing is appended.
        if (isArticleListEmpty(data)) {
            helper.setState(LoadMoreHelper.TYPE_NO_MORE);
        }
        // Appends only a non-empty list, the exact opposite of the emptiness test above.
        if (data != null && data.getOfficer() != null && data.getOfficer().getArticle_list() != null && data.getOfficer().getArticle_list().size() > 0) {
            addData(data.getOfficer().getArticle_list(), true);
        }
    }

    /**
     * 资讯列表为空
     */
    private boolean isArticleListEmpty(OfficalDetailBean bean) {
        return bean == null || bean.getOfficer() == null || bean.getOfficer().getArticle_list() == null || bean.getOfficer().getArticle_list().size() == 0;
    }
}
