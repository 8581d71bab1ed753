/*
 * Renders an article recommendation floor. After the base title binding, it fills the inner rvList
 * with a vertical FloorItemAdapter over the floor's detail list. Tapping an item with a non-empty
 * link_url sends a recommendation-click analytics event and then navigates to that link.
 */
package com.selrovel.daily.list.widget.floor.item

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.biz.core.data.floor.FloorDetailComponent
import cn.torvavel.news.biz.core.data.floor.FloorDetailListBean
import cn.torvavel.news.biz.core.data.floor.HomeFloorComponentBean
import cn.torvavel.news.biz.core.nav.Nav

import com.selrovel.core.ui.divider.ListSpaceDivider

class FloorArticleHolder(parent: ViewGroup) :
    BaseFloorHolder<HomeFloorComponentBean>(parent) {
    /**
     * Rebuilt on every bindView, so on a recycled holder it always reflects the current mData.
     */
    lateinit var adapter: FloorItemAdapter<FloorDetailListBean>

    override fun bindView() {
        super.bindView()
        val data: FloorDetailComponent? = mData.data
        // Passes data?.list, which is null when the floor carries no detail component.
        adapter = FloorItemAdapter(data?.list, "article")
        adapter.setOnItemClickListener { v, position ->
            if (adapter.getData(position).link_url!=null&&adapter.getData(position).link_url!!.isNotEmpty()) {
                Analytics.AnalyticsBuilder(v.context, "200007", "推荐位内容点击", false)
                    .setEventName("推荐位内容点击")
                    .setPageType("内页")
                    .setObjectId(adapter.getData(position).mlf_id)
                    .setObjectShortName(adapter.getData(position).list_title)
                    .setRecommendContentId(adapter.getData(position).article_id)
                    .setRecommendContentName(adapter.getData(position).list_title)
                    .setLinkUrl(adapter.getData(position).link_url)
                    .setSelfObjectId(adapter.getData(position).mlf_id)
                    .setObjectType("C01")
                    .build()
                    .send()
                Nav.from(v.context).to(adapter.getData(position).link_url)
            }
        }

        binding.rvList.adapter = adapter
        // A new LinearLayoutManager, vertical by default, replaces any previous one on each bind.
        val layoutManager = LinearLayoutManager(itemView.context)
        binding.rvList.layoutManager = layoutManager

        // A ListSpaceDivider is added only when the list has no decoration at index 0. This keeps
        // a recycled holder from stacking extra spacing each time it binds.
        if (binding.rvList.itemDecorationCount>0){
            if (binding.rvList.getItemDecorationAt(0)==null){
                binding.rvList.addItemDecoration(
                    ListSpaceDivider(12.0, 0, false)
                )
            }
        }else{
            binding.rvList.addItemDecoration(
                ListSpaceDivider(12.0, 0, false)
            )
        }
    }
}
