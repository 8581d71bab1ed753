/*
 * Exposes a React Native module named "ReactBridge" through which JavaScript reads request
 * context, toggles a loading indicator and asks about the save-flow setting. Values come from
 * account, preference and error-handling singletons and go back through callbacks, while the
 * loading toggle is posted as an event on the default EventBus for whatever subscribes to it.
 */
package com.miredor.react.nativemodules;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableNativeMap;
import com.miredor.common.ErrorHandler;
import com.miredor.manager.AccountManager;
import com.miredor.event.AppEvent;
import com.miredor.util.ImageConfig2;
import com.miredor.util.PreferenceReader;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class ReactBridge extends ReactContextBaseJavaModule{

    public ReactBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ReactBridge";
    }

    /**
     * Hands the callback four arguments in this order: session id, client type, area, and a map
     * holding a copy of each URL entry from ErrorHandler.apiInfo. The map is sent empty when
     * apiInfo or its URL map is null.
     */
    @ReactMethod
    public void getRequestVariable(Callback callback){
        String session_id = AccountManager.getInstance().getUser().getSession_id();
        String area = PreferenceReader.getString("LAST_HERE_AREA");
        if (area.isEmpty()) area = "2";
        WritableNativeMap writableNativeMap = new WritableNativeMap();
        if (ErrorHandler.apiInfo != null && ErrorHandler.apiInfo.getUrl() != null) {
            for (Map.Entry<String, String> entry : ErrorHandler.apiInfo.getUrl().entrySet()) {
                writableNativeMap.putString(entry.getKey(), entry.getValue());
            }
        }
        callback.invoke(session_id, ErrorHandler.clientType, area, writableNativeMap);
    }

    @ReactMethod
    public void showLoadingBar(boolean isShow) {
        // The Boolean payload carries the show flag, so one event code serves both showing and
        // hiding.
        AppEvent appEvent = new AppEvent(91001);
        appEvent.setPayload(Boolean.valueOf(isShow));
        EventBus.getDefault().post(appEvent);
    }

    /**
     * The setting is negated, so JavaScript receives true when ImageConfig2.isSaveFlow() is false.
     */
    @ReactMethod
    public void isSaveFlowModle(Callback callback) {
        callback.invoke(!ImageConfig2.isSaveFlow());
    }

}
