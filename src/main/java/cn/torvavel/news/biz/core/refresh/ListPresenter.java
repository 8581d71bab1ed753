package cn.torvavel.news.biz.core.refresh;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.R;
import com.selrovel.core.recycleView.RefreshHeader;

/**
 * The pull-down refresh header of a feed list: the list adds getItemView() as its refresh header,
 * a pull (or autoRefresh) calls the RecyclerScrollable's onRefresh, and the list ends the round
 * with setRefreshing(false).
 */
public class ListPresenter extends RefreshHeader {

    private RecyclerScrollable scrollable;
    private ColorStateList normalTextColor;

    public ListPresenter(RecyclerView recyclerView) {
        this(recyclerView, null);
    }

    public ListPresenter(RecyclerView recyclerView, RecyclerScrollable scrollable) {
        super(recyclerView, scrollable);
        this.scrollable = scrollable;
    }

    public void setOnRefreshListener(RecyclerScrollable scrollable) {
        super.setOnRefreshListener(scrollable);
        this.scrollable = scrollable;
    }

    public void setRefreshEnable(boolean enable) {
        setRefreshEnabled(enable);
    }

    public void setCanRefresh(boolean canRefresh) {
        setRefreshEnabled(canRefresh);
    }

    /**
     * Opens the header and reloads, as a full pull would; does nothing while a round is running.
     */
    public void autoRefresh() {
        if (isRefreshing()) {
            return;
        }
        setRefreshing(true);
        if (scrollable != null) {
            scrollable.onRefresh();
        }
    }

    public void refresh() {
        autoRefresh();
    }

    public void startRefresh() {
        autoRefresh();
    }

    /** White header text over a dark page background, the normal colour otherwise. */
    public void setWhiteMode(boolean white) {
        TextView stateText = findViewById(R.id.core_refresh_text);
        if (stateText == null) {
            return;
        }
        if (normalTextColor == null) {
            normalTextColor = stateText.getTextColors();
        }
        if (white) {
            stateText.setTextColor(Color.WHITE);
        } else {
            stateText.setTextColor(normalTextColor);
        }
    }
}
