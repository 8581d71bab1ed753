/*
 * Shows subscribable column rows (ColumnBean) in a sail-style list on top of SailListAdapter,
 * adding its own view type, holder, click navigation and optional paged loading. When the
 * constructor enables paging, a FooterLoadMoreV2 asks the anonymous listener for more rows, and
 * the listener appends the response's elements. Row taps open a column detail URI and send an
 * analytics event. Taps on a row's subscribe button flip the button and report the wanted state to
 * a SubscriptionListener. Whether a request is actually sent also depends on the inherited
 * loadMoreEnabled flag, which is set separately through setLoadMoreEnabled.
 */
package cn.torvavel.android.sail.list.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.android.sail.list.R;
import cn.torvavel.android.sail.list.model.ColumnBean;
import cn.torvavel.android.sail.list.model.ColumnResponse;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.ApiTask;

import com.selrovel.core.load.LoadingCallback;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.LoadMore;

import java.util.List;

public class ColumnAdapter extends SailListAdapter {
    /**
     * 500 stays apart from the base adapter's 100, 200 and 300, so getItemType and
     * onCreateItemViewHolder can tell column rows from inherited ones.
     */
    private static final int SUBSCRIPTION_VIEW_TYPE = 500;
    /**
     * Stays null unless the constructor's loadMoreEnabled argument is true; only then is a footer
     * added.
     */
    private FooterLoadMoreV2<ColumnResponse> footerLoadMore;
    /**
     * Read only when a SubscriptionViewHolder is created, so it must be set before rows are laid
     * out; holders built earlier keep the listener they got.
     */
    private SubscriptionListener subscriptionListener;
    public ColumnAdapter(RecyclerView recyclerView, boolean loadMoreEnabled, List list, int channelSource) {
        // A channelSource of 1 makes the base constructor insert a FixedSail row at index 0.
        super(list, channelSource == 1);
        if (loadMoreEnabled) {
            this.footerLoadMore = new FooterLoadMoreV2(recyclerView, new com.selrovel.core.load.LoadMoreListener<ColumnResponse>() {
                @Override
                public void onLoadMore(LoadingCallback<ColumnResponse> callback) {
                    // This reads the inherited field, which defaults to false, not the constructor
                    // argument of the same name, so paging stays idle until
                    // setLoadMoreEnabled(true) is called.
                    if (!ColumnAdapter.this.loadMoreEnabled) {
                        footerLoadMore.setState(0);
                        return;
                    }
                    // The paging cursor is the last row's sort_number. If the last row is not a
                    // ColumnBean, no request is sent, the callback is never invoked and the footer
                    // is returned to state 0.
                    Object obj = getData(getDataSize() - 1);
                    if (obj instanceof ColumnBean) {
                        new ApiTask<ColumnResponse>(callback) {
                            @Override
                            public void onSetupParams(Object... args) {
                                // args[0] is the sort_number passed to exe below, sent as the
                                // start cursor.
                                put("start", args[0]);
                            }

                            @Override
                            public String getApi() {
                                return "/api/subscription/common_column_list";
                            }
                        }.exe(((ColumnBean) obj).sort_number);
                    } else {
                        footerLoadMore.setState(0);
                    }
                }

                @Override
                public void onLoadMoreSuccess(ColumnResponse responseBean, LoadMore loadMore) {
                    // The footer state is set before the rows are appended: 0 when the server
                    // reports more rows, 2 when it does not.
                    if (responseBean.has_more) {
                        loadMore.setState(0);
                    } else {
                        loadMore.setState(2);
                    }
                    addData(responseBean.elements, true);
                }
            });
            addFooterView(footerLoadMore.getItemView());
        }
    }

    @Override
    public int getItemType(int position) {
        // Only ColumnBean rows get the column type; FixedSail, EmptySail and any other rows fall
        // through to the base mapping.
        if (getData(position) instanceof ColumnBean) {
            return SUBSCRIPTION_VIEW_TYPE;
        }
        return super.getItemType(position);
    }

