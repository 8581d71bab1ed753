/*
 * Binds one channel tile in a channel editing grid, showing either an image or a shortened name, a
 * background level and a cross icon. bindView picks image or text and sets the background level,
 * then calls applyStyle and then updateCrossState. Both set the text colour and the cross from the
 * EnableCallback flag and the channel's selected state. updateCrossState runs last, so its result
 * is what stays on screen, and it is public so it can also be called on its own.
 */
package com.selrovel.daily.list.holder.news;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntegerRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.callback.EnableCallback;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;

public class ChannelHolder extends BaseRecyclerViewHolder<ChannelBean>{

    @BindView(R2.id.tv_text)
    TextView mTvText;
    @BindView(R2.id.iv_cross)
    ImageView mIvCross;
    @BindView(R2.id.container)
    FrameLayout container;
    @BindView(R2.id.iv_img)
    ImageView ivImg;

    /**
     * Supplies the edit-mode flag read on every style update; it is dereferenced without a null
     * check.
     */
    private EnableCallback callback;

    public ChannelHolder(ViewGroup parent, EnableCallback callback) {
        super(BaseRecyclerViewHolder.inflate(R.layout.module_news_item_channel, parent, false));
        ButterKnife.bind(this, itemView);
        this.callback=callback;
    }

    /**
     * Reads an integer resource; used to look up the background drawable levels.
     */
    private int getIntegerRes(@IntegerRes int id) {
        return itemView.getContext().getResources().getInteger(id);
    }

    /**
     * In edit mode a selected channel shows the delete icon and an unselected one the add icon;
     * outside edit mode a selected channel hides the cross. Unselected channels look the same in
     * both modes.
     */
    private void applyStyle() {
        if (callback.isEnabled()) {
            if (mData.isSelected()) {
                mTvText.setTextColor(mTvText.getResources().getColor(R.color._000000));
                mIvCross.setImageResource(R.mipmap.zjnews_setting_contentpage_delete_icon);
                mIvCross.setVisibility(View.VISIBLE);
            }  else {
                mIvCross.setVisibility(View.VISIBLE);
                mTvText.setTextColor(mTvText.getResources().getColor(R.color._ffffff));
                mIvCross.setImageResource(R.mipmap.zjnews_setting_contentpage_add_icon);
            }
        } else {
            if (mData.isSelected()) {
                mTvText.setTextColor(mTvText.getResources().getColor(R.color._000000));
                mIvCross.setVisibility(View.GONE);
            } else {
                mIvCross.setVisibility(View.VISIBLE);
                mTvText.setTextColor(mTvText.getResources().getColor(R.color._ffffff));
                mIvCross.setImageResource(R.mipmap.zjnews_setting_contentpage_add_icon);
            }
        }
    }

    @Override
    public void bindView() {
        // Image mode needs style 1 and a non-empty picture URL; anything else falls back to text.
        if (mData.getStyle() == 1 && !TextUtils.isEmpty(mData.getPic_url())){
            ivImg.setVisibility(View.VISIBLE);
            mTvText.setVisibility(View.GONE);
            ImageLoader.with(ivImg).load(mData.getPic_url()).listener(new RequestListener<Drawable>() {

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    ivImg.setVisibility(View.GONE);
                    mTvText.setVisibility(View.VISIBLE);
                    // Names over six characters keep the first five plus an ellipsis, e.g. a
                    // seven-character name shows five characters and "..."; a name of exactly six
                    // is shown whole.
                    if(mData.getName().length() > 6) {
                        mTvText.setText(mData.getName().substring(0,5) + "...");
                    }else{
                        mTvText.setText(mData.getName());
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide put the drawable into ivImg itself.
                    return false;
                }
            }).into(ivImg);
        }else {
            ivImg.setVisibility(View.GONE);
            mTvText.setVisibility(View.VISIBLE);
            if(mData.getName().length() > 6) {
                mTvText.setText(mData.getName().substring(0,5) + "...");
            }else{
                mTvText.setText(mData.getName());
            }
        }
        mTvText.setSelected(mData.isSelected());
        Drawable background = container.getBackground();
        // Collapsed wins over selected: a channel that is both collapsed and selected gets the
        // fixed level, not the concern level.
        if (background != null) {
            // 固定选中、未选中
            if (mData.isCollapsed()) {
                background.setLevel(getIntegerRes(R.integer.level_channel_fixed));
            } else if (mData.isSelected()) {
                background.setLevel(getIntegerRes(R.integer.level_channel_concern));
            } else {
                background.setLevel(getIntegerRes(R.integer.level_channel_unconcern));
            }
        }

        applyStyle();
        updateCrossState();

    }

    /**
     * Same as applyStyle except that in edit mode a selected channel that is also collapsed hides
     * the cross, so a fixed channel shows no delete icon.
     */
    public void updateCrossState() {
        if (callback.isEnabled()) {
                if (mData.isSelected()){
                    mTvText.setTextColor(mTvText.getResources().getColor(R.color._000000));
                    mIvCross.setImageResource(R.mipmap.zjnews_setting_contentpage_delete_icon);
                    if(mData.isCollapsed()){
                        mIvCross.setVisibility(View.GONE);
                    }else{
                        mIvCross.setVisibility(View.VISIBLE);
                    }
                }else {
                    mIvCross.setVisibility(View.VISIBLE);
                    mTvText.setTextColor(mTvText.getResources().getColor(R.color._ffffff));
                    mIvCross.setImageResource(R.mipmap.zjnews_setting_contentpage_add_icon);
                }
        } else {
            if (mData.isSelected()) {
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
