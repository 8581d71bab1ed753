/*
 * A like toggle made of two icons from an inflated layout; the prised flag decides which one is
 * visible. setPrised only switches the icons. updatePrised also pops the liked icon when the state
 * goes from not liked to liked. Clicks go through the TouchListener made in setOnTouchingListener,
 * which reads the flag and calls the like or cancel callback. It never changes the flag itself, so
 * the state shown changes only when a caller sets it.
 */
package cn.torvavel.news.biz.core.ui.widget.zanview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.databinding.ModuleBizWidgetZanViewBinding;

/**
 * The like heart: shows the liked or the not-liked icon. A tap on a not-liked heart asks the
 * listener to like; a tap on a liked one reports the cancel attempt.
 */
public class ZanView extends FrameLayout {

    /**
     * Both methods receive the clicked view.
     */
    public interface OnPriseListener {
        void onPrise(View view);

        void onCancelPrise(View view);
    }

    /**
     * Set by setOnTouchingListener; a double tap on the video reaches the listener through it.
     */
    public TouchListener touchListener;

    private final ModuleBizWidgetZanViewBinding binding;
    private boolean prised;

    public ZanView(Context context) {
        this(context, null);
    }

    public ZanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the layout's views become children of this frame.
        binding = ModuleBizWidgetZanViewBinding.inflate(LayoutInflater.from(context), this, true);
        setIcons(R.mipmap.zjnews_news_praise_after_icon, R.mipmap.zjnews_news_praise_icon);
        // A new view starts not liked, with the not-liked icon showing.
        setPrised(false);
    }

    public void setIcons(@DrawableRes int prisedIcon, @DrawableRes int notPrisedIcon) {
        binding.ivPrise.setImageResource(prisedIcon);
        binding.ivNotPrise.setImageResource(notPrisedIcon);
    }

    public boolean isPrised() {
        return prised;
    }

    public void setPrised(boolean prised) {
        this.prised = prised;
        // INVISIBLE rather than GONE keeps both icons in the layout, so toggling does not change
        // the frame's size.
        binding.ivPrise.setVisibility(prised ? VISIBLE : INVISIBLE);
        binding.ivNotPrise.setVisibility(prised ? INVISIBLE : VISIBLE);
    }

    /**
     * Like setPrised; with animate, a heart that turns liked pops in.
     */
    public void updatePrised(boolean prised, boolean animate) {
        // Worked out before setPrised overwrites the field: false to true animates, while true to
        // true or any change to false does not.
        boolean turnsLiked = prised && !this.prised;
        setPrised(prised);
        if (animate && turnsLiked) {
            AnimatorSet set = new AnimatorSet();
            // Both axes go from 0.2 past 1.2 and back to 1 in 300 ms, so the heart grows,
            // overshoots and settles.
            set.playTogether(
                    ObjectAnimator.ofFloat(binding.ivPrise, View.SCALE_X, 0.2f, 1.2f, 1f),
                    ObjectAnimator.ofFloat(binding.ivPrise, View.SCALE_Y, 0.2f, 1.2f, 1f));
            set.setDuration(300);
            set.start();
        }
    }

    public void setOnTouchingListener(OnPriseListener listener) {
        // Replaces any earlier listener; the same instance is kept in touchListener for code that
        // calls it directly.
        touchListener = new TouchListener(listener);
        setOnClickListener(touchListener);
    }

    public class TouchListener implements View.OnClickListener {
        private final OnPriseListener listener;

        TouchListener(OnPriseListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // Reads prised at click time, so the branch follows the state last set, not the state
            // when the listener was made.
            if (prised) {
                listener.onCancelPrise(v);
            } else {
                onLike(v);
            }
        }

        /**
         * Calls onPrise whatever the current state, unlike onClick.
         */
        public void onLike(View v) {
            listener.onPrise(v);
        }
    }
}
