/*
 * Renders supplied HTML content inside a local template, sizes its WebView to the page's content
 * height, and covers it with a placeholder until the page is seen to render. Once a page commits,
 * two RxJava timers run on the main thread. The first evaluates body and screen size expressions
 * every 200 ms through a JavaScript object named "mobile"; its handler keeps only clientHeight,
 * converts it with dp2px and applies it as the WebView height. The second snapshots the WebView up
 * to ten times and hides the placeholder once more than 5% of sampled pixels are non-white, or
 * when sampling ends. Activity pause and resume, fragment visibility and reset() stop or restart
 * the height polling, with webViewVisible gating the restarts.
 */
package com.selrovel.zjxw.detail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.LogUtil2;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.base.LifeFragment;
import com.selrovel.daily.list.widget.ListWebView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * 专题web容器
 */
public class SpecialWebViewContainer extends RelativeLayout {
    /**
     * Read from the app's assets by setContent as the page shell into which content, CSS and
     * scripts are placed.
     */
    public static final String HTML_TEMPLATE_PATH = "html/html_standard_code.html";
    /**
     * setContent chooses this or NIGHT_CSS_URL from ThemeMode.isNightMode() each time content is
     * set.
     */
    public static final String DAY_CSS_URL = "file:///android_asset/css/day.css";
    public static final String NIGHT_CSS_URL = "file:///android_asset/css/night.css";
    @BindView(R2.id.flPlaceHolder)
    RatioFrameLayout flPlaceHolder;
    @BindView(R2.id.mWebView)
    ListWebView mWebView;
    @BindView(R2.id.mRlMore)
    RelativeLayout mRlMore;

    @BindView(R2.id.mTvMore)
    TextView mTvMore;
    /**
     * Created without a Looper argument, so it posts to the thread that builds the view. It moves
     * WebView and placeholder changes out of the JavaScript bridge thread.
     */
    private Handler handler = new Handler();
    public static final String LOG_TAG = "WebViewContainer";

    /**
     * 需要获取的页面尺寸表达式
     */
    private String[] heightScripts = new String[]{"document.body.clientHeight", "document.body.offsetHeight", "document.body.scrollHeight", "document.body.scrollTop", "window.screen.availHeight", "window.screen.availWidth"};
    /**
     * At most one height-polling subscription is held; each start disposes the previous one.
     */
    private Disposable heightPollingDisposable;
    private int scrollOffset;
    /**
     * webview的内容高度,这个高度可能大于实际显示区域的高度或者小于
     */
    private int webContentHeight;

    private WebJsBridge jsBridge;
    private WebStrategy webStrategy;
    private Disposable whiteScreenDisposable;
    /**
     * Set by onResume() and cleared by reset(). Activity resume and fragment visibility callbacks
     * restart polling only while it is true.
     */
    private boolean webViewVisible;

    public SpecialWebViewContainer(Context context) {
        this(context, null);
    }

