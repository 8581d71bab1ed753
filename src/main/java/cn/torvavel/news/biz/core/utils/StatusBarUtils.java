/*
 * Returns the status bar height by handing the context unchanged to
 * DensityUtils.getStatusBarHeight.
 */
package cn.torvavel.news.biz.core.utils;

import android.content.Context;

import com.selrovel.core.utils.DensityUtils;

public class StatusBarUtils implements java.io.Serializable {

    public static int getStatusBarHeight(Context context) {
        return DensityUtils.getStatusBarHeight(context);
    }
}
