/*
 * Hosts a WebView that shows an external or newspaper article page, with a custom top bar for
 * back, close, share, collect and text-to-speech. Arguments come from saved state, intent extras
 * or the intent's data URI. They decide which buttons show and whether the JS bridge stays
 * attached. The WebView client and the WebViewCallback methods record visited URLs in loadedUrls,
 * which drives the close button and back handling. Collect, collect-status and TTS actions are
 * RxJava chains that mix HTTP requests with evaluateJavascript calls. All of them are held in
 * disposables (plus collectDisposable) and are torn down in onDestroy.
 */
package com.selrovel.zjxw.detail.ui.browser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.torvavel.tts.TtsPlayer;
import cn.torvavel.android.statusbar.StatusBarHelper;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.data.news.MultipleVoiceBean;
import cn.torvavel.news.biz.core.data.news.NeedLoginException;
import cn.torvavel.news.biz.core.data.news.PaperCollectResponse;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.ResourceBiz;
import cn.torvavel.news.biz.core.nav.NavUriParser;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.web.WebJsBridge;
import cn.torvavel.news.biz.core.web.WebPageActivity;
import cn.torvavel.news.biz.core.web.WebStrategy;
import cn.torvavel.news.biz.core.web.WindowResizeHelper;

import com.obribex.dailyplayer.audio.AudioFloatManager;
import com.obribex.dailyplayer.audio.AudioPlaybackManager;
import com.obribex.dailyplayer.audio.PlayerControl;
import com.common.CommonWebView;
import com.common.bridge.JSCallback;
import com.common.bridge.bean.ZBJTOpenAppShareMenuBean;
import com.common.callback.WebViewCallback;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Runs in one of two modes chosen by fromNewsPaper. Newspaper mode shows collect and audio buttons
 * and hides the title. Link mode shows the title and shows the share button only when
 * showShareButton is set.
 */
public class BrowserActivity extends DailyActivity implements WebViewCallback, WebPageActivity {

    /**
     * A finished page whose URL contains this marker becomes a control page. For a control page,
     * onShareClick may reload it before sharing.
     */
    public static final String CONTROL_PARAM = "zjxw_control=1101";

    @BindView(R2.id.web_view)
    CommonWebView mWebView;
    @BindView(R2.id.close)
    ImageView mClose;
    @BindView(R2.id.iv_red_share)
    ImageView mIvRedShare;
    @BindView(R2.id.iv_collect)
    ImageView mCollectView;
    @BindView(R2.id.iv_audio)
    ImageView mIvAudio;
    @BindView(R2.id.tv_red_title)
    TextView mTvRedTitle;

    /**
     * Link mode only: true shows the share button, false makes it INVISIBLE so the layout keeps
     * its space. Restored from saved state or taken from NavUriParser's second flag.
     */
    private boolean showShareButton = true;
    /**
     * Chooses between enableJsBridge and disableJsBridge in setupViews. Saved in
     * onSaveInstanceState so a recreated activity keeps the same choice.
     */
    private boolean useJsBridge = false;
    /**
     * 当前页面是否是控制页面
     */
    private boolean isControlPage = false;
    /**
     * 页面加载完成后显示分享弹窗
     */
    private boolean shareAfterLoad = false;
    /**
     * 当前页面域名
     */
    private String pageHost = "";

    /**
     * Attaches the bridge created in initWebView to the strategy, so initWebView must run first;
     * onCreate keeps that order.
     */
    private void enableJsBridge() {
        webStrategy.setJSBridge(jsBridge);
        useJsBridge = true;
    }

    /**
     * Only acts when useJsBridge is already false, and then detaches the bridge from the strategy;
     * when the flag is true nothing changes.
     */
    private void disableJsBridge() {
        if (!useJsBridge) {
            if (webStrategy != null) {
                webStrategy.removeJSBridge();
            }
            useJsBridge = false;
        }
    }

    /**
     * URL handed to the share sheet and to the copy-link action. It is the WebView's current URL
     * with concise_version removed.
     */
    String shareUrl = "";

