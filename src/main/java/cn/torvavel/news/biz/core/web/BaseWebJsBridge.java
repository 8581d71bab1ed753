/*
 * Implements the JSBridge callbacks for one CommonWebView. Most methods hand their response bean
 * and callback id to one shared JSCallback. notifyMessage and sendJsonString instead call a fixed
 * page function with a string through exeJs2. Three methods navigate: openAppMobile opens the
 * bind-mobile screen before answering, and the two browse methods open the image browser with
 * extras. The request beans passed beside the responses are not read by any method here.
 */
package cn.torvavel.news.biz.core.web;

import android.os.Bundle;

import cn.torvavel.news.biz.core.nav.Nav;

import com.common.CommonWebView;
import com.common.SerializableSparseBooleanArray;
import com.common.bridge.JSBridge;
import com.common.bridge.JSCallback;
import com.common.bridge.bean.BridgeBaseBean;
import com.common.bridge.bean.ZBJTAppEventBean;
import com.common.bridge.bean.ZBJTGetAppInfoRspBean;
import com.common.bridge.bean.ZBJTGetLocalRspBean;
import com.common.bridge.bean.ZBJTGetValueFromLocalBean;
import com.common.bridge.bean.ZBJTGetValueFromLocalRspBean;
import com.common.bridge.bean.ZBJTModifyUserInfoRspBean;
import com.common.bridge.bean.ZBJTOpenAppMobileBean;
import com.common.bridge.bean.ZBJTOpenAppMobileRspBean;
import com.common.bridge.bean.ZBJTOpenAppShareMenuBean;
import com.common.bridge.bean.ZBJTOpenAppShareMenuRspBean;
import com.common.bridge.bean.ZBJTPreviewImageBean;
import com.common.bridge.bean.ZBJTReturnBean;
import com.common.bridge.bean.ZBJTSelectImageBean;
import com.common.bridge.bean.ZBJTSelectImageRspBean;
import com.common.bridge.bean.ZBJTStartRecordRspBean;
import com.common.bridge.bean.ZBJTUploadFileBean;
import com.common.bridge.bean.ZBJTUploadFileRspBean;
import com.common.bridge.bean.ZBJTUserInfoBean;

import java.util.ArrayList;

/**
 * The app's side of an H5 page: answers go back to the page's callbacks through a JSCallback.
 */
public class BaseWebJsBridge implements JSBridge {

    /**
     * Returned by getName as this bridge's name.
     */
    public static final String BRIDGE_NAME = "ZBJTJsBridge";

    private final CommonWebView webView;
    /**
     * Made once in the constructor from the same web view; getJsCallback and getShareCallback both
     * return this one instance.
     */
    private final JSCallback jsCallback;
    private ShareResultListener shareResultListener;

    public interface ShareResultListener {
        void onShareResult(String result);
    }

    public BaseWebJsBridge(CommonWebView webView) {
        this.webView = webView;
        this.jsCallback = new JSCallback(webView);
    }

    /**
     * Returns null here, and getAliasName reports whatever this returns, so a subclass override
     * also changes the alias.
     */
    public String getModuleName() {
        return null;
    }

    /**
     * Both getters return the same instance, so answers sent through either share one JSCallback.
     */
    public JSCallback getJsCallback() {
        return jsCallback;
    }

    public JSCallback getShareCallback() {
        return jsCallback;
    }

    public ShareResultListener getShareResultListener() {
        return shareResultListener;
    }

    /**
     * Opens the image viewer on the page's images.
     */
    protected void browseImage(int position, String url, ArrayList<String> images) {
        // The image browser gets the starting index, the tapped url and the full list, and is
        // started from the web view's context.
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        bundle.putString("url", url);
        bundle.putStringArrayList("urls", images);
        Nav.fromContext(webView.getContext()).withExtras(bundle).navigate("/detail/ImageBrowseActivity");
    }

