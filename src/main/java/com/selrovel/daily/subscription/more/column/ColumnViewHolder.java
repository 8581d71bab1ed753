/*
 * Binds one column row: icon, name, counts and a subscribe button whose selected state and label
 * follow the bean's subscribed flag. The constructor sends both the button and the whole row to
 * one click handler. A button tap flips the flag in the bound bean at once, redraws the button and
 * then passes the bean to the subscribe listener. Any other tap on the row opens the column's
 * detail page by id.
 */
package com.selrovel.daily.subscription.more.column;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torvavel.news.biz.core.model.ColumnResponse;
import cn.torvavel.news.biz.core.nav.Nav;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.news.R;

/**
 * 栏目条目：图标、名称、稿件数与订阅数、订阅按钮
 */
public class ColumnViewHolder extends BaseRecyclerViewHolder<ColumnResponse.DataBean.ColumnBean> implements View.OnClickListener {

    private final ImageView imageView;
    private final TextView titleView;
    private final TextView infoView;
    private final TextView subscribeButton;
    private final View paddingView;
    private final ColumnAdapter.OnSubscribeListener subscribeListener;

    public ColumnViewHolder(ViewGroup parent, ColumnAdapter.OnSubscribeListener subscribeListener) {
        super(parent, R.layout.subscription_item_column);
        this.subscribeListener = subscribeListener;
        imageView = findViewById(R.id.column_imageView);
        titleView = findViewById(R.id.column_title_view);
        infoView = findViewById(R.id.column_info_view);
        subscribeButton = findViewById(R.id.column_subscribe_btn);
        paddingView = findViewById(R.id.padding_view);
        subscribeButton.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }

    /**
     * 分类页中的条目不留顶部间距
     */
    public void adjustForCategory() {
        paddingView.setVisibility(View.GONE);
    }

    @Override
    public void bindView() {
        titleView.setText(mData.name);
        // Both counts are concatenated as they are: article_count 12 and subscribe_count 3 show
        // "12稿件 3订阅".
        infoView.setText(mData.article_count + "稿件 " + mData.subscribe_count + "订阅");
        subscribeButton.setSelected(mData.subscribed);
        subscribeButton.setText(mData.subscribed ? "已订阅" : "订阅");
        if (!TextUtils.isEmpty(mData.pic_url)) {
            ImageLoader.with(imageView).load(mData.pic_url).into(imageView);
        } else {
            // Holders are recycled, so the image is cleared here. Otherwise a row with no pic_url
            // would keep the previous item's icon.
            ImageLoader.with(imageView).clear(imageView);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before any item has been bound are ignored.
        if (mData == null) {
            return;
        }
        if (v == subscribeButton) {
            // The flag is flipped before the listener runs, so the listener sees the requested new
            // state. With no listener, the change stays local to the bean and the button.
            mData.subscribed = !mData.subscribed;
            subscribeButton.setSelected(mData.subscribed);
            subscribeButton.setText(mData.subscribed ? "已订阅" : "订阅");
            if (subscribeListener != null) {
                subscribeListener.onSubscribe(mData);
            }
        } else {
            // appendQueryParameter encodes the id, so id 42 gives "/subscription/detail?id=42".
            Nav.fromContext(v.getContext()).toPath(Uri.parse("/subscription/detail").buildUpon()
                    .appendQueryParameter("id", mData.id).build().toString());
        }
    }
}
