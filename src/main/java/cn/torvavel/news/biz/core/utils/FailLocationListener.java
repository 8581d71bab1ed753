/*
 * Receives one AMap location result for requestLocation and reports it to the OptionListener,
 * either as a formatted string or as "FAIL". It shares the helper's client field with
 * FailOnlyPermissionCallback, which created the client. After any non-null result it stops,
 * destroys and clears that client, so the next request builds a new one.
 */
package cn.torvavel.news.biz.core.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

class FailLocationListener implements AMapLocationListener {
    final FailOnlyPermissionCallback permissionCallback;

    FailLocationListener(FailOnlyPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // A zero error code is not enough on its own: a result without a city is also
                // reported as "FAIL".
                if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                    permissionCallback.listener.onResult(permissionCallback.locationHelper.formatLocation(aMapLocation.toString()));
                } else {
                    permissionCallback.listener.onResult("FAIL");
                }
            } else {
                permissionCallback.listener.onResult("FAIL");
            }
            permissionCallback.locationHelper.client.stopLocation();
            permissionCallback.locationHelper.client.onDestroy();
            permissionCallback.locationHelper.client = null;
        }
    }
}