    /**
     * Same extras and route as browseImage, except that an id goes under "id" in place of the url
     * under "url".
     */
    protected void browseLinkImage(int position, String referencedId, ArrayList<String> images) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        bundle.putString("id", referencedId);
        bundle.putStringArrayList("urls", images);
        Nav.fromContext(webView.getContext()).withExtras(bundle).navigate("/detail/ImageBrowseActivity");
    }

    @Override
    public String getName() {
        return BRIDGE_NAME;
    }

    @Override
    public String getAliasName() {
        // Null unless getModuleName is overridden.
        return getModuleName();
    }

    @Override
    public CommonWebView getWebView() {
        return webView;
    }

    /**
     * Every callback-id answer in this class goes through this method and the shared jsCallback.
     */
    private void answer(Object rspBean, String callbackId) {
        jsCallback.exeJs(rspBean, callbackId);
    }

    @Override
    public void sendAppInfo(ZBJTGetAppInfoRspBean rspBean, String callbackId) {
        answer(rspBean, callbackId);
    }

    @Override
    public void openAppMobile(ZBJTOpenAppMobileBean jsISay, ZBJTOpenAppMobileRspBean rspBean, String callbackId) {
        // The answer is sent as soon as navigate returns, not after the bind screen finishes.
        Nav.fromContext(webView.getContext()).navigate("/login/ZBBindMobileActivity");
        answer(rspBean, callbackId);
    }

    @Override
    public void openShareMenu(ZBJTOpenAppShareMenuBean jsISay, ZBJTOpenAppShareMenuRspBean rspBean, String callbackId) {
        answer(rspBean, callbackId);
    }

    @Override
    public void sendShareMenuResult(ZBJTOpenAppShareMenuBean jsISay, ZBJTReturnBean rspBean, String callbackId) {
        answer(rspBean, callbackId);
    }

    @Override
    public void sendModifyUserInfo(ZBJTModifyUserInfoRspBean rspBean, String callbackId) {
        answer(rspBean, callbackId);
    }

    @Override
    public void getValueFromLocal(ZBJTGetValueFromLocalBean jsISay, ZBJTReturnBean rspBean, String callbackId) {
        answer(rspBean, callbackId);
    }

    @Override
    public void sendLocalValue(ZBJTGetValueFromLocalRspBean rspBean, String callbackId) {
        answer(rspBean, callbackId);
    }

    @Override
    public void sendSimpleReturn(ZBJTReturnBean rspBean, String callbackId) {
        answer(rspBean, callbackId);
    }

    @Override
    public void uploadFile(ZBJTUploadFileBean jsISay, ZBJTUploadFileRspBean rspBean, String callbackId) {
        answer(rspBean, callbackId);
    }

    @Override
    public void startRecord(ZBJTStartRecordRspBean rspBean, String callbackId) {
        answer(rspBean, callbackId);
    }

    @Override
    public void sendLocalInfo(ZBJTGetLocalRspBean rspBean, String callbackId) {
        answer(rspBean, callbackId);
    }

    @Override
    public void sendUserInfo(ZBJTUserInfoBean newRspBridgeBean, String callbackId) {
        answer(newRspBridgeBean, callbackId);
    }

    @Override
    public void selectImage(ZBJTSelectImageBean zbjtSelectImageBean, ZBJTSelectImageRspBean newRspBridgeBean, String callbackId) {
        answer(newRspBridgeBean, callbackId);
    }

    @Override
    public void notifyMessage(String event) {
        // Uses exeJs2 with the fixed name "notifyMessage" in place of a callback id. The value
        // comes first and the function name second, as in OptionListener.send.
        jsCallback.exeJs2(event, "notifyMessage");
    }

    @Override
    public void previewImage(ZBJTPreviewImageBean selectImageRspBean, String callbackId) {
        answer(selectImageRspBean, callbackId);
    }

    @Override
    public void sendAppEvent(ZBJTAppEventBean appInfoToWebBean, String callbackId) {
        answer(appInfoToWebBean, callbackId);
    }

    @Override
    public void sendReturnResult(ZBJTReturnBean appInfoToWebBean, String callbackId) {
        answer(appInfoToWebBean, callbackId);
    }

    @Override
    public void sendJsonString(String selectImageRspBeanJson) {
        // Same pattern as notifyMessage, with the page function named "sendJsonString".
        jsCallback.exeJs2(selectImageRspBeanJson, "sendJsonString");
    }

    @Override
    public void sendPermissionResult(int msgwhat, String callbackId, SerializableSparseBooleanArray grantResults) {
        // msgwhat is dropped; only the grant array reaches the page under the callback id.
        answer(grantResults, callbackId);
    }

    @Override
    public void sendCheckedItems(int msgwhat, String callbackId, SerializableSparseBooleanArray rspBean) {
        // As with permission results, msgwhat is dropped and only the array is sent.
        answer(rspBean, callbackId);
    }

    @Override
    public void sendBridgeResult(BridgeBaseBean rspBean, String callbackId) {
        answer(rspBean, callbackId);
    }
}
