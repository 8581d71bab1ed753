// Stand-in for Walle's channel reader (com.meituan.android.walle.WalleChannelReader): the channel is the system property walle.channel, null when unset (an APK without a channel).
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    public static String getChannel(Context context) {
        return System.getProperty("walle.channel");
    }
}
