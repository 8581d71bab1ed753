package com.common.listener;

import android.webkit.WebView;

/**
 * Implemented by a screen that hosts a web view: told of each link the page follows, of each
 * history change, and when the page asks to close.
 */
public interface WebViewListener {

    void onUrlLoaded(WebView webView, String url);

    void onPageChanged(WebView webView, String url);

    void onGoBack();
}
