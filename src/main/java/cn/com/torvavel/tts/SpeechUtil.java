/*
 * Creates the global SpeechUtility from an app id; TtsPlayer.getInstance returns null while no
 * utility exists.
 */
package cn.com.torvavel.tts;

import android.content.Context;

import com.iflytek.cloud.SpeechUtility;

public class SpeechUtil {
    public static void initSpeech(Context context, String appid) {
        SpeechUtility.createUtility(context, "appid=" + appid);
    }
}
