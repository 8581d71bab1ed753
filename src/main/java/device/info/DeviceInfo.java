/*
 * Gathers app, telephony, Wi-Fi, display, locale and CPU details once in init and exposes part of
 * them through DeviceProvider. Each probe runs in its own try block that also catches
 * StackOverflowError, so a failing probe leaves its fields unset while the rest still run. Empty
 * values are normalized by sanitize to the unknown marker. The advertising ID is looked up on a
 * separate thread, so it may still be null when init returns.
 */
package device.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import ad.sdk.app.SdkLog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

/**
 * @Desp 设备、应用相关信息
 */
public final class DeviceInfo implements DeviceProvider {

    /**
     * Marker strings: unknown stands in for empty values, and none is the separator in screenSize,
     * giving strings like 1080x1920.
     */
    public static final class ConnectionType {
        public String none = "x";
        public String unknown = "unknown";
        public String cellular = "cell";
        public String wifi = "wifi";
    }

    private String bundleId;
    private String appName;
    private String versionName;
    private String versionCode;
    private String locale;
    private String localeDisplayName;
    private String carrierName;
    private String countryIso;
    private String timeZoneOffset;
    private String cpuModel;
    private String macAddress;
    // written by AdIdFetcher
    String advertisingId;
    private int mobileCountryCode;
    private int mobileNetworkCode;
    private int widthDp;
    private int heightDp;
    private int screenWidth;
    private int screenHeight;
    private String screenSize;
    private float density;

    private String deviceId;
    private String subscriberId;
    private String serialNumber = null;
    private int phoneType;
    private String line1Number;

    private Context appContext;
    private ConnectionType connectionTypes;
    private boolean packageChecked = false;
    private boolean telephonyChecked = false;
    private boolean wifiChecked = false;
    private boolean displayChecked = false;

    @Override
    public final String getBundle() {
        return bundleId;
    }

    @Override
    public final String getMacAddress2() {
        return macAddress;
    }

