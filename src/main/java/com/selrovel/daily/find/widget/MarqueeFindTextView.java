/*
 * Draws a single line of text and, when that text is wider than the view, slides it left by a
 * fixed pixel step on every frame instead of using the normal TextView drawing. onLayout measures
 * the text and the view, works out a vertically centred baseline, decides whether scrolling is
 * needed and resets the offset to 0. onDraw then advances the offset through scrollStep and
 * invalidates itself to ask for the next frame. pause switches back to normal drawing, and resume
 * forces a new layout, which restarts the scroll from the left edge. getScrollDuration and
 * needsMarquee let a container estimate timing, and both read the measured width, so the view must
 * already be measured.
 */
package com.selrovel.daily.find.widget;

import android.app.Activity;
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

public class MarqueeFindTextView extends AppCompatTextView {

    // 单位是px, 默认一帧滚动步进
    private static final float DEFAULT_MOVE_STEP = 1.5f;

    /**
     * Horizontal x at which the text is drawn: 0 after each layout, then negative as the text
     * moves left.
     */
    private float scrollOffset;
    // 滚动步进
    private float moveStep;

    /**
     * Cached by onLayout from the current text and the measured width, and read by scrollStep.
     */
    private int textWidth;
    private int viewWidth;

    /**
     * Baseline y passed to drawText, computed in onLayout so that the glyphs sit vertically
     * centred.
     */
    private float baselineY;

    private Paint paint;
    private Handler handler;
    /**
     * Set in onLayout when the text is wider than the view; it decides whether onDraw scrolls or
     * falls back to the superclass.
     */
    private boolean needsScroll;
    private String text;
    private boolean paused;

    public MarqueeFindTextView(@NonNull Context context) {
        super(context);
        init(null);
    }

    private void init(@Nullable AttributeSet attrs) {
        paint = getPaint();
        // Main-looper handler; the only use here is clearing its queue in onLayout.
        handler = new Handler(Looper.getMainLooper());

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeTextView);
            // Falls back to 1.5 px per frame when the attribute is absent from the XML.
            moveStep = typedArray.getFloat(R.styleable.MarqueeTextView_marquee_move_step, DEFAULT_MOVE_STEP);
            typedArray.recycle();
        } else {
            moveStep = DEFAULT_MOVE_STEP;
        }
    }

    private void scrollStep() {
        // 水平偏移量不大于0, 且不小于view宽度减去文字宽度的值时才继续滚动
        if (scrollOffset <= 0 && Math.abs(scrollOffset) <= textWidth - viewWidth) {
            scrollOffset -= moveStep;
        }
    }

    /**
     * 获取文字滚动的时候持续时间
     *
     * @return 时间毫秒
     */
    public int getScrollDuration(String text) {
        if (!needsMarquee(text)) {
            return 0;
        }

        // Measured afresh from the argument rather than the cached width, so it works for text
        // that is not yet set on the view.
        int textWidth = (int) paint.measureText(text);
        // 可滚动的距离
        int scrolledWidth = textWidth - getMeasuredWidth();
        // 获取FPS
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            float fps = activity.getWindowManager().getDefaultDisplay().getRefreshRate();
            // Distance divided by pixels per millisecond. Example: text 500, view 300, so 200 px;
            // step 1.5 at 60 fps gives 0.09 px/ms; 200 / 0.09 = 2222.2, plus 0.5 is 2222.7, which
            // rounds to 2223 ms. When the context is not an Activity, a fixed 3000 ms is returned.
            return Math.round(scrolledWidth / (moveStep * fps / 1000) + 0.5f);
        } else {
            return 3000;
        }
    }

    public boolean needsMarquee(String text) {
        // Compares against the measured width, so before measurement the width is 0 and any text
        // with a positive width counts as needing the marquee.
        int textWidth = (int) paint.measureText(text);
        // 宽度超过view宽度, 需要滚动
        return textWidth > getMeasuredWidth();
    }

    public MarqueeFindTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MarqueeFindTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void pause() {
        paused = true;
        // Redraws at once, so onDraw takes the superclass path while paused.
        invalidate();
    }

    public void resume() {
        paused = false;
        // A new layout pass runs onLayout again, which resets scrollOffset to 0, so a resume
        // starts from the beginning rather than from where the text was paused.
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paused) {
            super.onDraw(canvas);
            return;
        }
        if (needsScroll) {
            // 下一步
            scrollStep();

            // 如果需要滚动, 绘制滚动文字内容
            canvas.drawText(text, scrollOffset, baselineY, paint);
            // Requests the next frame. The view keeps redrawing every frame while scrolling is
            // needed, even after scrollStep has stopped moving the text.
            invalidate();
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Text and widths are taken again on every layout, so changing the text needs a layout
        // pass before the scroll reflects it.
        text = getText().toString();
        textWidth = (int) paint.measureText(text);
        viewWidth = getMeasuredWidth();

        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);

        // 宽度超过view宽度, 需要滚动
        needsScroll = textWidth > viewWidth;

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;

        float viewHeight = getMeasuredHeight();
        // 上边空隙的高度
        float paddingTopHeight = (viewHeight - textHeight) / 2;

        // Half the leftover height above the text, plus a centring term from the font metrics,
        // plus the top padding.
        baselineY = paddingTopHeight + (textHeight - fontMetrics.bottom - fontMetrics.top) / 2 + getPaddingTop();

        // The offset is reset only when scrolling is needed. A short text keeps drawing through
        // the superclass, whatever offset remains.
        if (needsScroll) {
            // 需要滚动时
            // 均放到左侧
            scrollOffset = 0;
            invalidate();
        }
    }
}
