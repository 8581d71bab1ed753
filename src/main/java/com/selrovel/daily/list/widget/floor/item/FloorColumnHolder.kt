/*
 * Binds a column floor as a fixed two-column grid of column entries. The base bindView sets up the
 * layout, and then a new FloorItemAdapter tagged "column" is attached. Each tap sends an analytics
 * event with the column's id and name, then opens its detail link.
 */
package com.selrovel.daily.list.widget.floor.item

import androidx.recyclerview.widget.GridLayoutManager
import android.view.ViewGroup
import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.biz.core.data.floor.FloorDetailListBean
import cn.torvavel.news.biz.core.data.floor.HomeFloorComponentBean
import cn.torvavel.news.biz.core.nav.Nav
import com.selrovel.core.utils.DensityUtils
import com.selrovel.daily.list.R
import com.selrovel.daily.list.widget.GridDividerLine

/**
 * 栏目
 */
class FloorColumnHolder(parent: ViewGroup) : BaseFloorHolder<HomeFloorComponentBean>(parent) {

    lateinit var adapter: FloorItemAdapter<FloorDetailListBean>

    override fun bindView() {
        //1.1 初始化布局
        super.bindView()

        //2.1 栏目数据
        val columnInfo = mData.data

        // A new adapter is made on every bind, and its click listener reads the item back through
        // this same adapter by position.
        adapter = FloorItemAdapter<FloorDetailListBean>(columnInfo?.list, "column").apply {
            setOnItemClickListener { v, position ->
                //跳转栏目详情页
                val data = this.getData(position)
                val linkUrl = data.link_url
                // A null or empty link ends the tap with neither analytics nor navigation.
                if (linkUrl.isNullOrEmpty()) return@setOnItemClickListener

                Analytics.AnalyticsBuilder(v.context, "800031", "点击进入栏目详情页", false)
                        .setEventName("点击进入栏目详情页")
                        .setPageType("内页")
                        .setColumnId(data.ref_id)
                        .setColumnName(data.item_title)
                        .build().send()

                Nav.from(v.context).to(data.link_url)
            }
        }

        binding.rvList.adapter = adapter
        // The grid has two fixed columns; the 9dp divider below is added only when the list holds
        // no decoration, so a recycled holder keeps a single divider.
        binding.rvList.layoutManager = GridLayoutManager(itemView.context, 2)
        //条目间隔  9dp
        if (binding.rvList.itemDecorationCount > 0) {
            if (binding.rvList.getItemDecorationAt(0) == null) {
                binding.rvList.addItemDecoration(GridDividerLine(binding.rvList.context, R.color.transparent, DensityUtils.dp2px(9F)))
            }

        } else {
            binding.rvList.addItemDecoration(GridDividerLine(binding.rvList.context, R.color.transparent, DensityUtils.dp2px(9F)))
        }

    }

}
