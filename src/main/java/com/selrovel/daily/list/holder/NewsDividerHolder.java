/*
 * Provides a list row holder that only inflates the news divider layout and adds no binding
 * behaviour of its own.
 */
package com.selrovel.daily.list.holder;

import android.view.ViewGroup;

import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.daily.list.R;

public class NewsDividerHolder extends HeaderItemHolder {
    public NewsDividerHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_dash_item_news_devider);
    }
}
