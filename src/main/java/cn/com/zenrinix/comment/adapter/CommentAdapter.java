/*
 * Backs an article's comment list. The first response is flattened into one data list of header
 * rows and comments: headers render with VideoCommentCategoryHolder and comments with
 * DetailCommentHolder. A footer drives paging: onLoadMore fetches the page after the last
 * comment's sort number and onLoadMoreSuccess appends it. The two header objects are kept in
 * fields so that deletions can lower their counts in place.
 */
package cn.com.zenrinix.comment.adapter;

import android.view.View;
import android.view.ViewGroup;

import cn.com.zenrinix.comment.R;
import cn.com.zenrinix.comment.ui.holder.DetailCommentHolder;
import cn.com.zenrinix.comment.ui.holder.VideoCommentCategoryHolder;
import cn.torvavel.news.biz.core.data.comment.CommentResponse;
import cn.torvavel.news.biz.core.data.comment.NewsCommentCategoryBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.CommentBean;
import cn.torvavel.news.biz.core.model.HotCommentBean;
import cn.torvavel.news.biz.core.task.CommentLoadTask;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMore;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.utils.DensityUtils;

import java.util.ArrayList;

/**
 * 文章评论列表适配器
 */
public class CommentAdapter extends BaseRecyclerAdapter implements LoadMoreable<CommentResponse> {
    private static final int VIEW_TYPE_CATEGORY = 1;
    private static final int VIEW_TYPE_COMMENT  = 2;

    private final FooterLoadMore<CommentResponse> footerLoadMore;

    /**
     * Set by addCategories when the matching list is non-empty; removeItem lowers their counts.
     */
    private NewsCommentCategoryBean hotCategory;
    private NewsCommentCategoryBean latestCategory;

    private boolean isVideoMode;

    private ArticleBean article;

    public CommentAdapter(ViewGroup parent, ArticleBean articleBean, CommentResponse newsCommentJsonBean) {
        this(parent, articleBean,newsCommentJsonBean, false);
    }

    /**
     * addCategories runs before isVideoMode is assigned, which it does not read. For
     * ShortVideoCommentAdapter, its override runs from here, before the subclass constructor body.
     */
    public CommentAdapter(ViewGroup parent, ArticleBean articleBean, CommentResponse newsCommentJsonBean, boolean isVideo) {
        super(new ArrayList());
        footerLoadMore = new FooterLoadMore<>(parent, this);
        setFooterLoadMore(footerLoadMore.getItemView());
        article = articleBean;
        addCategories(newsCommentJsonBean);
        isVideoMode = isVideo;
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object data = getData(position);
        if (getData(position) instanceof NewsCommentCategoryBean) {
            return VIEW_TYPE_CATEGORY;
        } else if (data instanceof CommentBean) {
            return VIEW_TYPE_COMMENT;
        }

        return super.getAbsItemViewType(position);
    }

    /**
     * Walks backwards past non-comment rows to the last loaded CommentBean and returns its sort
     * number as the paging cursor, or null when no comment is loaded. Example: header, comment
     * sort 10, comment sort 7 gives 7.
     */
    private Long getLastOneTag() {
        int size = getDataSize() ;
        if(size>0){
            for (int i = size-1; i >= 0; i--) {
                Object o = getData(i);
                if(o instanceof CommentBean){
                    return ((CommentBean) o).getSort_number() ;
                }
            }
        }
        return null;
    }

    /**
     * Appends without clearing, in the order hot header, hot comments, latest header, latest
     * comments. The hot header counts the hot list size, while the latest header counts the
     * server's comment_count rather than the page size.
     */
    public void addCategories( CommentResponse response) {
        if ( response.getHot_comments() !=null && response.getHot_comments().size() > 0) {
            hotCategory = new NewsCommentCategoryBean("热门评论", response.getHot_comments().size()) ;
            getData().add(hotCategory);

            // 增加热门评论
            getData().addAll( response.getHot_comments());
        }
        if ( response.getComments() !=null && response.getComments().size() > 0) {
            latestCategory = new NewsCommentCategoryBean("最新评论", response.getComment_count());
            getData().add(latestCategory);
            // 增加最新评论
            getData().addAll( response.getComments());
        }
    }

    /**
     * index counts header rows, as removeComment passes the data index plus getHeaderCount(), and
     * cleanPosition is applied before touching the data list. A hot comment lowers the hot
     * header's count and any other item lowers the latest header's count; the header row is
     * refreshed before the item row is removed.
     */
    public void removeItem(int index) {
        // 获取到当前的对象
        Object obj = getData().get(cleanPosition(index));
        if (obj instanceof HotCommentBean) {
            if (hotCategory != null) {
                hotCategory.setCount(hotCategory.getCount() - 1);
                int position = getData().indexOf(hotCategory);
                notifyItemChanged(position + getHeaderCount());
            }
        } else {
            if (latestCategory != null) {
                latestCategory.setCount(latestCategory.getCount() - 1);
                int position = getData().indexOf(latestCategory);
                notifyItemChanged(position + getHeaderCount());
            }
        }
        getData().remove(cleanPosition(index)) ;
        notifyItemRemoved(index);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CATEGORY) {
            return new VideoCommentCategoryHolder(parent);
        } else if (viewType == VIEW_TYPE_COMMENT) {
            View inflate = DensityUtils.inflate(R.layout.module_comment_item, parent, false);
            return new DetailCommentHolder(inflate ,String.valueOf(article.getId()) ,"评论页",article);
        }
        return null;
    }

    private boolean hasNoMore(CommentResponse response) {
        return !response.isHas_more();
    }

    // 切换原始数据
    public void replaceData(CommentResponse response) {
        // Clears the header rows too, so addCategories rebuilds both sections; the footer state is
        // left as it was.
        getData().clear();
        addCategories(response);
        notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreSuccess(CommentResponse response, LoadMoreHelper loadMoreHelper) {
        if (hasNoMore(response)) {
            // Footer state TYPE_NO_MORE is the same value TopicCommentSelectAdapter sets for its last page.
            loadMoreHelper.setState(LoadMoreHelper.TYPE_NO_MORE);
        }
        // Only the page's latest comments are appended, after everything already loaded, with no
        // header row, and the page is added even when it is the last.
        int dataSize = getDataSize();
        getData().addAll(response.getComments());
        notifyItemRangeInserted(dataSize, response.getComments().size());
    }

    @Override
    public void onLoadMore(LoadCallback<CommentResponse> callback) {
        // The article id and the last sort number select the next page; the tag ties the request
        // to this adapter.
        new CommentLoadTask(callback,isVideoMode).setTag(this).exe(article.getId() , getLastOneTag());
    }

    /** Removes the comment of the given id, as the delete broadcast names it. */
    public void removeComment(String commentId) {
        // Matches by id against comment rows only and removes the first hit; an unknown id changes
        // nothing.
        for (int i = 0; i < getDataSize(); i++) {
            Object item = getData(i);
            if (item instanceof CommentBean && android.text.TextUtils.equals(commentId, ((CommentBean) item).getId())) {
                removeItem(i + getHeaderCount());
                return;
            }
        }
    }
}
