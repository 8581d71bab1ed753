/*
 * Lets page script call the wrapped bridge by method name. invoke parses the arguments as a JSON
 * array and picks the first public method, in getMethods order, whose name, parameter count and
 * JavascriptInterface annotation all match. It converts each element with Gson to that method's
 * generic parameter type, calls the method, and returns the result through String.valueOf, or
 * null.
 */
package com.common.bridge;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;

/**
 * The object a page reaches under the bridge's name: it calls one of the bridge's
 * {@link JavascriptInterface} methods by name, with its arguments as a JSON array, and gets its answer as text.
 */
public class JSBridgeWrapper {

    private static final String TAG = "JSBridgeWrapper";
    private static final Gson GSON = new Gson();

    private final JSBridge mBridge;

    public JSBridgeWrapper(JSBridge bridge) {
        mBridge = bridge;
    }

    @JavascriptInterface
    public String invoke(String method, String args) {
        JsonArray array;
        try {
            // A null or empty args string means a call with no arguments; text that is not a JSON
            // array throws, is logged, and answers null.
            array = TextUtils.isEmpty(args) ? new JsonArray() : JsonParser.parseString(args).getAsJsonArray();
        } catch (RuntimeException e) {
            Log.e(TAG, method, e);
            return null;
        }
        for (Method m : mBridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterTypes().length == array.size()
                    && m.isAnnotationPresent(JavascriptInterface.class)) {
                // Once a method matches, a failure while converting or invoking is logged and
                // answers null; no later overload is tried.
                try {
                    Object[] values = new Object[array.size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = GSON.fromJson(array.get(i), m.getGenericParameterTypes()[i]);
                    }
                    Object answer = m.invoke(mBridge, values);
                    return answer == null ? null : String.valueOf(answer);
                } catch (Exception e) {
                    Log.e(TAG, method, e);
                }
                return null;
            }
        }
        return null;
    }
}
