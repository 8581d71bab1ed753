/*
 * Inflates the recommend divider layout as a header-style row and adds no binding of its own.
 */
package com.selrovel.daily.list.holder.recommend;

import android.view.ViewGroup;

import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.daily.list.R;

public class RecommendDividerHolder extends HeaderItemHolder {
    public RecommendDividerHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_recommend_item_news_devider);
    }
}
