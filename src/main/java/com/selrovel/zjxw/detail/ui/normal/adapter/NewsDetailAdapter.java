/*
 * Builds the detail list from one draft in a fixed order: title, the draft itself as the web body,
 * the column row when a column name exists, and the share row. A "related_news" head string and
 * the related items follow when there are any. View types come from each item's class, and
 * NewsCommentMoreBean rows are told apart by position. Web holders are recorded so that the
 * activity's pause and resume reach them.
 */
package com.selrovel.zjxw.detail.ui.normal.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.com.zenrinix.comment.ui.holder.DetailCommentHolder;
import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.data.news.NewsCommentMoreBean;
import cn.torvavel.news.biz.core.data.news.NewsShareBean;
import cn.torvavel.news.biz.core.data.news.NewsSourceBean;
import cn.torvavel.news.biz.core.data.news.NewsTitleBean;
import cn.torvavel.news.biz.core.model.CommentBean;
import cn.torvavel.news.biz.core.model.RelatedNewsBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.OnItemClickListener;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.ui.normal.holder.NewsDetailShareHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.NewsDetailSourceHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.NewsDetailTitleHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.NewsDetailWebViewHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.NewsRelateNewsHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.NewsStringClickMoreHolder;
import com.selrovel.zjxw.detail.ui.normal.holder.NewsTextMoreHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻详情页列表: the title part, the article body in a web view, the column, the share row, the
 * related news and, once the comment count arrives, the hot comments.
 */
public class NewsDetailAdapter extends BaseRecyclerAdapter<Object> implements OnItemClickListener {

    /**
     * Items that follow the page's pause and resume.
     */
    public interface LifecycleAware {
        void onPause();

        void onResume();
    }

    public static final int VIEW_TYPE_TITLE = 1;
    public static final int VIEW_TYPE_WEB = 2;
    public static final int VIEW_TYPE_SOURCE = 3;
    public static final int VIEW_TYPE_SHARE = 4;
    public static final int VIEW_TYPE_HEAD = 5;
    public static final int VIEW_TYPE_RELATED = 6;
    public static final int VIEW_TYPE_COMMENT = 7;
    public static final int VIEW_TYPE_COMMENT_MORE = 8;

    /**
     * Holds every web holder created, in creation order; nothing removes them, so pause and resume
     * reach each one.
     */
    private final List<LifecycleAware> lifecycleHolders = new ArrayList<>();
    private final DraftDetailBean draft;

    public NewsDetailAdapter(DraftDetailBean draft) {
        super(new ArrayList<Object>());
        this.draft = draft;
        datas.add(new NewsTitleBean(draft));
        // The draft itself stands for the web body: it matches none of the instanceof checks and
        // falls through to VIEW_TYPE_WEB.
        datas.add(draft);
        if (!TextUtils.isEmpty(draft.getArticle().getColumn_name())) {
            datas.add(new NewsSourceBean(draft));
        }
        datas.add(new NewsShareBean(draft));
        List<RelatedNewsBean> related = draft.getArticle().getRelated_news();
        if (related != null && !related.isEmpty()) {
            // A bare String marks the related-news head; getAbsItemViewType maps any String to
            // VIEW_TYPE_HEAD.
            datas.add("related_news");
            datas.addAll(related);
        }
        setOnItemClickListener(this);
    }

    /**
     * Adds the hot comments that the comment count request brought, under their head, with the
     * row that opens all comments.
     */
    public void showHotComments() {
        List<? extends CommentBean> comments = draft.getArticle().getHot_comments();
        if (comments == null || comments.isEmpty()) {
            return;
        }
        // The rows go after everything else, so earlier positions stay put and only the new range
        // is notified; with 7 rows and 3 comments, start is 7 and 5 rows are inserted.
        int start = datas.size();
        NewsCommentMoreBean more = new NewsCommentMoreBean(draft);
        // The same bean is added twice, first as the head before the comments and then as the
        // final row; position decides which holder each gets.
        datas.add(more);
        datas.addAll(comments);
        datas.add(more);
        notifyItemRangeInserted(start, datas.size() - start);
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object item = getData(position);
        if (item instanceof NewsTitleBean) {
            return VIEW_TYPE_TITLE;
        } else if (item instanceof NewsSourceBean) {
            return VIEW_TYPE_SOURCE;
        } else if (item instanceof NewsShareBean) {
            return VIEW_TYPE_SHARE;
        } else if (item instanceof RelatedNewsBean) {
            return VIEW_TYPE_RELATED;
        } else if (item instanceof CommentBean) {
            return VIEW_TYPE_COMMENT;
        } else if (item instanceof NewsCommentMoreBean) {
            // Only the very last row is the more row; any earlier NewsCommentMoreBean, such as the
            // head, becomes a head, so anything appended after it would turn the more row into a
            // head.
            return position == datas.size() - 1 ? VIEW_TYPE_COMMENT_MORE : VIEW_TYPE_HEAD;
        } else if (item instanceof String) {
            return VIEW_TYPE_HEAD;
        }
        // Anything else, which among the items added here is only the DraftDetailBean, is the web
        // body.
        return VIEW_TYPE_WEB;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                return new NewsDetailTitleHolder(parent);
            case VIEW_TYPE_SOURCE:
                return new NewsDetailSourceHolder(parent);
            case VIEW_TYPE_SHARE:
                return new NewsDetailShareHolder(parent);
            case VIEW_TYPE_HEAD:
                return new NewsTextMoreHolder(parent);
            case VIEW_TYPE_RELATED:
                return new NewsRelateNewsHolder(parent);
            case VIEW_TYPE_COMMENT:
                // Comment rows are built with the article's id, a page name string and the article
                // itself.
                return new DetailCommentHolder(DensityUtils.inflate(R.layout.module_comment_item, parent, false),
                        draft.getArticle().getId(), "新闻详情页", draft.getArticle());
            case VIEW_TYPE_COMMENT_MORE:
                return new NewsStringClickMoreHolder(parent);
            default:
                // This runs only when a holder is created, so a recycled web holder is not
                // recorded again.
                NewsDetailWebViewHolder holder = new NewsDetailWebViewHolder(parent);
                lifecycleHolders.add(holder);
                return holder;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Object item = getData(position);
        if (item instanceof RelatedNewsBean) {
            // A related item opens its own uri scheme through Nav.
            Nav.with(view.getContext()).to(((RelatedNewsBean) item).getUri_scheme());
        } else if (item instanceof NewsCommentMoreBean && position == datas.size() - 1) {
            // Reached only for the last row, so a tap on the comment head does nothing; the
            // article is passed under "news_detail" to the comment page.
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putSerializable("news_detail", draft.getArticle());
            Nav.with(view.getContext()).setExtras(bundle).toPath("/detail/CommentActivity");
        }
    }

    public void onPause() {
        for (LifecycleAware holder : lifecycleHolders) {
            holder.onPause();
        }
    }

    public void onResume() {
        for (LifecycleAware holder : lifecycleHolders) {
            holder.onResume();
        }
    }
}
