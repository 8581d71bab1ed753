/*
 * Shows a row of recommended news as a horizontal list inside one list item. bindView first turns
 * the data's mode and picture mode into layoutMode, then copies the recommend list into the
 * holder's own list and calls updateLayout. updateLayout sets the item height and the visibility
 * of the "all" entry from layoutMode and the item count. It estimates the width of one item from
 * the first item's type and picture mode. It then picks a plain adapter, or, when the row is wider
 * than the screen and carousel is on, a looping adapter with auto-scroll. An observer on the
 * parent adapter stops auto-scroll when that adapter releases, and tapping the "all" entry opens
 * the summary page with the current list.
 */
package com.selrovel.daily.list.holder.recommend;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.data.news.HomeRecommendListData;
import cn.torvavel.news.biz.core.data.news.RecommendBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.adapter.LocalLoopRecommendNewsAdapter;
import com.selrovel.daily.list.adapter.LocalRecommendNewsAdapter;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.list.widget.AutoScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：新闻精选
 */

public class NewsSelectedHolder extends BaseRecyclerViewHolder<HomeRecommendListData> implements AutoScrollRecyclerView.AutoScrollCallback {
    /**
     * Replaced by a new adapter on every updateLayout, so it always matches the last bound list.
     */
    private BaseRecyclerAdapter adapter;
    private AutoScrollRecyclerView recyclerView;
    private LinearLayout peopleLayout;
    /**
     * Set by the constructor, then overwritten on each bind by the data's own carousel flag.
     */
    private boolean roundCarousel = false;
    /**
     * The holder's own copy of the items. It is only cleared and refilled, so the same ArrayList
     * instance stays in place for the click handler's cast below.
     */
    private List<RecommendBean> recommendList = new ArrayList<>();
    private String sourceId, sourceName;
    /**
     * Takes 1, 2 or 3 through setLayoutMode, and starts at 1.
     */
    private int layoutMode = 1;
    private NewsBaseAdapter baseAdapter;

    public NewsSelectedHolder(ViewGroup parent, String sourceId, String sourceName, boolean roundCarousel, NewsBaseAdapter baseAdapter) {
        super(parent, R.layout.module_news_layout_holder_local_selected);
        this.roundCarousel = roundCarousel;
        this.baseAdapter = baseAdapter;
        recyclerView = itemView.findViewById(R.id.recycler);
        peopleLayout = itemView.findViewById(R.id.ll_people);
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        // The items scroll horizontally within the item's width.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));

        initListeners();
    }

