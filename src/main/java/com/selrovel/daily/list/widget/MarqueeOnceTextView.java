/*
 * Draws its own text when the text is wider than the view, sliding it left by moveStep pixels per
 * frame until the text's end reaches the right edge; otherwise it uses normal TextView drawing.
 * onLayout measures text and view width, decides whether to scroll, computes the baseline and
 * resets the offset to zero. onDraw then advances the offset through scrollStep and asks for
 * another frame on every pass. pause hands drawing back to the superclass, and resume triggers a
 * new layout, which restarts the scroll from zero.
 */
package com.selrovel.daily.list.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint.FontMetricsInt;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.torvavel.news.biz.core.DailyActivity;

import com.selrovel.daily.list.R;

/**
 * description: 跑马灯view
 */
public class MarqueeOnceTextView extends AppCompatTextView {

    /**
     * Pixels moved per frame when the marquee_move_step attribute is absent or the view is built
     * from code.
     */
    private static final float DEFAULT_MOVE_STEP = 1.5f;
    private TextPaint paint;
    private Handler handler;
    private int textWidth; // 文字的长度
    private int viewWidth; // view的长度
    private boolean paused; // 是否暂停滚动
    private boolean scrolling;  // 是否在滚动
    private float offsetX; // x轴左偏移量
    private float baselineY; // baseline的y轴偏移量
    private float moveStep; // 步进长度 （默认 1.5）
    private String text; // 文本
    private FontMetricsInt fontMetrics; //对比和计算字体的高度和宽度

    public MarqueeOnceTextView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public MarqueeOnceTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MarqueeOnceTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * 滚动
     */
    private void scrollStep() {
        // Steps only while the hidden part is not yet fully revealed. For 500px of text in a 300px
        // view the overflow is 200, so at -199.5 it still steps to -201 and then stops, up to one
        // step past the overflow.
        if (offsetX <= 0 && Math.abs(offsetX) <= textWidth - viewWidth) {
            offsetX -= moveStep;
        }
    }

    private void init(@Nullable AttributeSet attrs) {
        paint = getPaint();
        handler = new Handler(Looper.getMainLooper());
        fontMetrics = new FontMetricsInt();
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeTextView);
            moveStep = a.getFloat(R.styleable.MarqueeTextView_marquee_move_step, DEFAULT_MOVE_STEP);
            a.recycle();
        } else {
            moveStep = DEFAULT_MOVE_STEP;
        }

    }

    /**
     * 获取滚动持续时间
     */
    public int getScrollDuration(String text) {
        //没有超过控件宽度时，不需要滚动及时间
        if (!needsMarquee(text)) {
            return 0;
        }
        // This local shadows the field and holds only the overflow width. With a 200px overflow,
        // 60Hz and step 1.5, the speed is 0.09px per ms, so the result is round(2222.2 + 0.5) =
        // 2223 ms.
        int textWidth = (int) paint.measureText(text) - getWidth();
        if (getContext() instanceof DailyActivity) {
            float refreshRate = ((DailyActivity) getContext()).getWindowManager().getDefaultDisplay().getRefreshRate();
            //过度绘制滚动卡顿 补帧
            return Math.round(textWidth / (moveStep * refreshRate / 1000.0F) + 0.5F);
        } else {
            //无法获取刷新率时使用默认时长
            return 3000;

        }
    }


    /**
     * 是否超过控件宽度
     */
    public boolean needsMarquee(String text) {
        return (int) paint.measureText(text) > getWidth();
    }

    /**
     * 停止
     */
    public void pause() {
        paused = true;
        invalidate();
    }

    /**
     * 继续
     */
    public void resume() {
        paused = false;
        // The new layout is what restarts scrolling, because onLayout sets offsetX back to 0
        // whenever the text overflows.
        requestLayout();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (paused) {
            super.onDraw(canvas);
        } else {
            if (scrolling) {
                scrollStep();
                canvas.drawText(text, offsetX, baselineY, paint);
                // Asking for another frame on every draw keeps the animation going. Once the end
                // is reached, the text is simply redrawn at its final offset.
                invalidate();
            } else {
                super.onDraw(canvas);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        text = getText().toString();
        textWidth = (int) paint.measureText(text);
        viewWidth = getWidth();
        handler.removeCallbacksAndMessages(null);
        if (textWidth > viewWidth) {
            scrolling = true;
        } else {
            scrolling = false;
        }
        paint.getFontMetricsInt(fontMetrics);
        // The font metrics top is negative, so its absolute value plus the top padding places the
        // tallest glyph just below the padding edge.
        baselineY = Math.abs(fontMetrics.top) + getPaddingTop();
        if (scrolling) {
            offsetX = 0;
            invalidate();
        }
    }

    public void setNowTextColor(int textColor) {
        if (paint != null) {
            // The custom drawText path draws with this paint directly, so its colour is set
            // together with the TextView colour.
            paint.setColor(textColor);
        }
        setTextColor(textColor);
    }
}
