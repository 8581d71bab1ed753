/*
 * Top bar for the rank screen, inflated from rank_daily_top_bar, with search and share buttons and
 * a time label. Clicks on the two buttons come back to this holder, which tells them apart by view
 * id and calls the matching listener method. Callers set the time text through the public timeView
 * and attach a RankTopBarListener with setListener.
 */
package com.selrovel.daily.sail_list.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovel.core.base.toolbar.BaseTopBarHolder;
import com.selrovel.daily.news.R;

public class RankTopBarHolder extends BaseTopBarHolder implements View.OnClickListener {

    public View shareView;
    public View searchView;
    public TextView timeView;
    private RankTopBarListener listener;

    public RankTopBarHolder(ViewGroup parent, Activity activity, String classIfName) {
        super(parent, activity, classIfName);
        // Both buttons use this holder as their click listener, and onClick tells them apart by
        // id.
        searchView = findView(R.id.rank_search);
        searchView.setOnClickListener(this);
        shareView = findView(R.id.rank_share);
        // timeView is only looked up here and nothing in this class sets its text.
        timeView = (TextView) findView(R.id.tv_top_time);
        shareView.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rank_daily_top_bar;
    }

    public void setListener(RankTopBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rank_share) {
            // With no listener set, clicks are ignored and no exception is thrown.
            if(listener != null){
                listener.onShare();
            }
        } else if(id == R.id.rank_search){
            if(listener != null){
                listener.onSearch();
            }
        }
    }

    public interface RankTopBarListener {
        void onShare();

        void onSearch();
    }
}
