// Stand-in for ShareSDK's entry (cn.sharesdk.framework.ShareSDK).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    /**
     * Does nothing, while ShareSDK sets itself up here.
     */
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return new Platform(name);
    }
}
