/*
 * Shows a video channel as a news-style list. The factory stores the channel's navigation
 * parameter, name and type plus two flags as fragment arguments. The overridden hooks supply a
 * VideoAdapter in video mode for paging and a VideoListRequest for loading, so both read the video
 * list endpoint.
 */
package com.selrovel.daily.video.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.torvavel.news.biz.core.data.news.DataArticleList;
import cn.torvavel.news.biz.core.network.compatible.CompatRequest;

import lib.core.api.callback.ResultCallback;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.news.ui.adapter.NewsAdapter;
import com.selrovel.daily.news.ui.fragment.NewsFragment;
import com.selrovel.daily.video.adapter.VideoAdapter;
import com.selrovel.daily.video.api.VideoListRequest;

public class VideoListFragment extends NewsFragment {
    public static Fragment fragment(ChannelBean bean) {
        Fragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putString("channel_id", bean.getNav_parameter());
        args.putString("channel_name", bean.getName());
        args.putString("channel_type", bean.getNav_type());
        args.putBoolean("is_from_home_fragment", false);
        // Set true, as in the live list fragment. The audio list fragment does not set it.
        args.putBoolean("show_audio", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected @NonNull
    NewsAdapter createAdapter() {
        // Begins with null data and uses this fragment as its load-more source. Video mode keeps
        // further pages on the endpoint that createApiTask uses for loading.
        return new VideoAdapter(null, getRecyclerView(), this, VideoAdapter.MODE_VIDEO_LIST);
    }

    @Override
    protected @NonNull
    CompatRequest<DataArticleList> createApiTask(ResultCallback<DataArticleList> callback) {
        return new VideoListRequest(callback);
    }
}
