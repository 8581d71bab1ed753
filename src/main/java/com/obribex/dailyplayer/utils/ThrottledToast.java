/*
 * Shows a text toast unless this class showed one within the last 1900 ms. The timestamp is
 * static, so the limit applies across all callers and messages.
 */
package com.obribex.dailyplayer.utils;

import android.content.Context;

import cn.torvavel.news.biz.core.toast.ToastUtil;

public class ThrottledToast {

    private static long lastToastTime;

    public static void show(Context context, String message) {
        if (System.currentTimeMillis() - lastToastTime < 1900) {
            return;
        }
        ToastUtil.showTextToast(context, message);
        lastToastTime = System.currentTimeMillis();
    }

}