    /**
     * Shares the page currently shown in the WebView, not articleUrl, using the title text as the
     * share title. It then sends a click-share analytics event whose page type depends on
     * fromNewsPaper.
     */
    private void doShare() {
        String title = getTitleText();
        String url = mWebView.getUrl();
        shareUrl = url;
        if (url != null && url.contains("concise_version")) {
            String[] params = new String[]{"concise_version"};//这里要去掉的参数
            shareUrl = removeQueryParams(url, params);
        }
        // Runs after shareUrl is assigned, so a null or empty current URL still overwrites
        // shareUrl before returning without sharing.
        if (TextUtils.isEmpty(url)) return;

        // Outside-analytics data is attached only for newspaper pages; link pages pass null.
        OutSizeAnalyticsBean bean = null;
        if (fromNewsPaper) {
            bean = OutSizeAnalyticsBean.getInstance()
                    .setObjectType(ObjectType.C01)
                    .setUrl(url)
                    .setPageType("首页");
        }

        // A share bean stored under this key (cleared in onCreate, onNewIntent and onDestroy)
        // switches the sheet into share-update mode. Only its inner menu bean and the bridge's JS
        // callback are passed on.
        UmengShareBean shareBean = (UmengShareBean) ConfigStore.getInstance().get("zjxw_js_share_bean");

        ZBJTOpenAppShareMenuBean share = null;
        JSCallback callback = null;
        boolean isJSActivity = false;
        if (shareBean != null && jsBridge != null) {
            isJSActivity = true;
            share = shareBean.getBean();
            callback = jsBridge.getJsCallback();
        }
        // The sheet is built on UmengShareBean.getInstance(), not on the stored bean, with a
        // copy-link item added and the cleaned shareUrl as the target.
        ShareHelper.newInstance().shareWithCallback(UmengShareBean.getInstance()
                .setSingle(false)
                .setAnalyticsBean(bean)
                .setNeedScored(false)
                .setBean(share)
                .setChannelId(channelIdString)
                .setShareUpdate(isJSActivity)
                .setJsCallback(callback)
                .setImgUri("")
                .allowShareSummary()
                .setNeedScored(false)
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                .setTitle(title)
                .setTargetUrl(shareUrl)
                .setShareType("文章"), new OnShareItemClickListener() {
            @Override
            public void onItemClick(View view, CUSTOM_SHARE_MEDIA media) {
                // Copy link uses shareUrl, so the copied text also has concise_version removed.
                if (media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                    ShareHelper.copyToClipboard(shareUrl);
                }
            }
        });
        if (fromNewsPaper) {
            Analytics.create(DensityUtils.getContext(), "800018", "首页", false)
                    .setEventName("点击分享").build().send();
        } else {
            Analytics.create(DensityUtils.getContext(), "800018", "外链页", false)
                    .setEventName("点击分享")
                    .setObjectType(ObjectType.C01).build().send();
        }
    }

