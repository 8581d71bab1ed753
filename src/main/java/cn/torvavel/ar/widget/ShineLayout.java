/*
 * Adds twinkling sparkle images on top of the hexagon scanner drawn by ARScanStarsView. The
 * constructor creates a subscription whose consumer starts a burst with even odds. A burst's
 * subscription adds one sparkle ImageView per call, placed from the inner hexagon's geometry, and
 * each sparkle scales up, shrinks back and then removes itself. Both subscriptions are kept as
 * Disposables and disposed when the hosting DailyActivity is destroyed.
 */
package cn.torvavel.ar.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.torvavel.ar.R;
import cn.torvavel.ar.util.ContextUtils;
import cn.torvavel.ar.util.PointUtils;
import cn.torvavel.news.biz.core.DailyActivity;

import com.selrovel.core.base.LifecycleActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.l0.e.a;
import io.reactivex.w;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class ShineLayout extends ARScanStarsView {
    public ShineLayout(Context context) {
        this(context, null);
    }

    private FrameLayout.LayoutParams getRandomPosition() {
        // Each sparkle is 50x50 px and placed by its left and top margins, so the chosen point
        // becomes its top-left corner.
        LayoutParams randomParams = new LayoutParams(50, 50);
        // The parent's measure pass sets centerX and vertices; before that, vertices is empty and
        // centerX is 0.
        Point point = PointUtils.getRandomPoint(centerX, vertices, this);
        randomParams.leftMargin = point.x;
        randomParams.topMargin = point.y;
        return randomParams;
    }

    private void startShineTimer() {
        Random random = new Random();
        // Kept so that the activity callback registered in the constructor can end this
        // subscription.
        disposable = w.G2(3, TimeUnit.SECONDS)
                .y3(a.b())
                .b5(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // nextBoolean gives each call a 50% chance of starting a burst.
                        if (random.nextBoolean()) {
                            shine();
                        }
                    }
                });
    }

    private Disposable disposable;
    private Disposable shineDisposable;

    private void animateAndRemove(ImageView imageView) {
        // Both axes scale from 0.5 up to 1 and then down to 0.6, linearly over 1800 ms.
        ObjectAnimator scaleImageX = ObjectAnimator.ofFloat(imageView, View.SCALE_X, 0.5f, 1f, 0.6f);
        final ObjectAnimator scaleImageY = ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 0.5f, 1f, 0.6f);
        final AnimatorSet set = new AnimatorSet();
        set.setDuration(1800);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(scaleImageX, scaleImageY);
        set.setTarget(imageView);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing each finished sparkle keeps the children from piling up.
                removeView(imageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    public void shine() {
        scheduleShine(5, 200);
    }

    /**
     * A new burst ends the previous burst only; the timer from startShineTimer keeps running.
     * shine() passes 5 and 200 ms.
     */
    public void scheduleShine(final int count, final int interval) {
        // Disposing the previous burst first leaves at most one burst subscription held in
        // shineDisposable.
        if (shineDisposable != null) {
            shineDisposable.dispose();
            shineDisposable = null;
        }
        shineDisposable = w.G2(interval, TimeUnit.MILLISECONDS)
                .t5(count)
                .y3(a.b())
                .b5(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        addShineView();
                    }
                });
    }

    public void addShineView() {
        ImageView shineView = new ImageView(getContext());
        shineView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.zjov_app_news_video_ar_distinguish_bj_yuansu_icon));
        // The params are set before addView so the FrameLayout places the child by its margins.
        shineView.setLayoutParams(getRandomPosition());
        addView(shineView);
        animateAndRemove(shineView);
    }

    public ShineLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShineLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startShineTimer();
        // Disposal is registered only when the context resolves to a DailyActivity.
        if (ContextUtils.findActivity(context) instanceof DailyActivity) {
            final DailyActivity dailyActivity = (DailyActivity) ContextUtils.findActivity(context);
            dailyActivity.registerActivityCallbacks(new LifecycleActivity.ActivityCallbacks(){
                @Override
                public void onDestroy(LifecycleActivity activity) {
                    super.onDestroy(activity);
                    if (disposable != null) {
                        disposable.dispose();
                        disposable = null;
                    }
                    if (shineDisposable != null) {
                        shineDisposable.dispose();
                        shineDisposable = null;
                    }
                    // The callback removes itself once it has run.
                    dailyActivity.unregisterActivityCallbacks(this);
                }
            });
        }
    }
}
