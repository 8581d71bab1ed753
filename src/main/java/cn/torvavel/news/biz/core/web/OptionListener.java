/*
 * Builds one JSCallback from the given web view and turns each answer into an exeJs2 call with a
 * fixed page function name. Methods with several values join them into one string with commas, in
 * argument order. Booleans become "true" or "false".
 */
package cn.torvavel.news.biz.core.web;

import com.common.CommonWebView;
import com.common.bridge.JSCallback;

/**
 * Sends the app's answers to the zjxw page calls: each answer calls the page's function of the same
 * name as the call it answers, with the value as its argument.
 */
public class OptionListener {

    /**
     * Separate from any bridge's JSCallback, though built from the same kind of web view.
     */
    private final JSCallback callback;

    public OptionListener(CommonWebView webView) {
        callback = new JSCallback(webView);
    }

    /**
     * exeJs2 takes the value first and the function name second.
     */
    private void send(String function, String value) {
        callback.exeJs2(value, function);
    }

    public void onResult(String result) {
        send("zjxw_js_getLocationInfo", result);
    }

    public void onOptionSelected(String key, String option) {
        // Example: key "font" and option "large" send "font,large". A comma inside either value
        // cannot be told from the separator.
        send("zjxw_js_showAlert", key + "," + option);
    }

    public void sendMobileBound(boolean bound) {
        send("zjxw_js_isUserBindMobile", String.valueOf(bound));
    }

    public void sendUploadResult(String result, String url) {
        // String concatenation turns a null into the text "null". For example, a null result with
        // url "u" sends "null,u".
        send("zjxw_js_fileUpload", result + "," + url);
    }

    public void sendRecordResult(String result, String url) {
        send("zjxw_js_startRecord", result + "," + url);
    }

    public void sendFollowResult(String result) {
        send("zjxw_js_follow", result);
    }

    public void sendDeviceInfo(String timeStamp, String deviceId, String sign) {
        // The three values are sent in this order: for example, "1,abc,xyz" for timeStamp 1,
        // deviceId abc and sign xyz.
        send("zjxw_js_getDeviceId", timeStamp + "," + deviceId + "," + sign);
    }

    public void sendKeyValue(String value) {
        send("zjxw_js_getKeyValue", value);
    }

    public void sendAccountId(String accountId) {
        send("zjxw_js_getRealAccountId", accountId);
    }

    public void sendLoginName(String name) {
        send("zjxw_js_getRealLoginName", name);
    }

    public void sendSessionId(String sessionId) {
        send("zjxw_js_getRealSessionId", sessionId);
    }

    public void sendUserInfo(String userInfo) {
        send("zjxw_js_getUserInfo", userInfo);
    }

    public void sendNightMode(boolean nightMode) {
        // String.valueOf sends "true" or "false"; sendMobileBound and sendRealLogin do the same.
        send("zjxw_js_isAppOpenNightTheme", String.valueOf(nightMode));
    }

    public void sendRealLogin(boolean login) {
        send("zjxw_js_isUserRealLogin", String.valueOf(login));
    }

    public void sendLoginResult(String result) {
        send("zjxw_js_login", result);
    }

    public void sendShareResult(String result) {
        send("zjxw_js_updateShareInfo", result);
    }
}
