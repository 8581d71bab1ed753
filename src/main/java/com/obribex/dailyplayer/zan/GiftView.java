/*
 * Floating-heart animation. spawnGift adds a 100x100 heart at the bottom centre and grows it from
 * 0.2 to full size over 500 ms. At the same time it moves the heart along a random cubic Bezier
 * curve toward the top while fading it out over 2000 ms, then removes it. The curve's points come
 * from viewWidth and viewHeight, which onMeasure sets. Before the first measure both are 0, so the
 * start point is (-50, -100) and every other point is near the origin.
 */
package com.obribex.dailyplayer.zan;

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

import com.obribex.dailyplayer.R;

/**
 * 点赞View
 */
public class GiftView extends RelativeLayout {

    /**
     * All five slots load the same drawable, so the random pick in spawnGift always shows the same
     * image.
     */
    private Drawable[] giftDrawables = new Drawable[5];

    /**
     * A single LayoutParams object is shared by every spawned image. Its rules give the initial
     * placement before setX and setY move the image.
     */
    android.widget.RelativeLayout.LayoutParams giftParams;

    private int viewWidth;
    private int viewHeight;

    public GiftView(Context context) {
        super(context);
        initGiftDrawables();
    }

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGiftDrawables();
    }

    private void initGiftDrawables() {
        giftDrawables[0] = ContextCompat.getDrawable(getContext(), R.drawable.vector_love);
        giftDrawables[1] = ContextCompat.getDrawable(getContext(), R.drawable.vector_love);
        giftDrawables[2] = ContextCompat.getDrawable(getContext(), R.drawable.vector_love);
        giftDrawables[3] = ContextCompat.getDrawable(getContext(), R.drawable.vector_love);
        giftDrawables[4] = ContextCompat.getDrawable(getContext(), R.drawable.vector_love);

        giftParams = new android.widget.RelativeLayout.LayoutParams(100, 100);
        giftParams.addRule(CENTER_HORIZONTAL);
        giftParams.addRule(ALIGN_PARENT_BOTTOM);
    }

    public void spawnGift() {
        ImageView giftImage = new ImageView(getContext());
        // Math.random() is in [0, 1), so the index runs from 0 to length - 1.
        giftImage.setImageDrawable(giftDrawables[(int) (Math.random() * giftDrawables.length)]);
        giftImage.setLayoutParams(giftParams);
        addView(giftImage);
        animateScale(giftImage);
        animateAlongCurve(giftImage);
    }

    /**
     * Returns a random control point anywhere across the width and within the top three quarters
     * of the height, for example y from 0 to 1440 for a 1920 px tall view.
     */
    private PointF getPointF() {
        PointF pointF = new PointF();
        pointF.x = (float) (Math.random() * viewWidth);
        pointF.y = (float) (Math.random() * viewHeight * 3 / 4);
        return pointF;
    }

    private void animateAlongCurve(final ImageView view) {
        // For a 1080 x 1920 view the start is (490, 1820). The end has x from 0 to 720 and y from
        // 0 to 50, so each heart finishes in the left two thirds, near the top.
        PointF startPoint = new PointF(viewWidth / 2-50, viewHeight - 100);
        PointF endPoint = new PointF((float) (Math.random() * viewWidth * 2 / 3), (float) (Math.random() * 50));
        PointF ctrlPoint1 = getPointF();
        PointF ctrlPoint2 = getPointF();
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(ctrlPoint1, ctrlPoint2), startPoint, endPoint);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF curPoint = (PointF) animation.getAnimatedValue();
                view.setX(curPoint.x);
                view.setY(curPoint.y);
                // Alpha falls from 1 to 0 as the animated fraction rises, so the heart is fully
                // transparent when the move ends.
                view.setAlpha(1.0f - animation.getAnimatedFraction());
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing the child when the move ends keeps spawned images from piling up in the
                // layout.
                removeView(view);
            }
        });

        valueAnimator.setDuration(2000);
        valueAnimator.start();

    }

    private void animateScale(final ImageView view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.2f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.2f, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setTarget(view);
        animatorSet.start();

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    public class BezierEvaluator implements TypeEvaluator<PointF> {
        PointF controlPoint1;
        PointF controlPoint2;

        public BezierEvaluator(PointF ctrlPoint1, PointF ctrlPoint2) {
            this.controlPoint1 = ctrlPoint1;
            this.controlPoint2 = ctrlPoint2;
        }

        @Override
        public PointF evaluate(float t, PointF startValue, PointF endValue) {
            // Cubic Bezier with weights (1-t)^3, 3t(1-t)^2, 3t^2(1-t) and t^3, truncated to whole
            // pixels. At t = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125, so x values 490,
            // 100, 900 and 300 give 473.75, stored as 473.
            int x = (int) (startValue.x * Math.pow(1 - t, 3) + 3 * controlPoint1.x * t * Math.pow(1 - t, 2) +
                           3 * controlPoint2.x * Math.pow(t, 2) * (1 - t) + endValue.x * Math.pow(t, 3));
            int y = (int) (startValue.y * Math.pow(1 - t, 3) + 3 * controlPoint1.y * t * Math.pow(1 - t, 2) +
                           3 * controlPoint2.y * Math.pow(t, 2) * (1 - t) + endValue.y * Math.pow(t, 3));
            PointF pointf = new PointF(x, y);
            return pointf;
        }
    }
}
