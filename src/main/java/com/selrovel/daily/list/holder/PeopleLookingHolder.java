/*
 * A holder for a row of column widgets. Each bind builds a horizontal list from the bound widget
 * list, and makes the people area open the more-columns route and log an analytics click.
 */
package com.selrovel.daily.list.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.data.DataRedShipListBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.adapter.PeopleLookingAdapter;

import java.util.List;

public class PeopleLookingHolder extends BaseRecyclerViewHolder<List<DataRedShipListBean.ColumnWidget>> {

    public PeopleLookingHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_news_layout_holder_people_looking);

    }

    @Override
    public void bindView() {
        List<DataRedShipListBean.ColumnWidget> columnWidgets = mData;
        // The list is given a fresh layout manager and adapter on every bind, so a recycled holder
        // shows the newly bound widgets instead of the previous ones.
        RecyclerView recyclerView = itemView.findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        PeopleLookingAdapter adapter = new PeopleLookingAdapter(columnWidgets);
        recyclerView.setAdapter(adapter);
        LinearLayout llPeople = itemView.findViewById(R.id.ll_people);
        // The click listener is also replaced on each bind. A tap navigates first and then sends
        // the analytics event, both using the tapped view's context.
        llPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Nav.fromContext(v.getContext()).to("/subscription/more_redboat");

                Analytics.newBuilder(v.getContext(), "200018", "AppTabClick", false)
                        .pageType("首页")
                        .eventName("之江号widget点击查看更多")
                        .pageType("首页")
                        .clickTarget("查看更多")
                        .build()
                        .send();
            }
        });
    }
}
