/*
 * Shows the user's subscribed articles under a title row with two navigation links, with a
 * load-more footer that pages through the article list. The constructor inserts the title row
 * after the optional FixedSail row. channelSource doubles as the type sent to the server and the
 * type given to the title holder. onLoadMore pages by the last ArticleBean's sort number, and
 * onLoadMoreSuccess appends the rows and redraws the whole list. Taps on articles open a vertical
 * full-screen video player or the article URL, and then refresh the audio player's play list from
 * every article that has audio.
 */
package cn.torvavel.android.sail.list.adapter;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.android.sail.list.R;
import cn.torvavel.android.sail.list.model.MySubscriptionResponse;
import cn.torvavel.android.sail.list.model.MySubscriptionTitleSail;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.ApiTask;

import com.obribex.dailyplayer.short_video.vertical.RedBoatVerticalFullScreenActivity;
import com.obribex.dailyplayer.utils.UrlUtils;
import com.selrovel.core.load.LoadingCallback;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.LoadMore;

import java.util.ArrayList;
import java.util.List;

public class MySubscriptionAdapter extends SailListAdapter implements com.selrovel.core.load.LoadMoreListener<MySubscriptionResponse> {
    /**
     * Last result of filterAudioArticles; null until the first item tap that does not open a
     * vertical video.
     */
    protected List<ArticleBean> audioArticles;
    /**
     * 800 keeps the title row apart from the base types 100, 200 and 300.
     */
    private static final int MY_SUBSCRIPTION_TITLE_VIEW_TYPE = 800;
    private FooterLoadMoreV2<MySubscriptionResponse> footerLoadMore;
    /**
     * The channelSource as given; sent as the API's type parameter and passed to title holders.
     */
    private int type;


    public MySubscriptionAdapter(RecyclerView recyclerView, List list, int channelSource) {
        super(list, channelSource == 1);
        // With channelSource 1 the base constructor has already put a FixedSail at index 0, so the
        // title goes to index 1; otherwise the title becomes the first row.
        getDataList().add(channelSource == 1 ? 1 : 0, new MySubscriptionTitleSail());
        // Unlike ColumnAdapter, the footer is always created, and this adapter is its own
        // LoadMoreListener.
        this.footerLoadMore = new FooterLoadMoreV2(recyclerView, this);
        addFooterView(footerLoadMore.getItemView());
        this.type = channelSource;
    }

    @Override
    public int getItemType(int position) {
        if (getData(position) instanceof MySubscriptionTitleSail) {
            return MY_SUBSCRIPTION_TITLE_VIEW_TYPE;
        }
        return super.getItemType(position);
    }

