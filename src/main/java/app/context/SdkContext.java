/*
 * Lazily created singleton that holds the application context, a DeviceInfo probe and the WebView
 * user agent. init fills them once; getContext, getDeviceInfo and getCookieStore throw until it
 * has run, while getUserAgent returns an empty string before then.
 */
package app.context;

import android.content.Context;
import android.webkit.WebView;

import ad.sdk.app.SdkLog;
import device.info.DeviceInfo;
import device.info.DeviceProvider;

import org.apache.http.client.CookieStore;

/**
 * @Desp 提供Context
 */
public class SdkContext {

    private static SdkContext instance = null;

    private Context appContext;

    private DeviceProvider deviceInfo;

    private CookieStore cookieStore;

    private boolean initialized = false;

    private String userAgent = "";

    /**
     * Guard used by the getters that need init to have run.
     */
    private void checkInitialized() {
        if (!initialized) {
            throw new RuntimeException("AlimmContext is not initized.");
        }
    }

    private SdkContext() {
    }

    public static SdkContext getInstance() {
        if (instance == null) {
            instance = new SdkContext();
        }

        return instance;
    }

    public Context getContext() {
        checkInitialized();
        return appContext;
    }

    public DeviceProvider getDeviceInfo() {
        checkInitialized();
        return deviceInfo;
    }

    public CookieStore getCookieStore() {
        checkInitialized();
        return cookieStore;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Later calls do nothing once initialized. The user agent is read from a throwaway WebView
     * that is destroyed at once; if creating it throws any Exception or Error, the agent stays
     * empty and initialization still completes.
     */
    public void init(final Context context) {
        if (!initialized) {
            appContext = context.getApplicationContext();
            DeviceInfo conn = new DeviceInfo();
            conn.init(appContext, new DeviceInfo.ConnectionType());
            this.deviceInfo = conn;
            try {
                final WebView webView = new WebView(context);
                webView.getSettings().setSavePassword(false);
                userAgent = webView.getSettings().getUserAgentString();
                webView.destroy();
            }catch (Exception e){
                SdkLog.exception(e,"");
            }catch (Error e){
                SdkLog.exception(e,"");
            }
            initialized = true;
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

}
