/*
 * Base holder for one home floor, inflated from floor_holder_news. bindView creates the view
 * binding, then fills the shared title bar from mData. Subclasses must call super.bindView()
 * before they touch binding. When the More link has a target, tapping it logs a click event
 * labelled by floor type and then navigates to more_link.
 */
package com.selrovel.daily.list.widget.floor.item

import android.view.View
import android.view.ViewGroup

import cn.torvavel.news.analytics.Analytics
import cn.torvavel.news.biz.core.data.floor.HomeFloorComponentBean
import cn.torvavel.news.biz.core.nav.Nav

import com.selrovel.core.recycleView.BaseRecyclerViewHolder
import com.selrovel.daily.list.R
import com.selrovel.daily.list.databinding.FloorHolderNewsBinding

open class BaseFloorHolder<T : HomeFloorComponentBean>(parent: ViewGroup) :
    BaseRecyclerViewHolder<T>(parent, R.layout.floor_holder_news) {
    /**
     * Assigned in bindView, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var binding: FloorHolderNewsBinding

    fun bindTitle(data: HomeFloorComponentBean) {
        binding.titleBinding.titleView.visibility = if (data.title_show) View.VISIBLE else View.GONE
        binding.titleBinding.titleView.text = data.title
        binding.titleBinding.tvMore.visibility = if (data.more_show) View.VISIBLE else View.GONE
        binding.titleBinding.tvMore.setOnClickListener {
            // Only a non-null, non-empty more_link leads to logging and navigation; otherwise the
            // tap does nothing.
            if (data?.more_link!=null&&data?.more_link?.isNotEmpty()?: false) {
                // Types other than article, freedom and column send an empty action label.
                var type = ""
                when (data.type) {
                    "article" -> {
                        type = "稿件推荐位"
                    }
                    "freedom" -> {
                        type = "自由图文"
                    }
                    "column" -> {
                        type = "栏目推荐位"
                    }
                }
                Analytics.AnalyticsBuilder(itemView.context, "800005", "点击更多", false)
                    .setAction(type)
                    .setEventName("点击更多")
                    .setPageType("内页")
                    .build()
                    .send()
                Nav.from(itemView.context).to(data.more_link)
            }
        }
    }

    override fun bindView() {
        // Rebinding on each bindView keeps binding tied to this holder's itemView even when the
        // holder is recycled.
        binding = FloorHolderNewsBinding.bind(itemView)
        bindTitle(mData)
    }
}
