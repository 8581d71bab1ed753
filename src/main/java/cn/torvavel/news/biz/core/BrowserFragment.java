/*
 * Shows a channel's web page in a CommonWebView whose strategy carries a JS bridge. The URL comes
 * from the fragment arguments, and a load view covers the page until it finishes. A main-frame
 * error recorded during loading turns the finished page into the error state, and retry loads the
 * same URL again. Redirects while a page is loading stay in the WebView; links tapped afterwards
 * go through Nav.
 */
package cn.torvavel.news.biz.core;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.web.WebJsBridge;
import cn.torvavel.news.biz.core.web.WebStrategy;

import com.common.CommonWebView;

/**
 * A channel whose content is a web page: the page loads in a CommonWebView with the app's JS
 * bridge; links tapped on the loaded page open through Nav.
 */
public class BrowserFragment extends DailyFragment {
    /**
     * Argument key that fragment() writes and onViewCreated reads.
     */
    private static final String KEY_URL = "key_url";

    protected View rootView;
    protected CommonWebView webView;
    protected String url;
    private LoadViewHolder loadViewHolder;
    /**
     * Set by a main-frame error and read when the page finishes; reset by retry.
     */
    private boolean loadFailed;

    /**
     * @param url       the channel's page
     * @param channelId the channel the page is shown for
     */
    public static BrowserFragment fragment(String url, long channelId) {
        BrowserFragment fragment = new BrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.module_news_browser_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the view is created again, the old WebView is destroyed before the field is pointed
        // at the new one.
        if (webView != null) {
            webView.destroy();
        }
        webView = view.findViewById(R.id.web_view);
        // Missing arguments leave the URL null.
        url = getArguments() != null ? getArguments().getString(KEY_URL) : null;
        WebStrategy strategy = new WebStrategy();
        strategy.setJSBridge(new WebJsBridge(webView));
        webView.setStrategy(strategy);
        loadViewHolder = replaceLoad(webView);
        // Retry clears the failure flag first, so the next finished page is judged on its own
        // result.
        loadViewHolder.setRetryListener(new LoadViewHolder.RetryListener() {
            @Override
            public void onRetry() {
                loadFailed = false;
                loadViewHolder.showLoading();
                webView.loadUrl(url);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            // True from page start until page finish, which separates redirects during a load from
            // links the user taps later.
            private boolean pageStarted;

            @Override
            public void onPageStarted(WebView view, String src, Bitmap favicon) {
                super.onPageStarted(view, src, favicon);
                pageStarted = true;
            }

            @Override
            public void onPageFinished(WebView view, String src) {
                super.onPageFinished(view, src);
                pageStarted = false;
                // Errors are only recorded as they happen; the error or content state is chosen
                // once the page finishes.
                if (loadFailed) {
                    loadViewHolder.showError(0);
                } else {
                    loadViewHolder.showContent();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failed sub-resources such as images do not mark the page as failed; only the
                // main document does.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String target) {
                // An empty target is left to the default handling.
                if (TextUtils.isEmpty(target)) {
                    return super.shouldOverrideUrlLoading(view, target);
                }
                // During a load, the target replaces the page in place. Once the page has
                // finished, the link is handed to Nav. Both cases return true, so the WebView
                // never follows the link by itself.
                if (pageStarted) {
                    view.loadUrl(target);
                } else {
                    Nav.fromFragment(BrowserFragment.this).to(target);
                }
                return true;
            }
        });
        loadViewHolder.showLoading();
        webView.loadUrl(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are passed on to the WebView so it follows the fragment's lifecycle.
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before its view was ever created.
        if (webView != null) {
            webView.destroy();
        }
    }
}