    /**
     * Registers a one-shot layout listener that chooses the title alignment after the new text has
     * been laid out and the view width is known.
     */
    private void adjustTitleGravity() {
        mTvRedTitle.getViewTreeObserver().addOnGlobalLayoutListener((new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                double dWidth = mTvRedTitle.getWidth();
                float width = mTvRedTitle.getPaint().measureText(mTvRedTitle.getText().toString());
                // Example: a 300px wide view with text measuring 320px is left-aligned and
                // vertically centered; text measuring 200px is fully centered.
                if (width >= dWidth) {
                    mTvRedTitle.setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    mTvRedTitle.setGravity(Gravity.CENTER);
                }
                // Removing itself keeps the listener from running on every later layout. Each
                // setPageTitle call adds a fresh one.
                mTvRedTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }));
    }


    private WebJsBridge jsBridge;
    private String linkTitle;
    private String articleUrl;
    /**
     * Created in initWebView. enableJsBridge calls it without a null check, so it must exist
     * before setupViews.
     */
    private WebStrategy webStrategy;
    /**
     * 是否来自报纸。
     */
    private boolean fromNewsPaper;

    private TtsPlayer ttsPlayer;

    /**
     * Holds only the latest collect-status request; it is disposed separately from disposables in
     * onDestroy.
     */
    private Disposable collectDisposable;

    /**
     * Queries the server for the article's collected state, but only when articleUrl carries both
     * theDate and link_text query parameters. The request runs on the io scheduler and the result
     * is applied to the collect button on the main thread.
     */
    private void checkCollectStatus() {
        if (!TextUtils.isEmpty(articleUrl)) {
            Uri uri = Uri.parse(articleUrl);
            String theDate = uri.getQueryParameter("theDate");
            String text = uri.getQueryParameter("link_text");
            if (!TextUtils.isEmpty(theDate) && !TextUtils.isEmpty(text)) {
                collectDisposable = Observable.create(new CollectStatusSource(theDate, text))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PaperCollectResponse>() {
                            @Override
                            public void accept(PaperCollectResponse paperCollectResponse) throws Exception {
                                mCollectView.setVisibility(View.VISIBLE);
                                mCollectView.setSelected(paperCollectResponse.isIs_collected());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // CollectStatusSource turns a cancelled request into
                                // NeedLoginException. That case still shows an unselected collect
                                // button, while any other failure hides it.
                                if (throwable instanceof NeedLoginException) {
                                    mCollectView.setVisibility(View.VISIBLE);
                                    mCollectView.setSelected(false);
                                } else {
                                    mCollectView.setVisibility(View.GONE);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Fills the page arguments in priority order: saved state first, then intent extras, then the
     * intent's data URI. A later source is read only while articleUrl is still empty.
     */
    private void parseArguments(Bundle savedInstanceState) {
        // A null bundle, as in a first launch or onNewIntent, skips straight to the intent.
        if (savedInstanceState != null) {
            articleUrl = savedInstanceState.getString("data");
            linkTitle = savedInstanceState.getString("link_title");
            fromNewsPaper = savedInstanceState.getBoolean("from_news_paper", false);
            fromChannel = savedInstanceState.getString("from_channel");
            showShareButton = savedInstanceState.getBoolean("show_share_button", true);
            useJsBridge = savedInstanceState.getBoolean("use_js_bridge", false);
        }
        // When the URL comes from the intent, NavUriParser flags on that URL overwrite
        // showShareButton and useJsBridge. A URL restored from saved state keeps the saved flags
        // instead.
        if (TextUtils.isEmpty(articleUrl)) {
            Intent intent = getIntent();
            if (intent != null) {
                articleUrl = intent.getStringExtra("data");
                linkTitle = intent.getStringExtra("link_title");
                intent.getLongExtra("channel_id", 0L);
                fromNewsPaper = intent.getBooleanExtra("from_news_paper", false);
                fromChannel=intent.getStringExtra("from_channel");
                // No "data" extra: the whole data URI becomes the article URL and is also the
                // source of the flags.
                if (TextUtils.isEmpty(articleUrl)) {
                    Uri data = getIntent().getData();
                    if (data != null) {
                        articleUrl = data.toString();
                        NavUriParser parser = new NavUriParser(data);
                        showShareButton = parser.isSecondFlagOff();
                        useJsBridge = parser.isFourthFlagOff();
                    }
                }else {
                    NavUriParser parser = new NavUriParser(Uri.parse(articleUrl));
                    showShareButton = parser.isSecondFlagOff();
                    useJsBridge = parser.isFourthFlagOff();
                }
            }
        }
        // A from_channel_id query parameter overrides channelIdString, which is later passed to
        // the share sheet. Without it the previous value, initially empty, stays.
        if (!TextUtils.isEmpty(articleUrl)) {
            Uri uri = Uri.parse(articleUrl);
            if (uri != null) {
                String channelIdStr = uri.getQueryParameter("from_channel_id");
                if (!TextUtils.isEmpty(channelIdStr)) {
                    channelIdString = channelIdStr;
                }
            }
        }
        // Starts the collect-status request while arguments are parsed. Its result is applied to
        // mCollectView later on the main thread, so views must already be bound.
        if (fromNewsPaper) {
            checkCollectStatus();
        }
    }

    /**
     * Applies mode-dependent visibility, attaches or detaches the JS bridge, and installs the
     * chrome client. It relies on parseArguments and initWebView having run.
     */
    private void setupViews() {
        if (fromNewsPaper) {
            mIvRedShare.setVisibility(View.VISIBLE);
            mTvRedTitle.setVisibility(View.GONE);
            boolean hasCollectParams = hasCollectParams(articleUrl);
            mCollectView.setVisibility(hasCollectParams ? View.VISIBLE : View.GONE);
            // The TTS player and the playback listener exist only in newspaper mode with a
            // non-empty fromChannel. Otherwise ttsPlayer stays null and onPlayAudio only shows a
            // failure toast.
            if (!TextUtils.isEmpty(fromChannel)) {
                ttsPlayer=TtsPlayer.getInstance(mWebView.getContext());
                audioListener=new AudioPlayerListener();
                AudioPlaybackManager.getInstance().addListener(audioListener);
            }
        } else {
            if (showShareButton) {
                mIvRedShare.setVisibility(View.VISIBLE);
            } else {
                mIvRedShare.setVisibility(View.INVISIBLE);
            }
            mTvRedTitle.setVisibility(View.VISIBLE);
        }
        if (useJsBridge) {
            enableJsBridge();
        } else {
            disableJsBridge();
        }
        mWebView.setWebChromeClient(new BrowserChromeClient());
    }

    private boolean isViewSelected(View v) {
        return v.isSelected();
    }

    /**
     * TtsPlayer's current text is set to the page URL when speech starts in startTextToSpeech, so
     * a match means the player is reading this page.
     */
    private boolean isTtsPlayingCurrentPage() {
        return TextUtils.equals(TtsPlayer.getCurrentText(), mWebView.getUrl());
    }

    /**
     * True only when the URL has non-empty theDate and link_text parameters, the same test
     * checkCollectStatus uses before querying.
     */
    private boolean hasCollectParams(String articleUrl) {
        if (!TextUtils.isEmpty(articleUrl)) {
            Uri uri = Uri.parse(articleUrl);
            String theDate = uri.getQueryParameter("theDate");
            String text = uri.getQueryParameter("link_text");
            if (!TextUtils.isEmpty(theDate) && !TextUtils.isEmpty(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * URLs recorded by onLoadResource and onUrlLoading. Its size controls the close button,
     * onRequestClose and back handling, and onBackPressed pops its last entry.
     */
    private List<String> loadedUrls;
    /**
     * Collects the collect, TTS and delayed-share subscriptions so onDestroy can dispose them
     * together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Channel id passed to the share sheet; empty unless the article URL has from_channel_id.
     */
    private String channelIdString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clears any share bean left by another page before this one starts, so doShare does not
        // pick it up.
        ConfigStore.getInstance().remove("zjxw_js_share_bean");
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarHelper.getInstance().apply(this);
        }
        setContentView(R.layout.module_detail_activity_browser_link);
        ButterKnife.bind(this);
        WindowResizeHelper.assistActivity(this);
        // Must exist before the WebView client can call onLoadResource.
        loadedUrls = new ArrayList<>();
        // Parsing runs after ButterKnife.bind because checkCollectStatus may update mCollectView.
        parseArguments(savedInstanceState);
        // initWebView comes before setupViews because setupViews uses webStrategy and jsBridge.
        initWebView();
        setupViews();
        mWebView.loadUrl(articleUrl);
    }

    @Override
    public boolean isShowTopBar() {
        return false;
    }

    /**
     * Builds a non-zooming strategy with a JS bridge and installs a WebViewClient. The client
     * tracks same-host resource URLs, records the page host, and runs a deferred share after a
     * reload.
     */
    public void initWebView() {
        webStrategy = new WebStrategy();
        webStrategy.setSupportZoom(false);
        jsBridge = new WebJsBridge(mWebView);
        webStrategy.setJSBridge(jsBridge);
        mWebView.setStrategy(webStrategy);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // pageHost starts as "" and every URL contains "", so until the first
                // onPageFinished every new resource URL is recorded. After that only URLs
                // containing the page host are recorded, and duplicates are skipped.
                if (!loadedUrls.contains(url) && pageHost != null && url.contains(pageHost)) {
                    loadedUrls.add(url);
                }
                // The close button shows only when more than one distinct URL has been recorded.
                // Zero or one leaves it INVISIBLE.
                if (loadedUrls.size() > 1) {
                    mClose.setVisibility(View.VISIBLE);
                } else if (loadedUrls.size() < 1) {
                    mClose.setVisibility(View.INVISIBLE);
                } else {
                    mClose.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Recomputed on each finished page, so navigating away from a control page clears
                // it.
                isControlPage = url.contains(CONTROL_PARAM);
                // A URL that java.net.URI cannot parse leaves pageHost at its previous value.
                // getHost may return null, which the null check in onLoadResource handles.
                try {
                    URI uri = new URI(url);
                    pageHost = uri.getHost();
                } catch (Exception e) {
                }
                // Set by onShareClick before a reload. The flag is cleared first so a later page
                // finish does not share again. The share runs 300 ms after the finish, back on the
                // main thread.
                if (shareAfterLoad) {
                    shareAfterLoad = false;
                    disposables.add(Observable.timer(300L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    doShare();
                                }
                            }));
                }
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ConfigStore.getInstance().remove("zjxw_js_share_bean");
        setIntent(intent);
        // Removes the old listener before setupViews may register a new one, so two listeners
        // never update the button for the same activity.
        AudioPlaybackManager.getInstance().removeListener(audioListener);
        // Clearing the URL and passing null makes parseArguments read the new intent instead of
        // keeping the old page.
        articleUrl = null;
        parseArguments(null);
        setupViews();
        mWebView.loadUrl(articleUrl);
    }

    /**
     * Non-empty only when the intent or saved state supplies it. It gates TTS setup and the audio
     * button.
     */
    private String fromChannel;
    private AudioPlayerListener audioListener;

    @OnClick({R2.id.close})
    public void closeBrowser(View v) {
        // ClickGuard swallows rapid repeat taps.
        if (ClickGuard.isFastClick()) return;
        finish();
    }

    /**
     * Sends the back-click analytics event, then applies the same history-or-finish logic as the
     * system back key.
     */
    @OnClick({R2.id.iv_red_back})
    public void onBackClick(View v) {
        new Analytics.AnalyticsBuilder(DensityUtils.getContext(), "800001", "AppTabClick", false)
                .setEventName("点击返回").setObjectType(ObjectType.C01)
                .setPageType("外链页").build().send();
        onBackPressed();
    }

    /**
     * Toggles the newspaper collect state on the server. The analytics code depends on the state
     * before the tap: unselected sends A0024 (collect) and selected sends A0124 (cancel).
     */
    @OnClick({R2.id.iv_collect})
    public void onCollect(final View collect) {
        if (!collect.isSelected()) {
            Analytics.create(collect.getContext(), "A0024", "首页", false)
                    .setEventName("点击收藏").setLinkUrl(articleUrl).setObjectTypeCode("C01").build().send();
        } else {
            Analytics.create(collect.getContext(), "A0124", "首页", false)
                    .setEventName("取消收藏").setLinkUrl(articleUrl).setObjectTypeCode("C01").build().send();

        }

        // The subscribeOn(mainThread) next to the source decides where ArticleTitlesSource
        // subscribes, so evaluateJavascript runs on the main thread. The later subscribeOn(io)
        // does not move it.
        Disposable disposable = Observable.create(new ArticleTitlesSource())
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<JSONObject, ObservableSource<JSONObject>>() {
                    @Override
                    public ObservableSource<JSONObject> apply(JSONObject params) throws Exception {
                        Uri uri = Uri.parse(articleUrl);
                        String theDate = uri.getQueryParameter("theDate");
                        String text = uri.getQueryParameter("link_text");
                        if (!TextUtils.isEmpty(theDate)) {
                            params.put("newspaper_date", theDate);
                        }
                        if (!TextUtils.isEmpty(text)) {
                            params.put("text", text);
                        }
                        return Observable.just(params);
                    }
                })
                .flatMap(new Function<JSONObject, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(JSONObject obj) throws Exception {
                        obj.put("url", articleUrl);
                        obj.put("action", !collect.isSelected());
                        return Observable.create(new CollectSubmitter(obj));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The button flips only after the server reports success, and the toast
                        // text follows the new state.
                        mCollectView.setSelected(!mCollectView.isSelected());
                        ToastUtil.showTextToast(collect.getContext(), mCollectView.isSelected() ? "已成功收藏" : "已取消收藏");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shows the failure message; for a failed submit this is the server
                        // message passed through CollectSubmitter.
                        ToastUtil.showTextToast(collect.getContext(), throwable.getMessage());
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Plays, pauses or restarts TTS reading of the page. It needs ttsPlayer, set only in newspaper
     * mode with a channel, and API 19 or later for evaluateJavascript.
     */
    @OnClick({R2.id.iv_audio})
    public void onPlayAudio(final View playAudio) {
        if (ttsPlayer!=null&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The button's selected state means "playing", so tapping a selected button pauses.
            if (isViewSelected(playAudio)) {
                AudioPlaybackManager.getInstance().pauseAndNotify();
            } else {
                // The player is busy: resume if it is reading this page; otherwise stop the other
                // page and start reading this one.
                if (ttsPlayer.isSpeaking()) {
                    if (isTtsPlayingCurrentPage()) {
                        AudioPlaybackManager.getInstance().playAndNotify();
                    } else {
                        AudioPlaybackManager.getInstance().stopPlayback();
                        startTextToSpeech(playAudio);
                    }
                } else {
                    startTextToSpeech(playAudio);
                }
            }
            // Computed before the toggle below: an unselected button (about to play) sends A0042
            // and a selected one (about to pause) sends A0041.
            String eventCode = !playAudio.isSelected() ? "A0042" : "A0041";
            Analytics.create(playAudio.getContext(), eventCode, "新闻详情页", false)
                    .setLinkUrl(mWebView.getUrl())
                    .setObjectTypeCode("C51")
                    .build().send();
            // Flips the button right away. AudioPlayerListener later sets it again from the real
            // playing state.
            playAudio.setSelected(!isViewSelected(playAudio));
        }else {
            ToastUtil.showTextToast(playAudio.getContext(), "文本内容获取失败，请稍后重试");
        }
    }

    /**
     * Fetches the polyphonic-word map and the page text in parallel, rewrites the text with the
     * map, and loads the result as a single article into the TTS player.
     */
    private void startTextToSpeech(View playAudio) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // zip emits once both sources have emitted. The map request runs on io; the text
            // source subscribes on the main thread because it calls the WebView.
            Disposable s=Observable.zip(
                    Observable.create(new PolyphonicWordsSource()).subscribeOn(Schedulers.io()),
                    Observable.create(new ArticleContentSource()).subscribeOn(AndroidSchedulers.mainThread()),
                    new BiFunction<MultipleVoiceBean, String, String>() {
                        @Override
                        public String apply(MultipleVoiceBean bean, String content) throws Exception {
                            // Each key is compiled as a regular expression and each value is used
                            // as a regex replacement, so "$" and "\\" in values are special.
                            // Example: map {"ab":"xy"} turns "ab-ab" into "xy-xy".
                            if (bean.getPolyphonic_words() !=null && bean.getPolyphonic_words().size()>0){
                                Set<String> keys=bean.getPolyphonic_words().keySet();
                                for(String key:keys){
                                   Pattern pattern = Pattern.compile(key);
                                    Matcher matcher = pattern.matcher(content);
                                    if (matcher.find()) {
                                        content=matcher.replaceAll(bean.getPolyphonic_words().get(key));
                                    }
                                }
                            }
                            return content;
                        }
                    }
                    ).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String content) throws Exception {
                            // The whole page text becomes one ArticleBean, replacing whatever list
                            // the player held.
                            ArrayList<ArticleBean> beans=new ArrayList<>();
                            ArticleBean bean=new ArticleBean();
                            bean.setContent(content);
                            beans.add(bean);
                            ttsPlayer.setArticles(beans);
                            // Switches the shared playback manager to the TTS engine only if
                            // another engine is active, then shows the floating control and starts
                            // playback.
                            if (!(AudioPlaybackManager.getInstance().getEngine() instanceof TtsPlayer)) {
                                AudioPlaybackManager.getInstance().switchEngine(ttsPlayer);
                            }
                            AudioFloatManager.showFloatForCurrent();
                            AudioPlaybackManager.getInstance().playAndNotify();
                            // Records this page's URL as what is being read, which
                            // isTtsPlayingCurrentPage compares against.
                            TtsPlayer.setCurrentText(mWebView.getUrl());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtil.showTextToast(playAudio.getContext(), "文本内容获取失败，请稍后重试");
                        }
                    });
            disposables.add(s);
        }
    }

    /**
     * Wraps the collected-state GET request as an Observable. exe(paperDate, paperText) passes the
     * values to onSetupParams as params[0] and params[1], which become the newspaper_date and text
     * query fields.
     */
    private static class CollectStatusSource implements ObservableOnSubscribe<PaperCollectResponse> {
        private final String paperDate;
        private final String paperText;

        public CollectStatusSource(String paperDate, String paperText) {
            this.paperDate = paperDate;
            this.paperText = paperText;
        }

        @Override
        public void subscribe(ObservableEmitter<PaperCollectResponse> emitter) throws Exception {
            new GetRequest2<PaperCollectResponse>(new EmptyLoadCallback<PaperCollectResponse>() {
                @Override
                public void onSuccess(PaperCollectResponse paperCollectResponse) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(paperCollectResponse);
                        emitter.onComplete();
                    }
                }

                // A cancelled request is reported as NeedLoginException, which checkCollectStatus
                // treats as "show the button, not collected".
                @Override
                public void onCancel() {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new NeedLoginException());
                    }
                }

                // Every other failure becomes a generic exception, which hides the collect button.
                @Override
                public void onError(String msg, int code) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Exception("网络错误"));
                    }
                }
            }) {
                @Override
                public void onSetupParams(Object... params) {
                    put("newspaper_date", params[0]);
                    put("text", params[1]);
                }

                @Override
                public String getApi() {
                    return "/api/favorite/newspaper_is_collected";
                }
            }.exe(paperDate, paperText);
        }
    }

    /**
     * Fetches the polyphonic-word replacement map for TTS with no request parameters.
     */
    private static class PolyphonicWordsSource implements ObservableOnSubscribe<MultipleVoiceBean> {
        @Override
        public void subscribe(ObservableEmitter<MultipleVoiceBean> emitter) throws Exception {
            new GetRequest2<MultipleVoiceBean>(new EmptyLoadCallback<MultipleVoiceBean>() {
                @Override
                public void onSuccess(MultipleVoiceBean bean) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(bean);
                        emitter.onComplete();
                    }
                }

                // A failed request emits an empty bean, so the zip in startTextToSpeech still
                // completes and reading proceeds without replacements.
                @Override
                public void onError(String msg, int code) {
                    super.onError(msg, code);
                    if (!emitter.isDisposed()) {
                        emitter.onNext(new MultipleVoiceBean());
                        emitter.onComplete();
                    }
                }
            }) {

                @Override
                public void onSetupParams(Object... params) {

                }

                @Override
                public String getApi() {
                    return "/api/resource/polyphonic_words";
                }
            }.exe();
        }
    }


    /**
     * Posts the collect or uncollect form. It is an inner class because the request is tagged with
     * this activity.
     */
    private class CollectSubmitter implements ObservableOnSubscribe<Boolean> {

        private final JSONObject submitParams;

        public CollectSubmitter(JSONObject submitParams) {
            this.submitParams = submitParams;
        }

        @Override
        public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
            // Success emits TRUE, and a failure becomes an error carrying the server message.
            // Neither fires once the subscriber has been disposed.
            new PostFormRequest<Void>(new EmptyLoadCallback<Void>(){
                @Override
                public void onSuccess(Void aVoid) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(Boolean.TRUE);
                        emitter.onComplete();
                    }
                }

                @Override
                public void onError(String msg, int code) {
                    super.onError(msg, code);
                    if (!emitter.isDisposed()){
                        emitter.onError(new Throwable(msg));
                    }
                }
            }) {

                // Copies every key of the JSON object (title fields, newspaper_date, text, url,
                // action) into the form.
                @Override
                public void onSetupParams(Object... params) {
                    JSONObject param= (JSONObject) params[0];
                    Iterator<String> it=param.keys();
                    while (it.hasNext()){
                        String key=it.next();
                        put(key,param.opt(key));
                    }
                }

                @Override
                public String getApi() {
                    return "/api/favorite/newspaper_collect";
                }
            }.setTag(BrowserActivity.this).exe(submitParams);
        }
    }

    /**
     * Asks the page's zjnews_getArticleContent function for the article text. It must run on the
     * main thread.
     */
    private class ArticleContentSource implements ObservableOnSubscribe<String> {
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
            mWebView.evaluateJavascript("javascript:zjnews_getArticleContent()",
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String textContent) {
                            // evaluateJavascript reports JS null or undefined as the literal
                            // "null". That case, like an empty result, fails the TTS chain and
                            // shows the failure toast.
                            if (TextUtils.isEmpty(textContent) || TextUtils.equals("null", textContent)) {
                                emitter.onError(new Throwable("文本内容获取失败，请稍后重试"));
                            } else {
                                String text;
                                try {
                                    // The callback gets the result JSON-encoded, so a JS string
                                    // arrives quoted and escaped. nextValue unwraps it into plain
                                    // text; a non-string value or unparseable text is kept as the
                                    // raw string.
                                    Object value = new JSONTokener(textContent).nextValue();
                                    text = value instanceof String ? (String) value : textContent;
                                } catch (JSONException e) {
                                    text = textContent;
                                }
                                if (!emitter.isDisposed()) {
                                    emitter.onNext(text);
                                    emitter.onComplete();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Asks the page's zjnews_getArticleTitles function for a JSON object of title fields used as
     * the base of the collect request.
     */
    private class ArticleTitlesSource implements ObservableOnSubscribe<JSONObject> {
        @Override
        public void subscribe(ObservableEmitter<JSONObject> emitter) throws Exception {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript("javascript:zjnews_getArticleTitles()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // A missing, null or invalid result falls back to an empty object, so
                        // collecting still sends the date, text, url and action.
                        if (TextUtils.isEmpty(value) || TextUtils.equals("null", value)) {
                            if (!emitter.isDisposed()) {
                                emitter.onNext(new JSONObject());
                                emitter.onComplete();
                            }
                        } else {
                            try {
                                JSONObject obj = new JSONObject(value);
                                if (!emitter.isDisposed()) {
                                    emitter.onNext(obj);
                                    emitter.onComplete();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (!emitter.isDisposed()) {
                                    emitter.onNext(new JSONObject());
                                    emitter.onComplete();
                                }
                            }
                        }
                    }
                });
            } else {
                // Below API 19 evaluateJavascript is unavailable, so the chain continues with an
                // empty object.
                if (!emitter.isDisposed()) {
                    emitter.onNext(new JSONObject());
                    emitter.onComplete();
                }
            }
        }
    }

    /**
     * Unlike onLoadResource, this appends without checking host or duplicates.
     */
    @Override
    public void onUrlLoading(WebView view, String url) {
        loadedUrls.add(url);
    }

    /**
     * Here the close button follows WebView history instead of the size of loadedUrls.
     */
    @Override
    public void onHistoryUpdated(WebView view, String url) {
        mClose.setVisibility(view.canGoBack() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Honors the page's close request only when no URLs have been recorded.
     */
    @Override
    public void onRequestClose() {
        if (loadedUrls.size() == 0) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a pending share-after-reload so a page that finishes loading while paused does
        // not open the share sheet.
        shareAfterLoad = false;
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    /**
     * Saves the same keys parseArguments reads, so a recreated activity restores the page and its
     * flags without consulting the intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!TextUtils.isEmpty(articleUrl)) {
            outState.putString("data", articleUrl);
        }
        if (!TextUtils.isEmpty(linkTitle)) {
            outState.putString("link_title", linkTitle);
        }
        outState.putBoolean("from_news_paper", fromNewsPaper);
        outState.putString("from_channel", fromChannel);
        outState.putBoolean("show_share_button", showShareButton);
        outState.putBoolean("use_js_bridge", useJsBridge);
    }

    /**
     * Shares immediately unless the current page is a control page with no stored share bean. In
     * that case it reloads the page and lets onPageFinished call doShare.
     */
    @OnClick({R2.id.iv_red_share})
    public void onShareClick(View v) {
        if (ClickGuard.isFastClick()) return;
        UmengShareBean bean = (UmengShareBean) ConfigStore.getInstance().get("zjxw_js_share_bean");
        if (bean == null && !TextUtils.isEmpty(mWebView.getUrl()) && isControlPage) {
            shareAfterLoad = true;
            mWebView.reload();
        } else {
            doShare();
        }
    }

    @Override
    public void onBackPressed() {
        // Pops the most recent recorded URL so the count keeps pace with back navigation.
        if (loadedUrls.size() > 0) {
            loadedUrls.remove(loadedUrls.size() - 1);
        }
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Removes each named parameter with its value and any leading "&" by regex, then drops a
     * trailing "?". Example: "a?id=1&x=2" with "x" gives "a?id=1".
     */
    public String removeQueryParams(String url, String... paramName) {
        for (String param : paramName) {
            url = url.replaceAll("&?" + param + "=[^&]*", "");
        }
        if (url.endsWith("?")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ConfigStore.getInstance().remove("zjxw_js_share_bean");
        mWebView.setVisibility(View.GONE);
        // The WebView is detached from its parent before removeAllViews and destroy.
        if (mWebView.getParent() != null && mWebView.getParent() instanceof ViewGroup) {
            ViewGroup viewgroup = (ViewGroup) mWebView.getParent();
            viewgroup.removeView(mWebView);
        }
        // Disposing the subscriptions stops callbacks that would touch destroyed views or the
        // destroyed WebView.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        mWebView.removeAllViews();
        mWebView.destroy();
        if (collectDisposable != null){
            collectDisposable.dispose();
        }
        // Unregisters the TTS listener so the shared playback manager stops calling into this
        // activity.
        AudioPlaybackManager.getInstance().removeListener(audioListener);
    }

    /**
     * Returns the URL the activity was opened with, not the WebView's current URL.
     */
    @Override
    public String getUrl() {
        return articleUrl;
    }

    public String getTitleText() {
        return mTvRedTitle.getText() != null ? mTvRedTitle.getText().toString() : null;
    }

    /**
     * A non-null link title from the arguments wins over the title the page reports.
     */
    public void setPageTitle(String title, String linkTitle) {
        String text = linkTitle != null ? linkTitle : title;
        mTvRedTitle.setText(text);
        adjustTitleGravity();
    }

    /**
     * Syncs the title with the page and, in newspaper mode, reveals and syncs the audio button
     * once loading is almost done.
     */
    private class BrowserChromeClient extends WebChromeClient {

        private static final int PROGRESS_THRESHOLD = 90;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (!fromNewsPaper) {
                return;
            }
            // Example: progress 95 passes the threshold and 90 does not. Once the button is
            // VISIBLE this block is skipped; if the config leaves it GONE, the check repeats on
            // later progress events.
            if (newProgress > PROGRESS_THRESHOLD
                    && isAudioButtonHidden()
                    && TtsPlayer.isReady()
                    && !TextUtils.isEmpty(fromChannel)) {
                updateAudioButtonVisibility();
                // The button reflects real playback only when the player is reading this page and
                // speaking. Otherwise it is shown as not playing.
                if (isTtsPlayingCurrentPage()) {
                    TtsPlayer ttsPlayer = TtsPlayer.getInstance(view.getContext());
                    if (ttsPlayer.isSpeaking()) {
                        mIvAudio.setSelected(ttsPlayer.isPlaying());
                    }
                } else {
                    mIvAudio.setSelected(false);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            setPageTitle(title, linkTitle);
        }

        private boolean isAudioButtonHidden() {
            return mIvAudio.getVisibility() != View.VISIBLE;
        }

        /**
         * 根据配置中的信息来决定是否显示语音播放按钮。
         */
        private void updateAudioButtonVisibility() {
            // Shows the button only if the cached startup resources list an enabled
            // "article_audio" feature. A missing config or empty list leaves it GONE.
            ResourceBiz resourceBiz = (ResourceBiz) ConfigStore.getInstance().get("initialization_resources");
            boolean audioFound = false;
            if (resourceBiz != null) {
                if (resourceBiz.feature_list != null && resourceBiz.feature_list.size() > 0) {
                    for (ResourceBiz.FeatureListBean item : resourceBiz.feature_list) {
                        if (TextUtils.equals(item.name, "article_audio") && item.enabled) {
                            audioFound = true;
                            break;
                        }
                    }
                }
            }
            mIvAudio.setVisibility(audioFound ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Mirrors the shared player's playing state onto the audio button; the other player events are
     * ignored.
     */
    private class AudioPlayerListener implements PlayerControl.PlayerListener{
        @Override
        public void onPlayingChanged(boolean state) {
            mIvAudio.setSelected(state);
        }

        @Override
        public void onProgress(long position, long duration) {

        }

        @Override
        public void onWindowChanged(int newIndex) {

        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady) {

        }

        @Override
        public void onPlaylistChanged() {

        }
    }
}
