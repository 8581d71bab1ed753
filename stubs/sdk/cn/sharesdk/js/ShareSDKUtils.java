// Stand-in for ShareSDK's WebView bridge (cn.sharesdk.js.ShareSDKUtils): hands the page its WebViewClient.
package cn.sharesdk.js;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ShareSDKUtils {
    public static void prepare(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }
}
