/*
 * Shows a bundled HTML sample page in a WebView that has a plain WebViewClient and a
 * WebChromeClient whose alert handler keeps the default behavior. The view and client go to
 * ShareSDKUtils.prepare before the page is loaded, so the page loads with that setup in place.
 */
package cn.sharesdk.js.demo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sharesdk.js.ShareSDKUtils;

/**
 * WebView环境下分享示例的主界面
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView v = new WebView(this);
		// 使用ShareSDKUtils注册WebView
		WebViewClient client = new WebViewClient();
		v.setWebViewClient(client);
		WebChromeClient chromeClient = new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}
		};
		v.setWebChromeClient(chromeClient);
		ShareSDKUtils.prepare(v, client);

		setContentView(v);
		v.loadUrl("file:///android_asset/Sample.html");
	}

}
