/*
 * Turns one AMap location result into the response bean for requestLocationForJs and sends it to
 * the page through JSCallback.exeJs with the caller's tag. Each non-null result replaces the
 * bean's data with a new DataBean. The data is filled only when the fix succeeded and has a city.
 * The bean's code is then set to "1" or "0", and the client stored in LocationHelper is stopped,
 * destroyed and cleared.
 */
package cn.torvavel.news.biz.core.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.common.bridge.bean.ZBJTGetLocalRspBean;

class JsLocationListener implements AMapLocationListener {
    final LocationPermissionCallback permissionCallback;

    JsLocationListener(LocationPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // The data object is attached before it is filled, so a failed fix still sends an
            // empty DataBean rather than data from an earlier request.
            ZBJTGetLocalRspBean.DataBean data = new ZBJTGetLocalRspBean.DataBean();
            permissionCallback.bean.setData(data);
            if (aMapLocation.getErrorCode() == 0) {
                if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                    // Numeric fields become decimal strings by concatenation with an empty string.
                    data.setLatitude("" + aMapLocation.getLatitude());
                    data.setLontitude("" + aMapLocation.getLongitude());
                    data.setAccuracy("" + aMapLocation.getAccuracy());
                    data.setCity(aMapLocation.getCity());
                    data.setAddress(aMapLocation.getAddress());
                    data.setSpeed("" + aMapLocation.getSpeed());
                    data.setTimestamp("" + aMapLocation.getTime());
                    permissionCallback.bean.setCode("1");
                } else {
                    // A zero error code without a city still reports code "0" with an empty data
                    // object.
                    permissionCallback.bean.setCode("0");
                }
                permissionCallback.callback.exeJs(permissionCallback.bean, permissionCallback.tag);
            } else {
                permissionCallback.bean.setCode("0");
                permissionCallback.callback.exeJs(permissionCallback.bean, permissionCallback.tag);
            }
            permissionCallback.locationHelper.client.stopLocation();
            permissionCallback.locationHelper.client.onDestroy();
            permissionCallback.locationHelper.client = null;
        }
    }
}
