/*
 * Recycler holder for one channel in the channel manager. bindView writes the name, shortened when
 * long, and marks the text selected. It sets the background drawable's level from integer
 * resources according to whether the channel is fixed, selected or unselected. It then styles the
 * text colour and the cross icon from the editor's editing flag and the channel's selection.
 * updateCrossIcon runs last, and it also hides the cross for a fixed channel that is selected
 * while editing.
 */
package com.selrovel.daily.news.ui.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntegerRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.ui.activity.ManageChannelActivity;

/**
 * 频道item
 */
public class ChannelHolder extends BaseRecyclerViewHolder<ChannelBean> {
    @BindView(R2.id.tv_text)
    TextView mTvText;
    @BindView(R2.id.iv_cross)
    ImageView mIvCross;
    @BindView(R2.id.container)
    FrameLayout container;
    /**
     * Shared editor whose editing flag decides the icon and colour on every bind.
     */
    private ManageChannelActivity.ChannelEditor channelEditor;

    public ChannelHolder(ViewGroup parent, ManageChannelActivity.ChannelEditor channelEditor) {
        super(inflate(R.layout.module_news_item_channel, parent, false));
        ButterKnife.bind(this, itemView);
        this.channelEditor = channelEditor;
    }

    private int getIntegerRes(@IntegerRes int id) {
        return itemView.getContext().getResources().getInteger(id);
    }

    @Override
    public void bindView() {
        // A name longer than six characters shows its first five plus "...". A 7-character name
        // keeps 5 characters, and a 6-character name is shown whole.
        if (data.getName().length() > 6) {
            mTvText.setText(data.getName().substring(0, 5) + "...");
        } else {
            mTvText.setText(data.getName());
        }
        mTvText.setSelected(data.isSelected());

        // Without a background drawable the level step is skipped. Otherwise a collapsed channel
        // takes the fixed level whatever its selection.
        Drawable background = container.getBackground();
        if (null != background) {
            if (data.isCollapsed()) {
                // 固定频道
                background.setLevel(getIntegerRes(R.integer.level_channel_fixed));
            } else {
                if (data.isSelected()) {
                    // 已选
                    background.setLevel(getIntegerRes(R.integer.level_channel_concern));
                } else {
                    // 未选
                    background.setLevel(getIntegerRes(R.integer.level_channel_unconcern));
                }
            }
        }
        updateStyleForEdit();
        updateCrossIcon();
    }

    /**
     * 根据是否是在编辑状态，更新显示样式
     */
    private void updateStyleForEdit() {
        // While editing, a selected channel gets the _000000 text colour and a visible delete
        // icon, and an unselected one gets the _ffffff colour and a visible add icon.
        if (channelEditor.isEditing()) {
            if (data.isSelected()) {
                mTvText.setTextColor(mTvText.getResources().getColor(R.color._000000));
                mIvCross.setImageResource(R.mipmap.zjnews_setting_contentpage_delete_icon);
                mIvCross.setVisibility(View.VISIBLE);
            } else {
                mIvCross.setVisibility(View.VISIBLE);
                mTvText.setTextColor(mTvText.getResources().getColor(R.color._ffffff));
                mIvCross.setImageResource(R.mipmap.zjnews_setting_contentpage_add_icon);
            }
        } else {
            // Outside editing, the cross is hidden for selected channels and shows the add icon
            // for unselected ones.
            if (data.isSelected()) {
                mTvText.setTextColor(mTvText.getResources().getColor(R.color._000000));
                mIvCross.setVisibility(View.GONE);
            } else {
                mIvCross.setVisibility(View.VISIBLE);
                mTvText.setTextColor(mTvText.getResources().getColor(R.color._ffffff));
                mIvCross.setImageResource(R.mipmap.zjnews_setting_contentpage_add_icon);
            }
        }
    }

    /**
     * Can be called on its own to restyle the cross. It repeats the styling above, but hides the
     * cross for a collapsed selected channel while editing. Because bindView calls it last, its
     * result is the one that stays.
     */
    public void updateCrossIcon() {
        if (channelEditor.isEditing()) {
            if (data.isSelected()) {
                mTvText.setTextColor(mTvText.getResources().getColor(R.color._000000));
                mIvCross.setImageResource(R.mipmap.zjnews_setting_contentpage_delete_icon);
                if (data.isCollapsed()) {
                    mIvCross.setVisibility(View.GONE);
                } else {
                    mIvCross.setVisibility(View.VISIBLE);
                }
            } else {
                mIvCross.setVisibility(View.VISIBLE);
                mTvText.setTextColor(mTvText.getResources().getColor(R.color._ffffff));
                mIvCross.setImageResource(R.mipmap.zjnews_setting_contentpage_add_icon);
            }
        } else {
            if (data.isSelected()) {
                mTvText.setTextColor(mTvText.getResources().getColor(R.color._000000));
                mIvCross.setVisibility(View.GONE);
            } else {
                mIvCross.setVisibility(View.VISIBLE);
                mTvText.setTextColor(mTvText.getResources().getColor(R.color._ffffff));
                mIvCross.setImageResource(R.mipmap.zjnews_setting_contentpage_add_icon);
            }
        }
    }
}
