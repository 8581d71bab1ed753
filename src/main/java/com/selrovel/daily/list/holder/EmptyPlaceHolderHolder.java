/*
 * Placeholder row that inflates its own layout and binds its views but shows no data. bindView
 * leaves the view as inflated.
 */
package com.selrovel.daily.list.holder;

import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.selrovel.daily.list.R;

public class EmptyPlaceHolderHolder extends ArticleVisiableHolder {

    public EmptyPlaceHolderHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_unknow_holder );
        ButterKnife.bind(this, itemView );
    }

    @Override
    public void bindView() {

    }
}
