/*
 * Binds one free-layout picture-and-text floor: a header with a title and an optional more link,
 * then a nested RecyclerView whose column count and spacing follow the column data's list_style.
 * bindView sets binding first, then runs bindTitle, then builds a fresh FloorColumnFreeAdapter and
 * picks a layout manager and divider for the style. Item taps and the more link both send an
 * analytics event and then navigate with Nav, and both stop early when the link is null or empty.
 */
package com.selrovel.daily.list.widget.floor.item

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.biz.core.data.floor.FloorDetailListBean
import cn.torvavel.news.biz.core.data.floor.HomeFloorComponentBean
import cn.torvavel.news.biz.core.nav.Nav
import com.selrovel.core.recycleView.BaseRecyclerViewHolder
import com.selrovel.core.utils.DensityUtils
import com.selrovel.daily.list.R
import com.selrovel.daily.list.databinding.FloorHolderColumnFreeBinding
import com.selrovel.daily.list.widget.GridDividerLine

/**
 * 自由图文栏目
 */
class FloorColumnFreeHolder(parent: ViewGroup) : BaseRecyclerViewHolder<HomeFloorComponentBean>(parent, R.layout.floor_holder_column_free) {

    /**
     * Rebuilt on every bind, and the item click listener reads it at click time, so taps resolve
     * against the list bound most recently.
     */
    lateinit var adapter: FloorColumnFreeAdapter
    /**
     * This field and itemDecoration are kept across binds, so a list_style outside 11 to 14 leaves
     * the values chosen by an earlier bind, or null if no bind ever chose any.
     */
    var layoutManager: RecyclerView.LayoutManager? = null
    var itemDecoration: RecyclerView.ItemDecoration? = null

    lateinit var binding: FloorHolderColumnFreeBinding

    override fun bindView() {
        //1.1 数据获取
        val columnInfo = mData.data
        // Must be set before bindTitle runs, because bindTitle reads binding.
        binding = FloorHolderColumnFreeBinding.bind(itemView)
        //1.2 设置标题信息
        bindTitle(mData)

        //2.1 设置自由图文列表
        adapter = FloorColumnFreeAdapter(columnInfo?.list, columnInfo)
        // With no column data the list's adapter is cleared and nothing below runs, so the list
        // gets neither this adapter nor a layout manager.
        if (columnInfo == null) binding.rvFloorFree.adapter = null
        columnInfo?.let {
            // Style 11 gives a vertical single list, while 12, 13 and 14 give grids of 2, 3 and 4
            // columns; the 4-column grid gets 0dp spacing.
            when (it.list_style) {
                FREE_LIST_STYLE11 -> {
                    //单个
                    layoutManager = LinearLayoutManager(itemView.context)
                    itemDecoration = GridDividerLine(itemView.context, R.color.transparent, DensityUtils.dp2px(9F))
                }
                FREE_LIST_STYLE12 -> {
                    //2个
                    layoutManager = GridLayoutManager(itemView.context, 2)
                    itemDecoration = GridDividerLine(itemView.context, R.color.transparent, DensityUtils.dp2px(9F))
                }
                FREE_LIST_STYLE13 -> {
                    //3个
                    layoutManager = GridLayoutManager(itemView.context, 3)
                    itemDecoration = GridDividerLine(itemView.context, R.color.transparent, DensityUtils.dp2px(8F))
                }
                FREE_LIST_STYLE14 -> {
                    //4个
                    layoutManager = GridLayoutManager(itemView.context, 4)
                    itemDecoration = GridDividerLine(itemView.context, R.color.transparent, DensityUtils.dp2px(0F))
                }
            }

            // A divider is added only when the list has no decoration yet, so recycling this
            // holder does not stack spacing, and the divider added first stays even if a later
            // bind picks another style.
            if (null != itemDecoration) {
                if (binding.rvFloorFree.itemDecorationCount > 0) {
                    if (binding.rvFloorFree.getItemDecorationAt(0) == null) {
                        binding.rvFloorFree.addItemDecoration(itemDecoration as RecyclerView.ItemDecoration)
                    }
                } else {
                    binding.rvFloorFree.addItemDecoration(itemDecoration as RecyclerView.ItemDecoration)
                }
            }
            binding.rvFloorFree.layoutManager = layoutManager
            binding.rvFloorFree.adapter = adapter
            // The tapped position is looked up in the current adapter field and passed to jumpUrl.
            adapter.setOnItemClickListener { _, position ->
                jumpUrl(adapter.getData(position))
            }
        }
    }

    /**
     * 跳转链接集合数据
     */
    private fun jumpUrl(data: FloorDetailListBean?) {
        // A null item or an empty link returns before the analytics event, so items that cannot
        // navigate send no event.
        if (data?.link_url.isNullOrEmpty()) return
        Analytics.AnalyticsBuilder(itemView.context, "840004", "条目点击", false)
                .setEventName("条目点击")
                .setPageType("内页")
                .setLinkUrl(data?.link_url)
                .setObjectShortName(data?.item_title)
                .build().send()
        Nav.from(itemView.context).to(data?.link_url)
    }

    /**
     * 绑定标题信息
     */
    fun bindTitle(data: HomeFloorComponentBean) {
        //栏目名称
        binding.titleBinding.titleView.visibility = if (data.title_show) View.VISIBLE else View.GONE
        binding.titleBinding.titleView.text = data.title
        //更多
        binding.titleBinding.tvMore.visibility = if (data.more_show) View.VISIBLE else View.GONE
        // The listener captures this bind's data, so each rebind replaces it and later taps use
        // the new more_link.
        binding.titleBinding.tvMore.setOnClickListener({
            //点击更多跳转链接
            if (data.more_link.isNullOrEmpty()) return@setOnClickListener
            Analytics.AnalyticsBuilder(itemView.context, "800005", "点击更多", false)
                    .setEventName("点击更多")
                    .setAction("自由图文")
                    .setPageType("内页")
                    .build().send()
            Nav.from(itemView.context).to(data.more_link)
        })
    }

    /**
     * The list_style values here are matched as bare literals 11 to 14 in FloorFreeItemHolder, so
     * changing a value here needs the same change there.
     */
    companion object {
        /**
         * 单列样式
         */
        const val FREE_LIST_STYLE11 = 11
        /**
         * 2列样式
         */
        const val FREE_LIST_STYLE12 = 12
        /**
         * 3列样式
         */
        const val FREE_LIST_STYLE13 = 13
        /**
         * 4列样式
         */
        const val FREE_LIST_STYLE14 = 14
        const val FREE_PIC_RATIO1 = 1
        const val FREE_PIC_RATIO2 = 2
        const val FREE_PIC_RATIO3 = 3
        const val FREE_PIC_RATIO4 = 4
    }

}
