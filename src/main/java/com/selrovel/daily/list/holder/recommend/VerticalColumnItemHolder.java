/*
 * Binds a column row that shows a rounded picture, the column's name and description, and a follow
 * icon whose selected state mirrors the column's subscribed flag. Tapping the icon sends a
 * subscribe request when it is unselected and an unsubscribe request when it is selected. On
 * success the column bean is updated, the icon is updated if the holder still shows that same
 * bean, and an analytics event is sent. The event carries the sourceName and sourceId passed to
 * the constructor, along with channel values taken from the arguments of the fragment holding the
 * view.
 */
package com.selrovel.daily.list.holder.recommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ColumnBean;
import cn.torvavel.news.biz.core.network.compatible.ToastErrorCallback;
import cn.torvavel.news.biz.core.utils.GlideLoadUtilKt;

import com.obribex.dailyplayer.api.ColumnSubscribeRequest;
import com.obribex.dailyplayer.bean.SubscribeResponse;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.utils.RoundedCornersTransform;
import com.selrovel.core.common.glide.ImageLoader;

public class VerticalColumnItemHolder extends BaseRecyclerViewHolder<ColumnBean> {
    /**
     * The constructor stores these and passes them only to the two analytics events.
     */
    private String sourceName;
    private String sourceId;
    /**
     * Field initializers run right after the super constructor returns, so itemView has already
     * been inflated when these lookups run.
     */
    ImageView ivPicture = itemView.findViewById(R.id.iv);
    TextView tvName = itemView.findViewById(R.id.tv);
    TextView tvDescription = itemView.findViewById(R.id.tv_other);
    ImageView ivFocus = itemView.findViewById(R.id.iv_focus);

    public VerticalColumnItemHolder(@NonNull ViewGroup parent, String sourceName, String sourceId) {
        super(parent, R.layout.module_news_layout_item_vertical_column);
        this.sourceName = sourceName;
        this.sourceId = sourceId;
        ivFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSubscribe();
            }
        });
    }

    private void trackUnsubscribe() {
        Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
        // Both values fall back to empty strings when no fragment is found or it has no arguments;
        // Bundle.getString still gives null if a key is absent.
        String channel_name = "";
        String channel_id = "";
        if (fragment != null && fragment.getArguments() != null) {
            channel_name = fragment.getArguments().getString("channel_name");
            channel_id = fragment.getArguments().getString("channel_id");
        }
        Analytics.create(itemView.getContext(), "A0114", "首页", false)
                .eventName("订阅号取消订阅")
                .channelId(channel_id)
                .channelName(channel_name)
                .objectId(mData.getId() + "")
                .objectName(mData.getName())
                .objectType("C90")
                .recommendId(sourceName)
                .recommendName(sourceId)
                .build()
                .send();
    }

    private void trackSubscribe() {
        Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
        String channel_name = "";
        String channel_id = "";
        if (fragment != null && fragment.getArguments() != null) {
            channel_name = fragment.getArguments().getString("channel_name");
            channel_id = fragment.getArguments().getString("channel_id");
        }
        // Apart from the event code and event name, this event is built like the one in
        // trackUnsubscribe.
        Analytics.create(itemView.getContext(), "A0014", "首页", false)
                .eventName("订阅号订阅")
                .channelId(channel_id)
                .channelName(channel_name)
                .objectId(mData.getId() + "")
                .objectName(mData.getName())
                .objectType("C90")
                .recommendId(sourceName)
                .recommendName(sourceId)
                .build()
                .send();
    }

    private void toggleSubscribe() {
        // The bean is captured so the callback can tell whether the holder has since been rebound
        // to a different column.
        final ColumnBean bean = mData;
        // The direction comes from the icon's current state, not from the bean, so it relies on
        // bindView having set the icon from isSubscribed.
        if (ivFocus.isSelected()) {
            new ColumnSubscribeRequest(new ToastErrorCallback<SubscribeResponse>() {
                @Override
                public void onSuccess(SubscribeResponse data) {
                    // The bean is updated even if the holder has moved on, so a later bindView of
                    // this column shows the new state.
                    bean.setSubscribed(false);
                    // When a recycled holder now shows another column, its icon is left alone so
                    // that column's state is not overwritten.
                    if (bean == mData) ivFocus.setSelected(false);
                    trackUnsubscribe();
                }
            }).setTag(this)
                    .exe(mData.getId(), false);
        } else if (!ivFocus.isSelected()) {
            new ColumnSubscribeRequest(new ToastErrorCallback<SubscribeResponse>() {
                @Override
                public void onSuccess(SubscribeResponse data) {
                    bean.setSubscribed(true);
                    if (bean == mData) ivFocus.setSelected(true);
                    trackSubscribe();
                }
            }).setTag(this)
                    .exe(mData.getId(), true);
        }
    }

    @Override
    public void bindView() {
        // The image request is skipped when the item's context is reported invalid for Glide.
        if (!GlideLoadUtilKt.isGlideContextInvalid(itemView.getContext())) {
            ImageLoader.with(itemView.getContext()).load(mData.getPic_url())
                    .placeholder(R.mipmap.news_place_holder_zhe_small)
                    .error(R.mipmap.news_place_holder_zhe_small)
                    .apply(new RequestOptions()
                            .transform(new RoundedCornersTransform(itemView.getContext(), 8)))
                    .into(ivPicture);
        }
        tvName.setText(mData.getName());
        tvDescription.setText(mData.getDescription());
        // This is the only place the icon's state is taken from the data; after that,
        // toggleSubscribe reads and updates the icon directly.
        ivFocus.setSelected(mData.isSubscribed());
    }
}
