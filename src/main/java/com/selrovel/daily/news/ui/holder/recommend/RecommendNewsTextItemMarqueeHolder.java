/*
 * Holds a two-line scrolling text row whose bindView reads nothing from the data. Its only
 * behaviour is to restart both marquee views whenever the row is attached to the window.
 */
package com.selrovel.daily.news.ui.holder.recommend;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.MarqueeTextView;

public class RecommendNewsTextItemMarqueeHolder extends RecommendNewsTextSuperHolder {
    @BindView(R.id.tv0)
    MarqueeTextView tv0;
    @BindView(R.id.tv1)
    MarqueeTextView tv1;

    public RecommendNewsTextItemMarqueeHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_list_layout_recommend_marquee_news_text2);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Both marquees restart on every attach, including when a recycled row comes back on
        // screen.
        tv0.restart();
        tv1.restart();
    }

    @Override
    public void bindView() {
    }
}
