/*
 * Page for a channel that has second-level channels. It reads a ChannelBean from its arguments,
 * builds a NewsPagerAdapter over the children, and binds the tab layout to the view pager. As a
 * HomeFloorTag it forwards refresh, scroll, refresh-permission and auto-refresh calls to the
 * current page, after checking whether that page is a HomeFloorTag or a NewsFragment. Visibility
 * hints are pushed down so that at most the current page is marked visible. Until initView finds
 * children, mPagerAdapter stays null and every forwarding method does nothing.
 */
package com.selrovel.daily.news.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.torvavel.news.biz.core.ui.base.BaseUIFragment
import cn.torvavel.news.biz.core.ui.base.BaseViewModel

import com.selrovel.daily.db.bean.ChannelBean
import com.selrovel.daily.list.widget.floor.FloorRefreshHeader
import com.selrovel.daily.list.widget.floor.HomeFloorTag
import com.selrovel.daily.news.R
import com.selrovel.daily.news.databinding.ModuleNewsFragmentTabSecBinding
import com.selrovel.daily.news.ui.adapter.NewsPagerAdapter

/**
 * 含有二级栏目的主功能页
 */
class NewsHomeSecFragment : BaseUIFragment<ModuleNewsFragmentTabSecBinding, BaseViewModel>(),
    HomeFloorTag {
    /**
     * Stays null when the channel has no children or the list is empty. Every forwarding method
     * below checks it first.
     */
    private var mPagerAdapter: NewsPagerAdapter? = null
    protected var channel: ChannelBean? = null

    companion object {
        const val KEY_CHANNEL_CHILDREN = "key_channel_children"

        @JvmStatic
        fun fragment(channel: ChannelBean): NewsHomeSecFragment {
            return NewsHomeSecFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_CHANNEL_CHILDREN, channel)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.module_news_fragment_tab_sec
    }

    override fun initView() {
        mBinding.tabLayout.isFirstLevel = false
        arguments?.getSerializable(KEY_CHANNEL_CHILDREN).let {
            this.channel = it as ChannelBean
        }
        channel?.let {
            // A null children list is filtered here, and an empty one is filtered in
            // initViewPager.
            if (it.getChildren() != null) {
                initViewPager(it.getChildren())
            }
        }
    }

    private fun initViewPager(channels: List<ChannelBean>?) {
        // Any exception while building the adapter or binding tabs is printed and swallowed, and
        // the page stays up.
        try {
            if (!channels.isNullOrEmpty()) {
                mPagerAdapter = NewsPagerAdapter(childFragmentManager, channels, true)
                mBinding.viewPager.adapter = mPagerAdapter
                mBinding.tabLayout.bindTabLayout(mBinding.viewPager, channels)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mPagerAdapter?.let {
            // Example: with three pages and currentItem 1, pages 0 and 2 get false and page 1 gets
            // true. When this fragment is hidden, all of them get false.
            if (isVisibleToUser) {
                val count = it.count
                for (i in 0 until count) {
                    it.getItem(i).userVisibleHint = i == mBinding.viewPager.currentItem
                }
            } else {
                val count = it.count
                for (i in 0 until count) {
                    it.getItem(i).userVisibleHint = false
                }
            }
        }
    }


    override fun onDestroyView() {
        // The qualified call pins onDestroyView to BaseUIFragment's implementation.
        super<BaseUIFragment>.onDestroyView()
    }

    override val viewModel: Class<BaseViewModel>
        get() = BaseViewModel::class.java

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ModuleNewsFragmentTabSecBinding {
        return ModuleNewsFragmentTabSecBinding.inflate(inflater, container, false)
    }

    override fun onRefresh() {
        mPagerAdapter?.let {
            // The call goes only to the page currently shown, and only if that page is a
            // HomeFloorTag. Other page types ignore it.
            val fragment = it.getItem(mBinding.viewPager.currentItem)
            if (fragment is HomeFloorTag) {
                fragment.onRefresh()
            }
        }
    }

    override fun scrollToPosition(position: Int) {
        mPagerAdapter?.let {
            val fragment = it.getItem(mBinding.viewPager.currentItem)
            if (fragment is HomeFloorTag) {
                fragment.scrollToPosition(position)
            }
        }
    }

    override fun getCurrentRecycleView(): RecyclerView? {
        // Uses the HomeFloorTag default rather than asking the current page for its list.
        return super<HomeFloorTag>.getCurrentRecycleView()
    }

    override fun getItemRootView(): View? {
        return mRootView
    }

    override fun onLoadFin() {
        super<HomeFloorTag>.onLoadFin()
    }

    /**
     * 触发自动刷新方法
     */
    fun startAutoRefresh() {
        mPagerAdapter?.let {
            val fragment = it.getItem(mBinding.viewPager.currentItem)
            // A NewsFragment page runs its own auto refresh. For any other page type, the shared
            // FloorRefreshHeader's refreshing state is cleared after 300 ms so the header does not
            // stay spinning.
            if (fragment is NewsFragment) {
                fragment.startAutoRefresh()
            } else {
                Handler().postDelayed({ FloorRefreshHeader.instance.setRefreshing1(false) }, 300)
            }
        }
    }

    /**
     * Returns false when there is no adapter yet or the current page is not a HomeFloorTag.
     */
    override fun isCanRefresh(): Boolean {
        mPagerAdapter?.let {
            val fragment = it.getItem(mBinding.viewPager.currentItem)
            if (fragment is HomeFloorTag) {
                return fragment.isCanRefresh()
            }
        }
        return false
    }

    /**
     * 设置可刷新
     */
    fun setCanRefresh(canRefresh: Boolean) {
        // Only NewsFragment pages take the flag. Other page types ignore it.
        mPagerAdapter?.let {
            val fragment = it.getItem(mBinding.viewPager.currentItem)
            if (fragment is NewsFragment) {
                fragment.setCanRefresh(canRefresh)
            }
        }
    }

    /**
     * 自动刷新
     */
    override fun onAutoRefresh() {
        // The interface default runs first, and then the refresh is passed on to the current page
        // through startAutoRefresh.
        super<HomeFloorTag>.onAutoRefresh()
        startAutoRefresh()
    }
}
