/*
 * Supplies the pages of a paged short-video list. Each item is mapped to a view type: ArticleBean
 * items get a VerticalVideoHolder wired to the page listener, and InvaildShortVideoBean items get
 * an InvaildShortVideoHolder. A page leaving the screen only has its player paused. The player is
 * released when RecyclerView recycles that holder, and the listener is told first.
 */
package com.obribex.dailyplayer.short_video.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.obribex.dailyplayer.bean.InvaildShortVideoBean;
import com.obribex.dailyplayer.callback.ShortVideoListener;
import com.obribex.dailyplayer.ui.holder.BaseShortVideoHolder;
import com.obribex.dailyplayer.ui.holder.InvaildShortVideoHolder;
import com.obribex.dailyplayer.ui.holder.VerticalVideoHolder;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ScrollPageAdapter extends BaseRecyclerAdapter<ArticleBean> {

    /**
     * Any item that is neither bean type gets view type 0, which falls to the default branch and
     * so is also built as a VerticalVideoHolder.
     */
    public static final int TYPE_ARTICLE = 3;
    public static final int TYPE_INVALID_VIDEO = 99;
    private ShortVideoListener pageListener;

    public ScrollPageAdapter(List list, ShortVideoListener pageListener) {
        super(list);
        this.pageListener = pageListener;

    }

    @Override
    public int getAbsItemViewType(int position) {
        Object obj = getData(position);
        if (obj instanceof ArticleBean) {
            return TYPE_ARTICLE;
        }
        if (obj instanceof InvaildShortVideoBean) {
            return TYPE_INVALID_VIDEO;
        }
        return 0;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_INVALID_VIDEO:
                return new InvaildShortVideoHolder(parent);
            case TYPE_ARTICLE:
            default:
                return new VerticalVideoHolder(parent, pageListener);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // This only pauses. The holder and its player stay alive and may be reattached without
        // rebinding; full release waits for onViewRecycled.
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof BaseShortVideoHolder) {
            ((BaseShortVideoHolder) holder).pausePlayer();
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof BaseShortVideoHolder) {
            BaseShortVideoHolder vh = (BaseShortVideoHolder) holder;
            // The listener receives the player manager before releasePlayer runs, so it sees the
            // player while it still exists. The null check lets the adapter work without a
            // listener.
            if (pageListener != null) {
                pageListener.onPlayerDetached(vh.getPlayerManager());
            }
            vh.releasePlayer();
        }

    }
}
