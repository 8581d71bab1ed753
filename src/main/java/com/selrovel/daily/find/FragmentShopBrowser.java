/*
 * Shows a points-shop web page in a fragment after fetching a login link for it from the server.
 * onViewCreated finds the WebView and registers the logout and login receivers, then calls
 * requestAutoLogin. When that request succeeds, it builds the strategy and JS bridge, installs the
 * clients, loads the returned url, and stores the real page address, taken from the url's redirect
 * parameter, in targetUrl. A login broadcast calls reloadAfterLogin, which fetches a new link for
 * targetUrl, swaps in a simpler WebViewClient and reloads with the history cleared. The clients
 * read the shared flags pageLoaded and clearHistoryOnLoad to decide between loading links in place
 * and routing them through Nav, and to clear the history once.
 */
package com.selrovel.daily.find;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.web.WebJsBridge;
import cn.torvavel.news.biz.core.web.WebPageActivity;
import cn.torvavel.news.user.base.ScoreShopResponse;
import cn.torvavel.news.user.shop.ShopWebViewClient;

import com.common.CommonWebView;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.news.R;

public class FragmentShopBrowser extends DailyFragment implements WebPageActivity {
    /**
     * Created in initStrategy when the first login request succeeds; it stays null until then,
     * which reloadAfterLogin checks for.
     */
    public ShopWebViewClient strategy;
    CommonWebView webView;
    /**
     * Link returned by the first login request; getUrl reports it and onSaveInstanceState stores
     * it.
     */
    private String url;
    private WebJsBridge jsBridge;

    private BroadcastReceiver loginReceiver;

    /**
     * Page the shop link leads to: either the login url itself or, when that url contains
     * "autologin", its redirect parameter; loginReceiver passes it to reloadAfterLogin as the next
     * redirect.
     */
    private String targetUrl;

    /**
     * Set when a page finishes under the first client; while it is false, links load inside this
     * WebView instead of going through Nav. A login, a logout and reloadAfterLogin each reset it.
     */
    private boolean pageLoaded = false;

    /**
     * One-shot flag: the next visited-history update clears the back stack and switches the flag
     * off.
     */
    public boolean clearHistoryOnLoad = false;

    private BroadcastReceiver logoutReceiver;

    /**
     * Registered only between onPause and onResume, so an "action_finish" broadcast closes the
     * host activity only while this fragment is paused.
     */
    private BroadcastReceiver finishReceiver;

    /**
     * Needs the strategy and jsBridge that initStrategy builds; if initStrategy has not run,
     * strategy is null and this call throws.
     */
    private void bindJavascriptInterface() {
        strategy.setJSBridge(jsBridge);
        webView.addJavascriptInterface(new ShopJavaScriptObject(), "duiba_app");
    }

    public static Fragment newInstance() {
        return new FragmentShopBrowser();
    }

