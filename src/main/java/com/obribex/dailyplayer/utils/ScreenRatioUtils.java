/*
 * Decides whether a video's width-to-height ratio is close enough to the screen's. The band runs
 * from 90% of the screen width over its height up to the width over 80% of its height.
 */
package com.obribex.dailyplayer.utils;

import android.app.Activity;

import com.selrovel.core.utils.DensityUtils;

public class ScreenRatioUtils {
    //判断宽高比是否与屏幕尺寸一致
    public static boolean isScreenRatioMatch(int width, int height, Activity activity) {
        float videoRatio = width * 1.0f / height; //视频宽高比
        float screenRatio = DensityUtils.getScreenWidth(activity) * 1.0f / DensityUtils.getScreenHeight(activity); //屏幕宽高比
        float finalRatio = DensityUtils.getScreenWidth(activity) * 1.0f / (DensityUtils.getScreenHeight(activity) - DensityUtils.getScreenHeight(activity) * 0.2f);
        float floatRatio = (DensityUtils.getScreenWidth(activity) - DensityUtils.getScreenWidth(activity) * 0.1f) * 1.0f / DensityUtils.getScreenHeight(activity);
        // On a 1080×2340 screen, floatRatio is 0.415, screenRatio 0.462 and finalRatio 0.577, so a
        // 720×1280 video (0.5625) matches. A height of 0 gives Infinity or NaN, which returns
        // false.
        if (videoRatio <= screenRatio && videoRatio >= floatRatio) {
            return true;
        } else if (videoRatio >= screenRatio && videoRatio <= finalRatio) {
            return true;
        } else return false;
    }
}
