/*
 * Extends ColumnAdapter with a header row that leads to a page for finding more subscriptions. The
 * constructor inserts a SubscriptionTitleSail into the passed list, at index 1 when
 * subscriptionType is 1 and at index 0 otherwise; that item maps to its own view type and holder,
 * and every other row is left to ColumnAdapter. The header's button text, the target page
 * parameters and the analytics event id all depend on whether the type is 1.
 */
package com.selrovel.daily.sail_list.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.data.model.SubscriptionTitleSail;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.news.R;

import java.util.List;

public class SubscriptionAdapter extends ColumnAdapter {
    /**
     * View type for the header row, set apart from the types ColumnAdapter returns.
     */
    private static final int titleViewType = 600;

    private int subscriptionType;

    public SubscriptionAdapter(RecyclerView view, boolean loadEnabled, List list, int subscriptionType) {
        super(view, loadEnabled, list, subscriptionType);
        // Runs after the base constructor and changes the caller's list, which must be mutable;
        // with type 1 it must already hold at least one item, since List.add at index 1 needs a
        // size of at least 1.
        list.add(subscriptionType == 1 ? 1 : 0, new SubscriptionTitleSail());
        this.subscriptionType = subscriptionType;
    }

    @Override
    public int getSailType() {
        return 2;
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object object = getData(position);
        if (object instanceof SubscriptionTitleSail)
            return titleViewType;
        return super.getAbsItemViewType(position);
    }

    /**
     * The header holder binds itself with no position data, and returning true keeps ColumnAdapter
     * from also binding it.
     */
    @Override
    public boolean onAbsBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubscriptionTitleViewHolder) {
            ((SubscriptionTitleViewHolder) holder).bindView();
            return true;
        }
        return super.onAbsBindViewHolder(holder, position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // channelId and channelName come from the base adapter and are stored in the holder when
        // it is created.
        if (viewType == titleViewType)
            return new SubscriptionTitleViewHolder(parent, R.layout.sail_list_subscription_title_item, channelId, channelName, subscriptionType);
        return super.onAbsCreateViewHolder(parent, viewType);
    }

    static class SubscriptionTitleViewHolder extends BaseRecyclerViewHolder<SubscriptionTitleSail> implements View.OnClickListener {

        private TextView moreView;

        private int type;
        private String channelId;
        private String channelName;

        public SubscriptionTitleViewHolder(@NonNull ViewGroup parent, int layoutID, String channelId, String channelName, int type) {
            super(parent, layoutID);
            moreView = itemView.findViewById(R.id.sail_list_subscription_more);
            moreView.setOnClickListener(this);
            this.type = type;
            this.channelId = channelId;
            this.channelName = channelName;
        }

        @Override
        public void bindView() {
            // Type 1 shows "follow more" text; any other type shows "subscribe more".
            moreView.setText(type == 1 ? "关注更多" : "订阅更多");
        }

        @Override
        public void onClick(View v) {
            // Builds a path such as /native/subscription/more?type=1&channel_id=…&channel_name=…;
            // the values are query-encoded by Uri.Builder.
            Uri.Builder uriBuilder = new Uri.Builder().path("/native/subscription/more")
                    .appendQueryParameter("type", String.valueOf(type))
                    .appendQueryParameter("channel_id", channelId)
                    .appendQueryParameter("channel_name", channelName);

            Nav.fromContext(v.getContext()).toPath(uriBuilder.build().toString());
            // The event id is 200010 for type 1 and 500002 for any other type; the rest of the
            // event is the same for both.
            new Analytics.AnalyticsBuilder(v.getContext(), type == 1 ? "200010" : "500002", "AppTabClick", false)
                    .setEventName("点击“订阅更多”进入订阅号分类检索页面").setPageType("首页")
                    .ignoreStringB("订阅更多")
                    .build().send();
        }
    }
}
