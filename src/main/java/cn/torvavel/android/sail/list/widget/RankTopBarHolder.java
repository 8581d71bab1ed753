/*
 * Holds the views of a rank page top bar, whose layout comes from getLayoutRes, and exposes the
 * share, search and time views as public fields. The constructor sends share and search clicks to
 * onClick, which forwards them to the TopBarListener given through setListener.
 */
package cn.torvavel.android.sail.list.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torvavel.android.sail.list.R;

import com.selrovel.core.base.toolbar.BaseTopBarHolder;

public class RankTopBarHolder extends BaseTopBarHolder implements View.OnClickListener {
    public View shareView;
    private TopBarListener listener;
    public View searchView;
    public TextView topTimeView;

    public RankTopBarHolder(ViewGroup parent, Activity activity, String title) {
        super(parent, activity, title);
        searchView = findView(R.id.rank_search);
        searchView.setOnClickListener(this);
        shareView = findView(R.id.rank_share);
        topTimeView = (TextView) findView(R.id.tv_top_time);
        shareView.setOnClickListener(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rank_daily_top_bar;
    }


    public void setListener(TopBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Any other id, and any click while no listener is set, does
        // nothing, so clicks before setListener are dropped.
        int id = v.getId();
        if (id == R.id.rank_share) {
            if (listener != null) {
                listener.onShare();
            }
        } else if (id == R.id.rank_search) {
            if (listener != null) {
                listener.onSearch();
            }
        }
    }

    public interface TopBarListener {
        void onShare();

        void onSearch();
    }
}
