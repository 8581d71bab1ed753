package com.obribex.dailyplayer.callback;

/** 加载更多的回调 */
public interface LoadMoreListener {

    /** 加载更多 */
    void loadMore();
}
