/*
 * Permission callback behind LocationHelper.requestLocation whose listener receives either a
 * formatted location or "FAIL". When permission is granted, it creates a new AMapLocationClient
 * and stores it in the helper's shared client field. It then hands a FailLocationListener the job
 * of answering and tearing the client down. A denial answers "FAIL" at once.
 */
package cn.torvavel.news.biz.core.utils;

import com.amap.api.location.AMapLocationClient;
import com.selrovel.core.permission.AbsPermissionCallback;
import com.selrovel.core.utils.DensityUtils;

import cn.torvavel.news.biz.core.web.OptionListener;

import java.util.List;

class FailOnlyPermissionCallback extends AbsPermissionCallback {
    final LocationHelper locationHelper;
    final OptionListener listener;

    FailOnlyPermissionCallback(LocationHelper locationHelper, OptionListener listener) {
        this.locationHelper = locationHelper;
        this.listener = listener;
    }

    @Override
    public void onGranted(boolean justTips) {
        // If setup throws, the exception is printed and the listener receives "FAIL".
        try {
            locationHelper.client = new AMapLocationClient(DensityUtils.getContext());
            locationHelper.client.startLocation();
            // The listener reaches the client again through this callback's locationHelper, so
            // both must refer to the same helper.
            locationHelper.client.setLocationListener(new FailLocationListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            listener.onResult("FAIL");
        }
    }

    @Override
    public void onDenied(List<String> list) {
        listener.onResult("FAIL");
    }
}
