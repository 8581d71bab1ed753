/*
 * Binds one recommendation as a single wide image in a fixed 3:1 width-to-height box, loaded
 * center-cropped with Glide and a matching placeholder. The one-argument constructor sizes the
 * root to half the screen width less a margin. The four-argument constructor adds click behaviour:
 * open the item's URL, or a built local recommend-list link when that URL is empty, then send a
 * recommend-click analytics event.
 */
package com.selrovel.daily.news.ui.holder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.UiUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.bean.RecommendBean;

public class LocalRecommendLongPicHolder extends BaseRecyclerViewHolder<RecommendBean> {
    @BindView(R.id.local_recommend_pic_icon)
    ImageView localRecommendPicIcon;
    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * Height divided by width; 1/3 gives a box three times wider than it is tall.
     */
    float aspectRatio = 1f / 3;
    private String channelName;
    private String columnId;
    private boolean enabled = true;
    private boolean clickable;

    public LocalRecommendLongPicHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_recommend_long);
        ButterKnife.bind(this, itemView);
        clickable = false;

        // Width is half of the screen width minus 33 dp. For example, with a 1080 px screen and 33
        // dp converting to 99 px, width = (1080 - 99) / 2 = 490 after truncation, and height = 490
        // / 3 = 163.
        int width = (int) ((UiUtils.getScreenWidth() - UiUtils.dp2px(33)) * 1f / 2);
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        // The params object is edited in place with no setLayoutParams call, so the size is picked
        // up when root is next measured. root must already have layout params from its layout.
        layoutParams.width = width;
        layoutParams.height = (int) (width * aspectRatio);
    }

    public LocalRecommendLongPicHolder(ViewGroup parent, String columnId, String channelName, boolean enabled) {
        this(parent);
        this.enabled = enabled;
        this.columnId = columnId;
        this.channelName = channelName;
        // Runs after this(parent), so clickable ends up true only for this constructor.
        clickable = true;
    }


    @Override
    public void bindView() {
        GlideApp.with(itemView.getContext())
                .load(data.getPic_url())
                .placeholder(R.drawable.module_news_place_small_zhe_3_1)
                .error(R.drawable.module_news_place_small_zhe_3_1)
                .centerCrop()
                .into(localRecommendPicIcon);
        if (clickable) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads data at click time, so a recycled holder opens the item that is
                    // currently bound.
                    RecommendBean bean = data;

                    Uri.Builder builder = new Uri.Builder();
                    builder.scheme(itemView.getContext().getString(R.string.data_scheme))
                            .authority(itemView.getContext().getString(R.string.data_host))
                            .path("/news/local/recommend/list")
                            .appendQueryParameter("id", String.valueOf(bean.getId()))
                            .appendQueryParameter("title", bean.getTitle());

                    // A null or empty bean URL falls back to the built list link with id and title
                    // parameters; any other URL is opened as given.
                    Nav.with(itemView.getContext()).to(TextUtils.isEmpty(bean.getUrl()) ? builder.build().toString() : bean.getUrl());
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
