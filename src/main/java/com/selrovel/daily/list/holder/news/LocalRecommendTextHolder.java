/*
 * Shows one recommended item as a small text-only card sized as a fraction of the screen width,
 * and opens the item on tap when clicks are enabled. The one-argument constructor inflates the
 * layout, binds the view and sizes the item view. The four-argument one runs it, then stores the
 * source names and turns clicks on. bindView sets the title and, for clickable holders, installs a
 * listener that navigates to the item and sends a click event.
 */
package com.selrovel.daily.list.holder.news;

import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.data.news.RecommendBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.utils.DisplayUtils;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;

public class LocalRecommendTextHolder extends BaseRecyclerViewHolder<RecommendBean> {

    @BindView(R2.id.local_recommend_text_title)
    TextView localRecommendTextTitle;

    private boolean showTitle = true;
    private boolean clickable;
    private String sourceName,sourceCode;

    public LocalRecommendTextHolder(ViewGroup parent, String sourceName, String sourceCode, boolean showTitle) {
        this(parent);
        this.showTitle = showTitle;
        this.sourceName = sourceName;
        this.sourceCode = sourceCode;
        this.clickable = true;
    }

    public LocalRecommendTextHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_local_recommend_text);
        ButterKnife.bind(this, itemView);
        int pw = DisplayUtils.getScreenWidthPx(parent.getContext());
        // The width is 79/334 and the right gap 6/334 of the screen width minus 28dp, and the
        // height is 34/79 of the width. For example, 1080px at density 3 gives 996, so w = 235, h
        // = 101 and d = 17.
        int w = (pw - DisplayUtils.dpToPx(parent.getContext(), 28)) * 79 / 334;
        int h = w * 34 / 79;
        int d = (pw - DisplayUtils.dpToPx(parent.getContext(), 28)) * 6 / 334;
        // The cast assumes the inflated view already has RecyclerView layout params; the new
        // values are written into that object in place.
        RecyclerView.LayoutParams prams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        prams.width = w;
        prams.height = h;
        prams.rightMargin = d;
        // This is set last here, then overridden by the four-argument constructor once this one
        // returns.
        clickable = false;
    }

    @Override
    public void bindView() {
        localRecommendTextTitle.setText(mData.getTitle());
        if (clickable) {
            itemView.setOnClickListener(v -> {
                // mData is read at tap time, so a recycled holder acts on its current item. A
                // non-empty item URL is opened in preference to the built in-app link.
                RecommendBean data = mData;
                Uri.Builder builder = new Uri.Builder()
                        .scheme(itemView.getContext().getString(R.string.data_scheme))
                        .authority(itemView.getContext().getString(R.string.data_host))
                        .path("/news/local/recommend/list")
                        .appendQueryParameter("id", String.valueOf(data.getId()))
                        .appendQueryParameter("title", data.getTitle());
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
