/*
 * Serves as the base WebView client: it implements the client, image and traffic-saving callbacks
 * with do-nothing or fixed default answers for subclasses to override, and leaves only the user
 * agent abstract. Page-complete and title events fan out to registered page listeners in the order
 * they were added. The client also holds one JS bridge, which it registers on the bridge's own
 * WebView and can later unregister, plus three flags that callers set and read.
 */
package com.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.common.bridge.JSBridge;
import com.common.bridge.JSBridgeWrapper;
import com.common.listener.SaveTrafficConfig;
import com.common.listener.WebClientCallback;
import com.common.listener.WebImageListener;
import com.common.listener.WebPageListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWebClient implements WebClientCallback, WebImageListener, SaveTrafficConfig {
    /**
     * Stays null until the first addOnWebListener call, so every fan-out method checks for null
     * first.
     */
    private List<WebPageListener> mOnWebListeners;

    private JSBridge mIJSBridge;

    /**
     * 是否为软文文章,默认false
     */
    private boolean isLinkArticle = false;
    /**
     * 是否外链加载软文
     */
    private boolean isExternalLinkArticle = false;

    /**
     * 是否预读图片
     */
    private boolean isNeedInjectPreImageJS = false;

    /**
     * No duplicate check is made: adding the same listener twice means it is notified twice per
     * event.
     */
    public void addOnWebListener(WebPageListener webPageListener) {
        if (mOnWebListeners == null) {
            mOnWebListeners = new ArrayList<>();
        }
        mOnWebListeners.add(webPageListener);
    }

    @Override
    public boolean isSupportQRCode() {
        // QR-code scanning is on by default; a subclass returns false to turn it off.
        return true;
    }

    public JSBridge getJSBridge() {
        return mIJSBridge;
    }

    @Override
    public void exitFullVideo() {
    }

    @Override
    public void doFullVideo() {
    }

    @Override
    public WebResourceResponse doSaveTraffic(String url) {
        // Null is the default result, meaning no substitute response is supplied for this url.
        return null;
    }

    @Override
    public void onScanImage(String result, boolean isQRCode) {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public boolean shouldNavToThirdApp(WebView view, String mUrl) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String mUrl, boolean isRedirectPage) {
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    /**
     * Each registered listener gets the same view and url, one after another on the calling
     * thread.
     */
    @Override
    public void onWebPageComplete(WebView webView, String url) {
        if (mOnWebListeners != null && mOnWebListeners.size() != 0) {

            for (WebPageListener webPageListener : mOnWebListeners) {
                webPageListener.onWebPageComplete(webView, url);
            }
        }
    }

    @Override
    public void setReceivedTitle(WebView view, String title) {
        if (mOnWebListeners != null && mOnWebListeners.size() != 0) {
            for (WebPageListener webPageListener : mOnWebListeners) {
                webPageListener.setReceivedTitle(view, title);
            }
        }
    }

    @Override
    public void setReceivedIcon(WebView view, Bitmap icon) {
    }

    @Override
    public void setReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
    }

    public void onWebForResult(int requestCode, int resultCode, Intent data) {
    }


    /**
     * The bridge must be non-null, because its WebView is used right away. Calling this again
     * replaces the stored bridge, but the earlier bridge's interfaces are not removed here.
     */
    @SuppressLint("JavascriptInterface")
    public void setJSBridge(JSBridge JSBridge) {
        mIJSBridge = JSBridge;
        // Page scripts see a JSBridgeWrapper under the main name, but the bridge object itself
        // under the alias, so the two names can expose different methods.
        mIJSBridge.getWebView().addJavascriptInterface(new JSBridgeWrapper(mIJSBridge), mIJSBridge.getName());
        if (!TextUtils.isEmpty(mIJSBridge.getAliasName())) {
            mIJSBridge.getWebView().addJavascriptInterface(JSBridge, mIJSBridge.getAliasName());
        }
    }

    /**
     * Names are taken from the stored bridge, so this must run before that bridge is replaced. The
     * field is not cleared, and getJSBridge still returns it afterwards.
     */
    public void removeJSBridge() {
        if (mIJSBridge != null) {
            mIJSBridge.getWebView().removeJavascriptInterface(mIJSBridge.getName());
            if (!TextUtils.isEmpty(mIJSBridge.getAliasName())) {
                mIJSBridge.getWebView().removeJavascriptInterface(mIJSBridge.getAliasName());
            }
        }

    }


    public void setWebViewSetting(CommonWebView commonWebView) {
    }

    public abstract String getUserAgent();


    /**
     * 是否为软文
     */
    public void setLinkArticle(boolean linkArticle) {
        isLinkArticle = linkArticle;
    }

    /**
     * 是否为外链加载的软文
     */
    public boolean isExternalLinkArticle() {
        return isExternalLinkArticle;
    }

    public void setExternalLinkArticle(boolean externalLinkArticle) {
        isExternalLinkArticle = externalLinkArticle;
    }


    /**
     * 是否注入图片预读js
     */
    public boolean isNeedInjectPreImageJS() {
        return isNeedInjectPreImageJS;
    }

    /**
     * Only sets the flag; nothing in this class ever resets it to false.
     */
    public void injectPreImgJS() {
        isNeedInjectPreImageJS = true;
    }

}
