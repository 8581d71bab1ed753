/*
 * Initialises the speech library with a context and application id.
 */
package cn.torvavel.news.robot.tts;

import android.content.Context;

import cn.com.torvavel.tts.SpeechUtil;

public class TtsHelper {
    public static void init(Context context) {
        SpeechUtil.initSpeech(context, "YOUR_TTS_APP_ID");
    }
}
