/*
 * Process-wide locator. LocationGPS starts a single AMap fix. On success it stores the fix, builds
 * a DataLocation from it, reports the address and calls gps_locationSucess. On failure it falls
 * back to locationIP, whose result is stored, reported and passed to ip_locationSucess, or
 * locationFail on error. The callback set last through setLocationCallback gets each result, and
 * the locating flag keeps one GPS request in flight at a time. getSingleLocation prefers the GPS
 * city over the IP location text.
 */
package com.torvavel.news.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.utils.DensityUtils;

/**
 * 定位：先 GPS（高德），取不到城市时按 IP 定位；定到省市区后上报
 */
public class LocationManager {

    private static final LocationManager INSTANCE = new LocationManager();

    private AMapLocationClient client;
    private AMapLocation aMapLocation;
    private DataLocation location;
    private LocationCallback locationCallback;
    /**
     * True from the start of a GPS request until onGpsLocation runs. The IP path never touches it.
     */
    private boolean locating;

    public interface LocationCallback {
        void gps_locationSucess(AMapLocation aMapLocation);

        void ip_locationSucess(DataLocation dataLocation);

        void locationFail(String s);
    }

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    public void setLocationCallback(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    public void startLocation() {
        LocationGPS();
    }

    public void LocationGPS() {
        // 上一次定位还没答复时不另起（销毁等答复的客户端会让新的也不答）：答复交给此时设好的回调
        if (locating) {
            return;
        }
        locating = true;
        // 单次定位的客户端只回答一次：每次定位换一个新的，答复总在调用方设好回调之后到达
        if (client != null) {
            client.onDestroy();
        }
        client = new AMapLocationClient(DensityUtils.getContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(this::onGpsLocation);
        client.startLocation();
    }

    private void onGpsLocation(AMapLocation result) {
        // Cleared first, so a callback below can start a new LocationGPS.
        locating = false;
        // A null result or any error code other than success counts as a failure and falls back to
        // IP location.
        if (result != null && result.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            aMapLocation = result;
            DataLocation dataLocation = new DataLocation();
            // The city also serves as the location text that getSingleLocation can return.
            dataLocation.setLocation(result.getCity());
            DataLocation.Address address = new DataLocation.Address();
            address.setCountry(result.getCountry());
            address.setProvince(result.getProvince());
            address.setCity(result.getCity());
            dataLocation.setAddress(address);
            location = dataLocation;
            reportAddress(address);
            if (locationCallback != null) {
                locationCallback.gps_locationSucess(result);
            }
        } else {
            locationIP();
        }
    }

    public void locationIP() {
        new IPLocationTask(new LoadCallback<DataLocation>() {
            @Override
            public void onSuccess(DataLocation data) {
                // A null result is neither stored nor reported, but it is still passed to
                // ip_locationSucess.
                if (data != null) {
                    location = data;
                    if (data.getAddress() != null) {
                        reportAddress(data.getAddress());
                    }
                }
                if (locationCallback != null) {
                    locationCallback.ip_locationSucess(data);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String errMsg, int errCode) {
                if (locationCallback != null) {
                    locationCallback.locationFail(errMsg);
                }
            }
        }).exe();
    }

    private void reportAddress(DataLocation.Address address) {
        // The task gets a null callback and receives country, province and city in that order.
        new ReportAddressTask(null).exe(address.getCountry(), address.getProvince(), address.getCity());
    }

    public DataLocation getLocation() {
        return location;
    }

    public AMapLocation getaMapLocation() {
        return aMapLocation;
    }

    public String getSingleLocation() {
        // Example: a GPS fix with a city returns that city. Without one, the IP result's location
        // text is used, and "" when neither exists.
        if (aMapLocation != null && aMapLocation.getCity() != null) {
            return aMapLocation.getCity();
        }
        return location != null && location.getLocation() != null ? location.getLocation() : "";
    }
}
