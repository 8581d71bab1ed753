package com.common.web;

import android.webkit.WebView;

/**
 * Implemented by the Application: told when the first web view is made and when any page starts
 * and finishes.
 */
public interface WebViewCallback {

    void onWebInit();

    void onPageStarted(WebView webView, String url);

    void onPageFinished(WebView webView, String url);
}
