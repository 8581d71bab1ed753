/*
 * Shows one recommendation as a text-only cell in a horizontal RecyclerView row, and can open it
 * and log an analytics event when tapped. The constructor sizes the cell from the screen width.
 * The four-argument constructor adds page id and name and enables taps. bindData sets the title
 * and, for clickable holders, attaches a listener that navigates and then sends the event.
 */
package com.selrovel.daily.news.ui.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.bean.RecommendBean;
import com.selrovel.daily.news.utils.DisplayUtils;

public class LocalRecommendTextHolder extends BaseRecyclerViewHolder<RecommendBean> {


    @BindView(R2.id.local_recommend_text_title)
    TextView localRecommendTextTitle;

    private boolean enabled = true;
    private boolean clickable;
    private String pageId;
    private String pageName;

    public LocalRecommendTextHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_local_recommend_text);
        // Fills localRecommendTextTitle from itemView; it must run before bindData uses the field.
        ButterKnife.bind(this, itemView);
        int windowWidth = DisplayUtils.getScreenWidth(parent.getContext());
        // Splits the width left after 28dp in a 79 : 6 ratio out of 334. Example: 1080px at
        // density 3 leaves 996px, giving width 235, margin 17 and height 235*34/79 = 101.
        int itemWidth = (windowWidth - DisplayUtils.dp2px(parent.getContext(), 28f)) * 79 / 334;
        int marginRight = (windowWidth - DisplayUtils.dp2px(parent.getContext(), 28f)) * 6 / 334;
        // The cast fails with ClassCastException unless the item's layout params are
        // RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth * 34 / 79;
        layoutParams.rightMargin = marginRight;
        // Holders built only through this constructor do not react to taps.
        clickable = false;
    }

    public LocalRecommendTextHolder(ViewGroup parent, String pageId, String pageName, boolean enabled) {
        this(parent);
        this.enabled = enabled;
        this.pageId = pageId;
        this.pageName = pageName;
        // Only this path enables taps, and its page id and name go into the analytics event.
        clickable = true;
    }

    @Override
    public void bindData() {
        localRecommendTextTitle.setText(data.getTitle());
        // The listener is replaced on each bind, so recycled holders never stack listeners.
        if (clickable) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current data when tapped, not at bind time.
                    RecommendBean recommendInfoBean = data;
                    Uri.Builder builder = new Uri.Builder();
                    builder.scheme(itemView.getContext().getString(R.string.data_scheme))
                            .authority(itemView.getContext().getString(R.string.data_host))
                            .path("/news/local/recommend/list")
                            .appendQueryParameter("id", String.valueOf(recommendInfoBean.getId()))
                            .appendQueryParameter("title", recommendInfoBean.getTitle());

                    // A non-empty bean url is opened directly; a null or empty url uses the deep
                    // link carrying the id and title.
                    Nav.with(itemView.getContext()).to(TextUtils.isEmpty(recommendInfoBean.getUrl()) ? builder.build().toString() : recommendInfoBean.getUrl());
                    // Page id and name fill both the classify and column fields; the url fields
                    // stay null or empty when the fallback link was opened.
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
