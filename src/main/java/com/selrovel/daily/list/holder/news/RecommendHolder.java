/*
 * Binds one proposal word's name and selected state to its text view. A tap flips the selected
 * flag on the bound bean itself, mirrors it on the view and then calls the listener so the host
 * can react. Because the flag lives on the bean, the choice survives when the row is rebound.
 */
package com.selrovel.daily.list.holder.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torvavel.news.biz.core.data.news.ProposalWordBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;

/**
 * One word of the recommend word picker: a tap selects or clears the word and tells the listener.
 */
public class RecommendHolder extends BaseRecyclerViewHolder<ProposalWordBean> implements View.OnClickListener {

    public interface OnWordSelectListener {
        void onSelectChanged();
    }

    private final TextView tvText;
    private final OnWordSelectListener listener;

    public RecommendHolder(ViewGroup parent, OnWordSelectListener listener) {
        super(parent, R.layout.module_news_item_recommend);
        this.listener = listener;
        tvText = findViewById(R.id.tv_text);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        tvText.setText(mData.getName());
        tvText.setSelected(mData.isSelected());
    }

    @Override
    public void onClick(View v) {
        // A tap that comes before any data is bound is ignored.
        if (mData == null) {
            return;
        }
        mData.setSelected(!mData.isSelected());
        tvText.setSelected(mData.isSelected());
        // The listener is optional; without one, the tap still flips the flag.
        if (listener != null) {
            listener.onSelectChanged();
        }
    }
}
