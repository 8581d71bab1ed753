/*
 * Lets an implementer hand out a RecyclerView.OnScrollListener through one getter.
 */
package com.selrovel.daily.list.callback;

import androidx.recyclerview.widget.RecyclerView;

public interface ScrollListenerProvider {

    RecyclerView.OnScrollListener getScrollListener();
}
