/*
 * Stacks two marquee views and swaps them on each text change. setText puts the text into
 * whichever view is not current, cross-fades it in over the other, then resumes the new view and
 * pauses the old one. currentView starts as null, so the first text goes to the second view, and
 * getLayout and getPaint return null until then. Duration is always measured with the first view.
 */
package com.selrovel.daily.list.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.torvavel.news.biz.core.ui.widget.zanview.SimpleAnimatorListener;

import com.selrovel.daily.list.R;

/**
 * description: 跑马灯切换view
 */
public class MarqueeTextSwitcher extends FrameLayout {
    MarqueeOnceTextView firstView;
    MarqueeOnceTextView secondView;
    private String text;
    private MarqueeOnceTextView currentView;

    public MarqueeTextSwitcher(@NonNull Context context) {
        this(context, null);
    }

    public MarqueeTextSwitcher(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextSwitcher(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 将两个view进行叠加渐变动画效果
     */
    private void crossFade(final MarqueeOnceTextView first, final MarqueeOnceTextView second) {
        // v runs from 0 to 1 over 800 ms. The incoming view's alpha rises with v while the
        // outgoing view's alpha falls, so at 0.25 they are 0.25 and 0.75.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                first.setAlpha(v);
                second.setAlpha(1 - v);
            }
        });
        // Both end overloads do the same swap, so it happens whichever one the platform calls.
        // Running it twice only sets the same flags again and requests another layout.
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                // resume triggers a layout, so the new text scrolls from its start once the fade
                // ends.
                first.resume();
                second.pause();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                first.resume();
                second.pause();
            }
        });
        animator.setDuration(800);
        animator.start();
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.module_news_layout_marquee_text_switch, this, true);
        firstView = view.findViewById(R.id.marquee0);
        secondView = view.findViewById(R.id.marquee1);
    }

    public int getScrollDuration(String text) {
        // Measures with the first view's paint and width even while the second view is showing.
        return firstView.getScrollDuration(text);
    }

    public void pause() {
        // Both views are paused, so neither keeps requesting frames for its own scroll.
        firstView.pause();
        secondView.pause();
    }

    public Layout getLayout() {
        if (currentView == null) return null;
        return currentView.getLayout();
    }

    public TextPaint getPaint() {
        if (currentView == null) return null;
        return currentView.getPaint();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        // Any currentView other than secondView, including the initial null, sends the text to
        // secondView; this is what makes the views alternate.
        if (currentView == secondView) {
            firstView.setText(text);
            crossFade(firstView, secondView);
            currentView = firstView;
        } else {
            secondView.setText(text);
            crossFade(secondView, firstView);
            currentView = secondView;
        }
    }

    public void setTextColor(int textColor) {
        if (firstView != null) {
            firstView.setNowTextColor(textColor);
        }
        if (secondView != null) {
            secondView.setNowTextColor(textColor);
        }
    }

}
