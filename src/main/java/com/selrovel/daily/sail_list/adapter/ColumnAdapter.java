/*
 * Shows subscription columns as rows in the sail list, each with an icon, name, description and
 * subscribe button, on top of the fixed-row and article handling it inherits from SailListAdapter.
 * A FixedSail row is added at the top only when sailType is 1. SailColumnBean rows get their own
 * view type and holder. Tapping a row opens the column's detail page and sends an analytics event,
 * while the button only reports the wanted state to a SubscribeListener. When loadMore is set, a
 * footer pages in more columns while loadEnabled is true, using the last row's sort_number as the
 * start cursor.
 */
package com.selrovel.daily.sail_list.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.data.model.SailColumnBean;
import cn.torvavel.news.biz.core.data.model.SailColumnResponse;
import cn.torvavel.news.biz.core.image.ImageOptions;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.daily.news.R;

import java.util.List;

public class ColumnAdapter extends SailListAdapter {

    /**
     * Created only when the constructor's loadMore flag is true; otherwise it stays null and the
     * adapter has no load-more footer.
     */
    private FooterLoadMoreV2<SailColumnResponse> footerLoadMore;
    /**
     * Handed to each SubscriptionViewHolder when the holder is created, so it must be set before
     * rows are laid out; holders made earlier keep the old value.
     */
    private SubscribeListener subscribeListener;

    /**
     * Differs from the base adapter's 200 and 300, so column rows never share a holder type with
     * fixed or empty rows.
     */
    private static final int SUBSCRIPTION_VIEW_TYPE = 500;

    public ColumnAdapter(RecyclerView recyclerView, boolean loadMore, List list, int sailType) {
        // sailType 1 makes the base class insert the FixedSail row at index 0; any other value
        // leaves the list as given.
        super(list, sailType == 1);
        if (loadMore) {
            footerLoadMore = new FooterLoadMoreV2<>(recyclerView, new ColumnLoadMoreListener(this));
            setFooterLoadMore(footerLoadMore.getItemView());
        }
    }

    @Override
    public int getAbsItemViewType(int position) {
        // Rows that are not columns fall through to the base checks: FixedSail, then EmptySail,
        // then the inherited article types.
        Object data = getData(position);
        if (data instanceof SailColumnBean) {
            return SUBSCRIPTION_VIEW_TYPE;
        }
        return super.getAbsItemViewType(position);
    }

    @Override
    public boolean onAbsBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder keeps the position passed here and later reports it back through
        // SubscribeListener; the row still goes on to the base binding afterwards.
        if (holder instanceof SubscriptionViewHolder) {
            ((SubscriptionViewHolder) holder).bindData(cleanPosition(position), getData(cleanPosition(position)));
        }
        return super.onAbsBindViewHolder(holder, position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SUBSCRIPTION_VIEW_TYPE) {
            // channelId and channelName are read now and kept in the holder, so later setChannelId
            // or setChannelName calls reach only rows created afterwards.
            return new SubscriptionViewHolder(parent, subscribeListener, R.layout.sail_list_subscription_item, channelId, channelName);
        } else {
            return super.onAbsCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The base call sends the article-click event for ArticleBean rows and does nothing for a
        // column row; the code below handles column navigation.
        super.onItemClick(itemView, position);
        Object data = getData(position);
        if (data instanceof SailColumnBean) {
            SailColumnBean bean = (SailColumnBean) data;
            Uri uri = new Uri.Builder().authority(itemView.getResources().getString(R.string.data_host))
                    .scheme(itemView.getResources().getString(R.string.data_scheme)).path("/subscription/detail")
                    .appendQueryParameter("id", String.valueOf(bean.id))
                    .appendQueryParameter("channel_id", channelId)
                    .appendQueryParameter("channel_name", channelName)
                    .build();
            Nav.from(itemView.getContext()).parseUri(uri,-1);
            //点击订阅号条目
            new Analytics.AnalyticsBuilder(itemView.getContext(), "500003", "ToDetailColumn", false)
                    .setEventName("点击订阅号条目")
                    .setPageType("首页")
                    .setColumnId(String.valueOf(bean.id))
                    .setObjectType(ObjectType.C90)
                    .setColumnName(bean.name)
                    .build()
                    .send();
        }
    }

    @Override
    public int getSailType() {
        // 4 matches no branch in FixedViewHolder.bindType, so binding the fixed row here checks
        // none of its buttons.
        return 4;
    }

    public void setSubscribeListener(SubscribeListener subscribeListener) {
        this.subscribeListener = subscribeListener;
    }

    /**
     * Holds one column row; position and data are set by bindData and read later by the button's
     * click handler.
     */
    static class SubscriptionViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener {

