/*
 * Lists the articles of the user's followed or subscribed columns under a title row that links to
 * the full list and to finding more columns. The adapter is its own load-more source: each page
 * request sends the last article's sort_number as start and the sailType as type. Tapping an
 * article opens either a vertical full-screen video with the whole list or the article URL.
 * Outside the video path, it then rebuilds a shared audio playlist from every article that has an
 * audio URL. sailType is stored as subscriptionType and decides the fixed row, the title texts and
 * the request's type parameter.
 */
package com.selrovel.daily.sail_list.adapter;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.data.model.MySubscriptionResponse;
import cn.torvavel.news.biz.core.data.model.MySubscriptionTitleSail;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.type.DocType;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.obribex.dailyplayer.audio.AudioPlaybackManager;
import com.obribex.dailyplayer.short_video.vertical.RedBoatVerticalFullScreenActivity;
import com.obribex.dailyplayer.utils.UriParams;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.daily.news.R;

import java.util.ArrayList;
import java.util.List;

public class MySubscriptionAdapter extends SailListAdapter implements LoadMoreable<MySubscriptionResponse> {

    private static final int MY_SUBSCRIPTION_VIEW_TYPE = 800;
    private FooterLoadMoreV2<MySubscriptionResponse> footerLoadMore;
    /**
     * The last playlist built by onItemClick; it stays null until the first click that reaches the
     * rebuild.
     */
    protected List<ArticleBean> audioList;

    /**
     * The sailType given to the constructor; the title holder reads it and each page request sends
     * it as type.
     */
    private int subscriptionType;

    public MySubscriptionAdapter(RecyclerView recyclerView, List list, int sailType) {
        super(list, sailType == 1);
        // The title goes right after the fixed row when there is one: sailType 1 gives [FixedSail,
        // title, items...], and any other value gives [title, items...].
        getData().add(sailType == 1 ? 1 : 0, new MySubscriptionTitleSail());
        // Passing this makes onLoadMore and onLoadMoreSuccess below the footer's loader.
        footerLoadMore = new FooterLoadMoreV2<>(recyclerView, this);
        setFooterLoadMore(footerLoadMore.getItemView());
        this.subscriptionType = sailType;
    }

