/*
 * Browser page shown as a floor on the home screen. It reports rootView as its item root and
 * refuses pull refresh. onRefresh and scrollToPosition are emptied. onLoadFin, onAutoRefresh and
 * getCurrentRecycleView are pinned to the HomeFloorTag defaults through qualified super calls.
 */
package com.selrovel.daily.news.ui.fragment

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.torvavel.news.biz.core.BrowserFragment

import com.selrovel.daily.list.widget.floor.HomeFloorTag

class HomeBrowserFragment : BrowserFragment(), HomeFloorTag {
    override fun getItemRootView(): View? = rootView

    override fun isCanRefresh(): Boolean {
        return false
    }

    override fun onLoadFin() {
        // The super<HomeFloorTag> qualifier selects the interface's default rather than
        // BrowserFragment's version.
        super<HomeFloorTag>.onLoadFin()
    }

    override fun onRefresh() {

    }

    /**
     * 首页刷新时滚动回第一条，重写屏蔽此处功能
     */
    override fun scrollToPosition(position: Int) {
    }

    /**
     * 自动刷新
     */
    override fun onAutoRefresh() {
        super<HomeFloorTag>.onAutoRefresh()
    }

    override fun getCurrentRecycleView(): RecyclerView? = super<HomeFloorTag>.getCurrentRecycleView()
}
