/*
 * Lists one topic's comments with footer-driven paging and no header rows. resetData cancels
 * requests tagged with this adapter, sets the footer from has_more and replaces the list.
 * onLoadMore asks for the page after the last comment's sort number, and onLoadMoreSuccess appends
 * it and marks the footer when paging ends.
 */
package cn.com.zenrinix.comment.adapter;

import android.view.View;
import android.view.ViewGroup;

import cn.com.zenrinix.comment.R;
import cn.com.zenrinix.comment.ui.holder.DetailCommentHolder;
import cn.torvavel.news.biz.core.data.comment.CommentResponse;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.CommentBean;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.biz.core.task.CommentLoadTask;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.FooterLoadMore;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.utils.DensityUtils;

import java.util.List;

public class TopicCommentSelectAdapter extends BaseRecyclerAdapter implements LoadMoreable<CommentResponse> {
    /**
     * Passed to CommentLoadTask in the same slot where CommentAdapter passes its video flag.
     */
    private boolean enableLoadMore;
    private String topicId;
    private final FooterLoadMore<CommentResponse> footerLoadMore;
    private ArticleBean articleBean;

    public TopicCommentSelectAdapter(CommentResponse response, ViewGroup parent, String topicId, boolean enableLoadMore, ArticleBean articleBean) {
        super(null);
        footerLoadMore = new FooterLoadMore<>(parent, this);
        setFooterLoadMore(footerLoadMore.itemView);
        this.topicId = topicId;
        this.enableLoadMore = enableLoadMore;
        // Runs before articleBean is set; it does not read it, and the holders that do are created
        // later.
        resetData(response);
        this.articleBean = articleBean;
    }

    @Override
    public DetailCommentHolder onAbsCreateViewHolder(ViewGroup parent, int i) {
        View inflate = DensityUtils.inflate(R.layout.module_comment_item, parent, false);
        return new DetailCommentHolder(inflate
                , topicId, "评论页", articleBean);
    }

    /**
     * The last loaded comment's sort number is the paging cursor; the result is null when no
     * comment is loaded, as after a null response.
     */
    private Long getLastOneTag() {
        int size = getDataSize();
        if (size > 0) {
            for (int i = size - 1; i >= 0; i--) {
                Object o = getData(i);
                if (o instanceof CommentBean) {
                    return ((CommentBean) o).getSort_number();
                }
            }
        }
        return null;
    }

    public void addData(List<CommentBean> list) {
        // Appends through the base class's two-argument addData, then redraws the whole list
        // rather than only the new range.
        addData(list, false);
        notifyDataSetChanged();
    }

    public void removeItem(int index) {
        getData().remove(cleanPosition(index));
        notifyItemRemoved(index);
    }

    public void cancelLoadMore() {
        RequestManager.get().cancel(this);
    }

    public void resetData(CommentResponse response) {
        // Cancelling first drops any page still loading for the old data, since CommentLoadTask
        // requests carry this adapter as their tag.
        cancelLoadMore();
        // Footer state TYPE_NO_MORE when the server reports no more pages, TYPE_IDLE otherwise.
        if (isLastPage(response)) {
            footerLoadMore.setState(LoadMoreHelper.TYPE_NO_MORE);
        } else {
            footerLoadMore.setState(LoadMoreHelper.TYPE_IDLE);
        }
        setData(response != null ? response.getComments() : null);
    }

    @Override
    public void onLoadMore(LoadCallback<CommentResponse> callback) {
        new CommentLoadTask(callback, enableLoadMore).setTag(this).exe(topicId, getLastOneTag());
    }

    @Override
    public void onLoadMoreSuccess(CommentResponse response, LoadMoreHelper loadMoreHelper) {
        // A null response counts as the last page, so paging stops and nothing is appended.
        if (isLastPage(response)) {
            loadMoreHelper.setState(LoadMoreHelper.TYPE_NO_MORE);
        }
        if (response != null) {
            addData(response.getComments());
        }
    }

    public boolean isLastPage(CommentResponse response) {
        return response == null || !response.isHas_more();
    }
}
