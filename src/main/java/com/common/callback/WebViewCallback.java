package com.common.callback;

import android.webkit.WebView;

/**
 * Implemented by a screen that hosts a web view: told of each link the page follows, of each
 * history change, and when the page asks to close.
 */
public interface WebViewCallback {

    void onUrlLoading(WebView view, String url);

    void onHistoryUpdated(WebView view, String url);

    void onRequestClose();
}
