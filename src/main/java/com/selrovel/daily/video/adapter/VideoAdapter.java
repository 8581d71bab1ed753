/*
 * Extends the news list adapter so that loading more items fetches the next page from the video,
 * live or audio list endpoint, chosen by a mode fixed at construction. onLoadMore builds the
 * request for that mode, tags it with this adapter, and passes the caller's callback. The paging
 * values are the last item's tag as start and the current article count.
 */
package com.selrovel.daily.video.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.data.news.DataArticleList;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.daily.video.api.AudioListRequest;
import com.selrovel.daily.video.api.LiveListRequest;
import com.selrovel.daily.video.api.VideoListRequest;
import com.selrovel.daily.news.ui.adapter.NewsAdapter;

public class VideoAdapter extends NewsAdapter {

    public static final int MODE_VIDEO_LIST = 1;
    public static final int MODE_LIVE_LIST = 2;
    public static final int MODE_AUDIO_LIST = 3;

    /**
     * Set only in the constructor. A value other than the three MODE constants makes onLoadMore
     * send no request at all.
     */
    private int mode;

    public VideoAdapter(DataArticleList data, ViewGroup recyclerView, LoadMoreable<DataArticleList> loadMoreable, int mode) {
        super(data, recyclerView, "", false, loadMoreable);
        this.mode = mode;
    }

    @Override
    public void onLoadMore(LoadCallback<DataArticleList> loadCallback) {
        if (mode == MODE_VIDEO_LIST) {
            // The leading empty string fills argument slot 0, so the tag and count land in slots 1
            // and 2, which become start and list_count.
            new VideoListRequest(loadCallback).setTag(this).exe(
                    "", getLastOneTag(), getArticleItemSize()
            );
        } else if (mode == MODE_LIVE_LIST) {
            new LiveListRequest(loadCallback).setTag(this).exe(
                    "", getLastOneTag(), getArticleItemSize()
            );
        } else if (mode == MODE_AUDIO_LIST) {
            new AudioListRequest(loadCallback).setTag(this).exe(
                    "", getLastOneTag(), getArticleItemSize()
            );
        }
    }
}
