/*
 * Defines the native side of the page-to-app bridge. It gives the names the bridge is exposed
 * under and the WebView it is bound to, which BaseWebClient uses to register and unregister it.
 * Most methods take a request or response bean together with a callbackId string; notifyMessage
 * and sendJsonString push data with no callbackId.
 */
package com.common.bridge;

import com.common.CommonWebView;
import com.common.SerializableSparseBooleanArray;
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

public interface JSBridge {

    /**
     * BaseWebClient uses this as the JavaScript interface name for the wrapper, so it must be
     * non-null and must not clash with other interfaces on the view.
     */
    String getName();

    /**
     * An empty or null alias means no second interface is added or removed.
     */
    String getAliasName();

    void sendAppInfo(ZBJTGetAppInfoRspBean rspBean, String callbackId);

    void openAppMobile(ZBJTOpenAppMobileBean jsISay, ZBJTOpenAppMobileRspBean rspBean, String callbackId);

    void openShareMenu(ZBJTOpenAppShareMenuBean jsISay, ZBJTOpenAppShareMenuRspBean rspBean, String callbackId);

    void sendShareMenuResult(ZBJTOpenAppShareMenuBean jsISay, ZBJTReturnBean rspBean, String callbackId);

    void sendModifyUserInfo(ZBJTModifyUserInfoRspBean rspBean, String callbackId);

    void getValueFromLocal(ZBJTGetValueFromLocalBean jsISay, ZBJTReturnBean rspBean, String callbackId);

    void sendLocalValue(ZBJTGetValueFromLocalRspBean rspBean, String callbackId);

    void sendSimpleReturn(ZBJTReturnBean rspBean, String callbackId);

    void uploadFile(ZBJTUploadFileBean jsISay, ZBJTUploadFileRspBean rspBean, String callbackId);

    void startRecord(ZBJTStartRecordRspBean rspBean, String callbackId);

    void sendLocalInfo(ZBJTGetLocalRspBean rspBean, String callbackId);

    void sendUserInfo(ZBJTUserInfoBean newRspBridgeBean, String callbackId);

    void selectImage(ZBJTSelectImageBean zbjtSelectImageBean, ZBJTSelectImageRspBean newRspBridgeBean, String callbackId);

    void notifyMessage(String event);

    void previewImage(ZBJTPreviewImageBean selectImageRspBean, String callbackId);

    void sendAppEvent(ZBJTAppEventBean appInfoToWebBean, String callbackId);

    void sendReturnResult(ZBJTReturnBean appInfoToWebBean, String callbackId);

    void sendJsonString(String selectImageRspBeanJson);


    /**
     * Results are passed as a SerializableSparseBooleanArray together with a msgwhat integer, not
     * as a bean.
     */
    void sendPermissionResult(int msgwhat, String callbackId, SerializableSparseBooleanArray grantResults);

    void sendCheckedItems(int msgwhat, String callbackId, SerializableSparseBooleanArray rspBean);

    void sendBridgeResult(BridgeBaseBean rspBean, String callbackId);

    /**
     * Must return the view the bridge belongs to; BaseWebClient adds and removes the JavaScript
     * interfaces on exactly this view.
     */
    CommonWebView getWebView();
}
