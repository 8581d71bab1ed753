/*
 * Shows one recommended item as a small picture card with a title, sized as a fraction of the
 * screen width, and opens the item on tap when clicks are enabled. The two-argument constructor
 * inflates the layout, binds the views and sizes the item view from the layout type. The
 * five-argument one runs it, stores the source names and turns clicks on. bindView sets the title
 * and loads the picture. For clickable holders it also installs a listener that navigates to the
 * item and sends a click event.
 */
package com.selrovel.daily.list.holder.news;

import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.data.news.RecommendBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.utils.DisplayUtils;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;

public class LocalRecommendPicHolder extends BaseRecyclerViewHolder<RecommendBean> {

    @BindView(R2.id.local_recommend_pic_icon)
    ImageView localRecommendPicIcon;

    @BindView(R2.id.local_recommend_pic_title)
    TextView localRecommendPicTitle;

    private boolean showTitle = true;
    /**
     * Selects the card height: 4 gives the shorter 60:107 shape, and any other value gives 71:107.
     */
    private int layoutType;
    private boolean clickable;
    private String sourceName, sourceCode;

    public LocalRecommendPicHolder(ViewGroup parent, String sourceName, String sourceCode, int layoutType, boolean showTitle) {
        this(parent, layoutType);
        this.showTitle = showTitle;
        this.sourceName = sourceName;
        this.sourceCode = sourceCode;
        this.clickable = true;
    }

    public LocalRecommendPicHolder(ViewGroup parent, int layoutType) {
        super(parent, R.layout.module_news_item_local_recommend_pic);
        this.layoutType = layoutType;
        ButterKnife.bind(this, itemView);

        updateLayout(parent);
        // This is cleared here and set again by the five-argument constructor after this one
        // returns, so only holders given source names respond to taps.
        clickable = false;
    }

    private void updateLayout(ViewGroup parent) {
        RecyclerView.LayoutParams prams;
        int pw = DisplayUtils.getScreenWidthPx(parent.getContext());
        // The width is 107/333 and the right gap 6/333 of the screen width minus 28dp, using
        // integer math. For example, 1080px at density 3 gives 996, so w = 320 and d = 17, and the
        // height is 179 for type 4 or 212 otherwise.
        int w = (pw - DisplayUtils.dpToPx(parent.getContext(), 28)) * 107 / 333;
        int d = (pw - DisplayUtils.dpToPx(parent.getContext(), 28)) * 6 / 333;
        // The cast assumes the inflated item view already carries RecyclerView layout params; the
        // values are changed in that object in place.
        prams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        prams.width = w;
        if (layoutType == 4) {
            prams.height = w * 60 / 107;
        } else {
            prams.height = w * 71 / 107;
        }
        prams.rightMargin = d;
    }

    @Override
    public void bindView() {
        localRecommendPicTitle.setText(mData.getTitle());

        ImageLoader.with(itemView.getContext())
                .load(mData.getPic_url())
                .into(localRecommendPicIcon);

        // mData is read at tap time, so a recycled holder opens the item it was last bound to. A
        // non-empty item URL is preferred over the built in-app link.
        if (clickable) {
            itemView.setOnClickListener(v -> {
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
