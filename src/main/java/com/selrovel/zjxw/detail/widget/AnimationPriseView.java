/*
 * Like button made of two stacked images. The constructors inflate the layout into this
 * FrameLayout, bind both images and start unselected. setSelected then shows exactly one image:
 * the liked one when selected, the not-liked one otherwise.
 */
package com.selrovel.zjxw.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;

/**
 * 点赞按钮: shows the liked image when selected, the not-liked image otherwise.
 */
public class AnimationPriseView extends FrameLayout {
    @BindView(R2.id.iv_not_prise)
    ImageView ivNotPrise;
    @BindView(R2.id.iv_prise)
    ImageView ivPrise;

    public AnimationPriseView(@NonNull Context context) {
        // Each constructor chains to the three-argument one, so every construction path inflates,
        // binds and resets the state.
        this(context, null);
    }

    public AnimationPriseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationPriseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.module_detail_animation_prise_layout, this, true);
        ButterKnife.bind(this);
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // ivPrise stays null until ButterKnife.bind runs in the constructor. A call before that
        // changes only the view's own selected state, and the setSelected(false) after binding
        // sets the images.
        if (ivPrise != null) {
            ivPrise.setVisibility(selected ? VISIBLE : GONE);
            ivNotPrise.setVisibility(selected ? GONE : VISIBLE);
        }
    }
}
