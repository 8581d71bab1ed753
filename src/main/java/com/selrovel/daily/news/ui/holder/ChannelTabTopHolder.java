/*
 * Header row with an edit button that toggles the shared channel editor between editing and not.
 * The button reads "完成" while editing and "编辑" otherwise.
 */
package com.selrovel.daily.news.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.activity.ManageChannelActivity;

public class ChannelTabTopHolder extends BaseRecyclerViewHolder implements View.OnClickListener {

    private ManageChannelActivity.ChannelEditor channelEditor;
    TextView editView;

    public ChannelTabTopHolder(ViewGroup parent, ManageChannelActivity.ChannelEditor channelEditor) {
        super(UIUtils.inflate(R.layout.module_news_channel_tab_top, parent, false));
        this.channelEditor = channelEditor;
        editView = itemView.findViewById(R.id.tv_edit);
        editView.setOnClickListener(this);
    }

    @Override
    public void bindView() {
        // The row itself is made non-clickable, and only the edit text view takes taps.
        itemView.setClickable(false);
        updateEditText();
    }

    public void updateEditText() {
        editView.setText(channelEditor.isEditing() ? "完成" : "编辑");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_edit) {
            // Flips the shared flag and relabels only this row. Channel rows read the flag again
            // when they are next bound.
            channelEditor.setEditing(!channelEditor.isEditing());
            updateEditText();
        }
    }
}
