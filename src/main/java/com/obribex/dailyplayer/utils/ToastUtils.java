/*
 * Shows a custom centered toast and suppresses any new toast that comes within 3 seconds of the
 * last one shown, whether short or long.
 */
package com.obribex.dailyplayer.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obribex.dailyplayer.R;

/**
 * Toast Utils
 */
public class ToastUtils {

    private static Toast toast;
    /**
     * Shared by showShort and showLong, so the throttle covers both.
     */
    private static long lastShownTime = 0;

    /**
     * 显示短时间的Toast
     */
    public static void showShort(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    private static void showToast(Context context, String message, int time) {
        long currentTime = System.currentTimeMillis();
        // A toast shown at 10000 ms blocks calls until 13000 ms, and a suppressed message is not
        // queued.
        if (currentTime - lastShownTime < 3000) {
            return; // 如果距离上次显示不足3秒，则不显示新的 Toast
        }
        // The layout is inflated without a parent, and its toast_tv view carries the message.
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        TextView toastTv = (TextView) layout.findViewById(R.id.toast_tv);
        toastTv.setText(message);
        toast = new Toast(context);
        final int yOffset = 70; // 自定义Y轴偏移量
        toast.setGravity(Gravity.CENTER, 0, yOffset); // 设置显示在屏幕中间
        toast.setDuration(time);
        toast.setView(layout);
        toast.show();
        lastShownTime = currentTime;
    }

    /**
     * 显示较长时间的Toast
     */
    public static void showLong(Context context, String message) {
        showToast(context, message, Toast.LENGTH_LONG);
    }

    /**
     * Starts a new 3-second quiet period without showing anything, so the next toast is suppressed
     * until it ends.
     */
    public static void resetThrottle() {
        lastShownTime = System.currentTimeMillis();
    }
}