    @Override
    public BaseRecyclerViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MY_SUBSCRIPTION_TITLE_VIEW_TYPE) {
            return new MySubscriptionTitleViewHolder(parent, R.layout.sail_list_my_subscription_title_item, type, channelName, channelId);
        }
        return super.onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onLoadMore(LoadingCallback<MySubscriptionResponse> callback) {
        // Uses the inherited flag, which defaults to false; paging is idle until
        // setLoadMoreEnabled(true) is called.
        if (!loadMoreEnabled) {
            footerLoadMore.setState(0);
            return;
        }
        // The last row's sort number is the paging cursor; when the last row is the title or the
        // fixed row, as in a list with no articles, the footer goes straight to state 2 without a
        // request.
        Object obj = getData(getDataSize() - 1);
        if (obj instanceof ArticleBean) {
            long sort_number = ((ArticleBean) obj).getSort_number();
            new ApiTask<MySubscriptionResponse>(callback) {
                @Override
                public void onSetupParams(Object... args) {
                    put("start", args[0]);
                    // args[1] is the adapter's type, so the server sees the same channelSource the
                    // list was built with.
                    put("type", args[1]);
                }

                @Override
                public String getApi() {
                    return "/api/column/my_article_list";
                }
            }.exe(sort_number, type);
        } else {
            footerLoadMore.setState(2);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        Object object = getData(position);
        if (object instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) object;
            String isVertical = UrlUtils.getParameter(articleBean.getVideo_url(), "isVertical");
            //竖屏视频打开竖屏全屏页面
            if (articleBean.getDoc_type() == 9 && articleBean.getList_style() == 2 && TextUtils.equals("1", isVertical)) {
                openVerticalVideo(articleBean);
                // Returning here skips the audio play list update below.
                return;
            } else if (!TextUtils.isEmpty(articleBean.getUrl())) {
                // An article without a URL still sends the base analytics event but navigates
                // nowhere.
                Bundle bundle = new Bundle();
                bundle.putString("from_type", "home_page");
                Nav.with(view.getContext()).setExtras(bundle).toUrl(articleBean.getUrl());
            }
        }

        // Every other click rebuilds the audio play list from the whole data list, unless no
        // article has audio.
        audioArticles = filterAudioArticles(getDataList());

        if (audioArticles != null && !audioArticles.isEmpty()) {
            com.obribex.dailyplayer.audio.AudioPlayerManager.setPlayList(audioArticles);
        }
    }

    /**
     * 过滤出含有音频的数据。
     */
    public List<ArticleBean> filterAudioArticles(List indexList) {
        ArrayList<ArticleBean> articleBeans = new ArrayList<>();
        if (indexList == null) {
            return articleBeans;
        }
        for (int i = 0; i < indexList.size(); i++) {
            if (indexList.get(i) instanceof ArticleBean) {
                ArticleBean article = (ArticleBean) indexList.get(i);
                if (!TextUtils.isEmpty(article.getAudio_url())) {
                    articleBeans.add(article);
                }
            }
        }
        return articleBeans;
    }

    public void openVerticalVideo(ArticleBean current) {
        // The footer's root view context must be an Activity for this cast; the whole data list,
        // including non-article rows, is handed to the player.
        RedBoatVerticalFullScreenActivity.launch((Activity) footerLoadMore.rootView.getContext(),
                current, getDataList());
    }

    @Override
    public void onLoadMoreSuccess(MySubscriptionResponse responseBean, LoadMore footerLoadMore) {
        // The footer state is chosen first: 2 when has_more is false, 0 otherwise.
        if (!responseBean.has_more) {
            footerLoadMore.setState(2);
        } else {
            footerLoadMore.setState(0);
        }
        // Rows are appended straight to the data list and the whole list is redrawn, rather than
        // going through addData as ColumnAdapter does.
        getDataList().addAll(responseBean.elements);
        notifyDataSetChanged();
    }


    /**
     * Title row holder; its two text views lead to the /native/subscription/mine and
     * /native/subscription/more paths.
     */
    static class MySubscriptionTitleViewHolder extends BaseRecyclerViewHolder<MySubscriptionTitleSail> implements View.OnClickListener {
        private int type;
        private String channelId,channelName;
        /**
         * Field initializers run after the super constructor, so itemView is already inflated
         * here.
         */
        private TextView mySubscriptionView = itemView.findViewById(R.id.sail_list_my_subscription);
        private TextView moreView;

        /**
         * Note the argument order: channelName comes before channelId.
         */
        public MySubscriptionTitleViewHolder(@NonNull ViewGroup parent, int resource, int type, String channelName, String channelId) {
            super(parent, resource);
            mySubscriptionView.setOnClickListener(this);
            moreView = itemView.findViewById(R.id.sail_list_my_subscription_more);
            moreView.setOnClickListener(this);
            this.type = type;
            this.channelId = channelId;
            this.channelName = channelName;
        }

        @Override
        public void bindView() {
            // Only types 1 and 2 set texts; any other type keeps whatever the layout defines.
            if (type == 1) {
                mySubscriptionView.setText("我的关注");
                moreView.setText("关注更多");
            } else if (type == 2) {
                mySubscriptionView.setText("我的订阅");
                moreView.setText("订阅更多");
            }
        }

        @Override
        public void onClick(View v) {
            // Both links build a path-only URI carrying type, channel_id and channel_name, and
            // differ only in path and analytics event.
            if (v.getId() == R.id.sail_list_my_subscription) {
                Uri.Builder builder = new Uri.Builder()
                        .path("/native/subscription/mine")
                        .appendQueryParameter("type", String.valueOf(type))
                        .appendQueryParameter("channel_id", channelId)
                        .appendQueryParameter("channel_name", channelName);
                Nav.with(v.getContext()).toPath(builder.build().toString());
                new Analytics.AnalyticsBuilder(v.getContext(), "500006", "AppTabClick", false)
                        .setEventDetail("点击我的订阅").setPageType("首页")
                        .setTabName("我的订阅").build()
                        .send();
            } else if (v.getId() == R.id.sail_list_my_subscription_more) {
                Uri.Builder builder = new Uri.Builder()
                        .path("/native/subscription/more")
                        .appendQueryParameter("type", String.valueOf(type))
                        .appendQueryParameter("channel_id", channelId)
                        .appendQueryParameter("channel_name", channelName);
                Nav.with(v.getContext()).toPath(builder.build().toString());
                new Analytics.AnalyticsBuilder(v.getContext(), "500007", "", false)
                        .setEventDetail("点击订阅更多").setPageType("首页")
                        .build()
                        .send();
            }
        }
    }

    @Override
    public int getListType() {
        // 1 makes FixedViewHolder.checkTab select the subscription tab.
        return 1;
    }
}
