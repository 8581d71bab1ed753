/*
 * Shows one recommended item's picture and title in the local picks area of a recycler list.
 * bindView sets the title and loads the image, showing a small placeholder while loading and on
 * error. Only holders made with the four-argument constructor are clickable. Their click opens the
 * item's own URL or, if it is empty, an in-app list URI built from the item's id and title. It
 * then logs an analytics event with the channel given at construction.
 */
package com.selrovel.daily.list.holder.news;

import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.data.news.RecommendBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;

/**
 * 本地精选区域 圈点推荐图文
 */

public class LocalRecommendCirclePicHolder extends BaseRecyclerViewHolder<RecommendBean> {

  @BindView(R2.id.local_recommend_pic_icon)
  ImageView localRecommendPicIcon;
  @BindView(R2.id.local_recommend_pic_title)
  TextView localRecommendPicTitle;

  /**
   * False for the one-argument constructor. The four-argument constructor sets it to true after
   * delegating.
   */
  private boolean clickable;
  private boolean showPlaceholder = true;
  private String channelId;
  private String channelName;

  public LocalRecommendCirclePicHolder(ViewGroup parent) {
    super(parent, R.layout.module_news_item_local_circle_recommend_pic);
    ButterKnife.bind(this, itemView);

    clickable = false;
  }


  @Override
  public void bindView() {
    localRecommendPicTitle.setText(mData.getTitle());
    // The same drawable is used as placeholder and error image, and the image is center-cropped
    // into the icon.
    ImageLoader.with(itemView.getContext()).load(mData.getPic_url()).placeholder(R.drawable.module_news_place_small_zhe).
            error(R.drawable.module_news_place_small_zhe).centerCrop().into(localRecommendPicIcon);

    // The listener is set only when the holder is clickable.
    if (clickable) {
      itemView.setOnClickListener(v -> {
        // Reads mData when the click happens, so it uses the item currently bound.
        RecommendBean article = mData;
        Uri.Builder builder = new Uri.Builder();
        // The fallback URI takes its scheme and host from string resources and uses a fixed path.
        // For example, id 12 and title "A" give
        // <scheme>://<host>/news/local/recommend/list?id=12&title=A.
        builder.scheme(itemView.getContext().getString(R.string.data_scheme))
                .authority(itemView.getContext().getString(R.string.data_host))
                .path("/news/local/recommend/list")
                .appendQueryParameter("id", String.valueOf(article.getId()))
                .appendQueryParameter("title", article.getTitle());
        Nav.fromContext(itemView.getContext())
                .to(TextUtils.isEmpty(article.getUrl()) ? builder.build().toString() : article.getUrl());
        new Analytics.AnalyticsBuilder(v.getContext(), "200007", "RecommendAreaClick", false)
                .setEventName("推荐位内容点击")
                .setChannelClassId(channelId)
                .setChannelClassName(channelName)
                .setPageType("首页")
                .setLinkUrl(article.getUrl())
                .setRecommendContentId(String.valueOf(article.getId()))
                .setRecommendContentName(article.getTitle())
                .setChannelId(channelId)
                .setChannelName(channelName)
                .setContentUrl(article.getUrl())
                .build()
                .send();
      });
    }
  }

  /**
   * Delegates inflation and view binding to the one-argument constructor. It then stores the
   * channel fields, which only the click analytics uses.
   */
  public LocalRecommendCirclePicHolder(ViewGroup parent, String channelId, String channelName,
                                       boolean showPlaceholder) {
    this(parent);

    this.showPlaceholder = showPlaceholder;
    this.channelId = channelId;
    this.channelName = channelName;
    this.clickable = true;
  }
}
