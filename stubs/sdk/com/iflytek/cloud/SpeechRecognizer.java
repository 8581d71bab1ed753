// Stand-in for iFlytek MSC's speech recognizer (com.iflytek.cloud.SpeechRecognizer): a session "hears" the text of the system property iflytek.speech and answers it as the MSC JSON result.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private boolean listening;
    private int session;

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        recognizer.main.post(() -> listener.onInit(0));
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startListening(RecognizerListener listener) {
        listening = true;
        final int current = ++session;
        // Unlike iFlytek, no microphone is used: the heard text comes from the iflytek.speech
        // system property, and when it is unset the session begins but never ends or reports an
        // error.
        final String heard = System.getProperty("iflytek.speech");
        main.post(() -> {
            if (current != session) {
                return;
            }
            listener.onBeginOfSpeech();
            if (heard == null) {
                return;
            }
            listening = false;
            listener.onEndOfSpeech();
            listener.onResult(new RecognizerResult(result(heard)), true);
        });
        return 0;
    }

    public void stopListening() {
        listening = false;
    }

    public void cancel() {
        listening = false;
        session++;
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    public boolean isListening() {
        return listening;
    }

    private static String result(String text) {
        try {
            JSONObject word = new JSONObject().put("sc", 0).put("w", text);
            JSONObject ws = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(word));
            return new JSONObject().put("sn", 1).put("ls", true).put("bg", 0).put("ed", 0)
                    .put("ws", new JSONArray().put(ws)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
