// Stand-in for iFlytek MSC's speech synthesizer (com.iflytek.cloud.SpeechSynthesizer): "speaks" each text for 50 ms per character and reports it to its listener.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static final long MS_PER_CHAR = 50;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private SynthesizerListener listener;
    private Runnable completion;
    private long remaining;
    private long resumedAt;
    private boolean speaking;
    private boolean paused;

    protected SpeechSynthesizer(Context context, InitListener listener) {
        main.post(() -> listener.onInit(0));
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        Log.i("SpeechSynthesizer", "speak " + parameters.get("voice_name") + ": " + text);
        this.listener = listener;
        speaking = true;
        paused = false;
        // No audio is played; speaking only lasts 50 ms per character, so 10 characters complete
        // after 500 ms.
        remaining = text.length() * MS_PER_CHAR;
        completion = () -> {
            speaking = false;
            completion = null;
            // Unlike iFlytek, there is no onBufferProgress and no running progress, only one 100%
            // report just before completion.
            listener.onSpeakProgress(100, 0, text.length());
            listener.onCompleted(null);
        };
        main.post(listener::onSpeakBegin);
        schedule();
        return 0;
    }

    public void pauseSpeaking() {
        if (speaking && !paused) {
            paused = true;
            main.removeCallbacks(completion);
            remaining -= SystemClock.uptimeMillis() - resumedAt;
            listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (speaking && paused) {
            paused = false;
            schedule();
            listener.onSpeakResumed();
        }
    }

    public void stopSpeaking() {
        if (completion != null) {
            main.removeCallbacks(completion);
            completion = null;
        }
        speaking = false;
        paused = false;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }

    private void schedule() {
        resumedAt = SystemClock.uptimeMillis();
        main.postDelayed(completion, Math.max(0, remaining));
    }
}
