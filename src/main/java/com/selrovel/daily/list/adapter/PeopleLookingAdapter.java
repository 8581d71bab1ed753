/*
 * Shows a row per column with a logo, a name and a subscribe toggle. Tapping the toggle sends a
 * subscribe or unsubscribe request through ColumnSubscribeTask and logs an analytics event. When
 * the request succeeds, the row's bean is updated, the row is rebound and a local broadcast is
 * sent. Tapping the logo logs an event and navigates to the subscription detail page with the
 * column id.
 */
package com.selrovel.daily.list.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.data.DataRedShipListBean;
import cn.torvavel.news.biz.core.nav.Nav;

import com.bumptech.glide.Glide;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.utils.ToastUtils;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.task.ColumnSubscribeTask;

import java.util.List;

public class PeopleLookingAdapter extends RecyclerView.Adapter<PeopleLookingAdapter.LookingViewHolder>{

    /**
     * 数据源
     */
    List<DataRedShipListBean.ColumnWidget> columns;

    /**
     * The list is kept by reference and getItemCount reads its size, so it must not be null.
     */
    public PeopleLookingAdapter(List<DataRedShipListBean.ColumnWidget> columns){
        this.columns=columns;
    }

    /**
     * The bean changes only after the server reports success; on error the row keeps its old state
     * and the error message is shown as a toast. The position given at bind time is the one
     * refreshed.
     */
    private void subscribe(Context context, boolean subscribe, DataRedShipListBean.ColumnWidget columnWidget, int position) {
        new ColumnSubscribeTask(new LoadCallback<Void>() {
            @Override
            public void onError(String s, int i) {
                ToastUtils.show(context,s,Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(Void aVoid) {
                // The flag is written before notifyItemChanged, so the rebind reads the new state.
                columnWidget.setSubscribed(subscribe);
                notifyItemChanged(position);
                sendSubscribeBroadcast(context, columnWidget.getColumn_id(), columnWidget.isSubscribed());
            }

            @Override
            public void onCancel() {

            }
        }).setTag(this).exe(columnWidget.getColumn_id(), subscribe);
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered with it inside this app get
     * the subscribe_success action with the id, the new state and the from_redboat_fragment
     * marker.
     */
    private void sendSubscribeBroadcast(Context context, int id, boolean subscribe) {
        Intent intent = new Intent("subscribe_success");
        intent.putExtra("subscribe", subscribe);
        intent.putExtra("id", id);
        intent.putExtra("from_redboat_fragment", true);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    @Override
    public int getItemCount() {
        return columns.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final LookingViewHolder holder, int position) {
        DataRedShipListBean.ColumnWidget columnWidget = columns.get(position);
        Glide.with(holder.logoView.getContext()).load(columnWidget.column_logo).into(holder.logoView);
        // The toggle's selected state mirrors the subscribed flag, and the click handler reads it
        // back to choose the action.
        holder.subscribeView.setSelected(columnWidget.isSubscribed());
        holder.subscribeView.setText(columnWidget.isSubscribed() ? "已订阅" : "订阅");
        holder.titleView.setText(columnWidget.getColumn_name());

        //订阅
        holder.subscribeView.setOnClickListener((view) -> {
            // The requested state is the inverse of the current selection; a subscribed, selected
            // row yields false, an unsubscribe request and event code A0114.
            boolean subscribe = !holder.subscribeView.isSelected();
            if (subscribe) {
                subscribe(holder.itemView.getContext(), true, columnWidget, position);
            } else {
                subscribe(holder.itemView.getContext(), false, columnWidget, position);
            }
            String eventCode;
            if (subscribe) {
                eventCode = "A0014";//订阅
            } else {
                eventCode = "A0114";//取消订阅
            }

            // The event is sent at click time, before the request finishes and whatever its
            // result.
            Analytics.newBuilder(view.getContext(), eventCode, "SubColumn", false)
                    .setObjectID(columnWidget.getColumn_id()+"").setObjectName(columnWidget.getColumn_name()).setObjectType(ObjectType.C90)
                    .setEventDetail(subscribe ? "推荐widget点击订阅" : "推荐widget点击取消订阅")
                    .setPageType("首页")
                    .setColumnID(columnWidget.getColumn_id() + "").setColumnName(columnWidget.getColumn_name()).setPageType("首页")
                    .setOperation(subscribe ? "订阅" : "取消订阅")
                    .build().send();
        });

        // 拿到栏目数据后,把剩下的交给栏目点击去操作
        holder.logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.newBuilder(v.getContext(), "200003", "ToDetailColumn", false)
                        .setEventDetail("推荐widget点击进入到单个新闻详情页").setObjectType(ObjectType.C90)
                        .setObjectID(columnWidget.getColumn_id()+"").setObjectName(columnWidget.getColumn_name()).setPageType("首页")
                        .setColumnID(columnWidget.getColumn_id() + "").setColumnName(columnWidget.getColumn_name()).setPageType("首页")
                        .build().send();


                // Copies the column id, logo and name into a ClassListBean.
                DataRedShipListBean.ClassListBean classListBean =new DataRedShipListBean.ClassListBean();
                classListBean.setClass_id(columnWidget.getColumn_id());
                classListBean.setLogo_url(columnWidget.column_logo);
                classListBean.setClass_name(columnWidget.getColumn_name());


                Bundle bundle = new Bundle();
                bundle.putSerializable("data", classListBean);
                // The target page gets the column id as the id query parameter of the route
                // string.
                Uri uri = Uri.parse("/subscription/detail").buildUpon().appendQueryParameter("id",String.valueOf(columnWidget.getColumn_id())).build();
                Nav.fromContext(holder.itemView.getContext())
                        .to(uri.toString());
            }
        });
    }

    @NonNull
    @Override
    public LookingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_news_policy_people_looking_item, parent, false);
        return new LookingViewHolder(view);
    }


    /**
     * Looks up the logo, title and subscribe views once, so binding does not search the view tree
     * again.
     */
    static class LookingViewHolder extends RecyclerView.ViewHolder {

        /**
         * logo
         */
        private final ImageView logoView;

        /**
         * 标题
         */
        private final TextView titleView;

        /**
         * 订阅按钮
         */
        private final TextView subscribeView;

        public LookingViewHolder(@NonNull View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv);
            titleView = itemView.findViewById(R.id.tv_title);
            subscribeView = itemView.findViewById(R.id.cb);
        }
    }
}
