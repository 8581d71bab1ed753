/*
 * Defines what a floor page exposes to the shared refresh header: callers get its root view,
 * recycler and refresh ability. The default onLoadFin and onAutoRefresh bodies switch the
 * singleton FloorRefreshHeader's refreshing state off or on. getCurrentRecycleView returns null
 * unless an implementer overrides it.
 */
package com.selrovel.daily.list.widget.floor

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.torvavel.news.biz.core.refresh.RecyclerScrollable

interface HomeFloorTag:RecyclerScrollable {

    fun getItemRootView():View?

    fun scrollToPosition(position: Int)

    fun getCurrentRecycleView(): RecyclerView?{
        return null
    }

    fun onLoadFin() {
        FloorRefreshHeader.instance.setRefreshing1(false)
    }

    /**
     * 是否能刷新
     */
    fun isCanRefresh():Boolean


    /**
     * 触动自动刷新
     */
    fun onAutoRefresh() {
        FloorRefreshHeader.instance.autoRefresh()
        FloorRefreshHeader.instance.setRefreshing1(true)
    }

    companion object {
        /**
         * 是否来至首页
         */
        const val IS_FROM_HOME_FRAGMENT = "is_from_home_fragment"
    }
}