    private void setupWebClient() {
        bindJavascriptInterface();

        webView.setWebChromeClient(new NoTitleChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageLoaded = true;
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                if (clearHistoryOnLoad) {
                    view.clearHistory();
                    clearHistoryOnLoad = false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String targetUrl) {
                // An empty target falls back to the default handling.
                if (TextUtils.isEmpty(targetUrl)) {
                    return super.shouldOverrideUrlLoading(view, targetUrl);
                }
                // Once a page has finished and the fragment is the visible page, links are routed
                // through Nav; before that, or while the fragment is hidden, they load in place.
                // Returning true in both cases stops the WebView from loading the url on its own.
                if (pageLoaded && getUserVisibleHint()) {
                    Nav.fromFragment(FragmentShopBrowser.this).to(targetUrl);
                } else {
                    view.loadUrl(targetUrl);
                }
                return true;
            }
        });
    }

    /**
     * Asks the server for a shop login link with an empty redirect (the "" passed to exe) and no
     * cache, showing loading and error state in place of the web view.
     */
    private void requestAutoLogin() {
        LoadViewHolder loadViewHolder = replaceLoad(R.id.web_view);
        new GetRequest2<ScoreShopResponse.DataBean>(new EmptyLoadCallback<ScoreShopResponse.DataBean>() {
            @Override
            public void onSuccess(ScoreShopResponse.DataBean data) {
                url = data.url;
                targetUrl = url;

                // The order matters: initStrategy creates strategy and jsBridge, and
                // setupWebClient binds them into the WebView.
                initStrategy();
                setupWebClient();
                webView.loadUrl(url);

                // 自动登录链接的实际目标页在 redirect 参数中
                if (!TextUtils.isEmpty(url) && url.contains("autologin")) {
                    // Example: a link ending in autologin?x=1&redirect=P yields targetUrl P,
                    // decoded; a link with no redirect parameter makes it null.
                    targetUrl = Uri.parse(url).getQueryParameter("redirect");
                }
                // The strategy is given the resolved page, not the login link.
                strategy.setCurrentUrl(targetUrl);
            }

            @Override
            public void onError(String msg, int error) {
                super.onError(msg, error);
                // On failure the error state stays in place of the web view, and the strategy and
                // clients are never set up.
                loadViewHolder.showError(error);
            }
        }) {

            @Override
            public void onSetupParams(Object... objects) {
                // objects holds the arguments given to exe, so objects[0] is the redirect value.
                put("redirect", objects[0]);
                cachePolicy("no_cache");
            }

            @Override
            public String getApi() {
                return "/api/duiba/score_mall_login";
            }
        }.setTag(this).bindLoadViewHolder(loadViewHolder).exe("");
    }

    /**
     * Requests a fresh login link with the given page as its redirect and loads it. The parameter
     * shadows the field, so the callbacks reach the field through FragmentShopBrowser.this.
     */
    private void reloadAfterLogin(final String targetUrl) {
        new GetRequest2<ScoreShopResponse.DataBean>(new EmptyLoadCallback<ScoreShopResponse.DataBean>() {
            @Override
            public void onSuccess(ScoreShopResponse.DataBean data) {
                // Resolves the target the same way requestAutoLogin does: the redirect parameter
                // wins when the link contains "autologin".
                FragmentShopBrowser.this.targetUrl = data.url;
                if (!TextUtils.isEmpty(data.url) && data.url.contains("autologin")) {
                    FragmentShopBrowser.this.targetUrl = Uri.parse(data.url).getQueryParameter("redirect");
                }
                // strategy is still null if the first login request has not succeeded.
                if (strategy != null) {
                    strategy.setCurrentUrl(FragmentShopBrowser.this.targetUrl);
                }
                // Set before loading so that the new client clears the history on its first
                // visited-history update, leaving no way back to pages from before login.
                clearHistoryOnLoad = true;

                // This client never sets pageLoaded, so from here on every non-empty link loads
                // inside this WebView rather than through Nav.
                webView.setWebViewClient(new WebViewClient() {
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                        super.doUpdateVisitedHistory(view, url, isReload);
                        if (clearHistoryOnLoad) {
                            view.clearHistory();
                            clearHistoryOnLoad = false;
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String targetUrl) {
                        if (TextUtils.isEmpty(targetUrl)) {
                            return super.shouldOverrideUrlLoading(view, targetUrl);
                        }
                        pageLoaded = false;
                        view.loadUrl(targetUrl);
                        return true;
                    }
                });
                pageLoaded = false;
                // Loads the raw login link, not the resolved targetUrl, so the server-side
                // redirect runs again.
                webView.loadUrl(data.url);
            }

            @Override
            public void onError(String msg, int error) {
                super.onError(msg, error);
                // Only error code 50002 reaches the user, as a dialog showing the server's
                // message; any other error goes only to the base callback.
                if (error == 50002) {
                    new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage(msg).setPositiveButton("关闭", null).show();
                }
            }
        }) {
            @Override
            public void onSetupParams(Object... objects) {
                // Unlike requestAutoLogin, this request sets no cache policy.
                put("redirect", objects[0]);
            }

            @Override
            public String getApi() {
                return "/api/duiba/score_mall_login";
            }
        }.exe(targetUrl);
    }

    /**
     * Requires webView to have been found in onViewCreated; the strategy is built with zoom
     * switched off and shares the bridge with the WebView.
     */
    public void initStrategy() {
        strategy = new ShopWebViewClient();
        strategy.setSupportZoom(false);

        jsBridge = new WebJsBridge(webView);
        strategy.setJSBridge(jsBridge);
        webView.setStrategy(strategy);
    }

    public void adjustHeightToBottomBar(int height) {
        // Does nothing before the view exists or when the activity has no launcher_bottom view.
        if (webView == null) return;

        View launcherBottom = getActivity().findViewById(R.id.launcher_bottom);
        if (launcherBottom == null) return;

        Rect launcherBottomRect = new Rect();
        launcherBottom.getGlobalVisibleRect(launcherBottomRect);

        Rect webViewRect = new Rect();
        webView.getGlobalVisibleRect(webViewRect);

        // The cast requires the WebView's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webView.getLayoutParams();

        if (getResources() == null
                || getResources().getDisplayMetrics() == null)
            return;

        // Both rects are in screen coordinates; for example, a bar top of 1800 and a WebView top
        // of 200 give a height of 1600 px.
        layoutParams.height = (launcherBottomRect.top - webViewRect.top);
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        webView.setLayoutParams(layoutParams);
    }

    @Override
    public String getUrl() {
        // Returns the login link from the first request, not the resolved page, and null until
        // that request succeeds.
        return url;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_news_browser_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ConfigStore.getInstance().remove("zjxw_js_share_bean");

        // The WebView is hidden, detached from its parent and emptied before destroy().
        webView.setVisibility(View.GONE);
        if (webView.getParent() != null && webView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();

        // Undoes the two registrations made in onViewCreated, and the one made in onPause.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(logoutReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(finishReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        // finishReceiver listens only while the fragment is paused; onResume removes it again.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(finishReceiver, new IntentFilter("action_finish"));
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(finishReceiver);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only a non-empty url is saved, under the key "data".
        if (!TextUtils.isEmpty(url)) {
            outState.putString("data", url);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The id comes from the biz core module's R, not from this module's.
        webView = view.findViewById(cn.torvavel.news.biz.core.R.id.web_view);
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any login resets pageLoaded, but only a registered user triggers the reload; if
                // the first request has not succeeded, targetUrl is still null and is passed on as
                // is.
                pageLoaded = false;
                if (UserSessionManager.getInstance().isRegistered()) {
                    reloadAfterLogin(targetUrl);
                }
            }
        };
        logoutReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A logout only resets pageLoaded, so links load in place until a page next
                // finishes under the first client.
                pageLoaded = false;
            }
        };
        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("action_finish".equals(intent.getAction())) {
                    getActivity().finish();
                }
            }
        };
        // Registered before requestAutoLogin, so a login or logout during the first request is
        // still received.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(logoutReceiver, new IntentFilter("cn.torvavel.login.action.LOGOUT"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginReceiver, new IntentFilter("login_successful"));
        requestAutoLogin();
    }

    private class NoTitleChromeClient extends WebChromeClient {

        private static final int progressLimit = 90;

        /**
         * Page titles are ignored.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

    }

    private class ShopJavaScriptObject {

        private String[] texts = {"", "", "看浙江新闻，拿积分好礼", ""};

        @JavascriptInterface
        public void copyCode(String code) {
            // Copies the given code to the clipboard as plain text with no label and confirms with
            // a long toast.
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(null, code);
            clipboard.setPrimaryClip(clipData);
            Toast.makeText(DensityUtils.getContext(), "复制券码成功!", Toast.LENGTH_LONG).show();
        }

        @JavascriptInterface
        public void login() {
            Uri.Builder builder = new Uri.Builder();
            builder.authority(getString(R.string.data_host))
                    .scheme(getString(R.string.data_scheme))
                    .path("/login/LoginActivity");
            Nav.fromContext(getActivity()).to(builder.build().toString());
        }
    }
}
