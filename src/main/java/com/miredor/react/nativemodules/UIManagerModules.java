/*
 * Registers under the JavaScript name "ToastAndroidCallbacks" and shows short toasts, reporting
 * the outcome through either a callback pair or a Promise. It also opens a news detail page from a
 * JSON string. The module keeps its React context and one Gson instance for the jump method.
 */
package com.miredor.react.nativemodules;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.miredor.NewsDetailActivity;
import com.miredor.MireDorApplication;
import com.miredor.log.LogUtil;
import com.miredor.model.ZBNews;

/**
 * Toast相关操作开放api
 */
public class UIManagerModules extends ReactContextBaseJavaModule {
    private ReactApplicationContext mContext;
    /**
     * A single instance is reused across calls, which is fine because Gson instances are
     * thread-safe.
     */
    private Gson mGson;

    public UIManagerModules(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
        mGson = new Gson();
    }

    @Override
    public String getName() {
        return "ToastAndroidCallbacks";
    }

    /**
     * The toast uses the application context. Only the exact message "error" goes to
     * errorCallback; any other text, including null, goes to successCallback, and React Native
     * lets only one of the two be invoked.
     */
    @ReactMethod
    public void show(String message, Callback errorCallback,
                     Callback successCallback) {
        Toast.makeText(MireDorApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        if ("error".equals(message)) {
            errorCallback.invoke("error display");
        } else {
            successCallback.invoke("success display");
        }
    }

    /**
     * Uses the same split as show, but rejects with code "11" instead of calling an error
     * callback.
     */
    @ReactMethod
    public void showByPromiss(String message, Promise promise) {
        Toast.makeText(MireDorApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        if ("error".equals(message)) {
            promise.reject("11", "error display");
        } else {
            promise.resolve("success display");
        }
    }

    @ReactMethod
    public void jumpToDetails(String data,String op_place) {
        // Both strings must be non-empty; otherwise the call does nothing.
        if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(op_place)) {
            ZBNews zbNews = mGson.fromJson(data, ZBNews.class);
            LogUtil.createLog(10001, 201, String.valueOf(zbNews.getId()), null, null).getContent().put("gChannelId", zbNews.getColumn_id());
            Intent intent = new Intent(mContext, NewsDetailActivity.class);
            intent.putExtra("ZB_NEWS", zbNews);
            // mContext is a ReactApplicationContext rather than an Activity, and starting an
            // activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
        }
    }
}
