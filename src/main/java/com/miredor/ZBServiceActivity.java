/*
 * Shows the service page in a WebView wired to ShareSDK and a JsBridge. onCreate finds the service
 * parameter in the account's navigation list, then shows the retry view when there is no network,
 * an empty view when there is no parameter, or otherwise loads the page through AdLaunchInfo. A
 * RESULT_OK for request 789 reloads the page, and other results go to the bridge. The activity
 * stays registered with EventBus until onDestroy.
 */
package com.miredor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sharesdk.js.ShareSDKUtils;

import com.miredor.d.AccountManager;
import com.miredor.d.AdLaunchInfo;
import com.miredor.f.AppEvent;
import com.miredor.jsnative.JsBridge;
import com.miredor.m.DeviceUtils;
import com.miredor.m.NetworkUtils;
import com.miredor.m.StringUtils;
import com.miredor.model.ZBNavigation;
import com.miredor.views.BindableView;
import com.miredor.views.ProgressBarView;
import com.miredor.views.WebViewHelper;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 跳转服务页
 */
@SuppressLint("SetJavaScriptEnabled")
public class ZBServiceActivity extends BaseActivity2 {

    private WebView webView;
    ProgressBarView progressBar;

    private AdLaunchInfo servicePage;
    private WebViewClient shareCallback;
    private View popWindowRoot;
    private JsBridge jsBridge;
    String serviceParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_service);
        EventBus.getDefault().register(this);
        setTitle(R.string.str_service);
        initBase();
        webView = (WebView) findViewById(R.id.webview);
        popWindowRoot = findViewById(R.id.pop_window_root_view);
        progressBar = (ProgressBarView) findViewById(R.id.progress_container);

        ((BindableView) (viewFinder.wrap(findViewById(R.id.btn_left_menu)))).gone();

        WebViewHelper.init(getContext(), webView);
        WebSettings settings = webView.getSettings();
        shareCallback = new ShareCallback(this);
        ShareSDKUtils.prepare(webView, shareCallback);
        jsBridge = new JsBridge();
        jsBridge.attach(this, webView, rootView, headerView, uiHandler, popWindowRoot, null);
        webView.setWebChromeClient(new ChromeClient(this));
        // The device suffix is appended to the WebView's default user agent.
        settings.setUserAgentString(settings.getUserAgentString() + DeviceUtils.getUserAgentSuffix());


        List<ZBNavigation> favorites = AccountManager.getInstance().getNavigations();
        if (favorites != null && !favorites.isEmpty()) {
            // Every navigation is checked, so with several entries whose code is "services",
            // matched case-insensitively, the last one's param wins.
            for (ZBNavigation nav : favorites) {
                if ("services".equalsIgnoreCase(nav.getCode())) {
                    serviceParam = nav.getParam();
                }
            }
        }

        // Network is checked first: offline, the retry view appears even if a param exists, and
        // with no param the empty view gets a null callback.
        if (!NetworkUtils.isAvailable()) {
            retryLoad();
        } else if (StringUtils.isEmpty(serviceParam)) {
            progressBar.showEmptyView(null);
        } else {
            loadServicePage();
        }
    }

    final void loadServicePage() {
        // Rechecked because onRetry also calls this; offline, nothing happens and the progress
        // view keeps its current state.
        if (NetworkUtils.isAvailable()) {
            progressBar.showLoading();
            servicePage = AdLaunchInfo.create(serviceParam, "", getContext(), Integer.valueOf(402));
            servicePage.setInWebView(true);
            // When load returns an Intent, that Intent is started as a separate activity.
            Intent intent = servicePage.load(webView);
            if (null != intent) {
                startActivity(intent);
            }
        }
    }

    final void retryLoad() {
        progressBar.showEmptyView(new LoadingCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRetry() {
        loadServicePage();
    }

    /**
     * EventBus Event handler
     */
    public void onEvent(AppEvent event) {
        super.handleAppEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK for 789 reloads the service URL with the device headers when a page exists. A
        // 789 success with no page does nothing and is not passed on to the bridge.
        if (resultCode == RESULT_OK && 789 == requestCode) {
            if (null != servicePage) {
                webView.loadUrl(servicePage.getUrl(), DeviceUtils.getHeaders());
            }
        } else if (null != jsBridge) {
            jsBridge.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Empty HTML is loaded after stopLoading to clear the page before destroy; the bridge is
        // released afterwards, and super.onDestroy runs last.
        webView.stopLoading();
        webView.loadData("", "text/html", "utf-8");
        webView.destroy();
        if (null != jsBridge) {
            jsBridge.release();
        }
        super.onDestroy();
    }
}
