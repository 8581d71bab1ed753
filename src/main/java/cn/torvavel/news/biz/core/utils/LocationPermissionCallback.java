/*
 * Permission callback behind requestLocationForJs that carries the response bean, JS callback and
 * tag through to JsLocationListener. When permission is granted, it creates and starts the
 * helper's AMapLocationClient and attaches that listener. A denial and any setup exception both
 * answer the page with code "0" and an empty DataBean.
 */
package cn.torvavel.news.biz.core.utils;

import com.amap.api.location.AMapLocationClient;
import com.common.bridge.JSCallback;
import com.common.bridge.bean.ZBJTGetLocalRspBean;
import com.selrovel.core.permission.AbsPermissionCallback;
import com.selrovel.core.utils.DensityUtils;

import java.util.List;

class LocationPermissionCallback extends AbsPermissionCallback {
    final ZBJTGetLocalRspBean bean;
    final JSCallback callback;
    final String tag;
    final LocationHelper locationHelper;

    LocationPermissionCallback(LocationHelper locationHelper, ZBJTGetLocalRspBean bean, JSCallback callback, String tag) {
        this.locationHelper = locationHelper;
        this.bean = bean;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onGranted(boolean justTips) {
        try {
            locationHelper.client = new AMapLocationClient(DensityUtils.getContext());
            locationHelper.client.startLocation();
            locationHelper.client.setLocationListener(new JsLocationListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            // Reuses the denial path, passing null because onDenied never reads the list.
            onDenied(null);
        }
    }

    @Override
    public void onDenied(List<String> list) {
        bean.setData(new ZBJTGetLocalRspBean.DataBean());
        bean.setCode("0");
        callback.exeJs(bean, tag);
    }
}
