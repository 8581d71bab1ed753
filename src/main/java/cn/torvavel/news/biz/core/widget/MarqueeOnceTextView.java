/*
 * Text view that, when its text is wider than the view, draws the text itself and slides it left
 * once until its end reaches the right edge, then holds it there. onLayout measures text and view
 * width and resets the offset; onDraw advances the offset by step pixels per frame and invalidates
 * to get the next frame. stopMarquee switches back to normal TextView drawing, and startMarquee
 * requests a new layout so scrolling restarts from the left.
 */
package cn.torvavel.news.biz.core.widget;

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
import cn.torvavel.news.biz.core.R;

public class MarqueeOnceTextView extends AppCompatTextView {

    private static final float DEFAULT_STEP = 1.5f;

    private TextPaint paint;
    private Handler handler;
    private String text;                //原始文本
    private int viewWidth;              //view的宽度 用于计算绘制的基准
    private float offsetX;              //相对于view的X坐标
    private float baselineY;            //绘制基线的Y位置
    private Paint.FontMetricsInt fontMetrics;
    private int textWidth;              //文本长度
    private float step;
    public boolean overflow;
    private boolean stopped;

    public MarqueeOnceTextView(@NonNull Context context) {
        super(context);
        init(null);
    }

    /**
     * 移动
     */
    private void advance() {
        // Stops once the text has moved past its overflow by up to one step: with textWidth 300,
        // viewWidth 200 and step 1.5 the offset goes 0, -1.5 … -99, -100.5 and stays there.
        if (offsetX <= 0 && Math.abs(offsetX) <= textWidth - viewWidth) {
            offsetX -= step;
        }
    }

    private void init(@Nullable AttributeSet attrs) {
        paint = getPaint();
        handler = new Handler(Looper.getMainLooper());//保证计时器回调在UI线程
        fontMetrics = new Paint.FontMetricsInt();
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeTextView);
            step = ta.getFloat(R.styleable.MarqueeTextView_marquee_move_step, DEFAULT_STEP);
            ta.recycle();
        } else {
            step = DEFAULT_STEP;//step必须大于0 否则不会滚动
        }
    }

    public int getScrollDuration(String text) {
        if (!exceedsWidth(text)) return 0;

        int textWidth = (int) paint.measureText(text);
        int viewWidth = getWidth();

        // 计算需要移动的距离
        int moveDistance = textWidth - viewWidth;

        // 计算总的时间（每帧移动 step 个像素）
        if (getContext() instanceof DailyActivity) {
            float refreshRate = ((DailyActivity) getContext()).getWindowManager().getDefaultDisplay().getRefreshRate();
            // Converts distance to milliseconds at step pixels per frame: 180 px at step 1.5 and
            // 60 Hz moves 0.09 px/ms, giving round(2000.5) = 2001 ms.
            return Math.round(moveDistance / (step * refreshRate / 1000f) + 0.5f);
        }
        // Contexts other than DailyActivity get a fixed 3000 ms because no refresh rate is read.
        return 3000;
    }

    public boolean exceedsWidth(String text) {
        int textWidth = (int) paint.measureText(text);
        return textWidth > getWidth();
    }

    /**
     * 停止滚动，按普通文本绘制
     */
    public void stopMarquee() {
        stopped = true;
        invalidate();
    }

    public void startMarquee() {
        stopped = false;
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //停止滚动时按普通文本绘制
        if (stopped) {
            super.onDraw(canvas);
            return;
        }

        if (overflow) {
            advance();
            canvas.drawText(text, offsetX, baselineY, paint);
            // Keeps requesting frames while overflowing so advance() runs on every draw.
            invalidate();
        } else {
            super.onDraw(canvas);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        text = getText().toString();
        textWidth = (int) paint.measureText(text);
        viewWidth = getWidth();
        handler.removeCallbacksAndMessages(null);

        overflow = textWidth > viewWidth;
        paint.getFontMetricsInt(fontMetrics);
        // Places the baseline so the font's top sits at the top padding.
        baselineY = Math.abs(fontMetrics.top) + getPaddingTop();
        if (overflow) {
            // Every layout pass restarts an overflowing text from the left edge, which is what
            // startMarquee relies on.
            offsetX = 0;
            invalidate();
        }
    }

    public void setNowTextColor(int color) {
        if (paint != null) {
            // The manual drawText path draws with this paint directly, so it gets the color here
            // as well as through setTextColor.
            paint.setColor(color);
        }
        setTextColor(color);
    }

    public MarqueeOnceTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MarqueeOnceTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
}
