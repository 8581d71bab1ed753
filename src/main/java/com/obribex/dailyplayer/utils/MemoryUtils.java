/*
 * Reads Java heap figures from Runtime and converts them from bytes to megabytes as floats.
 */
package com.obribex.dailyplayer.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

/**
 * 内存工具类
 */
public class MemoryUtils {

    /**
     * 获取当前已分配的堆内存大小（MB）
     */
    public static float getUsedMemoryMb() {
        Runtime runtime = Runtime.getRuntime();
        long totalMemory = runtime.totalMemory();
        // Multiplying by 1.0 makes the division floating point, so 268435456 bytes gives 256.0,
        // and fractions of a megabyte are not cut off.
        return (float) (totalMemory * 1.0 / 1024 / 1024);
    }

    /**
     * 获取最大可用的内存大小（MB）
     */
    public static float getMaxMemoryMb() {
        Runtime runtime = Runtime.getRuntime();
        long maxMemory = runtime.maxMemory();
        // maxMemory is the heap ceiling the runtime may grow to, so this is always at least the
        // value returned above.
        return (float) (maxMemory * 1.0 / 1024 / 1024);
    }

    /**
     * 读取内存信息（结果未使用）
     */
    public static void logMemoryInfo(Activity activity) {
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);

        activityManager.getMemoryClass();
        Runtime runtime = Runtime.getRuntime();
        runtime.maxMemory();
        runtime.totalMemory();
        runtime.freeMemory();
    }
}
