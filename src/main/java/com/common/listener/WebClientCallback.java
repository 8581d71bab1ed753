package com.common.listener;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * What a web page's client is told about loading, titles, icons and full-screen video.
 */
public interface WebClientCallback extends WebPageListener {

    void onPageStarted(WebView view, String url, Bitmap favicon);

    boolean shouldNavToThirdApp(WebView view, String url);

    boolean shouldOverrideUrlLoading(WebView view, String url, boolean isRedirectPage);

    void onPageFinished(WebView view, String url);

    void setReceivedIcon(WebView view, Bitmap icon);

    void setReceivedTouchIconUrl(WebView view, String url, boolean precomposed);

    void doFullVideo();

    void exitFullVideo();
}
