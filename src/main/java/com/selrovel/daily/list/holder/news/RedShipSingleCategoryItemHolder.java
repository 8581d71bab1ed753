/*
 * Shows one column's name, subscriber-count text and picture, with a subscribe button whose state
 * comes from the bean's subscribed field. A tap on the row opens the subscription detail page for
 * the column's id. Toggling the button sends a ColumnSubscribeTask: on success the bean's
 * subscribed field is updated, and on error the base callback reports the message and the button
 * is set back.
 */
package com.selrovel.daily.list.holder.news;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torvavel.news.biz.core.data.news.RedShipCategoryBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.ToastErrorCallback;
import cn.torvavel.news.biz.core.widget.SubscribeButton;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.task.ColumnSubscribeTask;

/**
 * One column of a red-boat category: logo, name and counts with a subscribe button; a tap on the
 * row opens the column.
 */
public class RedShipSingleCategoryItemHolder extends BaseRecyclerViewHolder<RedShipCategoryBean.RedBoatColumnsBean>
        implements View.OnClickListener, SubscribeButton.CheckedChangeListener {

    private final ImageView image;
    private final TextView titleText;
    private final TextView otherText;
    private final SubscribeButton subscribeButton;

    public RedShipSingleCategoryItemHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_redship_single_item);
        image = findViewById(R.id.iv);
        titleText = findViewById(R.id.tv_title);
        otherText = findViewById(R.id.tv_other);
        subscribeButton = findViewById(R.id.cb);
        subscribeButton.setOncheckdChangeListener(this);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        titleText.setText(mData.getName());
        otherText.setText(mData.getSubscribe_count_general());
        ImageLoader.with(image).load(mData.getPic_url()).into(image);
        // The bean's subscribed field is what the button shows on each bind, which is why the
        // success callback writes the new state back into it.
        subscribeButton.setCheckedSilently(mData.subscribed);
    }

    @Override
    public void onClick(View v) {
        if (mData == null) {
            return;
        }
        // Builds the path with the id as a query parameter, for example id 42 gives
        // "/subscription/detail?id=42".
        Nav.fromContext(v.getContext()).toPath(Uri.parse("/subscription/detail").buildUpon()
                .appendQueryParameter("id", String.valueOf(mData.getId())).build().toString());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        // The bound bean is captured in a final local, so the reply updates the column that was
        // toggled even if this holder has been rebound to another column before the reply arrives.
        final RedShipCategoryBean.RedBoatColumnsBean column = mData;
        if (column == null) {
            return;
        }
        new ColumnSubscribeTask(new ToastErrorCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                // The bean changes only after the server accepts the request, so a failed toggle
                // leaves the stored state as it was.
                column.subscribed = isChecked;
            }

            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
                // The button goes back to the state it had before the toggle.
                subscribeButton.setSubscribeResult(!isChecked);
            }
        }).setTag(this).exe(column.getId(), isChecked);
    }
}
