/*
 * Spawns floating icons. Each addGift call adds an ImageView at the bottom centre, scales it in,
 * then moves it along a random cubic Bezier curve from the last touch point toward the top while
 * fading it, and finally removes it. likeType picks the icon from four drawables. The touch
 * listener only records coordinates and onMeasure records the size, so each path depends on the
 * latest touch and the last measured width.
 */
package com.obribex.dailyplayer.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.obribex.dailyplayer.R;

public class GiftRelativeLayout extends RelativeLayout {


    public GiftRelativeLayout(Context context) {
        super(context);
        init();
    }

    public GiftRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Index into likeDrawables; a value at or past its length is reset to 0 in addGift.
     */
    private int likeType;

    public void setLikeType(int likeType) {
        this.likeType = likeType;
    }

    /**
     * Cubic Bezier with two fixed control points; for example, at t = 0.5 the weights are 0.125,
     * 0.375, 0.375 and 0.125, so start (0,0), controls (0,100) and (100,100), and end (100,0) give
     * the point (50,75).
     */
    public class BezierEvaluator implements TypeEvaluator<PointF> {

        PointF controlPoint1;
        PointF controlPoint2;

        public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
            this.controlPoint1 = controlPoint1;
            this.controlPoint2 = controlPoint2;
        }

        @Override
        public PointF evaluate(float t, PointF startValue, PointF endValue) {
            // Both coordinates are cut to whole numbers before they go into the float PointF.
            int x = (int) (startValue.x * Math.pow((1 - t), 3) + 3 * controlPoint1.x * t * Math.pow((1 - t), 2)
                    + 3 * controlPoint2.x * Math.pow(t, 2) * (1 - t) + endValue.x * Math.pow(t, 3));
            int y = (int) (startValue.y * Math.pow((1 - t), 3) + 3 * controlPoint1.y * t * Math.pow((1 - t), 2)
                    + 3 * controlPoint2.y * Math.pow(t, 2) * (1 - t) + endValue.y * Math.pow(t, 3));

            return new PointF(x, y);
        }
    }

    private int viewWidth;
    private int viewHeight;
    /**
     * Last touch position, written by the touch listener and read when a gift animation starts.
     */
    private float touchX, touchY;

    RelativeLayout.LayoutParams itemParams;
    private Drawable[] likeDrawables = new Drawable[4];

    private void init() {

        likeDrawables[0] = ContextCompat.getDrawable(getContext(), R.mipmap.zjnews_verticalvideo_praise_btn_selected);
        likeDrawables[1] = ContextCompat.getDrawable(getContext(), R.mipmap.zjov_homepage_live_lazhu_btn_select);
        likeDrawables[2] = ContextCompat.getDrawable(getContext(), R.mipmap.zjov_homepage_live_qifu_btn_select);
        likeDrawables[3] = ContextCompat.getDrawable(getContext(), R.mipmap.zjov_homepage_live_hongqi_btn_select);


        // All gifts share these 200×200 params placed at the bottom centre; the float animation
        // then moves each icon from its first frame with setX and setY.
        itemParams = new RelativeLayout.LayoutParams(200, 200);
        itemParams.addRule(CENTER_HORIZONTAL);
        itemParams.addRule(ALIGN_PARENT_BOTTOM);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                touchX = event.getX();
                touchY = event.getY();
                // Returning false leaves the touch unconsumed, so recording the coordinates does
                // not change how the touch is handled.
                return false;
            }
        });
    }


    // 沿贝塞尔曲线上浮并渐隐
    private void animateFloatUp(final ImageView view) {

        PointF startPoint = new PointF(touchX, touchY);

        // The end point lies in the left two thirds of the width and within 50 pixels of the top.
        PointF endPoint = new PointF((float) (Math.random() * viewWidth * 2.0 / 3.0), (float) (50f * Math.random()));

        // Both control points are random, so each gift follows a different curve.
        PointF controlPoint01 = getPointF();
        PointF controlPoint02 = getPointF();

        //创建动画
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(controlPoint01, controlPoint02), startPoint, endPoint);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                view.setX(pointF.x);
                view.setY(pointF.y);

                // Alpha falls from 1 to 0 as the animated fraction grows over the 2-second run.
                view.setAlpha(1f - animation.getAnimatedFraction());
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Each icon is removed when its float ends, so finished gifts do not build up as
                // children.
                removeView(view);
            }
        });
        valueAnimator.setDuration(2000);
        valueAnimator.start();
    }

    /**
     * Grows the icon from half to full size in 500 ms at a linear rate, while the float animation
     * runs at the same time.
     */
    private void animateScaleIn(ImageView view) {
        ObjectAnimator animatorX1 = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{0.5F, 1.0F});
        ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{0.5F, 1.0F});


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500).setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(animatorX1, animatorY1);
        animatorSet.setTarget(view);
        animatorSet.start();
    }

    /**
     * 随机生成 x，y 坐标
     */
    private PointF getPointF() {
        PointF pointF = new PointF();
        // x falls anywhere across the measured width, and y falls in [0, 3/4 of touchY), which
        // keeps control points above the touch; for example, touchY 400 gives y in [0, 300).
        pointF.x = (float) (viewWidth * Math.random());
        pointF.y = (float) (Math.random() * touchY * 3.0 / 4.0);
        return pointF;
    }


    public void addGift() {
        ImageView imageView = new ImageView(getContext());
        // An out-of-range likeType is reset to 0 and stays 0, so later calls also use the first
        // drawable.
        if (likeType >= likeDrawables.length) likeType = 0;
        imageView.setImageDrawable(likeDrawables[likeType]);
        imageView.setLayoutParams(itemParams);

        addView(imageView);

        animateScaleIn(imageView);
        animateFloatUp(imageView);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取布局控件的宽高
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }
}
