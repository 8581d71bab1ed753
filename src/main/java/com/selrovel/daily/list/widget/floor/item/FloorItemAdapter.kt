/*
 * Supplies floor item rows. It picks the holder class from the type string given at construction
 * and ignores viewType, so every row in one adapter uses the same holder: FloorColumnItemHolder
 * for "column" and FloorArticleItemHolder for any other value.
 */
package com.selrovel.daily.list.widget.floor.item

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrovel.core.recycleView.BaseRecyclerViewHolder
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter

class FloorItemAdapter<T>(data: List<T>?, var type: String) :
    BaseRecyclerAdapter<T>(data) {
    override fun onAbsCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseRecyclerViewHolder<*> {
        return if (type == "column"){
            FloorColumnItemHolder(parent!!)
        }else{
            FloorArticleItemHolder(parent!!)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }
}
