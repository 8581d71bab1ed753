/*
 * Tracks activity lifecycle events across the whole app to broadcast foreground and background
 * transitions and to draw pages in grayscale when a header resource asks for it. A counter of
 * started activities drives the local broadcasts: its move from zero to one signals a return to
 * the foreground, and its move back to zero signals entering the background. Grayscale state is
 * shared by all activities. The first resumed HeaderResourceSource subscribes once, the emitted
 * resource sets the two flags, and activities created later read those flags in onActivityCreated.
 * Destroying MainActivity drops the subscription and the paint, so the next such resume subscribes
 * again.
 */
package com.miredor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ui.coordinator.callback.HeaderResourceSource;
import cn.torvavel.news.biz.core.db.SettingManager;

import com.torvavel.news.launcher.MainActivity;
import com.torvavel.news.launcher.SplashActivity;
import com.selrovel.core.utils.DensityUtils;

import io.reactivex.disposables.Disposable;

/**
 * 1.发送进入/返回前台通知
 * 2.按配置为页面开启灰度显示
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Activities started but not yet stopped; only its moves between 0 and 1 matter.
     */
    private int startedCount = 0;
    /**
     * Non-null while a header subscription is live; it guards onActivityResumed so only one
     * subscription exists at a time.
     */
    private Disposable pageSubscription;

    private Paint grayscalePaint;
    /**
     * grayscaleEnabled is only ever set to true here, so once a header resource turns it on, it
     * stays on for every activity created later.
     */
    private boolean grayscaleEnabled = false;
    private boolean blackWhiteListEnabled = false;

    /**
     * 初始化灰度 画笔
     */
    private void applyGrayscalePaint() {
        // Built lazily and shared by every decor view; saturation 0 removes all color, so views
        // drawn through this paint come out gray.
        if (grayscalePaint == null) {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);

            grayscalePaint = new Paint();
            grayscalePaint.setColorFilter(colorFilter);
        }
    }

    /**
     * black_white_list_style为true的情况下只作用于MainActivity
     */
    public boolean shouldSkipGrayscale(Activity activity) {
        if (blackWhiteListEnabled) {
            // In list mode only MainActivity is grayed, and a null activity is skipped as well.
            return activity == null || !(activity instanceof MainActivity);
        }

        return false;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        //记录APP启动时间
        if (!(activity instanceof MainActivity) && !(activity instanceof SplashActivity)) {
            SettingManager.getInstance().setStartAppTime(System.currentTimeMillis());
        }
        if (DensityUtils.isDebug())
            Log.e("==daily==", "==daily=activity=start========>onActivityCreated" + activity.getComponentName());
        if (grayscaleEnabled) {
            if (shouldSkipGrayscale(activity)) {
                return;
            }

            applyGrayscalePaint();
            // A hardware layer with this paint draws the whole window content through the color
            // filter.
            activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, grayscalePaint);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The count is incremented before the name check, so it stays accurate even when the
        // broadcast is skipped for the configured first activity, as on a cold start.
        if (++startedCount == 1 && !activity.getClass().getSimpleName().equals(activity.getString(R.string.first_activity_name))) {
            LocalBroadcastManager.getInstance(activity)
                    .sendBroadcast(new Intent(activity.getString(R.string.action_recovery_from_background)));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (pageSubscription != null) {
            return;
        }
        if (activity instanceof HeaderResourceSource) {
            final HeaderResourceSource source = (HeaderResourceSource) activity;
            pageSubscription = source.getHeaderResource().subscribe(resource -> {
                if (resource.isWhiteBalckStyle) {
                    grayscaleEnabled = true;
                    blackWhiteListEnabled = false;
                } else if (resource.isBlackWhiteListStyle) {
                    grayscaleEnabled = true;
                    blackWhiteListEnabled = true;
                }
                Activity activity1 = (Activity) source;
                if (grayscaleEnabled && !shouldSkipGrayscale(activity1)) {
                    applyGrayscalePaint();
                    activity1.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, grayscalePaint);
                } else if (grayscalePaint != null) {
                    activity1.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_NONE, null);
                }
            });
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0) {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(activity.getString(R.string.action_enter_the_background)));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof MainActivity) {
            if (pageSubscription != null) pageSubscription.dispose();
            pageSubscription = null;
            grayscalePaint = null;
        }
    }
}
