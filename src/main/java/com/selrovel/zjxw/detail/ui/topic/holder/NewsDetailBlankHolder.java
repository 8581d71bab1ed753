/*
 * Supplies an empty placeholder row inflated from module_detail_article_place_item; bindView does
 * nothing, so the row only shows what that layout holds.
 */
package com.selrovel.zjxw.detail.ui.topic.holder;

import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.zjxw.detail.R;

public class NewsDetailBlankHolder extends BaseRecyclerViewHolder {

    public NewsDetailBlankHolder(ViewGroup parent) {
        super(inflate(R.layout.module_detail_article_place_item, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {

    }
}
