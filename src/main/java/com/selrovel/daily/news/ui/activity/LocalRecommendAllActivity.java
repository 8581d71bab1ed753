/*
 * Shows a grid of recommend items passed as a parcelable list under "data", with the channel id
 * and name read from extras for analytics. The grid's span count comes from the first item's type
 * and pic_mode. A click opens the item's own URL when it has one, or a link built from the app's
 * scheme and host, and then sends a click event.
 */
package com.selrovel.daily.news.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.data.news.RecommendBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.ui.divider.GridSpaceDivider;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.ui.adapter.LocalRecommendAllAdapter;
import com.selrovel.daily.news.ui.widget.CommonTopBarHolder;

import java.util.List;

public class LocalRecommendAllActivity extends DailyActivity implements OnItemClickListener {

    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    private LocalRecommendAllAdapter adapter;
    private List<RecommendBean> recommends;
    private int spanCount = 4;
    private int layoutMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_local_recommend_all);
        ButterKnife.bind(this);
        // Must run before any click, because onItemClick reports channelId and channelName.
        readChannelExtras();
        recommends = getIntent().getExtras().getParcelableArrayList("data");
        initAdapter(recommends);
    }

    private void initAdapter(List<RecommendBean> recommends) {
        // With a null or empty list, both stay 0, so the pic_mode branch is taken with mode 0.
        int style = 0;
        int mode = 0;
        if (recommends != null && recommends.size() > 0) {
            style = recommends.get(0).getType();
            mode = recommends.get(0).getPic_mode();
        }
        if (adapter == null) {
            // type 1 gives 4 columns. type 0 with pic_mode 1, 2 or 3 gives 3, 4 or 2 columns. Any
            // other combination keeps the field defaults of 4 columns and layoutMode 0.
            if (style == 1) {
                layoutMode = 0;
                spanCount = 4;
            } else if (style == 0) {
                if (mode == 1) {
                    layoutMode = 1;
                    spanCount = 3;
                } else if (mode == 2) {
                    layoutMode = 2;
                    spanCount = 4;
                } else if (mode == 3) {
                    layoutMode = 3;
                    spanCount = 2;
                }
            }
            GridLayoutManager manager = new GridLayoutManager(this, spanCount);
            mRecycler.setLayoutManager(manager);
            // Spacing of 6 between grid cells.
            GridSpaceDivider spaceDivider = new GridSpaceDivider(6.0F, 0, false, false);
            mRecycler.addItemDecoration(spaceDivider);
            adapter = new LocalRecommendAllAdapter(recommends);
            mRecycler.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }
    }

    @Override
    protected View onCreateTopBar(ViewGroup container) {
        return new CommonTopBarHolder(container, this, "查看全部").getView();
    }

    @Override
    public boolean isShowTopBar() {
        return true;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes recommends, the same list the adapter was built from.
        RecommendBean bean = recommends.get(position);
        Uri.Builder builder = new Uri.Builder();
        // The fallback link has the app's scheme and host, path /news/local/recommend/list, and
        // the item's id and title as query parameters.
        builder.scheme(view.getContext().getString(R.string.data_scheme))
                .authority(view.getContext().getString(R.string.data_host))
                .path("/news/local/recommend/list")
                .appendQueryParameter("id", String.valueOf(bean.getId()))
                .appendQueryParameter("title", bean.getTitle());
        // The bean's own URL wins when it is not empty.
        Nav.fromContext(this).to(TextUtils.isEmpty(bean.getUrl()) ? builder.build().toString() : bean.getUrl());

        // The event carries the channel from the extras as both the class channel and the source
        // channel.
        new Analytics.AnalyticsBuilder(view.getContext(), "200007", "RecommendAreaClick", false)
                .setEventName("推荐位汇总页推荐位内容点击")
                .setChannelClassId(channelId)
                .setChannelClassName(channelName)
                .setPageType("推荐位汇总页面")
                .setLinkUrl(bean.getUrl())
                .setRecommendContentId(String.valueOf(bean.getId()))
                .setRecommendContentName(bean.getTitle())
                .setSourceChannelId(channelId)
                .setChannelName(channelName)
                .setSourceUrl(bean.getUrl())
                .build()
                .send();
    }

    private String channelId, channelName;

    /**
     * Either value is null when its extra is absent.
     */
    private void readChannelExtras() {
        channelId = getIntent().getStringExtra("channel_id");
        channelName = getIntent().getStringExtra("channel_name");
    }
}
