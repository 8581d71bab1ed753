/*
 * Binds one recommendation as a title over a center-cropped image loaded with Glide, with a
 * placeholder shown while loading and on error. Only holders made with the four-argument
 * constructor respond to clicks. A click opens the item's own URL, or a built local recommend-list
 * link when that URL is empty, and then sends a recommend-click analytics event tagged with the
 * column id and channel name.
 */
package com.selrovel.daily.news.ui.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.bean.RecommendBean;

public class LocalRecommendCirclePicHolder extends BaseRecyclerViewHolder<RecommendBean> {
    @BindView(R.id.local_recommend_pic_icon)
    ImageView localRecommendPicIcon;
    @BindView(R.id.local_recommend_pic_title)
    TextView localRecommendPicTitle;
    private String channelName;
    private String columnId;
    private boolean enabled = true;
    /**
     * The one-argument constructor sets this false, and the four-argument one sets it true after
     * running the other; it decides whether bindView installs a click listener.
     */
    private boolean clickable;//是否可点击

    public LocalRecommendCirclePicHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_local_circle_recommend_pic);
        ButterKnife.bind(this, itemView);
        clickable = false;
    }

    public LocalRecommendCirclePicHolder(ViewGroup parent, String columnId, String channelName, boolean enabled) {
        this(parent);
        this.enabled = enabled;
        this.columnId = columnId;
        this.channelName = channelName;
        clickable = true;
    }


    @Override
    public void bindView() {
        localRecommendPicTitle.setText(data.getTitle());
        GlideApp.with(itemView.getContext())
                .load(data.getPic_url())
                .placeholder(R.drawable.module_news_place_small_zhe)
                .error(R.drawable.module_news_place_small_zhe)
                .centerCrop()
                .into(localRecommendPicIcon);
        if (clickable) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads data at click time, so the listener follows whatever item is bound to
                    // the holder when it is tapped.
                    RecommendBean bean = data;

                    // The fallback link is scheme and host from string resources, plus
                    // /news/local/recommend/list with id and title query parameters. For id 12 and
                    // title Hangzhou, the query is ?id=12&title=Hangzhou.
                    Uri.Builder builder = new Uri.Builder();
                    builder.scheme(itemView.getContext().getString(R.string.data_scheme))
                            .authority(itemView.getContext().getString(R.string.data_host))
                            .path("/news/local/recommend/list")
                            .appendQueryParameter("id", String.valueOf(bean.getId()))
                            .appendQueryParameter("title", bean.getTitle());

                    // TextUtils.isEmpty treats null and "" alike, so either one picks the fallback
                    // link.
                    Nav.with(itemView.getContext()).to(TextUtils.isEmpty(bean.getUrl()) ? builder.build().toString() : bean.getUrl());

                    // columnId fills both channelID and recommendColumnID. The url fields carry
                    // the bean's raw URL, even when it was empty and the fallback link was opened.
                    new Analytics.AnalyticsBuilder(v.getContext(), "200007", "RecommendAreaClick", false)
                            .eventName("推荐位内容点击")
                            .channelID(columnId)
                            .channelName(channelName)
                            .pageType("首页")
                            .url(bean.getUrl())
                            .recommendContentID(String.valueOf(bean.getId()))
                            .recommendContentTitle(bean.getTitle())
                            .recommendColumnID(columnId)
                            .recommendChannelName(channelName)
                            .recommendContentUrl(bean.getUrl())
                            .build().send();

                }
            });
        }
    }
}
