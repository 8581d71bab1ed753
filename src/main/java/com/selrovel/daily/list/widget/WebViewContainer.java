/*
 * Hosts a WebView that renders an article fragment inside a list, with a placeholder shown until
 * the page visibly paints and a "more" row for content taller than the view. setContent wraps the
 * content in an HTML template with theme CSS and loads it. When the page commits visible,
 * startHeightPolling asks the page for its scroll height every 200ms through the "mobile"
 * JavaScript interface, and checkWhiteScreen samples snapshots to decide when to hide the
 * placeholder. Each height report either stretches the WebView, shows the more row, or hides it.
 * Polling is paused and restarted by the host activity's lifecycle, by the fragment's visibility
 * hint and by the pendingResume flag, which resume() sets and stop() clears.
 */
package com.selrovel.daily.list.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.db.ThemeMode;
import cn.torvavel.news.biz.core.model.ResourceBiz;
import cn.torvavel.news.biz.core.utils.ColorUtils;
import cn.torvavel.news.biz.core.web.WebJsBridge;
import cn.torvavel.news.biz.core.web.WebStrategy;

import com.obribex.view.ratio.RatioFrameLayout;
import com.common.web.HtmlBuilder;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.base.LifecycleActivity;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.utils.AssetUtils;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.LogUtil2;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.base.LifeFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class WebViewContainer extends RelativeLayout {

    public static final String TEMPLATE_PATH = "html/html_standard_code.html";

    public static final String DAY_CSS_URL = "file:///android_asset/css/day.css";

    public static final String NIGHT_CSS_URL = "file:///android_asset/css/night.css";
    public static final String TAG = "WebViewContainer";

    /**
     * Bound to the thread that constructs the view. It moves height results from the JavaScript
     * interface thread back onto that thread.
     */
    private Handler handler = new Handler();

    private WebJsBridge jsBridge;

    private WebStrategy webStrategy;

    @BindView(R2.id.web_view)
    ListWebView mWebView;

    @BindView(R2.id.tv_more)
    TextView mTvMore;

    @BindView(R2.id.rl_more)
    RelativeLayout mRlMore;

    /**
     * Content height in pixels from the last scrollHeight report. It is written on the JavaScript
     * interface thread and read on the UI thread.
     */
    private int contentHeight;

    /**
     * 40dp in pixels, recomputed on each height report. Content at least this much taller than the
     * WebView gets the more row instead of growing the view.
     */
    private int moreThreshold;

    @BindView(R2.id.fl_place_holder)
    RatioFrameLayout flPlaceHolder;

    /**
     * True between resume() and stop(). Activity resumes and the fragment becoming visible restart
     * polling only while it is true.
     */
    private boolean pendingResume;

    private Disposable heightPollDisposable;

    private Disposable whiteScreenDisposable;

    /**
     * Each poll tick evaluates all six expressions in the page, but HeightJsInterface ignores
     * every report except document.body.scrollHeight.
     */
    private String[] heightScripts = new String[]{
            "document.body.clientHeight",
            "document.body.offsetHeight",
            "document.body.scrollHeight",
            "document.body.scrollTop",
            "window.screen.availHeight",
            "window.screen.availWidth"
    };

    public WebViewContainer(Context context) {
        this(context, null);
    }

    public WebViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views must be inflated and bound first, because the following steps use mWebView and
        // mRlMore.
        inflateLayout(context);
        initJsBridge();
        setupWebView();
        registerCallbacks(context);
    }

    /**
     * 取消白屏检测
     */
    private void cancelWhiteScreenCheck() {
        if (whiteScreenDisposable != null && !whiteScreenDisposable.isDisposed()) {
            whiteScreenDisposable.dispose();
            whiteScreenDisposable = null;
        }
    }

    /**
     * 注册监听
     */
    private void registerCallbacks(Context context) {
        // Lifecycle hooks are attached only when the context is a DailyActivity. Otherwise polling
        // stops only through stop(), cancelHeightPolling or the fragment visibility listener.
        if (context instanceof DailyActivity) {
            ((DailyActivity) context).registerActivityCallbacks(new LifecycleActivity.ActivityCallbacks() {
                @Override
                public void onResumed(LifecycleActivity lifecycleActivity) {
                    super.onResumed(lifecycleActivity);
                    mWebView.onResume();
                    if (pendingResume) {
                        startHeightPolling(mWebView);
                    }
                }

                @Override
                public void onPaused(LifecycleActivity lifecycleActivity) {
                    super.onPaused(lifecycleActivity);
                    mWebView.onPause();
                    cancelHeightPolling();
                }

                @Override
                public void onDestroyed(LifecycleActivity lifecycleActivity) {
                    super.onDestroyed(lifecycleActivity);
                    // The callback removes itself from the destroyed activity and ends any running
                    // height poll.
                    lifecycleActivity.unregisterActivityCallbacks(this);

                    if (heightPollDisposable != null && !heightPollDisposable.isDisposed()) {
                        heightPollDisposable.dispose();
                    }
                }
            });
        }

        mRlMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expands only if the known content is taller than the current layout height.
                // Before any height report, contentHeight is 0 and the click does nothing.
                if (contentHeight > 0 && contentHeight > mWebView.getLayoutParams().height) {
                    mWebView.getLayoutParams().height = contentHeight;
                    mWebView.requestLayout();
                    mRlMore.setVisibility(GONE);
                }
            }
        });
    }

    private void inflateLayout(Context context) {
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.module_news_common_browser_container, this, true);
        ButterKnife.bind(this, rootView);
    }

    private void setupWebView() {
        mWebView.setWebChromeClient(new PageChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                LogUtil2.log(TAG, "==onPageCommitVisible==" + url);
                // Height polling and the white-screen check both start once the page's first
                // content is committed for display, not at onPageFinished.
                startHeightPolling(view);
                checkWhiteScreen();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil2.log(TAG, "onPageFinished" + url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil2.log(TAG, "onPageStarted");

            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                LogUtil2.log(TAG, "onRenderProcessGone");

                return super.onRenderProcessGone(view, detail);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtil2.log(TAG, "onReceivedError" + error.getDescription() + error.getErrorCode());
                // A failed main page hides the whole container.
                if (request.isForMainFrame()) setVisibility(GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtil2.log(TAG, "shouldOverrideUrlLoading");

                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
                LogUtil2.log(TAG, "onScaleChanged" + newScale);
            }
        });
    }

    /**
     * Hides the more row first, since its state belongs to the previous page.
     */
    private void showUrl(String url) {
        mRlMore.setVisibility(View.GONE);
        mWebView.loadUrl(url);
    }

    private class PageChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    private class HeightJsInterface {
        /**
         * Called from page JavaScript on the WebView's JavaScript thread, not the UI thread, so
         * view changes are posted to handler. The reported value is treated as dp and converted to
         * pixels with DensityUtils.dp2px.
         */
        @JavascriptInterface
        public void onGetWebContentHeight(String flag, int height) {
            if (!TextUtils.equals("document.body.scrollHeight", flag))
                return;
            final int pxHeight = DensityUtils.dp2px(height);

            LogUtil2.log(TAG, "webViewContentHeight==" + pxHeight + "==mWebView.getMeasuredHeight()==" + mWebView.getMeasuredHeight());

            WebViewContainer.this.contentHeight = pxHeight;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    moreThreshold = DensityUtils.dp2px(40f);
                    LogUtil2.log(TAG, "web content height==" + contentHeight + "==web view height==" + mWebView.getMeasuredHeight());
                    // There are three outcomes; take a 600px view and a 120px threshold. 900px of
                    // content (at least 720) shows the more row. 690px of content (between 600 and
                    // 720) becomes the WebView's height, with the row hidden. Anything shorter, or
                    // 0, just hides the row. Exactly 720 takes the first branch.
                    if (contentHeight > 0 && contentHeight >= mWebView.getMeasuredHeight() + moreThreshold) {
                        mRlMore.setVisibility(View.VISIBLE);
                    } else if (contentHeight > 0 && contentHeight >= mWebView.getMeasuredHeight() && contentHeight <= mWebView.getMeasuredHeight() + moreThreshold) {
                        setWebViewHeight(contentHeight);
                        mRlMore.setVisibility(View.GONE);
                    } else {
                        mRlMore.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * 检测是否白屏
     */
    private void checkWhiteScreen() {
        if (whiteScreenDisposable != null && !whiteScreenDisposable.isDisposed()) {
            whiteScreenDisposable.dispose();
            whiteScreenDisposable = null;
        }
        // Emits 10 ticks, the first at once and then every 300ms, so the check gives up after
        // about 2.7 seconds. Disposing any earlier check first keeps only one running.
        whiteScreenDisposable = Observable.intervalRange(0L, 10L, 0L, 300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Skipped while the WebView has no size. Such ticks still count toward the
                        // ten.
                        if (mWebView.getMeasuredHeight() != 0 && mWebView.getMeasuredWidth() != 0) {
                            mWebView.setDrawingCacheEnabled(true);
                            mWebView.buildDrawingCache();
                            Matrix matrix = new Matrix();
                            // Scales the snapshot to a tenth on each axis, so 1080x1920 becomes
                            // 108x192 and far fewer pixels are scanned.
                            matrix.postScale(0.1f, 0.1f);
                            try {
                                Bitmap bitmap = Bitmap.createBitmap(mWebView.getDrawingCache(), 0, 0, mWebView.getMeasuredWidth(), mWebView.getMeasuredHeight(), matrix, true);
                                if (bitmap == null) {
                                    return;
                                }
                                mWebView.setDrawingCacheEnabled(false);
                                mWebView.destroyDrawingCache();

                                LogUtil2.log(TAG, "bitmap==" + bitmap);
                                // 只检测1/10,若超过95%都是白色,认为出现了白屏
                                ArrayList<Integer> colors = ColorUtils.getPixelColors(bitmap);
                                bitmap.recycle();
                                if (colors.size() == 0) {
                                    return;
                                }
                                int renderedColorCount = 0;
                                for (Integer color : colors) {
                                    // Only fully opaque white counts as blank. Any other value,
                                    // including transparent, counts as rendered.
                                    if (color != 0xFFFFFFFF) {
                                        renderedColorCount++;
                                    }
                                }
                                LogUtil2.log(TAG, "renderedColorCount==" + renderedColorCount);
                                float renderedPercent = renderedColorCount * 1.0f / colors.size();
                                // More than 5% non-white pixels counts as painted, for example
                                // over 1036 of 20736 sampled pixels. Cancelling here means the
                                // completion action below never runs, so this branch hides the
                                // placeholder itself.
                                if (renderedPercent > 0.05) {
                                    //渲染了5%的颜色就算渲染了
                                    cancelWhiteScreenCheck();
                                    //渲染完成,隐藏占位元素
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            flPlaceHolder.setVisibility(GONE);
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                // A failed snapshot is only printed, and the next tick tries
                                // again.
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil2.log(TAG, "checkWebViewWhiteScreen==" + throwable.getMessage());
                    }
                }, new Action() {
                    // Runs after all ten ticks end without a painted result, so the placeholder is
                    // hidden once the check is over.
                    @Override
                    public void run() throws Exception {
                        //检测结束,隐藏占位元素
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                flPlaceHolder.setVisibility(GONE);
                            }
                        });
                    }
                });
    }

    public ListWebView getWebView() {
        return mWebView;
    }

    public void cancelHeightPolling() {
        // Does nothing when no poll is running. Clearing the field leaves no finished subscription
        // behind for the next start.
        if (heightPollDisposable != null && !heightPollDisposable.isDisposed()) {
            heightPollDisposable.dispose();
            heightPollDisposable = null;
        }
    }

    public void initJsBridge() {
        // Registers the height receiver under the name "mobile", which the polling scripts call as
        // mobile.onGetWebContentHeight.
        mWebView.addJavascriptInterface(new HeightJsInterface(), "mobile");

        webStrategy = new WebStrategy();
        webStrategy.setSupportZoom(false);

        jsBridge = new WebJsBridge(mWebView);
        webStrategy.setJSBridge(jsBridge);
        mWebView.setStrategy(webStrategy);
        mWebView.setVerticalScrollBarEnabled(false);
    }

    /**
     * Polling starts at once, and pendingResume lets it restart after later pauses or visibility
     * changes.
     */
    public void resume() {
        startHeightPolling(getWebView());
        pendingResume = true;
    }

    /**
     * Ends both timers and hides the placeholder without waiting for the check. Clearing
     * pendingResume stops lifecycle events from restarting polling.
     */
    public void stop() {
        cancelHeightPolling();
        cancelWhiteScreenCheck();
        //隐藏占位
        flPlaceHolder.setVisibility(GONE);
        pendingResume = false;
    }

    public void setContent(String content) {
        mRlMore.setVisibility(View.GONE);
        flPlaceHolder.setVisibility(VISIBLE);
        String template = AssetUtils.readAsset(TEMPLATE_PATH);
        // The theme's CSS is chosen at load time, so a page already loaded keeps its theme until
        // setContent runs again.
        String cssUrl = ThemeMode.isNightMode() ? NIGHT_CSS_URL : DAY_CSS_URL;
        content = mWebView.processContent(jsBridge.getName(), content);
        // Built-in resources from ConfigStore, when present, supply the extra CSS and JS.
        // Otherwise a single bundled stylesheet is used.
        ResourceBiz builtinResource = (ResourceBiz) ConfigStore.getInstance().get("initialization_resources");
        String html = "";
        if (builtinResource != null) {
            html = HtmlBuilder.from(mWebView).buildWithResources(template, content, cssUrl,
                    "file:///android_asset/js/basic.js",
                    builtinResource.css,
                    builtinResource.js,
                    true);
        } else {
            html = HtmlBuilder.from(mWebView).build(template, content, cssUrl,
                    "file:///android_asset/js/basic.js",
                    Arrays.asList("file:///android_asset/css/zjxw.v6.css"),
                    null);
        }
        LogUtil2.log(TAG, "htmlResult====" + html);

        // Loading the page leads to onPageCommitVisible, which starts height polling and the
        // white-screen check.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public void setWebViewHeight(int height) {

        // Changes the existing layout params in place and asks for a new layout, so the WebView
        // must already have layout params.
        mWebView.getLayoutParams().height = height;
        mWebView.requestLayout();
        LogUtil2.log(TAG, "setWebViewHeight" + "==" + height);

    }

    public void setWebViewScale(float scale) {
        // Width is the screen width minus 30dp, so a 1080px screen at density 3 gives 990px, and a
        // scale of 1.5 makes the height 660px. The placeholder gets the same ratio so both keep
        // the same shape.
        int width = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(30f));
        int height = (int) (width / scale);
        setWebViewHeight(height);
        flPlaceHolder.setRatio(scale);
    }

    public void bindFragmentVisibility(ViewGroup holder) {
        Fragment fragment = BaseFragment.findAttachFragmentByView(holder);
        // Only a LifeFragment reports visibility changes. Other hosts leave polling to the
        // activity callbacks and to explicit calls.
        if (fragment != null && fragment instanceof LifeFragment) {
            ((LifeFragment) fragment).registerUserVisibleHintChangeListener(new LifeFragment.UserVisibleHintListener() {
                @Override
                public void onVisibleHintChanged(boolean visible) {
                    if (visible) {
                        if (pendingResume) {
                            startHeightPolling(mWebView);
                        }
                    } else {
                        cancelHeightPolling();
                    }
                }
            });
        }
    }

    /**
     * 每200毫秒通过js获取一次webView内容高度
     */
    public void startHeightPolling(final WebView webView) {
        // Disposing the previous subscription first keeps at most one poll running, so repeated
        // calls from resumes and page loads do not pile up.
        if (heightPollDisposable != null && !heightPollDisposable.isDisposed()) {
            heightPollDisposable.dispose();
            heightPollDisposable = null;
        }
        // The interval has no end. It runs until cancelHeightPolling, stop(), a pause, a hidden
        // fragment or the activity's destruction disposes it. Errors go to an empty handler.
        heightPollDisposable = Observable.interval(0L, 200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each script becomes a javascript: URL. Its first argument is the
                        // expression as a quoted string and its second is the expression's value,
                        // as in
                        // mobile.onGetWebContentHeight("document.body.scrollHeight",document.body.scrollHeight).
                        for (int i = 0; i < heightScripts.length; i++)
                            webView.loadUrl("javascript:mobile.onGetWebContentHeight(\"" + heightScripts[i] + "\"," + heightScripts[i] + ")");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

}
