/*
 * Shows one recommended item as a picture card whose height is one third of its width, and opens
 * the item on tap when clicks are enabled. The one-argument constructor inflates the layout, binds
 * the views and sizes the root. The four-argument one runs it first, then stores the source names
 * and turns clicks on. bindView loads the picture and, for clickable holders, sets a listener that
 * navigates to the item and sends a click event.
 */
package com.selrovel.daily.list.holder.news;

import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.data.news.RecommendBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;

/**
 * 图片展示（3：1）
 */

public class LocalRecommendLongPicHolder extends BaseRecyclerViewHolder<RecommendBean> {

    @BindView(R2.id.local_recommend_pic_icon)
    ImageView localRecommendPicIcon;

    @BindView(R2.id.root)
    RelativeLayout root;

    private boolean visible = true;
    private String sourceName, sourceCode;
    private boolean clickable;

    float aspectRatio;

    public LocalRecommendLongPicHolder(ViewGroup parent, String sourceName, String sourceCode, boolean visible) {
        this(parent);
        this.visible = visible;
        this.sourceName = sourceName;
        this.sourceCode = sourceCode;
        // This runs after the delegated constructor has set clickable to false, so only holders
        // built with source names respond to taps.
        this.clickable = true;
    }

    public LocalRecommendLongPicHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_recommend_long);

        aspectRatio = 1F / 3;
        // Binding must happen before root is read below, because the field stays null until then.
        ButterKnife.bind(this, itemView);

        clickable = false;
        // The width is half of the screen width minus 33dp, truncated. For example, a 1080px
        // screen at density 3 gives (1080 - 99) / 2 = 490.5, so w = 490 and the height becomes
        // (int)(490 / 3) = 163.
        int w = (int) (((float) DensityUtils.getScreenWidth() - DensityUtils.dp2px(33.0F)) / 2.0F);
        ViewGroup.LayoutParams prams = root.getLayoutParams();
        prams.width = w;
        prams.height = (int) (w * aspectRatio);
    }

    @Override
    public void bindView() {
        // The same 3:1 placeholder shows while loading and on failure, and centerCrop fills the
        // fixed-size card.
        ImageLoader.with(itemView.getContext())
                .load(mData.getPic_url())
                .placeholder(R.drawable.module_news_place_small_zhe_3_1)
                .error(R.drawable.module_news_place_small_zhe_3_1)
                .centerCrop()
                .into(localRecommendPicIcon);
        if (clickable) {
            itemView.setOnClickListener(v -> {
                // mData is read when the tap happens, so a recycled holder opens the item it was
                // last bound to.
                RecommendBean data = mData;
                Uri.Builder builder = new Uri.Builder()
                        .scheme(itemView.getContext().getString(R.string.data_scheme))
                        .authority(itemView.getContext().getString(R.string.data_host))
                        .path("/news/local/recommend/list")
                        .appendQueryParameter("id", String.valueOf(data.getId()))
                        .appendQueryParameter("title", data.getTitle());
                // A non-empty item URL wins; otherwise the in-app link built from the item's id
                // and title is opened.
                Nav.fromContext(itemView.getContext())
                        .to(TextUtils.isEmpty(data.getUrl()) ? builder.build().toString() : data.getUrl());

                //埋点-推荐位内容点击事件
                new Analytics.AnalyticsBuilder(v.getContext(), "200007", "RecommendAreaClick", false)
                        .setEventName("推荐位内容点击")
                        .setChannelClassId(sourceName)
                        .setChannelClassName(sourceCode)
                        .setPageType("首页")
                        .setLinkUrl(data.getUrl())
                        .setRecommendContentId(String.valueOf(data.getId()))
                        .setRecommendContentName(data.getTitle())
                        .setChannelId(sourceName)
                        .setChannelName(sourceCode)
                        .setTargetUrl(data.getUrl())
                        .build()
                        .send();
            });
        }
    }
}
