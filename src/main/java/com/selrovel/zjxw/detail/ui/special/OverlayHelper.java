/*
 * Keeps a floating group header over a scrolling list and keeps a channel list's selected group in
 * step with it. The constructor builds the floating holder from the main list's SpecialAdapter,
 * adds it to the overlay container and registers itself as a scroll listener. Each scroll calls
 * refreshOverlay, which finds the item lying just above the visible top edge and hands it to
 * updateOverlay. updateOverlay hides or shows the overlay and picks a group, either the item
 * itself or the group before an article. setOverlayData writes that group into both the floating
 * holder and the ChannelAdapter.
 */
package com.selrovel.zjxw.detail.ui.special;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.SpecialGroupBean;

import com.selrovel.core.recycleView.OverlayViewHolder;
import com.selrovel.zjxw.detail.ui.special.adapter.ChannelAdapter;
import com.selrovel.zjxw.detail.ui.special.adapter.SpecialAdapter;

import java.util.List;

public class OverlayHelper extends RecyclerView.OnScrollListener {
    private OverlayViewHolder overlayHolder;
    private FrameLayout overlayContainer;
    private ViewGroup topContainer;
    private RecyclerView recycler;
    private RecyclerView channelRecycler;
    private ArticleBean currentArticle;
    private SpecialGroupBean selectedGroup;

    public OverlayHelper(RecyclerView recycler, RecyclerView channelRecycler, FrameLayout overlayContainer, ViewGroup topContainer, SpecialGroupBean selectedGroup) {
        this.channelRecycler = channelRecycler;
        this.recycler = recycler;
        this.overlayContainer = overlayContainer;
        this.topContainer = topContainer;
        // The recycler must already have a SpecialAdapter set before this constructor runs. Any
        // other adapter type throws ClassCastException, and a missing adapter throws
        // NullPointerException.
        this.overlayHolder = ((SpecialAdapter) this.recycler.getAdapter()).onCreateOverlayViewHolder(recycler, 0);
        if (selectedGroup != null) {
            overlayHolder.setData(selectedGroup);
        }
        this.overlayContainer.addView(this.overlayHolder.itemView);
        // Registration comes last, so the first scroll callback already finds the holder attached
        // to the container.
        recycler.addOnScrollListener(this);
    }

    private void updateOverlay(SpecialAdapter adapter, int firstPosition) {
        firstPosition = adapter.cleanPosition(firstPosition);
        // Position 0 or a null item hides the overlay. A group at that position is still pushed
        // through setOverlayData, so the channel selection matches even while the overlay is
        // hidden.
        if (firstPosition == 0 || adapter.getData(firstPosition) == null) {
            overlayContainer.setVisibility(View.GONE);
            if (adapter.getData(firstPosition) != null && adapter.getData(firstPosition) instanceof SpecialGroupBean) {
                setOverlayData(((SpecialGroupBean) adapter.getData(firstPosition)));
            }
        } else if (adapter.getData(firstPosition) instanceof SpecialGroupBean || adapter.getData(firstPosition) instanceof ArticleBean) {
            overlayContainer.setVisibility(View.VISIBLE);
            if (adapter.getData(firstPosition) instanceof SpecialGroupBean) {
                setOverlayData(((SpecialGroupBean) adapter.getData(firstPosition)));
            } else if (adapter.getData(firstPosition) instanceof ArticleBean) {
                setOverlayData(findPrecedingGroup(((ArticleBean) adapter.getData(firstPosition))));
            }
        }
    }


    /**
     * Scans the whole list, remembering the index of the latest group seen, and returns that group
     * once a later group appears. Example: for [G0, A1, A2, G3, A4] and A2 at index 2, G0 sets
     * groupIndex 0, then G3 at index 3 is past 2, so G0 is returned. An article after the last
     * group, such as A4, gets null, which setOverlayData ignores.
     */
    private SpecialGroupBean findPrecedingGroup(ArticleBean articleBean) {
        if (articleBean != null && (recycler.getAdapter() instanceof SpecialAdapter)) {
            List data = ((SpecialAdapter) recycler.getAdapter()).getData();
            int index = data.indexOf(articleBean);
            int groupIndex = 0;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) instanceof SpecialGroupBean) {
                    if (i > index) {
                        return (SpecialGroupBean) data.get(groupIndex);
                    }
                    groupIndex = i;
                }
            }
        }

        return null;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        refreshOverlay();

    }

    /**
     * Walks the visible rows and stops at the first one whose top lies below topMargin, then uses
     * the row just before it. Example: rows 3 to 8 are visible, row 3 has top -40, row 4 has top
     * 20 and the margin is 0; the walk stops at 4 and picks 3. If no row qualifies, firstPosition
     * stays the first visible position. On an empty list that position is -1 and the update is
     * skipped.
     */
    public void refreshOverlay() {
        if (recycler.getAdapter() instanceof SpecialAdapter) {
            SpecialAdapter adapter = (SpecialAdapter) recycler.getAdapter();
            LinearLayoutManager manager = (LinearLayoutManager) recycler.getLayoutManager();
            int firstPosition = manager.findFirstVisibleItemPosition();
            int lastPosition = manager.findLastVisibleItemPosition();
            for (int i = firstPosition; i <= lastPosition; i++) {
                if (recycler.findViewHolderForAdapterPosition(i) != null) {
                    if (adapter.getData(i) instanceof ArticleBean) {
                        ArticleBean bean = (ArticleBean) adapter.getData(i);
                    }
                    boolean haveChannel = channelRecycler.getVisibility() == View.VISIBLE;
                    // While the channel list is visible, the top container covers the list, so a
                    // row counts as on screen only below that container's height.
                    int topMargin = haveChannel ? topContainer.getHeight() : 0;
                    if (recycler.findViewHolderForAdapterPosition(i).itemView.getTop() > topMargin) {
                        firstPosition = i <= 0 ? 0 : i - 1;
                        break;
                    }
                }
            }
            if (firstPosition != -1 && adapter.getData() != null) {
                updateOverlay(adapter, firstPosition);
            }
            // A pending channel click is handled after the scroll-based update and its flag is
            // cleared. On that one pass, the tapped group overrides whatever group the scroll
            // position chose.
            if (selectedGroup != null && selectedGroup.isClickChannel()) {
                selectedGroup.setClickChannel(false);
                setOverlayData(selectedGroup);
            }
        }
    }

    public void setCurrentArticle(ArticleBean currentArticle) {
        this.currentArticle = currentArticle;
    }

    public void setSelectedGroup(SpecialGroupBean selectedGroup) {
        this.selectedGroup = selectedGroup;
    }

    /**
     * 同步悬浮分组和频道列表的选中项
     */
    public void setOverlayData(Object data) {
        // A null input leaves the holder and the channel selection unchanged. This covers a null
        // result from findPrecedingGroup.
        if (data == null)
            return;
        boolean isGroup = data instanceof SpecialGroupBean;

        if (isGroup) {
            overlayHolder.setData(data);
        }

        if (channelRecycler.getAdapter() instanceof ChannelAdapter) {
            ChannelAdapter channelAdapter = ((ChannelAdapter) channelRecycler.getAdapter());
            // Data that is not a group clears the channel selection, while the floating holder
            // keeps the group it last showed.
            if (isGroup) {
                channelAdapter.setSelectedGroup(((SpecialGroupBean) data));
            } else {
                channelAdapter.setSelectedGroup(null);
            }

            // Rebinds the whole channel list so the old and new selected rows both redraw.
            channelAdapter.notifyDataSetChanged();
        }
    }

}