    @Override
    public int getAbsItemViewType(int position) {

        Object data = getData(position);
        if (data instanceof MySubscriptionTitleSail) {
            return MY_SUBSCRIPTION_VIEW_TYPE;
        }
        return super.getAbsItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MY_SUBSCRIPTION_VIEW_TYPE) {
            // The type and channel values are read when the holder is made, so later setter calls
            // reach only holders created afterwards.
            return new MySubscriptionTitleViewHolder(parent, R.layout.sail_list_my_subscription_title_item, subscriptionType, channelName, channelId);
        } else {
            return super.onAbsCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Header row whose title and "more" text both respond to taps and lead to native subscription
     * pages.
     */
    static class MySubscriptionTitleViewHolder extends BaseRecyclerViewHolder<MySubscriptionTitleSail> implements View.OnClickListener {
        /**
         * 我的关注标题
         */
        private TextView titleView;

        /**
         * 更多
         */
        private TextView moreView;
        private int type;
        private String channelName;
        private String channelId;

        public MySubscriptionTitleViewHolder(@NonNull ViewGroup parent, int viewType, int type, String channelName, String channelId) {
            super(parent, viewType);
            titleView = itemView.findViewById(R.id.sail_list_my_subscription);
            titleView.setOnClickListener(this);
            moreView = itemView.findViewById(R.id.sail_list_my_subscription_more);
            moreView.setOnClickListener(this);
            this.type = type;
            this.channelId = channelId;
            this.channelName = channelName;
        }

        @Override
        public void bindView() {
            // Type 1 shows the follow wording and type 2 the subscription wording; any other type
            // keeps the layout's own text.
            if (type == 1) {
                titleView.setText("我的关注");
                moreView.setText("关注更多");
            } else if (type == 2) {
                titleView.setText("我的订阅");
                moreView.setText("订阅更多");
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sail_list_my_subscription) {
                // A bare path with no scheme or host, handed to Nav.toPath, with type, channel_id
                // and channel_name as query parameters.
                Uri.Builder uriBuilder = new Uri.Builder().path("/native/subscription/mine")
                        .appendQueryParameter("type", String.valueOf(type))
                        .appendQueryParameter("channel_id", channelId)
                        .appendQueryParameter("channel_name", channelName);
                Nav.from(v.getContext()).toPath(uriBuilder.build().toString());
                new Analytics.AnalyticsBuilder(v.getContext(), "500006", "AppTabClick", false)
                        .setEventName("点击我的订阅")
                        .setPageType("首页")
                        .setClickTabName("我的订阅")
                        .build().send();
            } else if (v.getId() == R.id.sail_list_my_subscription_more) {
                // Same query parameters as the title link; only the path differs.
                Uri.Builder uriBuilder = new Uri.Builder().path("/native/subscription/more")
                        .appendQueryParameter("type", String.valueOf(type))
                        .appendQueryParameter("channel_id", channelId)
                        .appendQueryParameter("channel_name", channelName);
                Nav.from(v.getContext()).toPath(uriBuilder.build().toString());
                new Analytics.AnalyticsBuilder(v.getContext(), "500007", "", false)
                        .setEventName("点击订阅更多")
                        .setPageType("首页")
                        .build().send();
            }
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The base call sends the article-click event before any navigation.
        super.onItemClick(itemView, position);
        Object data = getData(position);
        if (data instanceof ArticleBean) {
            ArticleBean sailArticleBean = (ArticleBean) data;
            // isVertical is read from the query string of the video URL, not from a field of the
            // bean.
            String isVertical = UriParams.parseQueryParam(sailArticleBean.getVideo_url(), "isVertical");
            // All three must hold: a video, list style 2 and isVertical exactly "1". The early
            // return then skips both the URL navigation and the playlist rebuild.
            if (sailArticleBean.getDoc_type() == DocType.VIDEO && sailArticleBean.getList_style() == 2 && TextUtils.equals("1", isVertical)) {
                openVerticalVideo(sailArticleBean);
                return;
            }
            // Rows with an empty URL get no navigation but still reach the playlist rebuild below.
            if (!TextUtils.isEmpty(sailArticleBean.getUrl())) {
                Bundle bundle = new Bundle();
                // from_type set to home_page goes to the opened page as an extra.
                bundle.putString("from_type", "home_page");
                Nav.from(itemView.getContext())
                        .setExtras(bundle)
                        .toUrl(sailArticleBean.getUrl());
            }
        }
        // On every click, including non-article rows, the playlist is rebuilt from every row with
        // an audio URL, unless no row has one. filterAudioArticles never returns null.
        audioList = filterAudioArticles(getData());
        if (audioList != null && !audioList.isEmpty()) {
            AudioPlaybackManager.setSharedPlaylist(audioList);
        }
    }

    @Override
    public void onLoadMore(LoadCallback<MySubscriptionResponse> callback) {

        // With loading switched off, the footer returns to idle and the callback is left unused,
        // so no request goes out.
        if (!loadEnabled) {
            footerLoadMore.setState(LoadMoreHelper.TYPE_IDLE);
            return;
        }

        // Only an ArticleBean at the end yields a cursor; a list holding just the fixed and title
        // rows, for example, goes straight to TYPE_NO_MORE.
        Object data = getData(getDataSize() - 1);
        if (data instanceof ArticleBean) {
            ArticleBean last = (ArticleBean) data;
            new GetRequest2<MySubscriptionResponse>(callback) {

                @Override
                public void onSetupParams(Object... params) {
                    put("start", params[0]);
                    // The params follow the exe arguments in order: the last sort_number, then
                    // subscriptionType.
                    put("type", params[1]);
                }


                @Override
                public String getApi() {
                    return "/api/column/my_article_list";
                }

            }.exe(last.getSort_number(), subscriptionType);
        } else {
            footerLoadMore.setState(LoadMoreHelper.TYPE_NO_MORE);
        }
    }

    /**
     * Keeps list order, skipping non-article rows and articles whose audio URL is null or empty;
     * null input yields an empty list.
     */
    public List<ArticleBean> filterAudioArticles(List dataList) {
        List<ArticleBean> articleBeans = new ArrayList<>();
        if (dataList == null) return articleBeans;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof ArticleBean) {
                ArticleBean articleBean = (ArticleBean) dataList.get(i);
                if (!TextUtils.isEmpty(articleBean.getAudio_url())) {
                    articleBeans.add(articleBean);
                }
            }
        }
        return articleBeans;
    }

    public void openVerticalVideo(ArticleBean articleBean) {
        // The footer view's context is cast to Activity, so it must be an Activity instance or the
        // cast throws ClassCastException. The full data list, including the fixed and title rows,
        // is passed along.
        RedBoatVerticalFullScreenActivity.startWithList((Activity) footerLoadMore.itemView.getContext(), articleBean, getData());
    }

    @Override
    public void onLoadMoreSuccess(MySubscriptionResponse data, LoadMoreHelper helper) {
        if (!data.has_more) {
            helper.setState(LoadMoreHelper.TYPE_NO_MORE);
        } else {
            helper.setState(LoadMoreHelper.TYPE_IDLE);
        }
        // Each page is appended to the backing list, and then the whole list is redrawn.
        getData().addAll(data.elements);
        notifyDataSetChanged();
    }

    @Override
    public int getSailType() {
        // 1 makes FixedViewHolder.bindType check the subscription button.
        return 1;
    }
}
