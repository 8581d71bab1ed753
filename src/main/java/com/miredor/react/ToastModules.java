/*
 * Exposes a toast helper to React Native as the "ToastAndroids" module.
 */
package com.miredor.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.miredor.views.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides Toast to RN.
 */
public class ToastModules extends ReactContextBaseJavaModule {

    private static final String DURATION_SHORT_KEY = "SHORT";
    private static final String DURATION_LONG_KEY = "LONG";

    public ToastModules(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ToastAndroids";
    }

    @Override
    public Map<String, Object> getConstants() {
        Map<String, Object> constants = new HashMap<String, Object>();
        constants.put(DURATION_SHORT_KEY, 0);
        constants.put(DURATION_LONG_KEY, 1);
        return constants;
    }

    @ReactMethod
    public void show(String message, int duration) {
        ToastUtils.show(message);
    }

}
