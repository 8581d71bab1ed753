/*
 * Shows one web page inside a home-floor fragment and keeps a loading/error overlay in step with
 * the WebView. onViewCreated does its setup only once per fragment instance. It reads the URL from
 * saved state or arguments, wires a WebStrategy with a JS bridge, installs a WebViewClient and
 * starts the load, and onCreateView hands back that same view afterwards. The client records
 * failures in loadFailed, which onPageFinished turns into the error or content overlay, and the
 * retry listener clears the flag and reloads. Links followed after a page has finished go through
 * Nav instead of the WebView, except for two reader page paths.
 */
package com.selrovel.daily.news.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.web.WebJsBridge;
import cn.torvavel.news.biz.core.web.WebStrategy;

import com.common.CommonWebView;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.list.widget.floor.HomeFloorTag;
import com.selrovel.daily.news.R;

public class NewsPaperFragment extends DailyFragment implements HomeFloorTag {

    /**
     * webView and container are taken from the view once in onViewCreated, and webView is set to
     * null after onDestroy.
     */
    CommonWebView webView;
    FrameLayout container;
    private static final String KEY_URL = "key_url";
    private LoadViewHolder loadViewHolder;
    private String url;
    /**
     * Set by onReceivedError during a load and read in onPageFinished, so it must be cleared
     * before each new load, as the retry listener and the first load do, or an earlier error keeps
     * showing.
     */
    private boolean loadFailed;
    private WebJsBridge jsBridge;
    private WebStrategy webStrategy;
    FrameLayout rootLayout;
    /**
     * Keeps the first view so later onCreateView calls return it instead of inflating, which keeps
     * the WebView and its loaded page when the view is recreated.
     */
    private View cachedView;

