/*
 * Fragment for the 24-hour hot news channel, built on NewsFragment. refreshData throttles
 * first-time reloads, shows a loading placeholder when there is no content yet, and calls
 * requestData. requestData runs a HotNewsChannelTask whose callback ends loading and hands the
 * result to bindData. bindData creates the layout manager, divider, pull-refresh wrapper and
 * adapter on the first data, and afterwards only replaces the data. Paging is run by
 * News24HotAdapter itself, so this fragment's LoadMoreable methods do nothing.
 */
package com.selrovel.daily.news.ui.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import cn.torvavel.news.biz.core.data.news.DataArticleList
import cn.torvavel.news.biz.core.network.compatible.CompatRequest
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder
import cn.torvavel.news.biz.core.refresh.ListPresenter
import cn.torvavel.news.biz.core.task.HotNewsChannelTask
import cn.torvavel.news.biz.core.widget.divider.NewsSpaceDivider

import com.selrovel.core.load.LoadCallback
import com.selrovel.core.load.LoadMoreable
import com.selrovel.core.recycleView.EmptyPageHolder
import com.selrovel.core.recycleView.LoadMoreHelper
import com.selrovel.daily.db.bean.ChannelBean
import com.selrovel.daily.news.R
import com.selrovel.daily.news.ui.adapter.News24HotAdapter
import com.selrovel.daily.news.ui.adapter.NewsAdapter

import lib.core.api.callback.ResultCallback

/**
 * des:24小时 24Hour
 */
class News24HourHotFragment : NewsFragment(), LoadMoreable<DataArticleList> {
    /**
     * Reset in refreshData before each request and passed to task.exe in requestData.
     */
    var last_sort_number: String? = null

    override fun createAdapter(): NewsAdapter {
        // The adapter starts empty and gets this fragment as its load-more listener. Its data
        // arrives later through setData in bindData.
        return News24HotAdapter(null, mRecycler, mChannelId, this)
    }

    override fun createApiTask(callback: ResultCallback<DataArticleList>?): CompatRequest<*> {
        return HotNewsChannelTask(callback)
    }

    override fun refreshData(isFirst: Boolean) {
        // The window is 20 × 60 × 1000 = 1,200,000 ms, or 20 minutes. A first-time call 5 minutes
        // after the last refresh, with an adapter present, returns here. Calls with isFirst false
        // always go through.
        if (isFirst && mAdapter != null && System.currentTimeMillis() - mRefreshTime < 20 * 60 * 1000) {
            return
        }
        // Any placeholder left from an earlier request, such as an error view, is dismissed before
        // the new request starts.
        mLoadViewHolder?.let {
            it.showContent()
            mLoadViewHolder = null
        }
        last_sort_number = ""
        // The full-page loading view appears only on a first load with nothing on screen, so
        // reloads never blank a list that already has items.
        if (isFirst && (mAdapter == null || mAdapter.datas == null || mAdapter.datas.isEmpty())) {
            mLoadViewHolder = replaceLoad(mRecycler, LoadViewHolder.LOADING_TYPE.NEWS)
        }
        requestData(isFirst)
        // The timestamp marks when the request was started, not when it finished, and it is set
        // even if the request later fails.
        mRefreshTime = System.currentTimeMillis()
    }

    override fun requestData(isFirst: Boolean) {
        val task = HotNewsChannelTask(object : EmptyLoadCallback<DataArticleList>() {

            // Cancel, error and success all call onLoadFin, so the refresh indicator stops in
            // every outcome.
            override fun onCancel() {
                onLoadFin()
            }

            override fun onError(errMsg: String, errCode: Int) {
                // On error the holder stays set and shows the error. The next refreshData or
                // bindData clears it.
                mLoadViewHolder?.showError(errCode)
                onLoadFin()
            }

            override fun onSuccess(data: DataArticleList?) {
                onLoadFin()
                bindData(data)
            }
        }).setTag(this)
        task.exe(last_sort_number)
        // The task is handed to the placeholder only when one exists, which is on a first load
        // with an empty list.
        mLoadViewHolder?.bindRequest(task)
    }

    private fun bindData(data: DataArticleList?) {
        mLoadViewHolder?.let {
            it.showContent()
            mLoadViewHolder = null
        }
        // For null data the placeholder is still cleared, but the existing list is left unchanged.
        if (data == null) return
        if (mRecycler == null) return
        // First data: the recycler is wired up once. Later results take the else branch.
        if (mAdapter == null) {
            mLinearLayoutManager = LinearLayoutManager(context)
            mRecycler.layoutManager = mLinearLayoutManager
            mRecycler.addItemDecoration(NewsSpaceDivider(14f, 14f))
            /** 包装下拉刷新 */
            mRefresh = ListPresenter(mRecycler, this)
            val fragment = getArguments()
            // Pull refresh is disabled when is_from_home_fragment is true, which the factory sets
            // whenever a channel is given. With no arguments, the ListPresenter default stays.
            if (fragment != null) {
                mRefresh.setRefreshEnable(!fragment.getBoolean("is_from_home_fragment", false))
            }
            mAdapter = createAdapter()
            mAdapter.setFragment(this)
            mAdapter.setData(data)
            mAdapter.channelId = mChannelId
            mAdapter.channelName = mChannelName
            mAdapter.setHeaderRefresh(mRefresh.getItemView())
            mAdapter.setEmptyView(EmptyPageHolder(mRecycler, EmptyPageHolder.Builder.create().resId(R.mipmap.zjnews_news_empty_icon).content("暂无内容")).itemView)
            mAdapter.setOnItemClickListener(this)
            mRecycler.adapter = mAdapter
        } else {
            // Reloads replace the whole data set and redraw every row.
            mAdapter.setData(data)
            mAdapter.notifyDataSetChanged()
        }

    }


    /**
     * Both are intentionally empty because News24HotAdapter issues its own HotNewsChannelTask for
     * paging.
     */
    override fun onLoadMore(callback: LoadCallback<DataArticleList>?) = Unit

    override fun onLoadMoreSuccess(data: DataArticleList?, helper: LoadMoreHelper?) = Unit

    companion object {
        @JvmStatic
        fun getNews24HourHotFragment(channel: ChannelBean?): Fragment {
            val fragment = News24HourHotFragment()
            val bundle = Bundle()
            channel?.let {
                bundle.putString("channel_id", it.nav_parameter)
                bundle.putString("channel_name", it.name)
                bundle.putString("channel_type", it.nav_type)
                bundle.putBoolean("is_from_home_fragment", true)
                bundle.putBoolean("show_audio", true)
            }

            fragment.arguments = bundle
            return fragment
        }
    }
}
