/*
 * Draws a centred bar whose width and opacity are worked out from the time since the view last
 * became visible. onVisibilityChanged resets the start time. Each onDraw works out the current
 * frame from the clock and, while the view is visible, schedules the next frame.
 */
package cn.torvavel.news.biz.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The buffering line under a video: while shown, a white line grows from the centre to both
 * edges and starts again.
 */
public class LineProgressBar extends View {

    /**
     * Length of one grow cycle in milliseconds; the elapsed time is taken modulo this, so the bar
     * restarts from zero width every second.
     */
    private static final long CYCLE_MS = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long startTime;

    public LineProgressBar(Context context) {
        this(context, null);
    }

    public LineProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            startTime = System.currentTimeMillis();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: 1250 ms after start gives 250 % 1000 = 250 and a fraction of 0.25. On a 400 px
        // wide view, half is 50, so the bar spans 150 to 250 with alpha 191.
        float fraction = ((System.currentTimeMillis() - startTime) % CYCLE_MS) / (float) CYCLE_MS;
        float half = getWidth() / 2f * fraction;
        float centre = getWidth() / 2f;
        paint.setAlpha((int) (255 * (1 - fraction)));
        canvas.drawRect(centre - half, 0, centre + half, getHeight(), paint);
        // Keeps the loop going only while visible; a later change back to VISIBLE resets startTime
        // and calls invalidate to restart it.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
