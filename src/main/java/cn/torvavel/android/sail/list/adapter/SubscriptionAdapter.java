/*
 * Extends the column list adapter with one "more" title row that links to a subscription browsing
 * page. The constructor inserts a SubscriptionTitleSail into the caller's data list, at index 1
 * for type 1 and index 0 for any other type. getItemViewType, onCreateViewHolder and
 * onAbsBindViewHolder send that row to SubscriptionTitleViewHolder and every other row to the
 * parent. The holder's label, link query and analytics event code depend on the subscription type.
 */
package cn.torvavel.android.sail.list.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.android.sail.list.R;
import cn.torvavel.android.sail.list.model.SubscriptionTitleSail;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

import java.util.List;

public class SubscriptionAdapter extends ColumnAdapter {
    private static final int TYPE_SUBSCRIPTION_TITLE = 600;

    /**
     * Stored so onCreateViewHolder can give each title holder the type; the same value is also
     * passed to the parent.
     */
    private int subscriptionType;

    public SubscriptionAdapter(RecyclerView recyclerView, boolean isTopic, List data, int subscriptionType) {
        super(recyclerView, isTopic, data, subscriptionType);
        // 如果是关注列表，插入在第二个位置，反之（内容订阅）则在首位插入
        int position = 0;
        // The list passed in is modified in place; for type 1 it needs at least one element, or
        // List.add at index 1 throws IndexOutOfBoundsException.
        if (subscriptionType == 1) {
            position = 1;
        }
        data.add(position, new SubscriptionTitleSail());
        this.subscriptionType = subscriptionType;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getData(position);
        if (item instanceof SubscriptionTitleSail) {
            return TYPE_SUBSCRIPTION_TITLE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public boolean onAbsBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Title rows are bound here directly and reported as handled; every other holder is left
        // to the parent's binding.
        boolean isHandle = true;
        if (holder instanceof SubscriptionTitleViewHolder) {
            ((SubscriptionTitleViewHolder) holder).bindData();
        } else {
            isHandle = super.onAbsBindViewHolder(holder, position);
        }
        return isHandle;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SUBSCRIPTION_TITLE) {
            // channelId and channelName are the parent's fields, copied into the holder for the
            // link it builds.
            return new SubscriptionTitleViewHolder(parent,
                    R.layout.sail_list_subscription_title_item,
                    channelId,
                    channelName,
                    subscriptionType);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getListType() {
        return 2;
    }

    static class SubscriptionTitleViewHolder extends BaseRecyclerViewHolder<SubscriptionTitleSail> implements View.OnClickListener {

        private TextView moreView;
        private int type;
        private String channelId;
        private String channelName;

        public SubscriptionTitleViewHolder(@NonNull ViewGroup parent,
                                           @LayoutRes int id,
                                           String channelId,
                                           String channelName,
                                           int subscriptionType) {
            super(parent, id);
            moreView = itemView.findViewById(R.id.sail_list_subscription_more);
            moreView.setOnClickListener(this);
            this.type = subscriptionType;
            this.channelId = channelId;
            this.channelName = channelName;
        }

        @Override
        public void bindData() {
            // Type 1 shows "Follow more" and any other type shows "Subscribe more".
            moreView.setText(type == 1 ? "关注更多" : "订阅更多");
        }

        @Override
        public void onClick(View v) {
            // Uri.Builder encodes the query values, e.g. type 1, channel id c and name n give
            // "/native/subscription/more?type=1&channel_id=c&channel_name=n".
            Uri.Builder uriBuilder = new Uri.Builder()
                    .path("/native/subscription/more")
                    .appendQueryParameter("type", String.valueOf(type))
                    .appendQueryParameter("channel_id", channelId)
                    .appendQueryParameter("channel_name", channelName);

            Nav.from(v.getContext()).toPath(uriBuilder.build().toString());

            // Only the event code changes with the type; the event detail and tab name stay the
            // same for both types.
            new Analytics.AnalyticsBuilder(v.getContext(), type == 1 ? "200010" : "500002", "AppTabClick", false)
                    .setEventDetail("点击“订阅更多”进入订阅号分类检索页面")
                    .setPageType("首页")
                    .setClickTabName("订阅更多").build().send();
        }
    }

}