    @Override
    public boolean onBindData(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubscriptionViewHolder) {
            SubscriptionViewHolder viewHolder = (SubscriptionViewHolder) holder;
            Object object = getData(position);
            viewHolder.bindData(position, object);
        }
        // The base bind still runs for every holder, column holders included, after their own
        // binding.
        return super.onBindData(holder, position);
    }

    @Override
    public BaseRecyclerViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SUBSCRIPTION_VIEW_TYPE) {
            // The current subscriptionListener, channelId and channelName are copied into the
            // holder here, so later setter calls do not reach existing holders.
            return new SubscriptionViewHolder(parent, subscriptionListener, R.layout.sail_list_subscription_item, channelId, channelName);
        }
        return super.onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The base click only sends analytics for ArticleBean rows, so a ColumnBean tap yields
        // just the navigation and event below.
        super.onItemClick(view, position);
        Object object = getData(position);
        if (object instanceof ColumnBean) {
            ColumnBean columnBean = (ColumnBean) object;
            // Scheme and host come from string resources; for a column with id 42 the result is
            // that host's /subscription/detail?id=42&channel_id=…&channel_name=… URI.
            Uri uri = new Uri.Builder().authority(view.getResources().getString(R.string.data_host)).scheme(view.getResources().getString(R.string.data_scheme))
                    .path("/subscription/detail").appendQueryParameter("id", String.valueOf(columnBean.id)).appendQueryParameter("channel_id", channelId)
                    .appendQueryParameter("channel_name", channelName).build();

            Nav.with(view.getContext()).toUri(uri, -1);
            new Analytics.AnalyticsBuilder(view.getContext(), "500003", "ToDetailColumn", false).setEventDetail("点击订阅号条目").setPageType("首页").setColumnId(String.valueOf(columnBean.id))
                    .setObjectType(ObjectType.C90).setColumnName(columnBean.name).build().send();
        }
    }

    public void setSubscriptionListener(SubscriptionListener subscriptionListener) {
        this.subscriptionListener = subscriptionListener;
    }

    /**
     * Holder for one column row; it keeps the bound position and item so that a tap on the
     * subscribe button can report them.
     */
    static class SubscriptionViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener {


        ImageView icon,subscribeButton;
        TextView nameView, descriptionView;
        Object item;
        int position;
        SubscriptionListener listener;
        private String channelId,channelName;

        public SubscriptionViewHolder(@NonNull ViewGroup parent, SubscriptionListener listener
                , int resource,String channelId,String channelName) {
            super(parent, resource);
            this.listener = listener;
            icon = itemView.findViewById(R.id.sail_list_hot_recommend_icon);
            nameView = itemView.findViewById(R.id.sail_list_hot_recommend_name);
            descriptionView = itemView.findViewById(R.id.sail_list_hot_recommend_des);
            subscribeButton = itemView.findViewById(R.id.sail_list_hot_recommend_btn);
            subscribeButton.setOnClickListener(this);
            this.channelId = channelId;
            this.channelName = channelName;
        }

        @Override
        public void bindView() {
        }

        /**
         * Stores position and item for onClick; a non-ColumnBean item is stored but leaves the
         * views unchanged.
         */
        public void bindData(int position, Object item) {
            this.position = position;
            this.item = item;
            if (item instanceof ColumnBean) {
                ColumnBean columnBean = (ColumnBean) item;
                com.selrovel.core.common.glide.ImageLoader.with(itemView).load(columnBean.pic_url)
                        .apply(cn.torvavel.news.biz.core.image.ImageOptions.defaultOptions()).into(icon);
                nameView.setText(columnBean.name);
                descriptionView.setText(columnBean.description);
                // The button's selected state mirrors the bean's subscribed flag on every bind.
                subscribeButton.setSelected(columnBean.subscribed);
            }
        }

        @Override
        public void onClick(View v) {
            // The button flips before the listener check, so with no listener the tap only changes
            // the button's look.
            v.setSelected(!v.isSelected());
            if (listener != null) {
                // Assumes bindData ran with a ColumnBean.
                ColumnBean item = (ColumnBean) this.item;
                // Reports the inverse of the bean's subscribed flag as the wanted state; the bean
                // itself is not changed here, so a later bind resets the button from whatever
                // subscribed holds then.
                listener.onSubscriptionChanged(position, item.id, !item.subscribed);
                // Event code, detail and operation text are picked from the state before the tap:
                // a bean that is already subscribed takes the first value of each choice.
                new Analytics.AnalyticsBuilder(v.getContext(), item.subscribed ? "A0114" : "A0014",
                        "SubColumn", false).setEventDetail(item.subscribed ? "订阅号取消订阅" : "订阅号订阅")
                        .setClassifyId(channelId).setPageType("首页")
                        .setColumnId(String.valueOf(item.id)).setObjectType(ObjectType.C90)
                        .setClassifyName(channelName).setColumnName(item.name)
                        .setSelfChannelId(channelId).setSelfChannelName(channelName)
                        .setOperationType(item.subscribed ? "取消订阅" : "订阅")
                        .build()
                        .send();
            }
        }
    }

    /**
     * checked is the state the user asked for, which is the opposite of the bean's subscribed flag
     * at tap time.
     */
    public interface SubscriptionListener {
        void onSubscriptionChanged(int position, int id, boolean checked);
    }

    @Override
    public int getListType() {
        // 4 matches no branch of FixedViewHolder.checkTab, so binding a fixed row in this adapter
        // checks no tab.
        return 4;
    }
}