    /**
     * Falls back in order: device ID, then MAC, then the secure Android ID, skipping values that
     * are empty or equal to the unknown marker. Needs init to have run.
     */
    @Override
    public final String getDeviceId() {
        if (!TextUtils.isEmpty(deviceId) && !connectionTypes.unknown.equals(deviceId)) {
            return deviceId;
        } else {
            if (!TextUtils.isEmpty(macAddress) && !connectionTypes.unknown.equals(macAddress)) {
                return macAddress;
            } else {
                return Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }
    }

    @Override
    public final int getWidth() {
        return screenWidth;
    }

    @Override
    public final int getHeight() {
        return screenHeight;
    }

    /**
     * Always empty here, so request bodies carry an empty didmd5.
     */
    @Override
    public final String getDidMd5() {
        return "";
    }

    /**
     * Same rounding division as in RequestBuilder: the value divided by density plus 0.5,
     * truncated; on failure the raw value is truncated.
     */
    private int dpToPx(float dp) {
        float f = dp;
        try {
            f = dp / appContext.getResources().getDisplayMetrics().density + 0.5f;
        } catch (Exception e) {
            SdkLog.info(e, "");
        }
        return (int) f;
    }

    /**
     * Checks whether this app's own package holds the permission.
     */
    private boolean hasPermission(String permission) {
        PackageManager pm = appContext.getPackageManager();
        return pm.checkPermission(permission, appContext.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Null or empty becomes the unknown marker, otherwise all spaces are removed, so "Mali G76"
     * becomes "MaliG76". Reads connectionTypes, so it needs init's assignment first.
     */
    private String sanitize(String value) {
        if (TextUtils.isEmpty(value))
            return this.connectionTypes.unknown;
        else
            return value.replaceAll(" ", "");
    }

    public final void init(Context app, ConnectionType cntTypes) {
        appContext = app.getApplicationContext();
        // Must precede the first sanitize call, which reads connectionTypes.
        connectionTypes = cntTypes;
        bundleId = sanitize(app.getPackageName());

        try {
            PackageManager packageManager = app.getPackageManager();
            // Looks up the label by the sanitized package name; on failure appName stays null and
            // falls back to bundleId below.
            appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(bundleId, 0)).toString();
        } catch (Exception e) {
            SdkLog.error("Failed to lookup application label.  Make sure this is specified in your AndroidManifest.xml");
        }catch (StackOverflowError e){
            SdkLog.exception(e,"StackOverflowError");
        }

        if (TextUtils.isEmpty(appName)) {
            appName = bundleId;
        }

        try {
            PackageInfo packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            this.versionName = this.sanitize(packageInfo.versionName);
            this.versionCode = this.sanitize(String.valueOf(packageInfo.versionCode));
        }catch (Exception e){
            SdkLog.exception(e,"Get PackageInfo exception.");
        }catch (StackOverflowError e){
            SdkLog.exception(e,"StackOverflowError");
        }

        // countryIso
        try {
            // Telephony values are read only with READ_PHONE_STATE; each identifier read has its
            // own SecurityException catch so one denied call does not skip the fields after it.
            if (this.hasPermission("android.permission.READ_PHONE_STATE")) {
                TelephonyManager tm = (TelephonyManager)app.getSystemService("phone");
                countryIso = tm.getNetworkCountryIso();
                try {
                    this.deviceId = this.sanitize(tm.getDeviceId());
                } catch (SecurityException e) {
                    SdkLog.exception(e, "Get device id exception.");
                }
                try {
                    this.subscriberId = this.sanitize(tm.getSubscriberId());
                } catch (SecurityException e) {
                    SdkLog.exception(e, "Get subscriber id exception.");
                }
                this.carrierName = tm.getNetworkOperatorName();
                this.phoneType = tm.getPhoneType();
                try {
                    this.line1Number = tm.getLine1Number();
                } catch (SecurityException e) {
                    SdkLog.exception(e, "Get line1 number exception.");
                }

                // The operator string is the MCC (first three digits) followed by the MNC, so
                // "310260" yields 310 and 260.
                String networkOperatorName = tm.getNetworkOperator();
                if(!TextUtils.isEmpty(networkOperatorName) && networkOperatorName.length() > 2){
                    this.mobileCountryCode = Integer.parseInt(networkOperatorName.substring(0, 3));
                    this.mobileNetworkCode = Integer.parseInt(networkOperatorName.substring(3));
                }
            }
        }catch (Exception e){
            SdkLog.exception(e,"Get TelephonyManager exception.");
        }catch (StackOverflowError e){
            SdkLog.exception(e,"StackOverflowError");
        }
        // Falls back to the default locale's country when telephony gave nothing.
        if (TextUtils.isEmpty(countryIso)) {
            countryIso = sanitize(Locale.getDefault().getCountry());
        }

        try {
            if (this.hasPermission("android.permission.ACCESS_WIFI_STATE")) {
                WifiManager wifiManager = (WifiManager)app.getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifiManager.getConnectionInfo();
                this.macAddress = this.sanitize(info.getMacAddress());
            }
            // Without the Wi-Fi permission the MAC becomes an empty string, which getDeviceId
            // treats as absent.
            if (macAddress == null) {
                macAddress = "";
            }

        }catch (Exception e){
            SdkLog.exception(e,"Get WifiManager exception.");
        }catch (StackOverflowError e){
            SdkLog.exception(e,"StackOverflowError");
        }

        try {
            // Metrics are in physical pixels; screenSize joins them with the none marker.
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager)app.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            screenSize = String.valueOf(screenWidth) + connectionTypes.none + String.valueOf(screenHeight);
            density = dm.density;

            // Rounded to nearest after dividing by density: 1080 px at density 3.0 gives 360.
            widthDp = dpToPx((float)screenWidth);
            heightDp = dpToPx((float)screenHeight);
        }catch (Exception e){
            SdkLog.exception(e,"Get WindowManager exception.");
        }catch (StackOverflowError e){
            SdkLog.exception(e,"StackOverflowError");
        }

        try {
            Configuration cfg = app.getResources().getConfiguration();
            if (cfg != null && cfg.locale != null) {
                localeDisplayName = this.sanitize(cfg.locale.getDisplayName());
                locale = this.sanitize(cfg.locale.toString());
                // Raw offset in milliseconds divided by 3600000 with integer division, so 28800000
                // gives 8 and a 19800000 offset truncates to 5; daylight saving is not included.
                timeZoneOffset = this.sanitize(String.valueOf(Calendar.getInstance(cfg.locale).getTimeZone().getRawOffset() / (60 * 60 * 1000)));
            } else {
                this.localeDisplayName = locale = this.connectionTypes.unknown;
            }
        }catch (Exception e){
            SdkLog.exception(e,"Get Configuration exception.");
        }catch (StackOverflowError e){
            SdkLog.exception(e,"StackOverflowError");
        }

        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(fr, 1024);
                String line = bufferedReader.readLine();
                if (line != null) {
                    // Keeps the text after the first colon of the first line, or the whole line
                    // when there is none; "Processor : ARMv7 rev 1" becomes "ARMv7rev1".
                    cpuModel = sanitize(line.substring(line.indexOf(':') + 1));
                }
            } catch(IOException ioe) {
                SdkLog.error("Could not read from file /proc/cpuinfo", ioe);
            } finally {
                if(bufferedReader != null) {
                    bufferedReader.close();
                }
                fr.close();
            }
        } catch(Exception ex) {
            SdkLog.error("Could not open file /proc/cpuinfo", ex);
        }catch (StackOverflowError e){
            SdkLog.exception(e,"StackOverflowError");
        }

        try {
            // Class.forName throws when the Google Play services ad identifier class is absent,
            // which is caught and logged, so the lookup only starts when that library is present.
            final Class<?> cls = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            if (cls != null) {
                // Runs off the calling thread; the fetcher writes advertisingId back into this
                // object when done.
                new AdIdFetcher(this, cls, app).start();
            }
        } catch (Exception e) {
            SdkLog.warn("Get adid exception.");
        }catch (StackOverflowError e){
            SdkLog.exception(e,"StackOverflowError");
        }
    }

}
