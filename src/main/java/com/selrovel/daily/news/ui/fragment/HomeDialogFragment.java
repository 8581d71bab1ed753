/*
 * Shows a full-width home-page popup over a blurred snapshot of the activity.
 * showBlurredBackground captures the decor view, blurs it on an io thread, and fades the result in
 * as an extra content view. initView reads the MainPageNavDialogBean and wires up the close button
 * and the back key. onResume adds a pager body or a list body, once. That body reports back
 * through PageChangeListener: close requests dismiss, a paused pager starts a timer, and touches
 * cancel it. Close, back, timer and body requests all go through dismissWithAnimation, which
 * disposes both subscriptions and fades out the background before dismissing.
 */
package com.selrovel.daily.news.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.data.news.MainPageNavDialogBean;
import cn.torvavel.news.biz.core.utils.BitmapBlurrer;
import cn.torvavel.news.biz.core.widget.BaseDialogFragment;

import com.obribex.view.banner.BannerView;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.HomeDialogListView;
import com.selrovel.daily.news.ui.widget.HomeDialogPagerView;
import com.selrovel.daily.news.ui.widget.PageChangeListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class HomeDialogFragment extends BaseDialogFragment implements PageChangeListener, DialogInterface.OnKeyListener {

    /**
     * Argument key under which the caller puts the MainPageNavDialogBean; initView reads it.
     */
    public static String ARG_KEY = "HomeDialogFragment_arg";
    MainPageNavDialogBean navBean;
    FrameLayout contentContainer;
    /**
     * Set once the body is added, so later resumes do not add a second one.
     */
    boolean contentShown;
    private ImageView backgroundView;
    /**
     * Blur pipeline; it is disposed on dismiss or landscape close, so a late result is not added.
     */
    private Disposable blurDisposable;
    /**
     * Auto-dismiss timer. It is replaced on each schedule and disposed on dismiss, touch or
     * cancelTimers.
     */
    private Disposable scheduleDisposable;
    /**
     * Example: a screen width of 1080 gives 1080 × 0.70666665 = 763.2, which truncates to 763.
     */
    private int getListBodyWidth(){
        return (int)(DensityUtils.getScreenWidth() * 0.70666665f);
    }
    /**
     * Called only from the close button, not from the back key or the timer.
     */
    private void reportCloseClick(){
        Analytics.create(DensityUtils.getContext(), "210015", "弹框", false)
                .setEventName("点击关闭首页弹框").build().send();
    }

    @Override
    public void scheduleAutoDismiss(int toAfterSeconds) {
        if (scheduleDisposable != null) scheduleDisposable.dispose();
        scheduleDisposable = Observable.timer(toAfterSeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        dismissWithAnimation();
                    }
                });
    }

    /**
     * Detaches the blurred view from its parent and drops the reference; a second call finds null
     * and does nothing.
     */
    private void removeBackgroundView() {
        if (backgroundView != null) {
            ViewGroup parentView = (ViewGroup) backgroundView.getParent();
            if (parentView != null) {
                parentView.removeView(backgroundView);
            }

            backgroundView = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_news_dialog_home;
    }

    @Override
    protected int getDialogWidth() {
        return DensityUtils.getScreenWidth();
    }

    @Override
    protected int getDialogHeight() {
        // -1 has the same value as ViewGroup.LayoutParams.MATCH_PARENT.
        return -1;
    }

    /**
     * Both the end and the cancel of the fade remove the view and dismiss, so an interrupted fade
     * still closes the dialog. Without a background it dismisses at once. dismissAllowingStateLoss
     * lets this run even after state has been saved.
     */
    public void dismissWithAnimation() {
        if (blurDisposable != null) blurDisposable.dispose();
        if (scheduleDisposable != null) scheduleDisposable.dispose();
        if (backgroundView != null) {
            backgroundView.animate().alpha(0)
                    .setDuration(300)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            removeBackgroundView();
                            dismissAllowingStateLoss();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            removeBackgroundView();
                            dismissAllowingStateLoss();
                        }
                    }).start();
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected void initView() {
        // Default cancelling is off; the back key is caught instead in onKey, and the close button
        // or body requests close the dialog.
        setCancelable(false);
        // If the argument is missing, navBean is null and onResume adds no body.
        navBean = (MainPageNavDialogBean) getArguments().getSerializable(ARG_KEY);
        contentContainer = (FrameLayout) getView().findViewById(R.id.fl_content);
        LinearLayout root = (LinearLayout)getView().findViewById(R.id.ll_root);
        ImageView close = (ImageView)getView().findViewById(R.id.iv_close);
        // An empty listener makes the root clickable, so taps on it are swallowed and nothing
        // closes.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportCloseClick();
                dismissWithAnimation();
            }
        });

        getDialog().setOnKeyListener(this);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key's ACTION_DOWN dismisses, so a single press acts once; returning true
        // consumes it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            dismissWithAnimation();
            return true;
        }
        return false;
    }

    /**
     * A null activity does nothing. The snapshot is taken on the calling thread from the decor
     * view's drawing cache. It is blurred with radius 25 to screen size on Schedulers.io(), and
     * the result is added on the main thread.
     */
    public void showBlurredBackground(Activity act) {
        if (act != null) {
            //原始屏幕截图
            final View decorView = act.getWindow().getDecorView();
            Rect frame = new Rect();
            decorView.getWindowVisibleDisplayFrame(frame);
            decorView.destroyDrawingCache();
            decorView.setDrawingCacheEnabled(true);
            decorView.buildDrawingCache(true);
            Bitmap bitmap = decorView.getDrawingCache(true);
            // When the cache is empty, the decor view is measured and laid out to the visible
            // frame size, and the cache is rebuilt once.
            if (bitmap == null) {
                //备用截图手段
                decorView.measure(View.MeasureSpec.makeMeasureSpec(frame.width(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(frame.height(), View.MeasureSpec.EXACTLY));
                decorView.layout(0, 0, decorView.getMeasuredWidth(), decorView.getMeasuredHeight());
                decorView.destroyDrawingCache();
                decorView.setDrawingCacheEnabled(true);
                decorView.buildDrawingCache(true);
                bitmap = decorView.getDrawingCache(true);
            }
            // bitmap is reassigned above, so the anonymous class captures this single-assignment
            // copy instead.
            Bitmap snapshot = bitmap;
            blurDisposable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<Bitmap> emitter) throws Exception {
                    if (act != null) {
                        float radius = 25f;
                        emitter.onNext(BitmapBlurrer.getInstance().blur(act, snapshot, radius,
                                DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight()));
                    }
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) throws Exception {
                            if (bitmap != null && act != null) {
                                //背景虚化
                                decorView.destroyDrawingCache();
                                decorView.setDrawingCacheEnabled(false);
                                backgroundView = new ImageView(act);
                                backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                //将虚化图设为屏幕背景
                                backgroundView.setImageDrawable(new BitmapDrawable(act.getResources(), bitmap));
                                // Added to the activity's own window, not the dialog's, so it sits
                                // under the dialog and stays there until removeBackgroundView
                                // runs.
                                act.getWindow().addContentView(backgroundView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                // Fades in from 0 to 1 over 300 ms, the same length as the
                                // fade-out in dismissWithAnimation.
                                backgroundView.setAlpha(0);
                                backgroundView.animate()
                                        .alpha(1)
                                        .setDuration(300)
                                        .setInterpolator(new LinearInterpolator()).start();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On a blur error the cache is still freed and caching turned off, and
                            // no background is shown.
                            decorView.destroyDrawingCache();
                            decorView.setDrawingCacheEnabled(false);
                        }
                    });

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A landscape-locked activity closes the dialog at once, without animation, cancelling a
        // pending blur and removing any background.
        if (getActivity() != null && getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (blurDisposable != null) blurDisposable.dispose();
            removeBackgroundView();
            dismissAllowingStateLoss();
        }

        if (navBean == null || contentShown) return;
        contentShown = true;
        int ref_type = navBean.bullet_result.ref_type;
        // ref_type 1 shows a pager and 2 a centered list of width getListBodyWidth(). Any other
        // value adds no body.
        if (ref_type == 1) {

            HomeDialogPagerView homeDialogPageView = new HomeDialogPagerView(getContext());
            homeDialogPageView.setMainPageNavDialogBean(navBean);
            contentContainer.addView(homeDialogPageView);
            // The listener is set after the body is added; STATE_PAUSE from this pager starts the
            // auto-dismiss timer.
            homeDialogPageView.setHomeDialogStateListener(this);

        } else if (ref_type == 2) {
            final HomeDialogListView homeDialogListView = new HomeDialogListView(getContext());
            homeDialogListView.setMainPageNavDialogBean(navBean);
            contentContainer.addView(homeDialogListView);
            // addView without params gives the child default FrameLayout.LayoutParams, which are
            // edited here in place; the width and centering apply at the next layout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) homeDialogListView.getLayoutParams();
            params.width = getListBodyWidth();
            params.gravity = Gravity.CENTER;
            homeDialogListView.setHomeDialogStateListener(this);

        }
    }

    @Override
    public void onStateChanged(int state) {
        // 0: the body asks to close; STATE_PAUSE: the pager rests on its last page, which stays
        // as long as a banner page before the dialog closes.
        if (state == 0) {
            dismissWithAnimation();
        } else if (state == HomeDialogPagerView.STATE_PAUSE) {
            // LOOP_MILLIS / 1000 truncates to whole seconds: a value of 3500 would give a 3-second
            // timer.
            scheduleAutoDismiss(BannerView.LOOP_MILLIS / 1000);
        }
    }

    @Override
    public void onUserTouch() {
        cancelTimers();
    }

    @Override
    public void cancelTimers() {
        if (scheduleDisposable != null) scheduleDisposable.dispose();
    }
}
