/*
 * Base for carousels that look endless. The item count is Integer.MAX_VALUE, and every incoming
 * position is wrapped by modulo onto the real data before its type is read or its holder is bound.
 */
package com.selrovel.daily.list.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

public abstract class LoopAdapter extends BaseRecyclerAdapter {

    public LoopAdapter(List datas) {
        super(datas);
    }

    @Override
    public int getAbsItemViewType(int position) {
        if (position >= datas.size()) {
            position = (position) % datas.size();
        }
        return super.getAbsItemViewType(position);
    }

    @Override
    public boolean onAbsBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= datas.size()) {
            position = position % datas.size();
        }
        // After wrapping, the index passes through cleanPosition before the item is fetched and
        // set on the holder.
        position = cleanPosition(position);
        ((BaseRecyclerViewHolder) holder).setData(getData(position));
        return true;
    }

    @Override
    public int getItemCount() {
        super.getItemCount();
        return Integer.MAX_VALUE;
    }
}