    public SpecialWebViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * bindViews must come first, because the other set-up steps dereference the ButterKnife-bound
     * fields, which are null until binding.
     */
    public SpecialWebViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews(context);
        setupJsBridge();
        setupWebView();
        initListeners(context);
    }

    /**
     * 取消白屏检测
     */
    private void disposeWhiteScreenCheck() {
        // Nulled after disposing, so a later check starts from a clean reference.
        if (whiteScreenDisposable != null && !whiteScreenDisposable.isDisposed()) {
            whiteScreenDisposable.dispose();
            whiteScreenDisposable = null;
        }
    }

    /**
     * 监听
     *
     * @param context
     */
    private void initListeners(Context context) {
        //监听activity
        if (context instanceof DailyActivity) {
            // Lifecycle hooks exist only when the view is built with a DailyActivity context; in
            // other contexts polling is not paused with the activity.
            DailyActivity activity = (DailyActivity) context;
            activity.registerActivityCallbacks(new LifecycleActivity.ActivityCallbacks() {

                @Override
                public void onActivityResumed(LifecycleActivity activity) {
                    super.onActivityResumed(activity);
                    // Polling restarts on resume only when the container was marked visible, so a
                    // reset container stays idle.
                    mWebView.onResume();
                    if (webViewVisible) {
                        startHeightPolling(mWebView);
                    }
                }


                @Override
                public void onActivityPaused(LifecycleActivity activity) {
                    super.onActivityPaused(activity);
                    // Stops the 200 ms JavaScript calls while the activity is in the background.
                    mWebView.onPause();
                    stopHeightPolling();
                }

                @Override
                public void onActivityDestroyed(LifecycleActivity activity) {
                    super.onActivityDestroyed(activity);
                    // The callback unregisters itself so the destroyed activity no longer holds
                    // it.
                    activity.unregisterActivityCallbacks(this);
                    if (heightPollingDisposable != null && !heightPollingDisposable.isDisposed()) {
                        heightPollingDisposable.dispose();
                    }
                }
            });
        }

        //加载更多
        mRlMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expands only when a measured content height exists and exceeds the current
                // layout height; for example, content 3000 px against a layout height of 1200 px
                // sets 3000 px and hides the bar.
                if (webContentHeight > 0 && webContentHeight > (mWebView.getLayoutParams().height)) {
                    mWebView.getLayoutParams().height = webContentHeight;
                    mWebView.requestLayout();
                    mRlMore.setVisibility(GONE);//判断当前webView高度变为已加载最高高度
                }
            }
        });
    }

    /**
     * 绑定view
     *
     * @param context
     */
    private void bindViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.module_news_common_browser_container, this, true);
        // Inflates with attachToRoot true, so the layout's views become children of this container
        // before binding.
        ButterKnife.bind(this, rootView);
    }

    /**
     * 配置webView
     */
    private void setupWebView() {
        // This chrome client only delegates to the default progress handling.
        mWebView.setWebChromeClient(new ProgressWebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
                LogUtil2.log(LOG_TAG, "onScaleChanged" + newScale);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtil2.log(LOG_TAG, "shouldOverrideUrlLoading");
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil2.log(LOG_TAG, "onPageStarted");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil2.log(LOG_TAG, "onPageFinished" + url);
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                LogUtil2.log(LOG_TAG, "onRenderProcessGone");
                return super.onRenderProcessGone(view, detail);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtil2.log(LOG_TAG, "onReceivedError" + error.getDescription() + error.getErrorCode());
                // A failed main page hides the whole container.
                if (request.isForMainFrame()) setVisibility(GONE);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // This is the only point in the shown code that starts the white-screen check. The
                // placeholder shown by setContent therefore stays up until the page first commits
                // a visible frame. Polling starts here whether or not webViewVisible is set.
                LogUtil2.log(LOG_TAG, "==onPageCommitVisible==" + url);
                //开始长屏高度监听
                startHeightPolling(view);
                //白屏检测
                checkWhiteScreen();
            }
        });
    }


    private void loadPage(String pageUrl) {
        mRlMore.setVisibility(GONE);
        mWebView.loadUrl(pageUrl);
    }

    /**
     * 白屏检测
     */
    private void checkWhiteScreen() {
        // Cancels any earlier check, so each commit gets a fresh ten-sample window.
        if (whiteScreenDisposable != null && !whiteScreenDisposable.isDisposed()) {
            whiteScreenDisposable.dispose();
            whiteScreenDisposable = null;
        }
        // intervalRange emits 0 to 9, the first immediately and then every 300 ms, so the last
        // sample comes about 2.7 s after the start and onComplete follows.
        whiteScreenDisposable = Observable.intervalRange(0, 10, 0, 300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Skips samples until the WebView has been measured, because a zero width
                        // or height cannot produce a bitmap.
                        if (mWebView.getMeasuredHeight() != 0 && mWebView.getMeasuredWidth() != 0) {
                            //先把view图像转为Bitmap
                            mWebView.setDrawingCacheEnabled(true);
                            mWebView.buildDrawingCache();
                            Matrix m = new Matrix();
                            //缩放比0.1
                            m.postScale(0.1f, 0.1f);
                            //按缩放比例创建长宽合适的bitmap
                            Bitmap bm = null;
                            try {
                                // The 0.1 scale shrinks a 1080x2400 snapshot to 108x240, which is
                                // 25,920 pixels to test.
                                bm = Bitmap.createBitmap(mWebView.getDrawingCache(), 0, 0, mWebView.getMeasuredWidth(), mWebView.getMeasuredHeight(), m, true);
                                if (bm == null) {
                                    return;
                                }
                                mWebView.setDrawingCacheEnabled(false);
                                mWebView.destroyDrawingCache();
                                LogUtil2.log(LOG_TAG, "bitmap==" + bm);
                                ArrayList<Integer> pixelColors = ColorUtils.getPixelColors(bm);
                                // The scaled bitmap is recycled once its colours have been read
                                // into the list.
                                bm.recycle();
                                if (pixelColors.size() == 0) {//像素点为0
                                    return;
                                }
                                //计算非白色的像素
                                int renderedColorCount = 0;
                                for (Integer color : pixelColors) {
                                    // Only exact opaque white counts as blank; any other colour,
                                    // including near-white, counts as rendered.
                                    if (color != Color.WHITE) {
                                        renderedColorCount++;
                                    }
                                }
                                LogUtil2.log(LOG_TAG, "renderedColorCount==" + renderedColorCount);
                                // More than 5% must be non-white; for 25,920 pixels that is over
                                // 1,296. Disposing stops further samples and also skips the
                                // completion action.
                                if ((renderedColorCount * 1.0f / pixelColors.size()) > 0.05) {
                                    //显示web内容
                                    disposeWhiteScreenCheck();
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            flPlaceHolder.setVisibility(GONE);
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error ends the sequence without running the completion action below,
                        // so this path does not hide the placeholder.
                        LogUtil2.log(LOG_TAG, "checkWebViewWhiteScreen==" + throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        //检测结束后隐藏占位符
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Runs after all ten samples pass without the 5% threshold being
                                // met, so the placeholder is hidden about 2.7 s after commit even
                                // for a page judged blank.
                                flPlaceHolder.setVisibility(GONE);
                            }
                        });
                    }
                });
    }

    public ListWebView getWebView() {
        return mWebView;
    }


    /**
     * 停止高度监听
     */
    public void stopHeightPolling() {
        // The field is nulled so startHeightPolling and later checks see no active chain.
        if (heightPollingDisposable != null && !heightPollingDisposable.isDisposed()) {
            heightPollingDisposable.dispose();
            heightPollingDisposable = null;
        }
    }

    public void setupJsBridge() {
        // The name "mobile" must match the object that the polling scripts call; under another
        // name those scripts would find no receiver.
        mWebView.addJavascriptInterface(new JsHeightBridge(), "mobile");
        webStrategy = new WebStrategy();
        webStrategy.setSupportZoom(false);
        jsBridge = new WebJsBridge(mWebView);
        webStrategy.setJSBridge(jsBridge);
        mWebView.setStrategy(webStrategy);
        mWebView.setVerticalScrollBarEnabled(false);
    }

    /**
     * Starts polling without checking the flag, then marks the container visible so later
     * lifecycle resumes may restart it.
     */
    public void onResume() {
        startHeightPolling(getWebView());
        webViewVisible = true;
    }

    /**
     * Stops both timers, hides the placeholder and clears the visible flag, so activity and
     * fragment callbacks will not restart polling until onResume() is called.
     */
    public void reset() {
        stopHeightPolling();
        disposeWhiteScreenCheck();
        flPlaceHolder.setVisibility(GONE);
        webViewVisible = false;
    }


    /**
     * Does nothing unless the view's attached fragment is a LifeFragment.
     */
    public void registerVisibilityListener(ViewGroup itemView) {
        Fragment attachFragment = BaseFragment.findAttachFragmentByView(itemView);
        if (attachFragment != null && attachFragment instanceof LifeFragment) {
            LifeFragment lifeFragment = (LifeFragment) attachFragment;
            lifeFragment.registerUserVisibleHintChangeListener(new LifeFragment.UserVisibleHintListener() {
                @Override
                public void onVisibleHintChanged(boolean isVisibleToUser) {
                    // Becoming visible restarts polling only for a container marked visible;
                    // becoming hidden always stops it.
                    if (isVisibleToUser) {
                        //可见
                        if (webViewVisible) {
                            startHeightPolling(mWebView);
                        }
                    } else {
                        //不可见
                        stopHeightPolling();
                    }
                }
            });
        }
    }

    /**
     * 开始长屏监听
     *
     * @param view
     */
    public void startHeightPolling(final WebView view) {
        // Disposes any running chain first, so only one 200 ms poll is active at a time.
        if (heightPollingDisposable != null && !heightPollingDisposable.isDisposed()) {
            heightPollingDisposable.dispose();
            heightPollingDisposable = null;
        }
        //开启轮询,每200毫秒
        heightPollingDisposable = Observable.interval(0, 200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each tick loads six javascript: URLs that pass the expression's text and
                        // its evaluated value to the bridge. For example, the first is
                        // javascript:mobile.onGetWebContentHeight("document.body.clientHeight",document.body.clientHeight).
                        // The interval never completes on its own, and errors are ignored.
                        for (int i = 0; i < heightScripts.length; i++) {
                            String js = "javascript:mobile.onGetWebContentHeight(\"" + heightScripts[i] + "\"," + heightScripts[i] + ")";
                            view.loadUrl(js);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    //设置详情内容
    public void setContent(String content) {
        // Hides the "more" bar and shows the placeholder; the white-screen check started on page
        // commit later hides it.
        mRlMore.setVisibility(GONE);
        //显示占位符
        this.flPlaceHolder.setVisibility(VISIBLE);
        String html = com.selrovel.core.utils.AssetUtils.readText(HTML_TEMPLATE_PATH);
        String css = ThemeMode.isNightMode() ? NIGHT_CSS_URL : DAY_CSS_URL;
        String js = "file:///android_asset/js/basic.js";
        // The bridge's name is passed along with the raw content, and the result becomes the body
        // handed to HtmlBuilder.
        String lazyJs = mWebView.processContent(jsBridge.getName(), content);
        // When initialization resources are stored, their css and js are added to the page.
        // Otherwise only the bundled stylesheet is added, with no network CSS.
        ResourceBiz resourceBiz = (ResourceBiz) ConfigStore.getInstance().getObject("initialization_resources");
        String htmlResult = null;
        if (resourceBiz != null) {
            htmlResult = HtmlBuilder.with(mWebView).buildWithResources(html, lazyJs, css, js, resourceBiz.css, resourceBiz.js, true);
        } else {
            //v6的默认样式
            String[] assetsCss = {"file:///android_asset/css/zjxw.v6.css"};
            List<String> networkCss = null;
            htmlResult = HtmlBuilder.with(mWebView).build(html, lazyJs, css, js, Arrays.asList(assetsCss), networkCss);
        }
        LogUtil2.log(LOG_TAG, "htmlResult====" + htmlResult);
        // With a null base URL the content loads as data with no base for relative links; the
        // template's asset URLs are already absolute file paths.
        mWebView.loadDataWithBaseURL(null, htmlResult, "text/html", "utf-8", null);
    }

    public void setWebViewHeight(int height) {
        // Changes the existing layout params in place, then requestLayout applies the new height.
        ViewGroup.LayoutParams layoutParams = mWebView.getLayoutParams();
        layoutParams.height = height;
        mWebView.requestLayout();//重新布局
        LogUtil2.log(LOG_TAG, "setWebViewHeight==" + height);
    }

    public void setWebViewScale(float scale) {
        // Height is (screen width - 30 dp) / scale, so scale acts as a width-to-height ratio. At
        // density 3 with a 1080 px screen, (1080 - 90) / 1.5 = 660 px; the placeholder gets the
        // same ratio.
        setWebViewHeight((int) ((DensityUtils.getScreenWidth() - DensityUtils.dp2px(30f)) / scale));
        flPlaceHolder.setRatio(scale);
    }

    private class JsHeightBridge {

        /**
         * JavaScript interface methods run on a WebView background thread, not the UI thread, so
         * view changes are posted to the handler. Every key except clientHeight is ignored.
         */
        @JavascriptInterface
        public void onGetWebContentHeight(String key, int height) {
            if (!TextUtils.equals(key, "document.body.clientHeight")) {
                return;
            }
            // The JavaScript value is converted with dp2px; if that scales by a density of 3, a
            // clientHeight of 1000 becomes 3000 px.
            int webViewContentHeight = DensityUtils.dp2px(height);//webview内容高
            LogUtil2.log(LOG_TAG, "webViewContentHeight==" + webViewContentHeight + "==mWebView.getMeasuredHeight()==" + mWebView.getMeasuredHeight());
            // Written on the bridge thread and read on the main thread by the posted runnable and
            // the "more" click handler.
            webContentHeight = webViewContentHeight;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    //高度变化时更新webView高度
                    if (mWebView.getLayoutParams().height != webContentHeight) {
                        setWebViewHeight(webContentHeight);
                    }
                }
            });
        }
    }

    private class ProgressWebChromeClient extends WebChromeClient {
        /**
         * Only calls the default implementation; no progress is shown.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }
}
