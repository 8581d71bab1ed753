/*
 * Adapter for the items of a free-form column floor. It uses a single view type: every position
 * gets a FloorFreeItemHolder inflated from floor_item_free_item_holder. Each holder also receives
 * the floor-level floorDetailComponent alongside its own item.
 */
package com.selrovel.daily.list.widget.floor.item

import android.view.ViewGroup

import cn.torvavel.news.biz.core.data.floor.FloorDetailComponent
import cn.torvavel.news.biz.core.data.floor.FloorDetailListBean

import com.selrovel.core.recycleView.BaseRecyclerViewHolder
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter
import com.selrovel.daily.list.R

class FloorColumnFreeAdapter(data: List<FloorDetailListBean?>?,var floorDetailComponent: FloorDetailComponent?) :
    BaseRecyclerAdapter<FloorDetailListBean>(data) {
    override fun onAbsCreateViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseRecyclerViewHolder<*> = FloorFreeItemHolder(parent,R.layout.floor_item_free_item_holder,floorDetailComponent)
}
