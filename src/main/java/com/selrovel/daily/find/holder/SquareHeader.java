/*
 * Header holding a history entry row whose visibility the caller sets through
 * setHistoryVisibility. bindHistory installs a click listener that, for non-null data, puts the
 * data in a Bundle under "data", opens the /news/FindHistoryActivity path and sends an analytics
 * event; with null data the click does nothing.
 */
package com.selrovel.daily.find.holder;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.daily.find.bean.DataHistoryList;
import com.selrovel.daily.news.R;

public class SquareHeader extends HeaderItemHolder {

    private LinearLayout historyLayout;
    private DataHistoryList history;

    public SquareHeader(ViewGroup parent) {
        super(parent, R.layout.module_find_header_square);
        historyLayout = itemView.findViewById(R.id.ll_history);
    }

    public void bindHistory(DataHistoryList data) {
        this.history = data;

        // Each call replaces the previous listener, and the listener uses the data argument it
        // captured, not the history field.
        historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", data);
                    Nav.fromContext(v.getContext()).setExtras(bundle).toPath("/news/FindHistoryActivity");


                    Analytics.newBuilder(v.getContext(), "600024", "AppTabClick", false)
                            .setEventDetail("点击历史参与").setModuleName("历史参与").setPageType("发现首页")
                            .build().send();
                }
            }
        });
    }

    public void setHistoryVisibility(int historyVisibility) {
        historyLayout.setVisibility(historyVisibility);
    }
}