    /**
     * Stores the URL in the arguments so initArgs can read it back after the system recreates the
     * fragment.
     */
    public static Fragment newInstance(String url) {
        Fragment fragment = new NewsPaperFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Saved state wins over the arguments, which are read only when the saved URL is null or
     * empty, so url stays null if neither holds one.
     */
    private void initArgs(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(KEY_URL);
        }
        if (TextUtils.isEmpty(url)) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                url = arguments.getString(KEY_URL);
            }
        }
    }

    /**
     * 调整webview尺寸
     */
    public void resizeWebView(int height) {
        // The height is the distance from the WebView's top to the top of the launcher_bottom
        // view, both in screen coordinates; for example, a WebView top at 200 and a bar top at
        // 1700 give a height of 1500, and the width becomes the full display width.
        if (webView == null) return;
        View viewById = getActivity().findViewById(R.id.launcher_bottom);
        if (viewById == null) return;
        Rect rect = new Rect();
        viewById.getGlobalVisibleRect(rect);
        Rect rect2 = new Rect();
        webView.getGlobalVisibleRect(rect2);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) webView.getLayoutParams();
        if (getResources() == null || getResources().getDisplayMetrics() == null) return;
        params.height = (rect.top - rect2.top);
        params.width = getResources().getDisplayMetrics().widthPixels;
        webView.setLayoutParams(params);
    }

    @Nullable
    @Override
    public RecyclerView getCurrentRecycleView() {
        // Returns null because the content is a WebView and not a list; refreshing is also turned
        // off below, and the refresh and scroll callbacks do nothing.
        return null;
    }

    @Nullable
    @Override
    public View getItemRootView() {
        return rootLayout;
    }

    @Override
    public boolean isCanRefresh() {
        return false;
    }

    @Override
    public void onLoadFin() {

    }

    @Override
    public void onAutoRefresh() {
    }

    @Override
    public void scrollToPosition(int pos) {

    }

    @Override
    public void onRefresh() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view may still be attached to the previous container, so it is detached
        // first, since adding a view that already has a parent throws IllegalStateException.
        if (cachedView != null) {
            ViewParent parent = cachedView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(cachedView);
            }
            return cachedView;
        } else {
            View view = inflater.inflate(R.layout.module_news_fragment_news_paper, container, false);
            rootLayout = view.findViewById(R.id.fl_root);
            // rootLayout is read only from a freshly inflated view, and the cached path keeps the
            // value set the first time.
            ButterKnife.bind(this, view);
            return view;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is taken out of its parent before it is destroyed, and the field is cleared
        // so later null checks see that there is no WebView.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears this ConfigStore key each time the view is torn down, while the WebView itself
        // lives on until onDestroy.
        ConfigStore.getInstance().remove("zjxw_js_share_bean");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing pause and resume on lets the WebView pause and resume its page processing
        // together with the fragment.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the resolved URL so that initArgs prefers it when the fragment is recreated.
        outState.putString(KEY_URL, url);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs only when no view is cached, so a reused view skips all of it and the page is
        // not loaded again.
        if (cachedView == null) {
            cachedView = view;
            webView = (CommonWebView) view.findViewById(R.id.web_view);
            container = (FrameLayout) view.findViewById(R.id.container);
            initArgs(savedInstanceState);
            // LOAD_NO_CACHE makes every load fetch from the network and not from the HTTP cache.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webStrategy = new WebStrategy();
            webStrategy.setSupportZoom(false);
            jsBridge = new WebJsBridge(webView);
            webStrategy.setJSBridge(jsBridge);
            webView.setStrategy(webStrategy);
            // replaceLoad puts a newspaper-type loading overlay on container, and the retry
            // listener and the client below switch it between loading, error and content.
            loadViewHolder = replaceLoad(container, LoadViewHolder.LOADING_TYPE.NEWSPAPER);
            loadViewHolder.setRetryListener(new LoadViewHolder.RetryListener() {
                @Override
                public void onRetry() {
                    loadFailed = false;
                    loadViewHolder.showLoading();
                    webView.loadUrl(url);
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                // True between onPageStarted and onPageFinished, so navigations that arrive during
                // a load, such as redirects, stay in this WebView.
                private boolean pageLoading;

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    pageLoading = false;
                    // loadFailed may have been set by any failed subresource during the load, not
                    // only the main page, and the error overlay is shown with code 0.
                    if (loadFailed) loadViewHolder.showError(0);
                    else loadViewHolder.showContent();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    pageLoading = true;
                }

                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    if (request != null && request.getUrl() != null && error != null) {
                        Log.e("NewsPaperFragment", "request==" + request.getUrl().toString() + "==error==" + error.getDescription());
                    }
                    if (request != null) {
                        String path = request.getUrl().getPath();
                        if (path != null) {
                            // Failures of requests whose path contains this script are logged but
                            // do not set loadFailed, so the page still shows as content.
                            if (path.contains("/c/js/ta.js")) {
                                return;
                            }
                        }
                    }
                    loadFailed = true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (!TextUtils.isEmpty(url)) {
                        // For example, tapping an article link after the page has finished, with
                        // neither reader path in it, opens the link through Nav with two extras
                        // that mark the newspaper origin, while the same link during a load stays
                        // in this WebView.
                        if (pageLoading || url.contains("/native/readpaper.html") || url.contains("/szb/zjrb_hd.html"))
                            view.loadUrl(url);
                        else {
                            // ClickGuard drops quick repeat taps so one link does not open twice,
                            // and the request still counts as handled.
                            if (!ClickGuard.isFastClick()) {
                                Bundle args = new Bundle();
                                args.putBoolean("from_news_paper", true);
                                args.putString("from_channel", "news_paper");
                                Nav.fromFragment(NewsPaperFragment.this).setExtras(args).to(url);
                            }
                        }
                        return true;
                    } else {
                        // An empty URL is left to the default handling.
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }
            });
            // The flag is cleared before loading, and the overlay shows loading until
            // onPageFinished chooses content or error.
            loadFailed = false;
            webView.loadUrl(url);
            loadViewHolder.showLoading();
        }
    }
}
