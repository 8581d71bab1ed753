/*
 * Header that shows recommendations in a horizontal list that can auto-scroll, plus an "all" entry
 * that opens a summary page. updateLayoutMode turns a tab and style pair into a mode.
 * setRecommendData then copies the items and calls refreshList, which uses that mode for the
 * container height and the "all" entry's visibility. refreshList also picks a looping,
 * auto-scrolling adapter only when looping was asked for and the estimated total width exceeds the
 * screen. A mode change only takes effect at the next setRecommendData, and onPause stops
 * auto-scroll.
 */
package com.selrovel.daily.news.ui.holder;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.recycleView.HeaderItem;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.core.utils.UiUtils;
import com.selrovel.daily.list.widget.AutoScrollRecyclerView;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.bean.RecommendBean;
import com.selrovel.daily.news.ui.adapter.LocalLoopRecommendNewsAdapter;
import com.selrovel.daily.news.ui.adapter.LocalRecommendNewsAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsLocalSelectedHolder extends HeaderItem implements AutoScrollRecyclerView.AutoScrollListener {

    private BaseRecyclerAdapter adapter;
    private AutoScrollRecyclerView recyclerView;
    private LinearLayout peopleLayout;
    private List<RecommendBean> recommendList = new ArrayList<>();
    /**
     * Holds 0 to 3; it starts at 1 and is changed only by updateLayoutMode.
     */
    private int mode = 1;
    private boolean loop = false;
    private String pageId;
    private String pageName;


    public NewsLocalSelectedHolder(ViewGroup parent, String pageId, String pageName, boolean loop) {
        super(parent, R.layout.module_news_layout_holder_local_selected);
        this.loop = loop;
        recyclerView = (AutoScrollRecyclerView) itemView.findViewById(R.id.recycler);
        peopleLayout = (LinearLayout) itemView.findViewById(R.id.ll_people);
        this.pageId = pageId;
        this.pageName = pageName;
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));

        setupPeopleClick();
    }

    private void setupPeopleClick() {
        peopleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The cast holds because recommendList is always an ArrayList, so the summary page
                // receives the current items under "data".
                bundle.putParcelableArrayList("data", (ArrayList) recommendList);

                Nav.with(v.getContext()).setExtras(bundle).toPath("/news/local/recommend/all");


                // Logged after navigation starts, with fixed tab and page labels.
                new Analytics.AnalyticsBuilder(v.getContext(), "300004", "AppTabClick", false)
                        .setEventName("点击全部进入推荐位汇总页面")
                        .setPageType("本地页面")
                        .setClickTabName("全部")
                        .build().send();
            }
        });
    }


    private void refreshList() {
        // Reset on each refresh so a WRAP_CONTENT set by mode 2 does not carry over to a later
        // mode.
        recyclerView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (mode == 0) {
            setContainerHeight(false);
            // In modes 0 and 1 the "all" entry appears from four items upward.
            peopleLayout.setVisibility(recommendList.size() >= 4 ? View.VISIBLE : View.GONE);
        } else if (mode == 1) {
            setContainerHeight(false);
            peopleLayout.setVisibility(recommendList.size() >= 4 ? View.VISIBLE : View.GONE);
        } else if (mode == 2) {
            // With 3 or 4 items the list wraps its content, and because the entry needs five or
            // more it stays hidden in this case.
            if (recommendList.size() == 3 || recommendList.size() == 4) {
                setContainerHeight(false);
                recyclerView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                peopleLayout.setVisibility(recommendList.size() >= 5 ? View.VISIBLE : View.GONE);
            } else {
                setContainerHeight(false);
                peopleLayout.setVisibility(recommendList.size() >= 5 ? View.VISIBLE : View.GONE);
            }
        } else if (mode == 3) {
            // Mode 3 leaves the "all" entry's visibility as it was.
            setContainerHeight(false);
        }

        // Without items the list counts as overflowing, so looping stays possible
        boolean canScroll = true;

        if (recommendList != null && !recommendList.isEmpty()) {
            int itemWidth = 0;
            // Only the first item's type and pic mode set the width assumed for every item.
            int type = recommendList.get(0).getType();
            if (type == 1) {
                itemWidth = UiUtils.dp2px(79f);
            } else {
                if (recommendList.get(0).getType() == 0) {
                    if (recommendList.get(0).getPic_mode() == 1) {
                        itemWidth = UiUtils.dp2px(107f);
                    } else if (recommendList.get(0).getPic_mode() == 2) {
                        itemWidth = UiUtils.dp2px(80f);
                    } else if (recommendList.get(0).getPic_mode() == 3) {
                        // Two items share the screen less 33dp; 1080px at density 3 gives (1080 -
                        // 99) / 2 = 490px.
                        int h = (int) ((UiUtils.getScreenWidth() - UiUtils.dp2px(33f)) / 2);
                        itemWidth = h;
                        // The count check keeps repeated refreshes from stacking extra spacing
                        // dividers.
                        if (recyclerView.getItemDecorationCount() == 0) {
                            recyclerView.addItemDecoration(new ListSpaceDivider(5.0, 0, false, false));
                        }
                    }
                } else {
                    itemWidth = UiUtils.dp2px(107f);
                }
            }
            // Example: type 1 at density 3 is 237px per item, so 4 items (948px) fit a 1080px
            // screen while 5 (1185px) scroll. A type 0 item with a pic mode outside 1 to 3 leaves
            // the width at 0, so the list always fits and never loops.
            canScroll = !fitsScreen(itemWidth, recommendList.size());
        }

        adapter = new LocalRecommendNewsAdapter(recommendList, pageId, pageName);

        // Turned off first so a previous auto-scroll state is cleared, then enabled again only
        // with the looping adapter.
        recyclerView.setEnableAutoScroll(false);
        if (canScroll && loop) {
            adapter = new LocalLoopRecommendNewsAdapter(recommendList, pageId, pageName);
            recyclerView.setEnableAutoScroll(true);
        }

        recyclerView.setAdapter(adapter);
    }

    /**
     * Strictly less: an exact fit counts as not fitting, so it still allows looping.
     */
    private boolean fitsScreen(int itemWidth, int size) {
        return itemWidth * size < UiUtils.getScreenWidth();
    }

    /**
     * Called when the host pauses, so auto-scroll does not keep running while the page is hidden.
     */
    @Override
    public void onPause() {
        if (recyclerView != null) {
            recyclerView.stopAutoScroll();
        }
    }

    /**
     * true collapses the header to zero height and false lets it wrap its content; without layout
     * params nothing changes.
     */
    public void setContainerHeight(boolean hide) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = hide ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(layoutParams);
        }
    }

    public void setRecommendData(List<RecommendBean> recommendInfoList, boolean loop) {
        this.loop = loop;
        // Null or empty input collapses the header and keeps the old items and adapter, though the
        // new loop flag is already stored.
        if (recommendInfoList == null || recommendInfoList.isEmpty()) {
            setContainerHeight(true);
            return;
        }
        recommendList.clear();
        recommendList.addAll(recommendInfoList);
        refreshList();
        // refreshList has just set a new adapter, so this notify only affects that new adapter.
        adapter.notifyDataSetChanged();
    }


    /**
     * app_tab 1 selects mode 0 whatever the style. app_tab 0 maps styles 1 to 3 onto modes 1 to 3,
     * and any other pair leaves the mode unchanged.
     */
    public void updateLayoutMode(int app_tab, int layout_style) {
        if (app_tab == 1) {
            mode = 0;
        } else if (app_tab == 0) {
            if (layout_style == 1) {
                mode = 1;
            } else if (layout_style == 2) {
                mode = 2;
            } else if (layout_style == 3) {
                mode = 3;
            }
        }
    }
}
