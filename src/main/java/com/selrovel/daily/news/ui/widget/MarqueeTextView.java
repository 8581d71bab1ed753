/*
 * Draws a single-line label that, when its text is wider than the view, scrolls two copies of the
 * text leftwards in a loop. onLayout measures the text against the view width and turns scrolling
 * on or off. While scrolling, each onDraw advances both copies one step, paints them and requests
 * the next frame. Each time a copy's x goes from non-negative to negative counts as one repeat,
 * and frames stop once the count reaches repeatTime, unless repeatTime is -1.
 */
package com.selrovel.daily.news.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.selrovel.daily.news.R;

/**
 * class MarqueeTextView 局部滚动字幕
 * 可设置滚动好长时间
 *
 * 属性设置：
 * (1)marquee_margin_between 两条字幕间的距离
 * (2)marquee_move_step 每次滚动的步长
 * (3)marquee_repeat_time 重复的次数
 */
public class MarqueeTextView extends AppCompatTextView {

    //移动的步长
    private static final int DEFAULT_MOVE_STEP = 5;
    //连续两条之间的间隔
    private static final int DEFAULT_START_OFFSET = 0;
    private static final int DEFAULT_REPEAT_LIMIT = 100;
    /**
     * True only after onLayout found the text wider than the view; it selects the marquee drawing
     * path in onDraw.
     */
    private boolean scrolling = false;

    //布局的宽度
    private int viewWidth;
    private int textWidth;
    private String text;
    private int repeatCount = 0;
    private float baselineY;
    private Paint.FontMetricsInt fontMetrics;
    private Handler handler;

    private Paint paint;


    /**
     * Drawing x positions of the first and second copy; scrollStep always leaves one of them
     * exactly textWidth + marginBetween to the right of the other.
     */
    private float offsetX, offsetX2;
    //属性定义
    private int marginBetween, moveStep, repeatTime;

    public MarqueeTextView(@NonNull Context context) {
        super(context);
        initAttributes(null);
    }

    public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Moves the leading copy left by moveStep and re-anchors the other copy behind it. Example
     * with textWidth 100, margin 20 and step 5: from 0, offsetX becomes -5 and offsetX2 becomes
     * 115. When offsetX would pass -100 (say -105), offsetX2 drops from 20 to 15 and offsetX is
     * placed at 135. The copies then keep leapfrogging this way.
     */
    private void scrollStep() {
        float _lastX1 = offsetX;
        float _lastX2 = offsetX2;
        offsetX -= moveStep;
        if (offsetX < 0) {
            float multiSpace = Math.abs(offsetX);
            if (multiSpace <= textWidth) {
                offsetX2 = offsetX + textWidth + marginBetween;
            } else {
                offsetX2 -= moveStep;
                offsetX = offsetX2 + textWidth + marginBetween;
            }
        } else {
            offsetX2 -= moveStep;
            offsetX = offsetX2 + textWidth + marginBetween;
        }
        checkWrap(_lastX1, offsetX, _lastX2, offsetX2);
    }

    /**
     * Counts at most one crossing per step, when either copy moves from x >= 0 to x < 0. The very
     * first step, from 0 to -moveStep, already counts as one.
     */
    private void checkWrap(float lastX1, float currentX1, float lastX2, float currentX2) {
        if (lastX1 >= 0 && currentX1 < 0) {
            repeatCount++;
        } else if (lastX2 >= 0 && currentX2 < 0) {
            repeatCount++;
        }
    }

    private void initAttributes(@Nullable AttributeSet attrs) {
        paint = getPaint();
        handler = new Handler(Looper.getMainLooper());
        fontMetrics = new Paint.FontMetricsInt();
        // Without attrs, repeatTime takes the same default of 1 as the attribute.
        if (attrs == null) {
            marginBetween = DEFAULT_START_OFFSET;
            moveStep = DEFAULT_MOVE_STEP;
            repeatTime = 1;
        } else {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeTextView);
            marginBetween = typedArray.getDimensionPixelSize(R.styleable.MarqueeTextView_marquee_margin_between, DEFAULT_START_OFFSET);
            moveStep = typedArray.getInt(R.styleable.MarqueeTextView_marquee_move_step, DEFAULT_MOVE_STEP);
            repeatTime = typedArray.getInt(R.styleable.MarqueeTextView_marquee_repeat_time, 1);
            //回收typedarray
            typedArray.recycle();
        }
    }

    /**
     * Resetting the count alone does not restart frames. The requested layout runs onLayout, which
     * resets offsetX and invalidates again if the text still overflows.
     */
    public void restart() {
        repeatCount = 0;
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scrolling) {
            scrollStep();
            canvas.drawText(text, offsetX, baselineY, paint);
            canvas.drawText(text, offsetX2, baselineY, paint);
            // With repeatTime -1 this keeps invalidating forever. Otherwise no further frame is
            // requested once repeatCount reaches repeatTime.
            if (repeatCount < repeatTime || repeatTime == -1) {
                invalidate();
            }
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.text = getText().toString();
        textWidth = (int) paint.measureText(text);
        viewWidth = getWidth();
        handler.removeCallbacksAndMessages(null);
        //判断是否需要滚动
        boolean needScroll = textWidth > viewWidth;
        paint.getFontMetricsInt(fontMetrics);
        // fontMetrics.top is negative, measured upward from the baseline, so its absolute value
        // plus the top padding places the baseline low enough for the tallest glyph to fit.
        baselineY =  Math.abs(fontMetrics.top) + getPaddingTop();
        // When the text fits, scrolling is turned off and onDraw falls back to normal TextView
        // drawing.
        if (needScroll) {
            offsetX = 0;
            scrolling = true;
            invalidate();
        } else {
            scrolling = false;
        }
    }
}
