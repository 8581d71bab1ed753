/*
 * Header row of the channel tabs whose edit button flips the EnableCallback flag and relabels
 * itself: "完成" while the flag is on, "编辑" while it is off.
 */
package com.selrovel.daily.list.holder.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torvavel.news.biz.core.callback.EnableCallback;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.list.R;

public class ChannelTabTopHolder extends BaseRecyclerViewHolder implements View.OnClickListener {

    private EnableCallback callback;

    TextView editView;

    public ChannelTabTopHolder(ViewGroup parent, EnableCallback callback) {
        super(DensityUtils.inflate(R.layout.module_news_channel_tab_top, parent, false));
        this.callback = callback;
        editView = itemView.findViewById(R.id.tv_edit);
        editView.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        // Only the edit button reacts to clicks; the row itself is made non-clickable.
        itemView.setClickable(false);
        updateEditText();
    }

    public void updateEditText() {
        editView.setText(callback.isEnabled() ? "完成" : "编辑");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_edit) {
            // Only this label is refreshed here; other rows reading the same callback show the new
            // mode when they are next bound or updated.
            callback.setEnabled(!callback.isEnabled());
            updateEditText();
        }
    }
}
