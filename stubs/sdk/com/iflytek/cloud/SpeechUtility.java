// Stand-in for iFlytek MSC's engine setup (com.iflytek.cloud.SpeechUtility).
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    /**
     * Ignores params, unlike iFlytek, which needs an appid there.
     */
    public static SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility();
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }
}
