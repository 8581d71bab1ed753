/*
 * Singleton entry point for one-shot coarse location requests through AMap, with two ways of
 * returning the result. requestLocation asks for the permission through the top activity and wires
 * a FailOnlyPermissionCallback; requestLocationForJs wires a LocationPermissionCallback instead.
 * When permission is granted, those callbacks create the client held in the package-private client
 * field. Their listeners stop, destroy and null that client after the first result.
 */
package cn.torvavel.news.biz.core.utils;

import com.amap.api.location.AMapLocationClient;
import com.common.bridge.JSCallback;
import com.common.bridge.bean.ZBJTGetLocalRspBean;
import com.selrovel.core.permission.Permission;
import com.selrovel.core.permission.PermissionHost;
import com.selrovel.core.permission.PermissionManager;
import com.selrovel.core.utils.DensityUtils;

import cn.torvavel.news.biz.core.web.OptionListener;

import java.util.HashMap;

public class LocationHelper {
    /**
     * Set when permission is granted and cleared by the location listener after it handles its
     * result.
     */
    AMapLocationClient client;
    private static volatile LocationHelper instance;

    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Splits text of the form key=value#key=value into a map; a key without a value maps to
     * "null". It then formats five fields with %S, which upper-cases values and prints absent keys
     * as NULL. For "latitude=30.1#city=hz" the result is "latitude : 30.1;lontitude : NULL;radius
     * : NULL;city : HZ;addr : NULL".
     */
    final String formatLocation(String locStr) {
        String[] arr = locStr.split("#");
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < arr.length; i++) {
            String pair = arr[i];
            String[] innerArr = pair.split("=");
            if (innerArr.length == 1) {
                map.put(innerArr[0], "null");
            } else {
                map.put(innerArr[0], innerArr[1]);
            }
        }
        return String.format("latitude : %S;lontitude : %S;radius : %S;city : %S;addr : %S", map.get("latitude"), map.get
                ("longitude"), map.get("radius"), map.get("city"), map.get("address"));
    }

    public void requestLocationForJs(JSCallback callback, ZBJTGetLocalRspBean bean, String tag) {
        // The top activity must implement PermissionHost, or the cast throws a ClassCastException.
        PermissionManager.getInstance().request((PermissionHost) DensityUtils.getTopActivity(), new LocationPermissionCallback(this, bean, callback, tag), Permission.LOCATION_COARSE);
    }

    public void requestLocation(OptionListener listener) {
        PermissionManager.getInstance().request((PermissionHost) DensityUtils.getTopActivity(), new FailOnlyPermissionCallback(this, listener), Permission.LOCATION_COARSE);
    }
}
