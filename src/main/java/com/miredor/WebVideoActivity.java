/*
 * Plays a video page in a WebView. The URL comes from the NEWS_VIDEO_PATH extra and is loaded with
 * the device request headers, unless saved WebView state is restored instead. Plugins are on, a
 * default WebChromeClient is set, and page loading is handled by VideoWebViewClient. Three seconds
 * after creation a synthetic tap is dispatched to the window. Pause and resume are passed to the
 * WebView where the device supports it. The page is blanked when finishing and the WebView is
 * destroyed in onDestroy.
 */
package com.miredor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.miredor.utils.DeviceUtils;
import com.miredor.utils.Logger;
import com.miredor.views.WebViewHelper;

public class WebVideoActivity extends BaseActivity {
    WebView webView;


    int screenWidth;
    int screenHeight;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webjs);

        String url = getIntent().getStringExtra("NEWS_VIDEO_PATH");
        Logger.debug("视频播放的地址:" + url);

        webView = (WebView) findViewById(R.id.webview);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The screen size is stored in pixels. Only the width is used, for both tap coordinates.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        WebViewHelper.configure(getContext(), webView);
        WebSettings ws = webView.getSettings();
        ws.setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new VideoWebViewClient(this));

        // After recreation the saved back/forward state is restored instead of reloading the URL.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(url, DeviceUtils.getRequestHeaders());

        }

        // The Handler is created on the main thread, so the tap runs there 3000 ms later. Both
        // coordinates are screenWidth / 3; on a 1080-pixel-wide screen the tap lands at (360,
        // 360).
        new Handler().postDelayed(new Runnable() {
            public void run() {
                simulateTap(screenWidth / 3, screenWidth / 3);
            }

        }, 3000);
    }

    /**
     * Builds an ACTION_DOWN and then an ACTION_UP at the same point, each with downTime "now" and
     * eventTime 100 ms later. They go through the activity's normal touch dispatch to whichever
     * view lies under that point, and are recycled once dispatch returns.
     */
    public void simulateTap(int x, int y) {

        final MotionEvent tapDownEvent = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis() + 100L, MotionEvent.ACTION_DOWN, x, y, 0);
        dispatchTouchEvent(tapDownEvent);

        final MotionEvent tapUpEvent = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis() + 100L, MotionEvent.ACTION_UP, x, y, 0);
        dispatchTouchEvent(tapUpEvent);

        tapDownEvent.recycle();
        tapUpEvent.recycle();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView state in the same bundle that onCreate restores from.
        webView.saveState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (DeviceUtils.supportsWebViewPause()) {
            webView.onPause();
        }

        // When finishing, loading about:blank replaces the page so its playback stops. An empty
        // FrameLayout then becomes the content, which takes the WebView out of the layout.
        if (isFinishing()) {
            webView.loadUrl("about:blank");
            setContentView(new FrameLayout(this));
        }
    }

    /**
     * Left empty, so a reload request from BaseActivity does nothing on this screen.
     */
    @Override
    protected void reloadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (DeviceUtils.supportsWebViewPause()) {
            webView.onResume();
        }

    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped and blanked before destroy.
        super.onDestroy();
        webView.stopLoading();
        webView.loadUrl("about:blank");
        webView.destroy();
    }
}
