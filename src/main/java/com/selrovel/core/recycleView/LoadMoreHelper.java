package com.selrovel.core.recycleView;

/**
 * The load-more footer as seen by the list: the list reports the page's outcome through setState.
 */
public interface LoadMoreHelper {
    /** Can load the next page. */
    int TYPE_IDLE = 0;
    int TYPE_LOADING = 1;
    /** All pages loaded. */
    int TYPE_NO_MORE = 2;
    int TYPE_ERROR = 3;

    void setLoadState(int state);

    default void setState(int state) {
        setLoadState(state);
    }
}
