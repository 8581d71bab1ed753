/*
 * Spawns floating icon animations over this layout: each addGifts call adds three icons at the
 * bottom centre. Each icon grows from 0.2 to full scale over 500 ms. At the same time it follows a
 * random cubic Bezier path for 2000 ms toward a random point near the top, fading out, and is
 * removed when the path ends. The path is built from the width and height cached in onMeasure, so
 * calls made before the first measure get zero-sized paths.
 */
package com.selrovel.zjxw.detail.widget;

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
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.selrovel.zjxw.detail.R;

public class LiveGiftView extends RelativeLayout {
    /**
     * Five slots from which addGifts picks at random; initViews fills every slot with the same
     * resource, so each pick shows the same icon.
     */
    private Drawable[] gifts = new Drawable[5];
    private int width;
    private int height;
    /**
     * Used directly as pixels in the layout params. The 30 offsets in animateBezier are half of
     * it, so a 60 px icon's left edge at width / 2 - 30 puts the icon horizontally centred.
     */
    public static final int SIZE = 60;
    /**
     * One params object is shared by every spawned icon; it only sets the first placement, because
     * the Bezier animator then drives X and Y directly.
     */
    RelativeLayout.LayoutParams iconParams;

    public LiveGiftView(Context context) {
        super(context);
        initViews();
    }

    public LiveGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        gifts[0] = ContextCompat.getDrawable(getContext(), R.mipmap.module_biz_news_prise_click);
        gifts[1] = ContextCompat.getDrawable(getContext(), R.mipmap.module_biz_news_prise_click);
        gifts[2] = ContextCompat.getDrawable(getContext(), R.mipmap.module_biz_news_prise_click);
        gifts[3] = ContextCompat.getDrawable(getContext(), R.mipmap.module_biz_news_prise_click);
        gifts[4] = ContextCompat.getDrawable(getContext(), R.mipmap.module_biz_news_prise_click);

        iconParams = new RelativeLayout.LayoutParams(SIZE, SIZE);
        iconParams.addRule(CENTER_HORIZONTAL);
        iconParams.addRule(ALIGN_PARENT_BOTTOM);
    }

    /**
     * 动画效果贝塞尔曲线（动画，起始位置，终点位置，控制点）
     */
    private void animateBezier(final ImageView view) {
        //起点位置（中下部）
        PointF start = new PointF(width / 2 - 30, height - 30);
        //终点位置（顶部，横向随机）
        PointF end = new PointF((float) (Math.random() * width * 2 / 3), (float) (Math.random() * 50));
        //随机两个控制点
        PointF control1 = getPointF();
        // Both control points come from the full width and the top three quarters of the height.
        // With width 600 and height 900 the start is (270, 870), the end has x in [0, 400) and y
        // in [0, 50), and each control point has x in [0, 600) and y in [0, 675).
        PointF control2 = getPointF();
        //按贝塞尔曲线计算路径
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(control1, control2), start, end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // setX and setY place the icon's top-left corner at the evaluated point. Alpha
                // uses the animated fraction, so opacity falls from 1 at the start of the path to
                // 0 at its end.
                PointF p = (PointF) animation.getAnimatedValue();
                view.setX(p.x);
                view.setY(p.y);
                //透明度渐变
                view.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Without this removal every addGifts call would leave three invisible views in
                // the layout.
                removeView(view);
            }
        });
        // The path runs four times as long as the 500 ms scale-up, and both animations run at
        // once.
        valueAnimator.setDuration(2000);
        valueAnimator.start();
    }

    /**
     * 提供随机控制点
     */
    private PointF getPointF() {
        PointF pointF = new PointF();
        pointF.x = (float) (Math.random() * width);
        pointF.y = (float) (Math.random() * height * 3 / 4);
        return pointF;
    }

    /**
     * 估值器
     */
    public class BezierEvaluator implements TypeEvaluator<PointF> {
        /**
         * Control points are fixed for the lifetime of one animator, so each icon keeps the same
         * curve.
         */
        PointF control1;
        PointF control2;

        public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
            this.control1 = controlPoint1;
            this.control2 = controlPoint2;
        }

        /**
         * Computes the cubic Bezier (1-t)^3*start + 3t(1-t)^2*c1 + 3t^2(1-t)*c2 + t^3*end, which
         * gives the start at t=0 and the end at t=1. At t=0.5 the weights are 0.125, 0.375, 0.375
         * and 0.125. The int casts truncate each coordinate toward zero.
         */
        @Override
        public PointF evaluate(float t, PointF startValue,
                               PointF endValue) {
            // 根据公式计算t时刻的横纵坐标
            int x = (int) (startValue.x * Math.pow((1 - t), 3) + 3 * control1.x * t * Math.pow(1 - t, 2)
                    + 3 * control2.x * Math.pow(t, 2) * (1 - t) + endValue.x * Math.pow(t, 3));
            int y = (int) (startValue.y * Math.pow((1 - t), 3)
                    + 3 * control1.y * t * Math.pow(1 - t, 2) + 3 * control2.y * Math.pow(t, 2) * (1 - t)
                    + endValue.y * Math.pow(t, 3));
            return new PointF(x, y);
        }
    }

    /**
     * 弹出动画：500毫秒从0.2到1.0
     */
    private void animateScale(ImageView view) {
        //缩放动画
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.2f, 1.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.2f, 1.0f);

        // The set's 500 ms duration and linear interpolator apply to both child animators, so X
        // and Y scale grow evenly together.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(animator1, animator2);
        animatorSet.setTarget(view);
        animatorSet.start();
    }


    /**
     * Must run on the UI thread, since it adds views and starts animators; each call adds three
     * icons with independent random paths.
     */
    public void addGifts() {
        for (int i = 0; i < 3; i++) {
            ImageView giftView = new ImageView(getContext());
            // Math.random() is below 1, so the index is always in [0, gifts.length).
            giftView.setImageDrawable(gifts[(int) (Math.random() * gifts.length)]);
            giftView.setLayoutParams(iconParams);
            addView(giftView);
            animateScale(giftView);
            animateBezier(giftView);
        }
    }

    /**
     * The cached size feeds only the path maths in animateBezier and getPointF.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }
}
