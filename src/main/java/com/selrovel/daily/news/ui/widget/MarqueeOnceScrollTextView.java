/*
 * Draws its text by hand as a one-pass horizontal marquee. Each layout pass measures the text and
 * moves it to start just past the right edge. Each draw then shifts it left by moveStep and
 * invalidates again, so the view redraws every frame while the marquee is active. Text narrower
 * than the view stops at x 0; wider text stops when its right end meets the view's right edge.
 * startScrollOut instead keeps moving the text until it is fully off the left side, firing
 * ScrollOutListener along the way. stopMarquee switches back to the normal TextView drawing.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.torvavel.news.biz.core.DailyActivity;

import com.selrovel.daily.list.R;

public class MarqueeOnceScrollTextView extends AppCompatTextView {

    private TextPaint textPaint;
    private Handler handler;
    private boolean ready;
    private int textWidth;
    private int viewWidth;
    private float baselineY;
    private float offsetX;
    /**
     * Pixels moved per drawn frame when no marquee_move_step attribute is given.
     */
    private static final float DEFAULT_MOVE_STEP = 3.0f;
    private float moveStep;
    private Paint.FontMetricsInt fontMetrics;
    private boolean showStatic;
    private String text;
    private ScrollOutListener scrollOutListener;
    private boolean scrollingOut;

    public MarqueeOnceScrollTextView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public MarqueeOnceScrollTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MarqueeOnceScrollTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * For example, with viewWidth 300 and textWidth 500, offsetX starts at 300 and drops by 3 per
     * frame until it reaches -200 or less, possibly overshooting by up to one step. With textWidth
     * 100, it stops at 0 or just below.
     */
    private void updateOffset() {
        if (scrollingOut) {
            // The listener is called on every frame once the gap right of the text passes 200 px,
            // not just once. With viewWidth 300, that happens after the text's right end moves
            // left of x 100.
            offsetX -= moveStep;
            if (offsetX + textWidth <= 0) {
                // Once the text has fully left, scroll-out ends. The normal branch then never
                // moves it, because offsetX is already below both stop points, so the text stays
                // hidden.
                scrollingOut = false;
            }

            final float remain = offsetX + textWidth;
            if (scrollOutListener != null && (viewWidth - remain) > 200) {
                scrollOutListener.onScrollOut();
            }
            return;
        }

        if (textWidth < viewWidth) {
            if (offsetX > 0)
                offsetX -= moveStep;
        } else {
            if (offsetX > viewWidth - textWidth) {
                offsetX -= moveStep;
            }
        }
    }

    private void init(@Nullable AttributeSet attrs) {
        textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());

        // This handler is used only to clear pending messages in onLayout.
        handler = new Handler(Looper.getMainLooper());
        fontMetrics = new Paint.FontMetricsInt();

        if (attrs != null) {
            // The step is read from the MarqueeTextView styleable, and the attribute falls back to
            // the default when it is unset.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeTextView);
            moveStep = a.getFloat(R.styleable.MarqueeTextView_marquee_move_step, DEFAULT_MOVE_STEP);
            a.recycle();
        } else {
            moveStep = DEFAULT_MOVE_STEP;
        }
    }

    /**
     * 获取用于绘制文本的总时长（从初始可见到消失时长）
     *
     * @param text 需要绘制的文本
     * @return duration in ms
     */
    public int getScrollDuration(String text) {
        final boolean wider = isTextWider(text);
        if (!wider) {
            return 0;
        }
        final int textW = (int) textPaint.measureText(text);
        final int thisWidth = getWidth();
        final float millisPerSecond = 1000f;
        final Context context = getContext();
        int duration = 3000; // 默认 3秒
        if (context instanceof DailyActivity) {
            final float refreshRate = ((DailyActivity) context).getWindowManager().getDefaultDisplay().getRefreshRate();
            final float pxPerMillis = moveStep * refreshRate / millisPerSecond;
            duration = Math.round(textW / pxPerMillis + .5f); // +.5 四舍五入
        }
        return duration;
    }

    /**
     * 判断给定文本绘制后是否会比自身更宽
     *
     * @param text 需要绘制的文本
     */
    public boolean isTextWider(String text) {
        // getWidth() is 0 before layout, so any non-empty text counts as wider at that point.
        final int textW = (int) textPaint.measureText(text);
        return textW > getWidth();
    }

    /**
     * 隐藏跑马灯，进入静态（居左展示）。比如可显示省略号的 TextView
     */
    public void stopMarquee() {
        showStatic = true;
        invalidate();
    }

    /**
     * 启用跑马灯，开始绘制动态文本
     */
    public void startMarquee() {
        // The layout pass that follows resets offsetX to the right edge, so the marquee starts
        // again from the beginning.
        showStatic = false;
        requestLayout();
    }

    public void startScrollOut() {
        scrollingOut = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Static mode, and the state before the first layout, both use TextView's own drawing.
        if (showStatic) {
            super.onDraw(canvas);
        } else if (ready) {
            updateOffset();
            canvas.drawText(text, offsetX, baselineY, textPaint);
            // Invalidating here schedules the next frame, which keeps the animation running.
            invalidate();
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The text and both widths are read again on every layout, so new text takes effect on the
        // next layout pass.
        text = getText().toString();
        textWidth = (int) textPaint.measureText(text);
        viewWidth = getWidth();

        handler.removeCallbacksAndMessages(null);

        ready = true;

        textPaint.getFontMetricsInt(fontMetrics);
        // fontMetrics.top is negative, so its absolute value plus the top padding puts the tallest
        // glyph at the padding edge.
        baselineY = Math.abs(fontMetrics.top) + getPaddingTop();

        // During scroll-out the current offset is kept, so a relayout does not jump the text back.
        // Otherwise the marquee restarts at the right edge.
        if (scrollingOut) {
            invalidate();
        } else if (ready) {
            offsetX = viewWidth;
            invalidate();
        }
    }

    /**
     * Sets the paint used by the manual drawText as well as the normal TextView color, so both the
     * marquee and static modes show the new color.
     */
    public void setNowTextColor(int color) {
        if (textPaint != null) {
            textPaint.setColor(color);
        }
        setTextColor(color);
    }

    public void setScrollOutListener(ScrollOutListener listener) {
        this.scrollOutListener = listener;
    }

    /**
     * Invoked from the draw loop on each frame during scroll-out once enough space has cleared.
     */
    public interface ScrollOutListener {
        void onScrollOut();
    }
}
