/*
 * Card adapter for a topic: every card is a SpecialCardHolder, and all of them share the one
 * CardActionListener given to the constructor.
 */
package com.selrovel.zjxw.detail.ui.special.adapter;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.zjxw.detail.ui.special.holder.SpecialCardHolder;

import java.util.List;

/**
 * 专题卡片: one card per article of the selected group; blurBitmaps keeps each card's blurred
 * background once it is made.
 */
public class SpecialCardAdapter extends BaseRecyclerAdapter<ArticleBean> {
    /**
     * Indexed by card position. Each slot stays null until a blurred bitmap is stored there.
     */
    public Bitmap[] blurBitmaps;
    private final SpecialCardHolder.CardActionListener listener;

    public SpecialCardAdapter(List<ArticleBean> data, SpecialCardHolder.CardActionListener listener) {
        super(data);
        this.listener = listener;
        // A null list gives an empty array. The length is fixed here and does not follow later
        // data changes, so stored positions must stay within the starting size.
        blurBitmaps = new Bitmap[data == null ? 0 : data.size()];
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecialCardHolder(parent, listener);
    }
}
