/*
 * Draws a filled circle with four white bars inside that pulse in height and opacity. Four endless
 * animators each write a scale and an alpha into the shared barScales and barAlphas arrays. onDraw
 * reads those arrays and requests the next frame itself, so the drawing follows the animator
 * values. Visibility changes pause or resume the animators, and detaching cancels them. On API
 * levels below KITKAT the animators are never started, so each bar keeps its default scale and
 * alpha of full.
 */
package com.selrovel.daily.news.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;

public class AudioWaveView extends View {
    // 完全展示
    public static final float FULL_SCALE = 1.0f;
    // 最大透明度
    public static final float MAX_ALPHA = 255;
    // 柱体默认缩放比例
    float[] barScales = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
    // 柱体默认透明度
    float[] barAlphas = new float[]{MAX_ALPHA, MAX_ALPHA, MAX_ALPHA, MAX_ALPHA};
    // 柱体画笔
    private Paint fillPaint;
    /**
     * This paint fills the background circle, and fillPaint draws the bars.
     */
    private Paint circlePaint;
    // 柱体动画集合
    private ArrayList<ValueAnimator> waveAnimators;
    // 柱体宽度
    private int barWidth = 5;
    // 间距
    private int barSpacing = 3;

    /**
     * All three constructors end in the one that creates the paints and animators. On KITKAT and
     * later, it starts the animation right away.
     */
    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            startAnimation();
        }
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        circlePaint = new Paint();
        circlePaint.setColor(Color.parseColor("#d12324"));
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        waveAnimators = createAnimators();
    }

    /*************
     * 创建动画 *
     *************/
    public ArrayList<ValueAnimator> createAnimators() {
        int[] delays = new int[]{240, 0, 360, 120}; //通过不同开始时间控制
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Each bar runs from full to zero and back to full over 800 ms, then repeats. The
            // start delays of 240, 0, 360 and 120 ms make the bars begin in the order 1, 3, 0, 2,
            // which sets them out of phase.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1f, 0f, 1f);
            scaleAnim.setDuration(800);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);
            final int index = i;
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Alpha moves with scale, so at scale 0 the bar is fully transparent, and at
                    // scale 1 it is drawn at 255.
                    barAlphas[index] = MAX_ALPHA * (float) animation.getAnimatedValue();
                    barScales[index] = (float) animation.getAnimatedValue();
                }
            });
            animators.add(scaleAnim);
        }
        return animators;
    }

    /********* 开始动画 *********/
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void startAnimation() {
        // An animator that was never started, or was cancelled, is started with its delay. One
        // that is running but paused is resumed, and one that is already running is left as it is.
        for (int i = 0; i < waveAnimators.size(); i++) {
            if (!waveAnimators.get(i).isStarted()) {
                waveAnimators.get(i).start();
            } else if (waveAnimators.get(i).isPaused()) {
                waveAnimators.get(i).resume();
            }
        }
    }

    /********* 暂停动画 *********/
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void pauseAnimation() {
        for (int i = 0; i < waveAnimators.size(); i++) {
            waveAnimators.get(i).pause();
        }
    }

    /********* 视图脱离需要主动取消动画 *********/
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops the endless animators once the view leaves the window, and a later
        // startAnimation starts them again.
        for (int i = 0; i < waveAnimators.size(); i++) {
            waveAnimators.get(i).cancel();
        }
    }

    /**
     * The circle uses half the width as its radius, so it fills the width. The bars are centred
     * horizontally, and all share a bottom at 4/5 of the height.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //绘制圆形背景
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f, circlePaint);
        //柱体总宽度及最大最小高度
        float totalWidth = barWidth * 4 + barSpacing * 3;
        // The bar sizes are raw pixels, and the four bars span 5*4 + 3*3 = 29 px. For example, a
        // width of 49 gives left = 10, so the bars start at x = 10, 18, 26 and 34.
        float left = (getWidth() - totalWidth) / 2;
        // The bar top is 2h/3 + (h/4 - 2h/3) * scale. For h = 60, a scale of 1 puts the top at 15
        // and a scale of 0 puts it at 40, against a bottom of 48.
        float minBarHeight = getHeight() * 2 / 3f;
        float maxBarHeight = getHeight() * 1 / 4f;
        //最大最小高度区间
        float interval = maxBarHeight - minBarHeight;
        float barBottomY = getHeight() * 4 / 5f;
        //循环四次绘制矩形
        for (int i = 0; i < 4; i++) {
            canvas.save();
            // The alpha is rounded because Paint takes an int from 0 to 255.
            fillPaint.setAlpha(Math.round(barAlphas[i]));
            canvas.drawRect(left + (barWidth + barSpacing) * i, minBarHeight + interval * barScales[i],
                    left + (barWidth + barSpacing) * i + barWidth, barBottomY, fillPaint);
            canvas.restore();
        }
        // The animator listeners only update the arrays and never invalidate the view, so each
        // draw asks for another draw to keep the bars moving.
        postInvalidate();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This only happens on KITKAT and later, because pause and resume need that API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (visibility == VISIBLE) {
                startAnimation();
            } else {
                pauseAnimation();
            }
        }

    }
}
