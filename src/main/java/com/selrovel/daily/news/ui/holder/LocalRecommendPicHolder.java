/*
 * Shows one recommendation as an image with a title in a horizontal RecyclerView row, and can open
 * it and log an analytics event when tapped. The constructor sizes each cell as a share of the
 * screen width. The four-argument constructor adds the page id and name and turns on tap handling.
 * bindData fills the views from the holder's current bean and, only for clickable holders,
 * attaches the tap listener.
 */
package com.selrovel.daily.news.ui.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.bean.RecommendBean;
import com.selrovel.daily.news.utils.DisplayUtils;

public class LocalRecommendPicHolder extends BaseRecyclerViewHolder<RecommendBean> {


    @BindView(R2.id.local_recommend_pic_icon)
    ImageView localRecommendPicIcon;
    @BindView(R2.id.local_recommend_pic_title)
    TextView localRecommendPicTitle;

    private boolean enabled = true;
    private boolean clickable;
    private String pageId;
    private String pageName;

    public LocalRecommendPicHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_local_recommend_pic);
        // Fills the @BindView fields from itemView; this must run before bindData touches the
        // title or image view.
        ButterKnife.bind(this, itemView);
        int windowWidth = DisplayUtils.getScreenWidth(parent.getContext());
        // The width left after subtracting 28dp is split in a 107 : 6 ratio out of 333,
        // multiplying before dividing so integer truncation happens once. Example: 1080px screen
        // at density 3 gives 996px, so width 320, right margin 17 and height 320*71/107 = 212.
        int itemWidth = (windowWidth - DisplayUtils.dp2px(parent.getContext(), 28f)) * 107 / 333;
        int marginRight = (windowWidth - DisplayUtils.dp2px(parent.getContext(), 28f)) * 6 / 333;
        // The cast requires the inflated item to carry RecyclerView.LayoutParams; any other type
        // throws ClassCastException.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth * 71 / 107;
        layoutParams.rightMargin = marginRight;
        // Holders built only through this constructor show content but ignore taps.
        clickable = false;
    }

    public LocalRecommendPicHolder(ViewGroup parent, String pageId, String pageName, boolean enabled) {
        this(parent);
        this.enabled = enabled;
        this.pageId = pageId;
        this.pageName = pageName;
        // Only this constructor turns on taps, and its page id and name feed the click analytics.
        clickable = true;
    }

    @Override
    public void bindData() {
        localRecommendPicTitle.setText(data.getTitle());
        GlideApp.with(itemView.getContext()).load(data.getPic_url()).into(localRecommendPicIcon);
        // The listener is set on each bind, so a recycled holder replaces the old one rather than
        // stacking listeners.
        if (clickable) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's data at tap time, so the event always describes the bean
                    // currently bound.
                    RecommendBean recommendInfoBean = data;
                    // Fallback deep link built from the scheme and host string resources, carrying
                    // the item id and title as query parameters.
                    Uri.Builder builder = new Uri.Builder();
                    builder.scheme(itemView.getContext().getString(R.string.data_scheme))
                            .authority(itemView.getContext().getString(R.string.data_host))
                            .path("/news/local/recommend/list")
                            .appendQueryParameter("id", String.valueOf(recommendInfoBean.getId()))
                            .appendQueryParameter("title", recommendInfoBean.getTitle());

                    // A non-empty bean url wins; a null or empty url falls back to the deep link
                    // built above.
                    Nav.with(itemView.getContext()).to(TextUtils.isEmpty(recommendInfoBean.getUrl()) ? builder.build().toString() : recommendInfoBean.getUrl());

                    // Sent after navigation. Page id and name fill both the classify and column
                    // fields, and the url fields stay null or empty whenever the fallback link was
                    // used.
                    new Analytics.AnalyticsBuilder(v.getContext(), "200007", "RecommendAreaClick", false)
                            .setEventName("推荐位内容点击")
                            .setClassifyID(pageId)
                            .setClassifyName(pageName)
                            .setPageType("首页")
                            .setUrl(recommendInfoBean.getUrl())
                            .setObjectID(String.valueOf(recommendInfoBean.getId()))
                            .setObjectName(recommendInfoBean.getTitle())
                            .setColumnID(pageId)
                            .setColumnName(pageName)
                            .setTargetUrl(recommendInfoBean.getUrl())
                            .build().send();
                }
            });
        }


    }
}
