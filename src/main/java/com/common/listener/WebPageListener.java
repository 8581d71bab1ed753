/*
 * Told when a web page completes and when its title arrives.
 */
package com.common.listener;

import android.webkit.WebView;

public interface WebPageListener {

    void onWebPageComplete(WebView view, String url);

    void setReceivedTitle(WebView view, String title);
}
