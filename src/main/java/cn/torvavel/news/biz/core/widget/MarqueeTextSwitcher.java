/*
 * Holds two MarqueeOnceTextView children from one inflated layout and alternates between them on
 * each setText, cross-fading from the old view to the new. current tracks which child shows the
 * latest text; layout and paint queries go to it, while text size and color go to both children.
 */
package cn.torvavel.news.biz.core.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.ui.widget.zanview.AnimatorEndAdapter;

public class MarqueeTextSwitcher extends FrameLayout {
    private MarqueeOnceTextView current;
    MarqueeOnceTextView first, second;
    private String text;// 当前文字内容

    public MarqueeTextSwitcher(@NonNull Context context) {
        this(context, null);
    }

    private void crossfade(final MarqueeOnceTextView fromView, final MarqueeOnceTextView toView) {
        // Skips the fade when the text is unchanged and the outgoing view is not scrolling; an
        // overflowing view still gets the fade so the marquee restarts.
        if (fromView.getText().toString().equals(toView.getText().toString()) && !toView.overflow)
            return;
        final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // fromView is the one holding the new text: it fades in from 0 while toView fades
                // out from 1.
                float value = (float) animation.getAnimatedValue();
                fromView.setAlpha(value);
                toView.setAlpha(1 - value);
            }
        });
        animator.addListener(new AnimatorEndAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After the fade the new view restarts its marquee from the left and the old, now
                // invisible, view falls back to plain drawing.
                fromView.startMarquee();
                toView.stopMarquee();
            }

            // Both end callbacks do the same work, so the swap happens whichever overload the
            // framework delivers.
            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                fromView.startMarquee();
                toView.stopMarquee();
            }
        });
        animator.setDuration(800);
        animator.start();
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.module_news_layout_marquee_text_switch, this, true);
        first = view.findViewById(R.id.marquee0);
        second = view.findViewById(R.id.marquee1);
    }

    public int getScrollDuration(String text) {
        return first.getScrollDuration(text);
    }

    /**
     * 结束滚动
     */
    public void startMarquee() {
        // Stops both children, so each draws as plain text until a later crossfade restarts one.
        first.stopMarquee();
        second.stopMarquee();
    }


    public Layout getLayout() {
        // Null until the first setText picks a child.
        if (current == null) return null;
        return current.getLayout();
    }

    public TextPaint getPaint() {
        if (current == null) return null;
        return current.getPaint();
    }

    public String getText() {
        return text;
    }

    public void setScaleText(float scale) {
        // scale is a size in pixels, set on both children so measuring through first in
        // getScrollDuration matches either one.
        first.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);
        second.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);
    }

    public void setText(String text) {
        this.text = text;
        // current starts null, so the first call fills second, the next fills first, and so on
        // alternately.
        if (current == second) {
            first.setText(text);
            crossfade(first, second);
            current = first;
        } else {
            second.setText(text);
            crossfade(second, first);
            current = second;
        }
    }

    public void setTextColor(int color) {
        if (first != null) first.setNowTextColor(color);
        if (second != null) second.setNowTextColor(color);
    }

    public MarqueeTextSwitcher(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextSwitcher(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

}
