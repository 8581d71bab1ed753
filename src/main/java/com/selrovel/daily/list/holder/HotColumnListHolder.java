/*
 * Row that shows the bound wrapper's hot columns as a horizontal list inside the row.
 */
package com.selrovel.daily.list.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.data.HotColumnBean;
import cn.torvavel.news.biz.core.data.HotColumnWrapperBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.adapter.HotColumnAdapter;
import com.selrovel.daily.news.ui.widget.InterceptRecyclerView;

import java.util.List;

public class HotColumnListHolder extends BaseRecyclerViewHolder<HotColumnWrapperBean> {
    TextView titleView;

    public HotColumnListHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_news_layout_list_hot_column);
        titleView = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void bindView() {
        List<HotColumnBean> datas = mData.getHotColumns();
        // Each bind looks up the inner list and gives it a new horizontal layout manager and a new
        // HotColumnAdapter over the wrapper's columns. A recycled row therefore drops the adapter
        // from its previous bind.
        InterceptRecyclerView recyclerView = itemView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new HotColumnAdapter(datas));
    }
}
