/*
 * Text view that draws a red ring filling clockwise around its centered label over a set duration,
 * used as a skip countdown. start runs a linear animator from 0 to 1 whose updates set progress
 * and redraw the view, and onDraw turns progress into a sweep angle. When the animation ends on
 * its own, onSkip fires; a tap fires onProgressClick instead.
 */
package com.torvavel.news.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 启动页倒计时圆环：文字"跳过"，圆环随时长走完；走完回调 onSkip，点击回调 onProgressClick
 */
public class CircleProgress extends AppCompatTextView implements View.OnClickListener {

    public interface OnCircleProgressListener {
        void onProgressClick(View view);

        void onSkip();
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private OnCircleProgressListener listener;
    private ValueAnimator animator;
    /**
     * Milliseconds for a full ring; it must be set before start, because start reads it.
     */
    private long duration;
    /**
     * Fraction of the ring that is drawn, from 0 to 1.
     */
    private float progress;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        // 3dp converted to pixels, for example 6px on a screen with density 2.0.
        ringPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(Color.parseColor("#D12324"));
        setGravity(Gravity.CENTER);
        setText("跳过");
        setTextSize(12);
        setOnClickListener(this);
    }

    public void setOnCircleProgressListener(OnCircleProgressListener listener) {
        this.listener = listener;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start() {
        // Cancels any running animation, so only one animator updates progress.
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Per-run flag: cancel() also calls onAnimationEnd, so without this flag stop() would
            // fire onSkip.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onSkip();
                }
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onProgressClick(v);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ringPaint.getStrokeWidth() / 2;
        // Inset by half the stroke so the ring is not clipped; with a 6px stroke the bounds start
        // 3px in.
        ringBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The arc starts at 12 o'clock (-90 degrees), and progress 0.25 sweeps 90 degrees. It is
        // drawn before super, so the text stays on top.
        canvas.drawArc(ringBounds, -90, 360 * progress, false, ringPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops on detach, so the animator no longer redraws or calls back a removed view.
        stop();
        super.onDetachedFromWindow();
    }
}
