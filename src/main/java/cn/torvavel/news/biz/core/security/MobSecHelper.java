/*
 * Holds the app key for the MobSec WatchMan SDK and initializes the SDK lazily, the first time
 * TokenInterceptor asks for a token.
 */
package cn.torvavel.news.biz.core.security;

import android.util.Log;

import com.netease.mobsec.InitCallback;
import com.netease.mobsec.WatchMan;
import com.netease.mobsec.WatchManConf;
import com.selrovel.core.utils.DensityUtils;

public final class MobSecHelper {

    private static boolean initialized;
    private static String appKey;

    /**
     * The outer test skips the lock once setup is done, and the inner test stops a thread that
     * waited on the lock from initializing again. setAppKey has to run before this, because the
     * key is read only here; sensor and APK collection are switched off.
     */
    static void initSdk() {
        if (!initialized) {
            synchronized (MobSecHelper.class) {
                if (!initialized) {
                    WatchManConf conf = new WatchManConf();
                    conf.setCollectSensor(false);
                    conf.setCollectApk(false);
                    WatchMan.init(DensityUtils.getContext(), appKey, conf, new InitCallback() {
                        @Override
                        public void onResult(int code, String msg) {
                            Log.d("mobsec", "code:" + code + " msg:" + msg);
                        }
                    });
                    // Set whatever code onResult later reports, so a failed init is not attempted
                    // again.
                    initialized = true;
                }
            }
        }
    }

    public static void setAppKey(String key) {
        MobSecHelper.appKey = key;
    }
}
