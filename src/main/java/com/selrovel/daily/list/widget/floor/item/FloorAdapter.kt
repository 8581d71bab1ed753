/*
 * Adapter for the home floor list: it maps each bean's type string to a numeric view type, then
 * maps that view type to the holder that renders the floor.
 */
package com.selrovel.daily.list.widget.floor.item

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.torvavel.news.biz.core.data.floor.HomeFloorComponentBean

import com.selrovel.core.recycleView.BaseRecyclerViewHolder
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter

class FloorAdapter(
    var recyclerView: RecyclerView,
    data: List<HomeFloorComponentBean>?
) : BaseRecyclerAdapter<HomeFloorComponentBean>(data) {
    override fun getAbsItemViewType(position: Int): Int {
        // Example: "weather" gives 1, which creates a FloorWeatherHolder. Any type not listed,
        // including "article", gives 3, which creates a FloorArticleHolder.
        return when (getData(position).type) {
            "column" -> 2
            "freedom" -> 4
            "weather" -> 1
            "iframe" -> 5
            else -> 3
        }
    }

    override fun onAbsCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder<*> {
        when (viewType) {
            // Each branch requires a non-null parent; parent!! throws if it is null.
            1 -> return FloorWeatherHolder(parent!!)
            2 -> return FloorColumnHolder(parent!!)
            3 -> return FloorArticleHolder(parent!!)
            4 -> return FloorColumnFreeHolder(parent!!)
            5 -> return FloorIframeHolder(parent!!)
            else -> return FloorArticleHolder(parent!!)
        }
    }

}
