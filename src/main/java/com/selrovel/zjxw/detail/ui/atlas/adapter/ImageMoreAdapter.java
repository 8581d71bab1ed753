/*
 * Adapter for related news items on the atlas page; it keeps the draft detail given through
 * setDraftDetail and passes it to each holder it creates.
 */
package com.selrovel.zjxw.detail.ui.atlas.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.data.news.DraftDetailBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ImageMoreAdapter extends BaseRecyclerAdapter {
    private DraftDetailBean draftDetail;

    public ImageMoreAdapter(List data) {
        super(data);
    }

    public void setDraftDetail(DraftDetailBean draftDetail) {
        this.draftDetail = draftDetail;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder takes the draft detail when it is created, so a later setDraftDetail call
        // does not reach holders already built.
        return new ImageMoreHolder(parent, draftDetail);
    }
}
