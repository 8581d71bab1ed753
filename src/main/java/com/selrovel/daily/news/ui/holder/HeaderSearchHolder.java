/*
 * Inflates the search header and sends a tap on its search bar to the search screen path through
 * Nav; the holder keeps only the inflated root view.
 */
package com.selrovel.daily.news.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.utils.UIUtils;
import com.selrovel.core.utils.click.ClickTracker;
import com.selrovel.daily.news.R;

public class HeaderSearchHolder implements View.OnClickListener {
    View rootView;

    public HeaderSearchHolder(ViewGroup parent) {
        this.rootView = UIUtils.inflate(R.layout.module_news_header_search, parent, false);
        // This holder is the click listener for the search bar only, so onClick sees no other view
        // id.
        rootView.findViewById(R.id.ll_search).setOnClickListener(this);
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that ClickTracker counts as a repeat, so the screen does not open twice.
        if (ClickTracker.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.ll_search) {
            // Navigates by route path with the tapped view's context.
            Nav.with(v.getContext()).toPath("/news/SearchActivity");
        }
    }
}
