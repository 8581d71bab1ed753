/*
 * Adapter for the 24-hour hot list, built on NewsAdapter with no initial list and the
 * header-refresh flag passed as false. On load-more it starts a HotNewsChannelTask with lastOneTag
 * and articleItemSize. When that succeeds it filters the returned articles, sets the footer state,
 * and appends the articles. Both steps are also forwarded to the LoadMoreable it was given.
 */
package com.selrovel.daily.news.ui.adapter

import android.view.ViewGroup

import cn.torvavel.news.biz.core.data.news.DataArticleList
import cn.torvavel.news.biz.core.model.ArticleBean
import cn.torvavel.news.biz.core.task.HotNewsChannelTask

import com.selrovel.core.load.LoadCallback
import com.selrovel.core.load.LoadMoreable
import com.selrovel.core.recycleView.LoadMoreHelper

class News24HotAdapter(
    list: DataArticleList?,
    parent: ViewGroup,
    channelId: String,
    loadMoreListener: LoadMoreable<DataArticleList>
) : NewsAdapter(list, parent, channelId, false, loadMoreListener) {
    override fun addData(data: List<ArticleBean>?) {
        addData(data, true)
    }

    override fun onLoadMore(callback: LoadCallback<DataArticleList>?) {
        // The same callback goes to the task and to mLoadMoreListener. With News24HourHotFragment
        // as the listener, the forwarded call is a no-op.
        HotNewsChannelTask(callback).setTag(this).exe(lastOneTag, articleItemSize)
        if (mLoadMoreListener != null)
            mLoadMoreListener.onLoadMore(callback)
    }

    override fun onLoadMoreSuccess(list: DataArticleList?, helper: LoadMoreHelper?) {
        // Filtering runs before noMore is checked, so the footer state is decided on the filtered
        // list rather than the raw response.
        list?.article_list = filterData(list?.article_list)
        val isNoMore = noMore(list)
        mLoadMore?.setState(if (isNoMore) LoadMoreHelper.TYPE_NO_MORE else LoadMoreHelper.TYPE_IDLE)
        if (list != null) {
            addData(list.article_list)
        }
        mLoadMoreListener?.onLoadMoreSuccess(list, helper)
    }
}
