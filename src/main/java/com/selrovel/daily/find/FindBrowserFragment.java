/*
 * Shows a single web page inside a fragment. The URL, and a flag marking links opened from the
 * newspaper, come from saved state or else from the creation arguments. They are loaded into the
 * web view once the view exists and are written back on save. A load-state holder wraps the web
 * view: the client's start, error and finish callbacks choose between loading, content and error,
 * and its retry listener reloads the same URL. Links tapped on a finished page go to app
 * navigation instead of loading in place, and the host can resize the web view so that it ends at
 * the launcher's bottom bar.
 */
package com.selrovel.daily.find;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.web.WebJsBridge;
import cn.torvavel.news.biz.core.web.WebStrategy;

import com.common.CommonWebView;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.news.R;

public class FindBrowserFragment extends DailyFragment {
    /**
     * Bundle key for the URL; the newspaper flag uses the literal key from_news_paper in the same
     * bundles.
     */
    private static final String KEY_URL = "key_url";
    private LoadViewHolder loadViewHolder;
    protected CommonWebView webView;
    protected String url;
    protected boolean fromNewsPaper;//是否从报纸跳转查看外链地址
    /**
     * Set when a main-frame request reports an error and read in onPageFinished to choose error
     * over content; cleared before the first load and before each retry.
     */
    private boolean loadFailed;
    protected WebStrategy strategy;
    protected WebJsBridge jsBridge;

    /**
     * Plain instance, with the newspaper flag off.
     */
    public static Fragment newInstance(String url) {
        return newInstanceWithFlag(url, false);
    }

    /**
     * Both values go into the arguments bundle, where initArgs finds them when saved state carries
     * no URL.
     */
    public static Fragment newInstanceWithFlag(String url, boolean fromNewsPaperShrop) {
        FindBrowserFragment fragment = new FindBrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        bundle.putBoolean("from_news_paper", fromNewsPaperShrop);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Saved state wins over arguments, which are read only when the saved URL is empty or missing.
     * For example, a fresh fragment with null saved state takes both URL and flag from the
     * arguments, while a recreated one keeps its saved pair.
     */
    private void initArgs(@Nullable Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            url = savedInstanceState.getString(KEY_URL);
            fromNewsPaper = savedInstanceState.getBoolean("from_news_paper");
        }
        if (TextUtils.isEmpty(url)) {
            Bundle argument = getArguments();
            if (null != argument) {
                url = argument.getString(KEY_URL);
                fromNewsPaper = argument.getBoolean("from_news_paper");
            }
        }
    }

    /**
     * Sets the web view's height to the gap between its own visible top and the top of the
     * launcher's bottom view, and its width to the screen width. For example, a web view top at
     * 200 px and a bar top at 1800 px give a height of 1600 px. Returns early when there is no web
     * view yet or the bottom view is not found.
     */
    public void adjustForBottomBar(int offset) {
        if (null == webView) return;
        View bottomView = getActivity().findViewById(R.id.launcher_bottom);
        if (bottomView == null) {
            return;
        }
        Rect bottomRect = new Rect();
        bottomView.getGlobalVisibleRect(bottomRect);
        Rect webRect = new Rect();
        webView.getGlobalVisibleRect(webRect);
        // The cast requires the web view's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webView.getLayoutParams();
        if (this.getResources() == null) return;
        if (this.getResources().getDisplayMetrics() == null) return;
        layoutParams.height = bottomRect.top - webRect.top;
        layoutParams.width = this.getResources().getDisplayMetrics().widthPixels;
        webView.setLayoutParams(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_news_browser_fragment, container, false);
    }

    /**
     * webView is assigned in onViewCreated, so these lifecycle calls rely on the view having been
     * created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * Stores the resolved URL and flag so that initArgs prefers them after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_URL, url);
        outState.putBoolean("from_news_paper", fromNewsPaper);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A web view left over from an earlier view of this fragment is destroyed before the field
        // points at the newly inflated one.
        if (null != webView) webView.destroy();
        webView = view.findViewById(cn.torvavel.news.biz.core.R.id.web_view);
        // Arguments must be resolved before the first loadUrl below reads url.
        initArgs(savedInstanceState);
        // Cache mode is off, so each load and each retry fetches the page from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        strategy = new WebStrategy();
        jsBridge = new WebJsBridge(webView);
        strategy.setSupportZoom(true);
        strategy.setJSBridge(jsBridge);
        webView.setStrategy(strategy);
        // replaceLoad wraps the web view in a load-state holder, which the retry listener and the
        // client callbacks then drive.
        loadViewHolder = replaceLoad(webView, LoadViewHolder.LOADING_TYPE.NEWSPAPER);
        loadViewHolder.setRetryListener(new LoadViewHolder.RetryListener() {
            @Override
            public void onRetry() {
                // Cleared before reloading so that an earlier failure does not turn the next
                // finished page into an error.
                loadFailed = false;
                loadViewHolder.showLoading();
                webView.loadUrl(url);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            // True between a page start and its finish; it separates redirects during a load from
            // taps on a loaded page.
            private boolean pageStarted;

            @Override
            public void onPageFinished(WebView view, String src) {
                super.onPageFinished(view, src);
                pageStarted = false;
                // Only main-frame errors set the flag, so a failed sub-resource still ends with
                // the content shown.
                if (loadFailed) {
                    loadViewHolder.showError(0);
                } else {
                    loadViewHolder.showContent();
                }
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                pageStarted = true;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // 5.0或更高
                if (request.isForMainFrame()) loadFailed = true;
            }

            // Returns true for every non-empty URL, so the web view never navigates by itself.
            // While a page is loading, the URL is loaded into the same view. Otherwise it goes to
            // app navigation, unless ClickGuard reports a fast repeat, in which case it is
            // dropped. Newspaper-origin pages pass the flag on in the extras. An empty URL falls
            // back to the default handling.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    if (pageStarted) {
                        // 页面加载过程中的跳转仍在WebView内加载
                        view.loadUrl(url);
                    } else if (!ClickGuard.isFastClick()) {
                        if (fromNewsPaper) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("from_news_paper", true);
                            Nav.fromFragment(FindBrowserFragment.this).setExtras(bundle).to(url);
                        } else {
                            Nav.fromFragment(FindBrowserFragment.this).to(url);
                        }
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // The flag is cleared, the load starts and the holder shows loading until onPageFinished
        // replaces it with content or an error.
        loadFailed = false;
        webView.loadUrl(url);
        loadViewHolder.showLoading();
    }
}
