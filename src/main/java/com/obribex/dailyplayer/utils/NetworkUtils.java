/*
 * Reports connectivity and network type for the active network given by ConnectivityManager.
 */
package com.obribex.dailyplayer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    private static NetworkInfo getActiveNetworkInfo2(Context context) {
        // The service is looked up on the application context, so any context may be passed.
        Context app = context.getApplicationContext();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo;
    }

    /**
     * 网络是否连接
     */
    public static boolean isConnected(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo2(context);
        // No active network gives false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Wifi网络
     */
    public static boolean isWifiNetwork(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo2(context);
        // These checks use isAvailable rather than isConnected and compare only the active
        // network's type, so with Wi-Fi and mobile both up, just one of them reports true.
        return networkInfo != null && networkInfo.isAvailable() && ConnectivityManager.TYPE_WIFI == networkInfo.getType();
    }

    /**
     * 移动网络
     */
    public static boolean isMobileNetwork(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo2(context);
        return networkInfo != null && networkInfo.isAvailable() && ConnectivityManager.TYPE_MOBILE == networkInfo.getType();
    }

}
