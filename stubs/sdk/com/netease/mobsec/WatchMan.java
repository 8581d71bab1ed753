// Stand-in for the NetEase MobSec anti-cheat SDK (com.netease.mobsec.WatchMan): init reports success, getToken answers with a random token.
package com.netease.mobsec;

import android.content.Context;

import java.util.UUID;

public class WatchMan {
    private static boolean initialized;

    public static void init(Context context, String appKey, WatchManConf conf, InitCallback callback) {
        initialized = true;
        callback.onResult(200, "init stand-in");
    }

    public static void getToken(GetTokenCallback callback) {
        if (!initialized) {
            callback.onResult(-1, "not initialized", "");
            return;
        }
        callback.onResult(200, "", UUID.randomUUID().toString().replace("-", ""));
    }
}
