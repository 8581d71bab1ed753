/*
 * Callback that maps a requested URL to a WebResourceResponse, as implementers decide.
 */
package com.common.listener;

import android.webkit.WebResourceResponse;

public interface SaveTrafficConfig {

    WebResourceResponse doSaveTraffic(String url);
}