    /**
     * Called once from the constructor, so both listeners live as long as the holder.
     */
    private void initListeners() {
        if (baseAdapter != null) {
            // Lets the parent adapter's release stop this row's auto-scroll through onDestroy.
            // Visibility changes are ignored.
            baseAdapter.setNewsBaseAdapterObservable(new NewsBaseAdapter.NewsAdapterObserver() {
                @Override
                public void release() {
                    NewsSelectedHolder.this.onDestroy();
                }

                @Override
                public void setUserVisible(boolean isVisibleToUser) {
                }
            });
        }

        peopleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The full list is passed to the summary page under "data".
                bundle.putParcelableArrayList("data", (ArrayList) recommendList);
                Nav.fromContext(v.getContext()).withBundle(bundle).navigate("/news/local/recommend/all");

                new Analytics.AnalyticsBuilder(v.getContext(), "300004", "AppTabClick", false)
                        .setEventName("点击全部进入推荐位汇总页面")
                        .setPageType("本地页面")
                        .setClickTabName("全部")
                        .build()
                        .send();
            }
        });
    }

    /**
     * Needs recommendList and layoutMode to be set first. Every path sets the width back to
     * MATCH_PARENT before a mode may narrow it.
     */
    private void updateLayout() {
        recyclerView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        boolean isMatchScreen = false;
        if (layoutMode == 1) {
            setItemHeight(false);
            // With the row layout, the "all" entry appears from 4 items up.
            peopleLayout.setVisibility(recommendList.size() >= 4 ? View.VISIBLE : View.GONE);
        } else if (layoutMode == 1) {
            setItemHeight(false);
            peopleLayout.setVisibility(recommendList.size() >= 4 ? View.VISIBLE : View.GONE);
        } else if (layoutMode == 2) {
            // A card layout with 3 or 4 items shrinks the list to its content width. Because the
            // threshold below is 5, the "all" entry is hidden in this case.
            if (recommendList.size() == 3 || recommendList.size() == 4) {
                setItemHeight(false);
                recyclerView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                peopleLayout.setVisibility(recommendList.size() >= 5 ? View.VISIBLE : View.GONE);

            } else {
                setItemHeight(false);
                peopleLayout.setVisibility(recommendList.size() >= 5 ? View.VISIBLE : View.GONE);

            }
        } else if (layoutMode == 3) {
            // The grid mode leaves the "all" entry with whatever visibility it already had.
            setItemHeight(false);

        }

        //实例化分割线并添加
        if (recommendList != null && !recommendList.isEmpty()) {
            // An estimated width for one item, used only to decide whether the row fits the
            // screen.
            int contentWidth = 0;
            int type = recommendList.get(0).getType();
            switch (type) {
                case 0:
                    if (recommendList.get(0).getPic_mode() == 1) {
                        contentWidth = DensityUtils.dp(107);
                    } else if (recommendList.get(0).getPic_mode() == 2) {
                        contentWidth = DensityUtils.dp(80);
                    } else if (recommendList.get(0).getPic_mode() == 3) {
                        // Two cards per screen width after 33dp of gaps. For example, a 1080px
                        // screen at density 3 gives (1080 - 99) / 2 = 490px.
                        contentWidth = (int) ((DensityUtils.getScreenWidth() - DensityUtils.dp(11 + 11 + 11)) / 2f);
                        // The holder is reused, so the divider is added only while none is
                        // attached. Without this check, each bind would add another gap.
                        if (recyclerView.getItemDecorationCount() == 0) {
                            recyclerView.addItemDecoration(new ListSpaceDivider(5.0, 0, false, false));
                        }
                    } else {
                        contentWidth = DensityUtils.dp(107);
                    }
                    break;
                case 1:
                    contentWidth = DensityUtils.dp(79);
                    break;
                default:
                    contentWidth = DensityUtils.dp(107);
                    break;
            }

            // For example, 107dp items at density 3 are 321px wide. Three of them (963px) fit on a
            // 1080px screen, but four (1284px) do not, which allows the carousel.
            isMatchScreen = fitsScreen(contentWidth, recommendList.size());
        }

        // The default is a static adapter with auto-scroll off. An empty list leaves isMatchScreen
        // false.
        LocalRecommendNewsAdapter localAdapter = new LocalRecommendNewsAdapter(recommendList, sourceId, sourceName);
        adapter = localAdapter;
        localAdapter.setChecked(false);
        recyclerView.setEnableAutoScroll(false);

        //添加轮播样式
        if (!isMatchScreen && roundCarousel) {
            adapter = new LocalLoopRecommendNewsAdapter(recommendList, sourceId, sourceName);
            recyclerView.setEnableAutoScroll(true);
        }

        recyclerView.setAdapter(adapter);
    }

    /**
     * For null or empty input, the old items and adapter stay as they were and the item collapses
     * to zero height.
     */
    private void setRecommendList(List<RecommendBean> recommendList, boolean roundCarousel) {
        this.roundCarousel = roundCarousel;
        if (recommendList != null && !recommendList.isEmpty()) {
            this.recommendList.clear();
            this.recommendList.addAll(recommendList);
            updateLayout();
            // Notifies the adapter that updateLayout has just set.
            adapter.notifyDataSetChanged();
        } else {
            setItemHeight(true);
        }
    }

    /**
     * Strict comparison: a total exactly equal to the screen width counts as not fitting.
     */
    private boolean fitsScreen(int contentWidth, int count) {
        return contentWidth * count < DensityUtils.getScreenWidth();
    }

    /**
     * setLayoutMode must come before setRecommendList, because updateLayout reads layoutMode.
     */
    @Override
    public void bindView() {
        setLayoutMode(mData.getMode(), mData.getPicMode());
        setRecommendList(mData.getRecommend_list(), mData.isRound_carousel());
    }

    /**
     * Passing true collapses the item to zero height, and false lets it wrap its content. Nothing
     * happens until the item has layout params.
     */
    public void setItemHeight(boolean isMin) {

        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = isMin ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(layoutParams);

        }
    }

    /**
     * Mode 1 ignores picMode. Any other mode, or mode 0 with a picMode outside 1 to 3, keeps the
     * previous layoutMode.
     */
    public void setLayoutMode(int mode, int picMode) {
        if (mode == 1) {//新闻序列
            layoutMode = 1;
        } else if (mode == 0) {
            if (picMode == 1) {//横滑
                layoutMode = 1;
            } else if (picMode == 2) {//卡片式
                layoutMode = 2;
            } else if (picMode == 3) {//九宫格
                layoutMode = 3;
            }
        }
    }

    /**
     * Also reached from the parent adapter's release callback.
     */
    @Override
    public void onDestroy() {
        if (recyclerView != null) {
            recyclerView.stopAutoScroll();
        }
    }
}