        ImageView iconView;
        TextView nameView, descView;
        TextView subscribeButton;

        int position;
        Object data;
        SubscribeListener listener;
        private String channelId;
        private String channelName;

        public SubscriptionViewHolder(@NonNull ViewGroup parent, SubscribeListener subscribeListener, int layoutId, String channelId, String channelName) {
            super(parent, layoutId);
            this.listener = subscribeListener;
            iconView = itemView.findViewById(R.id.sail_list_hot_recommend_icon);
            nameView = itemView.findViewById(R.id.sail_list_hot_recommend_name);
            descView = itemView.findViewById(R.id.sail_list_hot_recommend_des);
            subscribeButton = itemView.findViewById(R.id.sail_list_hot_recommend_btn);

            // Only the button gets this listener; taps elsewhere on the row are left to the
            // adapter's item-click handling.
            subscribeButton.setOnClickListener(this);
            this.channelId = channelId;
            this.channelName = channelName;
        }

        @Override
        public void bindView() {
        }

        void bindData(int position, Object data) {
            this.position = position;
            this.data = data;
            if (data instanceof SailColumnBean) {
                SailColumnBean item = (SailColumnBean) data;
                ImageLoader.with(itemView).load(item.pic_url).apply(ImageOptions.defaultOptions()).into(iconView);
                nameView.setText(item.name);
                descView.setText(item.description);
                // The selected state and the label both follow item.subscribed, so each rebind
                // replaces the local toggle made in onClick with the bean's value.
                subscribeButton.setSelected(item.subscribed);
                subscribeButton.setText(item.subscribed ? "已订阅" : "订阅");
            }
        }

        @Override
        public void onClick(View v) {
            // The selection flips at once, before the listener is checked, but the label text
            // changes only when bindData runs again.
            v.setSelected(!v.isSelected());
            if (listener != null) {
                SailColumnBean item = (SailColumnBean) data;
                // item.subscribed is not changed here: the listener receives its negation as the
                // wanted state, and the event below is picked from the old value, e.g. a
                // subscribed column sends the cancel-subscription event.
                listener.onSubscribeChanged(position, item.id, !item.subscribed);
                new Analytics.AnalyticsBuilder(v.getContext(), item.subscribed ? "A0114" : "A0014", "SubColumn", false)
                        .setEventName(item.subscribed ? "订阅号取消订阅" : "订阅号订阅")
                        .setChannelClassId(channelId)
                        .setPageType("首页")
                        .setColumnId(String.valueOf(item.id))
                        .setObjectType(ObjectType.C90)
                        .setChannelClassName(channelName)
                        .setColumnName(item.name)
                        .setChannelId(channelId)
                        .setChannelName(channelName)
                        .setOperationType(item.subscribed ? "取消订阅" : "订阅")
                        .build()
                        .send();
            }
        }
    }

    public interface SubscribeListener {
        void onSubscribeChanged(int position, int columnId, boolean subscribe);
    }

    /**
     * As an inner class it reads the outer loadEnabled and footerLoadMore directly, besides the
     * adapter it holds.
     */
    private class ColumnLoadMoreListener implements LoadMoreable<SailColumnResponse> {

        private ColumnAdapter adapter;

        public ColumnLoadMoreListener(ColumnAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onLoadMoreSuccess(SailColumnResponse data, LoadMoreHelper helper) {
            // has_more false moves the footer to TYPE_NO_MORE; the new elements are appended in
            // both cases.
            if (data.has_more) {
                helper.setState(LoadMoreHelper.TYPE_IDLE);
            } else {
                helper.setState(LoadMoreHelper.TYPE_NO_MORE);
            }
            adapter.addData(data.elements, true);
        }

        @Override
        public void onLoadMore(LoadCallback<SailColumnResponse> callback) {
            // With loading switched off, the footer is reset to idle and the callback is never
            // called, so no request is made.
            if (!loadEnabled) {
                footerLoadMore.setState(LoadMoreHelper.TYPE_IDLE);
                return;
            }
            // The last data row supplies the paging cursor, and its sort_number becomes the start
            // parameter.
            Object data = adapter.getData(adapter.getDataSize() - 1);
            if (data instanceof SailColumnBean) {
                SailColumnBean last = (SailColumnBean) data;
                new GetRequest2<SailColumnResponse>(callback) {

                    @Override
                    public void onSetupParams(Object... params) {
                        // params[0] is the value passed to exe below, which is the last column's
                        // sort_number.
                        put("start", params[0]);
                    }

                    @Override
                    public String getApi() {
                        return "/api/subscription/common_column_list";
                    }

                }.exe(last.sort_number);
            }
        }
    }
}
