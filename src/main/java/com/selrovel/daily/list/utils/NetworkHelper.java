/*
 * isConnected asks the system ConnectivityManager, through the application context, whether an
 * active network is present and connected. showNotConnected shows a short toast with the fixed
 * offline message. notifyDisconnected and showDisconnectedTip both just call showNotConnected.
 */
package com.selrovel.daily.list.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.torvavel.news.biz.core.utils.ToastUtils;

/**
 * Whether the device is online, and the tip shown when an action needs the network.
 */
public final class NetworkHelper {

    private static final String NOT_CONNECTED = "网络不可用，请检查网络设置";

    private NetworkHelper() {
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the connectivity service is missing, the device counts as offline.
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network at all, the result is false.
        return info != null && info.isConnected();
    }

    public static void showNotConnected(Context context) {
        ToastUtils.showTextShort(context, NOT_CONNECTED);
    }

    public static void notifyDisconnected(Context context) {
        showNotConnected(context);
    }

    public static void showDisconnectedTip(Context context) {
        showNotConnected(context);
    }
}
