/*
 * Base for lists that scroll endlessly: with two or more items it reports Integer.MAX_VALUE
 * positions and maps each one back onto the data with a modulo. Subclasses only supply holders.
 */
package com.selrovel.daily.news.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

public abstract class LoopBaseRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    public LoopBaseRecyclerAdapter(List data) {
        super(data);
    }

    @Override
    public int getAbsItemViewType(int position) {
       // The view type is the real index: with 3 items, position 7 gives type 1.
       return position >= datas.size() ? position % datas.size() : position;
    }


    @Override
    public int getItemCount() {
        super.getItemCount();
        if (datas == null || datas.isEmpty()) {
            return 0;
        } else if (datas.size() == 1) {
            return 1;
        } else {
            // 多于一条数据时返回极大值，position 取余映射回真实数据以实现循环滚动
            return Integer.MAX_VALUE;
        }
    }



    @Override
    public boolean onAbsBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Uses the same mapping as the view type: with 3 items, position 7 binds item 1.
        int realpositon = position;
        if (position >= datas.size()) {
            realpositon = position % datas.size();
        }

        ((BaseRecyclerViewHolder) holder).setData(getData(cleanPosition(realpositon)));

        return true;
    }

   }
