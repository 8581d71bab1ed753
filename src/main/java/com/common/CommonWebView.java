/*
 * Wraps a WebView so that one strategy object, a BaseWebClient, handles page events first, and any
 * client the caller sets is still called after it. setStrategy enables JavaScript and DOM storage,
 * extends the user agent and installs two private wrappers as the real clients. From then on
 * setWebViewClient and setWebChromeClient only swap the inner client the wrappers delegate to.
 * formatContent rewrites article HTML so each image opens through a JavaScript bridge, and it
 * records the image addresses for later lookup.
 */
package com.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.common.callback.WebViewCallback;
import com.common.listener.WebViewListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A WebView run by a {@link BaseWebClient}: the client hears of page loads, titles, links and
 * full-screen video, and the host screen (a {@link WebViewCallback} or {@link WebViewListener}) of
 * links, history and close requests. A client or chrome client set from outside is kept and called
 * after these.
 */
public class CommonWebView extends WebView {

    /**
     * Matches one anchor: group 1 is the href in single or double quotes, group 2 the inner
     * markup. DOTALL lets the inner part span lines, and the lazy group stops at the first closing
     * tag.
     */
    private static final Pattern LINK = Pattern.compile(
            "<a\\b[^>]*?href\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>(.*?)</a>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /**
     * Matches an img tag up to its src value: group 1 is the attributes before src, group 2 the
     * quoted address. The match ends at the closing quote, not at the end of the tag.
     */
    private static final Pattern IMG = Pattern.compile(
            "<img\\b([^>]*?)src\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    /**
     * This flag is static, so the application's onWebInit runs for the first web view built in the
     * process, not once per view.
     */
    private static boolean sWebInit;

    /**
     * Null until setStrategy. The wrappers call it without a check, and they become the real
     * clients only once it is set.
     */
    private BaseWebClient mStrategy;
    private WebLifecycleFragment mFragment;
    /**
     * Both wrappers exist from construction but are installed as the WebView's clients only in
     * setStrategy.
     */
    private final ClientWrapper mClientWrapper = new ClientWrapper();
    private final ChromeClientWrapper mChromeClientWrapper = new ChromeClientWrapper();

    /**
     * Addresses of images outside links, in the order of their imageBrowse indices.
     */
    private final ArrayList<String> mImageArray = new ArrayList<>();
    /**
     * Images inside links are numbered separately for imageABrowse. mLinkImageUrl holds the
     * matching href-to-src pairs at the same positions.
     */
    private final ArrayList<String> mLinkImageArray = new ArrayList<>();
    private final List<Map<String, String>> mLinkImageUrl = new ArrayList<>();

    public CommonWebView(Context context) {
        this(context, null);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!sWebInit && context.getApplicationContext() instanceof com.common.web.WebViewCallback) {
            sWebInit = true;
            ((com.common.web.WebViewCallback) context.getApplicationContext()).onWebInit();
        }
    }

    public void setStrategy(BaseWebClient strategy) {
        mStrategy = strategy;
        WebSettings settings = getSettings();
        // JavaScript must be on for the onclick bridge calls that formatContent inserts.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        String userAgent = strategy.getUserAgent();
        if (!TextUtils.isEmpty(userAgent)) {
            // The strategy's agent is appended to the default with a space, so a default X and a
            // strategy agent Foo give "X Foo". An empty or null agent leaves the default
            // unchanged.
            settings.setUserAgentString(settings.getUserAgentString() + " " + userAgent);
        }
        // The strategy adjusts settings after the defaults above, so its choices win.
        strategy.setWebViewSetting(this);
        // super is called directly because calling this class's override would make each wrapper
        // its own inner client.
        super.setWebViewClient(mClientWrapper);
        super.setWebChromeClient(mChromeClientWrapper);
        // A fragment created before the strategy was set is brought up to date.
        if (mFragment != null) {
            mFragment.setWebClient(strategy);
        }
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // Before a strategy exists, the client is installed directly and also remembered, so the
        // wrapper keeps calling it after setStrategy. Afterwards only the inner reference changes
        // and the wrapper stays installed.
        if (mStrategy == null) {
            super.setWebViewClient(client);
            mClientWrapper.mClient = client;
        } else {
            mClientWrapper.mClient = client;
        }
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Follows the same rule as setWebViewClient, for the chrome client.
        if (mStrategy == null) {
            super.setWebChromeClient(client);
            mChromeClientWrapper.mClient = client;
        } else {
            mChromeClientWrapper.mClient = client;
        }
    }

    public ChromeClientWrapper getChromeClientWrapper() {
        return mChromeClientWrapper;
    }

    /**
     * The fragment this web view's pages open screens from for a result, added to its activity on
     * first use; null outside a FragmentActivity.
     */
    public WebLifecycleFragment getFragment() {
        // Created once per web view and added without a view, under a tag built from this view's
        // identity hash, so two web views in one activity get separate fragments.
        // commitNowAllowingStateLoss attaches it at once, even after the activity's state was
        // saved.
        if (mFragment == null) {
            Activity activity = getActivity();
            if (activity instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
                mFragment = new WebLifecycleFragment();
                manager.beginTransaction()
                        .add(mFragment, "web_lifecycle_" + System.identityHashCode(this))
                        .commitNowAllowingStateLoss();
            }
        }
        // The current strategy, possibly null, is passed on every call.
        if (mFragment != null) {
            mFragment.setWebClient(mStrategy);
        }
        return mFragment;
    }

    /**
     * Gives each image of an article body a click that opens the image browser through the bridge
     * named {@code bridgeName}: images inside a link call {@code imageABrowse(index)} with their own
     * numbering, the others {@code imageBrowse(index)}. The images found replace those of the last
     * call.
     */
    public String formatContent(String bridgeName, String content) {
        // Cleared first so the indices in the new markup start at 0 and match positions in these
        // lists.
        mImageArray.clear();
        mLinkImageArray.clear();
        mLinkImageUrl.clear();
        List<int[]> linkSpans = new ArrayList<>();
        List<String> linkHrefs = new ArrayList<>();
        Matcher link = LINK.matcher(content);
        // All anchor spans are collected before the image scan so each image can be checked
        // against them.
        while (link.find()) {
            linkSpans.add(new int[]{link.start(), link.end()});
            linkHrefs.add(link.group(1));
        }
        StringBuilder sb = new StringBuilder();
        Matcher img = IMG.matcher(content);
        int last = 0;
        while (img.find()) {
            String src = img.group(2);
            String href = null;
            for (int i = 0; i < linkSpans.size(); i++) {
                // An image belongs to a link when its match lies wholly inside the anchor's span;
                // the first such anchor wins.
                if (img.start() >= linkSpans.get(i)[0] && img.end() <= linkSpans.get(i)[1]) {
                    href = linkHrefs.get(i);
                    break;
                }
            }
            String click;
            if (href != null) {
                // The index is the list size before adding, and linked and unlinked images count
                // separately. For example, img, a>img, img give imageBrowse [0], imageABrowse [0]
                // and imageBrowse [1].
                click = bridgeName + ".invoke('imageABrowse','[" + mLinkImageArray.size() + "]')";
                mLinkImageArray.add(src);
                mLinkImageUrl.add(Collections.singletonMap(href, src));
            } else {
                click = bridgeName + ".invoke('imageBrowse','[" + mImageArray.size() + "]')";
                mImageArray.add(src);
            }
            // Copies the text up to the tag and writes "<img onclick=..." followed by the matched
            // tag minus its first four characters, so the original attributes follow the handler.
            // For example, <img src="a.png" becomes <img onclick="b.invoke('imageBrowse','[0]')"
            // src="a.png".
            sb.append(content, last, img.start())
                    .append("<img onclick=\"").append(click).append("\"")
                    .append(content, img.start() + 4, img.end());
            last = img.end();
        }
        // Appends the text after the last image, or the whole content when there is none.
        sb.append(content.substring(last));
        return sb.toString();
    }

    public String processContent(String bridgeName, String content) {
        return formatContent(bridgeName, content);
    }

    /**
     * Returns only unlinked images, as a new array on each call.
     */
    public String[] getImageUrl() {
        return mImageArray.toArray(new String[0]);
    }

    /**
     * This is the live list, which the next formatContent clears and refills.
     */
    public ArrayList<String> getImageArray() {
        return mImageArray;
    }

    public List<Map<String, String>> getLinkImageUrl() {
        return mLinkImageUrl;
    }

    public ArrayList<String> getLinkImageArray() {
        return mLinkImageArray;
    }

    /**
     * Unwraps context wrappers until an Activity turns up, and returns null when the chain ends
     * without one.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private class ClientWrapper extends WebViewClient {

        private WebViewClient mClient;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The strategy hears each page event first, the application second and the inner
            // client last.
            mStrategy.onPageStarted(view, url, favicon);
            if (getContext().getApplicationContext() instanceof com.common.web.WebViewCallback) {
                ((com.common.web.WebViewCallback) getContext().getApplicationContext()).onPageStarted(view, url);
            }
            if (mClient != null) {
                mClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mStrategy.onPageFinished(view, url);
            mStrategy.onWebPageComplete(view, url);
            if (getContext().getApplicationContext() instanceof com.common.web.WebViewCallback) {
                ((com.common.web.WebViewCallback) getContext().getApplicationContext()).onPageFinished(view, url);
            }
            if (mClient != null) {
                mClient.onPageFinished(view, url);
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            // Resource loads go only to the inner client.
            if (mClient != null) {
                mClient.onLoadResource(view, url);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // The strategy may answer the request itself. The inner client is asked only when that
            // returns null, and a null result lets the WebView load the resource normally.
            WebResourceResponse response = mStrategy.doSaveTraffic(request.getUrl().toString());
            if (response == null && mClient != null) {
                response = mClient.shouldInterceptRequest(view, request);
            }
            return response;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            Context context = getContext();
            // The host context hears of every link before any decision, including links the
            // strategy then takes.
            if (context instanceof WebViewCallback) {
                ((WebViewCallback) context).onUrlLoading(view, url);
            }
            if (context instanceof WebViewListener) {
                ((WebViewListener) context).onUrlLoaded(view, url);
            }
            // If either strategy check takes the link, this view does not load it. Otherwise the
            // inner client decides, and with no inner client the WebView loads the link itself.
            if (mStrategy.shouldNavToThirdApp(view, url)
                    || mStrategy.shouldOverrideUrlLoading(view, url, request.isRedirect())) {
                return true;
            }
            return mClient != null && mClient.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            Context context = getContext();
            if (context instanceof WebViewCallback) {
                ((WebViewCallback) context).onHistoryUpdated(view, url);
            }
            if (context instanceof WebViewListener) {
                ((WebViewListener) context).onPageChanged(view, url);
            }
            if (mClient != null) {
                mClient.doUpdateVisitedHistory(view, url, isReload);
            }
        }
    }

    /**
     * The chrome client set by {@link #setStrategy}: titles and icons go to the web client, and a
     * page's full-screen video covers the activity until it is hidden.
     */
    public class ChromeClientWrapper extends WebChromeClient {

        private WebChromeClient mClient;
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        /**
         * True while a page's full-screen view covers the activity.
         */
        public boolean isCustomViewShowing() {
            return mCustomView != null;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second full-screen view, or one with no activity to attach to, is reported hidden
            // at once, so the page leaves full screen.
            Activity activity = getActivity();
            if (mCustomView != null || activity == null) {
                callback.onCustomViewHidden();
                return;
            }
            // The view is added to the window's decor view at full size, covering the activity
            // until onHideCustomView removes it.
            mCustomView = view;
            mCustomViewCallback = callback;
            ((ViewGroup) activity.getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mStrategy.doFullVideo();
        }

        @Override
        public void onHideCustomView() {
            // A hide with nothing showing is ignored.
            if (mCustomView == null) {
                return;
            }
            ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
            // The field is cleared before the callback runs, so isCustomViewShowing is already
            // false when the page hears the view was hidden.
            mCustomView = null;
            mCustomViewCallback.onCustomViewHidden();
            mCustomViewCallback = null;
            mStrategy.exitFullVideo();
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Title, icon and touch icon each reach the strategy before the inner client.
            mStrategy.setReceivedTitle(view, title);
            if (mClient != null) {
                mClient.onReceivedTitle(view, title);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            mStrategy.setReceivedIcon(view, icon);
            if (mClient != null) {
                mClient.onReceivedIcon(view, icon);
            }
        }

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            mStrategy.setReceivedTouchIconUrl(view, url, precomposed);
            if (mClient != null) {
                mClient.onReceivedTouchIconUrl(view, url, precomposed);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress goes only to the inner client, not the strategy.
            if (mClient != null) {
                mClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onCloseWindow(WebView window) {
            // A page closing its window asks the host context to close or go back; this view is
            // not destroyed here.
            Context context = getContext();
            if (context instanceof WebViewCallback) {
                ((WebViewCallback) context).onRequestClose();
            }
            if (context instanceof WebViewListener) {
                ((WebViewListener) context).onGoBack();
            }
            if (mClient != null) {
                mClient.onCloseWindow(window);
            }
        }
    }
}
