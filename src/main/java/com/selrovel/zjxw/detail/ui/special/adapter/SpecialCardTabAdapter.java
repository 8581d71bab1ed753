/*
 * Tab adapter for the topic's groups: each group gets a SpecialCardTabHolder. The adapter also
 * keeps the currently selected group, which starts as the first group in the list.
 */
package com.selrovel.zjxw.detail.ui.special.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.SpecialGroupBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.zjxw.detail.ui.special.holder.SpecialCardTabHolder;

import java.util.List;

/**
 * 专题分组标签: one tab per group; the selected group is the one whose cards are shown.
 */
public class SpecialCardTabAdapter extends BaseRecyclerAdapter<SpecialGroupBean> {
    private SpecialGroupBean selectedGroup;

    public SpecialCardTabAdapter(List<SpecialGroupBean> data) {
        super(data);
        // A null or empty list leaves no selection, so getSelectedGroup returns null.
        if (data != null && !data.isEmpty()) {
            selectedGroup = data.get(0);
        }
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecialCardTabHolder(parent);
    }

    public SpecialGroupBean getSelectedGroup() {
        return selectedGroup;
    }

    /**
     * Only stores the value and does not notify the adapter, so the tabs redraw only when the
     * caller refreshes them.
     */
    public void setSelectedGroup(SpecialGroupBean selectedGroup) {
        this.selectedGroup = selectedGroup;
    }
}
