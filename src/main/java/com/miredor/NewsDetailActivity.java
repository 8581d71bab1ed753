/*
 * Shows one news article in a web view and, once the page reports a video, an inline player above
 * it. Loading starts shortly after creation: with a network it requests the detail, otherwise it
 * uses the article already held or the local database. bindNews keeps the first result, refreshes
 * the bottom bar and, for a logged-in user, requests extra data. Responses come through shared
 * handlers; those whose tag doesn't start with this activity's tagPrefix are ignored, and the
 * three tags built in onCreate pick the branch for the rest. Page scripts call back through
 * WebAppInterface, registered as "Android", and native code answers by loading javascript: URLs
 * into the same web view.
 */
package com.miredor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.js.ShareSDKUtils;

import com.android.volley.VolleyError;
import com.czt.webview.ObservableWebView;
import com.miredor.common.ErrorHandler;
import com.miredor.data.AccountManager;
import com.miredor.data.AdLaunchInfo;
import com.miredor.db.DBManager;
import com.miredor.event.AppEvent;
import com.miredor.jsnative.JsBridge;
import com.miredor.log.LogUtil;
import com.miredor.model.APIResult;
import com.miredor.model.APIResultList;
import com.miredor.model.LogInfo;
import com.miredor.model.ZBAccount;
import com.miredor.model.ZBCatalog;
import com.miredor.model.ZBEmoji;
import com.miredor.model.ZBNews;
import com.miredor.model.ZBNewsExt;
import com.miredor.model.ZBPicture;
import com.miredor.model.ZBRelatedNews;
import com.miredor.model.ZBUpvote;
import com.miredor.share.ShareHelper;
import com.miredor.util.ActivityNavigator;
import com.miredor.util.ActivityTracker;
import com.miredor.util.DeviceUtils;
import com.miredor.util.ImageConfig;
import com.miredor.util.ImageConfig2;
import com.miredor.util.IntentUtils;
import com.miredor.util.NetworkUtils;
import com.miredor.util.PreferenceReader;
import com.miredor.util.PreferenceWriter;
import com.miredor.util.ScreenUtils;
import com.miredor.util.StringUtils;
import com.miredor.views.LoginDialog;
import com.miredor.views.ProgressBarView;
import com.miredor.views.ToastUtils;
import com.miredor.views.WebViewHelper;
import com.miredor.widget.video.VideoPlayer;
import com.miredor.widget.video.VideoPlayerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@SuppressLint("SetJavaScriptEnabled")
public class NewsDetailActivity extends DetailBaseActivity implements com.czt.webview.a_2, VideoPlayerManager.FullScreenListener, VideoPlayer.PlayerEventListener {

    private final int requestCode = 1111;
    protected ProgressBarView progressView;
    ObservableWebView webView;
    /**
     * These three tags stay null until onCreate builds them from tagPrefix; the result and error
     * handlers compare incoming tags against them.
     */
    private String newsDetailTag = null;
    private String newsExtTag = null;
    private String subscribeTag = null;
    private ViewGroup bottomBar;

    FrameLayout videoLayout;
    View videoView,coverView,statusBarView;
    ImageView coverImage;
    private String videoUrl;
    /**
     * Returned by attachPlayer, passed back to stopPlayer, and set to null in onPlayerClosed.
     */
    private Object playerHandle;
    /**
     * Built at field initialisation, before onCreate, because setupWebView hands this client to
     * ShareSDKUtils.prepare.
     */
    private WebViewClient webViewClient = new NewsWebViewClient(this);
    Handler handler = new NewsHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_news_detail_view);
        setTranslucentStatusBar(true);
        newsDetailTag = tagPrefix + "_get_news_detail";
        subscribeTag = tagPrefix + "_subscribe_catalog";
        newsExtTag = tagPrefix + "_get_news_ext";

        progressView = (ProgressBarView) findViewById(R.id.progress_container);
        setupWebView();
        // Posted 100 ms later on the main looper, so the first load starts only after onCreate has
        // returned and setupWebView has bound the bar and bridge.
        new Handler().postDelayed(this::reloadNews, 100);
    }

    /**
     * Target of the delayed post in onCreate; it only delegates to loadNews.
     */
    final void reloadNews() {
        loadNews();
    }

    public void onEventMainThread(AppEvent event) {
        if (event.getCode() == 50000) {
            //数据网络
            if (NetworkUtils.isConnected() && !NetworkUtils.isWifi() && VideoPlayerManager.getInstance().isPlaying()) {
                VideoPlayerManager.getInstance().getPlayer().getMediaController().hideController();
                LoginDialog.show(getSupportFragmentManager());
            }
        }else if (event.getCode() == 91004){
            // Events carrying another article's id are ignored; for this one the payload is taken
            // as the new video URL and stored before playback.
            if(getNews().getId().equals(event.getLongValue())){
                String mVideoUrl = (String)event.getPayload();
                videoUrl = mVideoUrl;
                // Already playing means flag true, so playVideo plays at once and skips the
                // one-time tip; otherwise flag false lets the auto-play preference decide.
                if(VideoPlayerManager.getInstance().isPlaying()){
                    playVideo(mVideoUrl,true);
                }else {
                    playVideo(mVideoUrl,false);
                }
            }
        }  else if (event.getCode() == 91007) {//显示底部评论
            showCommentBar();
        }
        else if (event.getCode() == 91008) {//隐示底部评论
            hideCommentBar();
        }
    }

    /**
     * Order matters: the scroll callbacks, the "Android" interface and the chrome client are set
     * before WebViewHelper.init, and the bottom bar is bound before the JsBridge is created.
     */
    private void setupWebView() {
        webView = (ObservableWebView) findViewById(R.id.news_detail_webview);
        webView.setScrollViewCallbacks(this);//设置滚动监听器
        bottomBar = (ViewGroup) findViewById(R.id.bottombar_layout);
        webView.setVerticalScrollBarEnabled(false);
        webView.setFocusable(true);
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");
        webView.setWebChromeClient(new NewsWebChromeClient(this));
        WebViewHelper.init(getActivityContext(), webView);
        WebSettings settings = webView.getSettings();
        // Cached content is used whenever present, even if expired, and network image fetching is
        // blocked, so pictures reach the page through the replacePhoto script call.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setBlockNetworkImage(true);
        setupLayout(R.id.news_detail_layout);

        // Bound to the article held at creation; bindNews later calls update with the loaded copy.
        barHelper.bind(bottomBar, this.getNews());
        ShareSDKUtils.prepare(webView, this.webViewClient);

        jsBridge = new JsBridge();
        // 300 is the same value this class passes as the page id to LogUtil and to setSourceId.
        jsBridge.init(this, webView, accountApi, tagPrefix, pageName, viewFinder.find(R.id.news_detail_layout).get(), 300);
        // The bridge receives the article only when one with an id is already held.
        if (this.news != null && news.getId() != null) {
            jsBridge.setNews(news);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // jsBridge is created in setupWebView, which runs in onCreate; the null check covers its
        // absence.
        if (jsBridge != null) {
            jsBridge.release();
        }
    }

    /**
     * Online, the result arrives later through onEvent; offline, a result list is built here and
     * bound at once. The held article is used if it has content, otherwise the database is queried
     * by id; an empty list makes bindNews show the reload view.
     */
    private void loadNews() {
        if (NetworkUtils.isConnected()) {
            fetchNewsDetail();

        } else {
            APIResultList<ZBNews> resultList = new APIResultList<ZBNews>();
            List<ZBNews> results = new ArrayList<ZBNews>();
            if (StringUtils.isNotEmpty(this.getNews().getContent())) {
                results.add(this.getNews());
            } else {
                results = DBManager.getInstance().queryNewsByNewsId(this.getNews().getId());
            }
            resultList.setResult(results);
            bindNews(resultList);
        }
    }


    /**
     * Receives detail results posted from the request made in fetchNewsDetail and forwards them
     * for tag filtering.
     */
    public void onEvent(APIResultList<ZBNews> apiResult) {
        handleNewsResult(apiResult);
    }

    /**
     * 网络请求失败
     */
    @Override
    protected void handleError(VolleyError error) {
        // Only failures of the detail request show the empty view with reload; other errors under
        // this prefix go to the base class, and errors without a tag or with another prefix are
        // dropped.
        if (error == null || error.getTag() == null || !error.getTag().toString().startsWith(tagPrefix)) {
            return;
        }

        if (error.getTag().equals(newsDetailTag)) {
            showLoadError();
        } else {
            super.handleError(error);
        }
    }

    private void handleNewsResult(APIResultList<ZBNews> apiResult) {
        // Both checks are needed: the prefix keeps out other screens' results and the exact match
        // keeps out this screen's other requests.
        if (apiResult == null || apiResult.getEventTag() == null || !apiResult.getEventTag().toString().startsWith(tagPrefix)) {
            return;
        }
        if (!newsDetailTag.equals(apiResult.getEventTag())) {
            return;
        }
        if (apiResult.success()) {
            bindNews(apiResult);
            // bindNews has already replaced the news field when the list was non-empty, so the
            // loaded article, carrying the old local key, is what gets written.
            DBManager.getInstance().upsertNews(news);
        } else {
            // On failure the bar is updated with null and the server message is shown.
            barHelper.update((ZBNews) null);
            ToastUtils.show(apiResult.getMsg(), ToastUtils.ToastType.ERROR);
        }
    }

    @Override
    protected <T> void handleApiResult(APIResult<T> apiResult) {
        if (apiResult == null || apiResult.getEventTag() == null || !apiResult.getEventTag().toString().startsWith(tagPrefix)) {
            return;
        }

        // On a successful subscribe the catalog is marked with status 1, stored under the current
        // account id, and added to the current user's sc list only if absent, so repeated
        // successes add no duplicate.
        if (subscribeTag.equals(apiResult.getEventTag())) {
            if (apiResult.success()) {
                ZBCatalog catalog = news.getCatalog();
                catalog.setStatus(1);
                DBManager.getInstance().updateCatalog(catalog, AccountManager.getInstance().getAccount().getAccount_id());
                ShareHelper.getInstance().refresh();
                ToastUtils.show(R.string.rss_success);

                if (ErrorHandler.currentUser != null && !ErrorHandler.currentUser.getSc().contains(catalog.getId())) {
                    ErrorHandler.currentUser.getSc().add(catalog.getId());
                }
            } else {
                ToastUtils.show(apiResult.getMsg());
            }
        } else if (newsExtTag.equals(apiResult.getEventTag())) {
            // A null extension result is ignored; otherwise it is attached to the article and
            // drives the follow state of the bar.
            ZBNewsExt newsExt = (ZBNewsExt) apiResult.getResult();
            if (newsExt != null) {
                news.setNewsExt(newsExt);
                refreshNewsExt();
                barHelper.setFollowed(newsExt.isFollowed());
            }
        } else {
            super.handleApiResult(apiResult);
        }
    }

    final void fetchNewsDetail() {
        // Tagged with newsDetailTag so that both handleNewsResult and handleError can single out
        // this request.
        accountApi.getNewsDetail(String.valueOf(this.getNews().getId()), true, newsDetailTag);
    }


    private void showLoadError() {
        if (progressView != null) {
            // The empty view gets a ReloadListener built with this activity.
            progressView.showEmptyView(new ReloadListener(this));
        }
    }

    /**
     * Only the first element is used. The local _key of the previously held article is copied onto
     * the new one, e.g. key 42 stays 42 after the swap, so later database writes target the same
     * row.
     */
    private void bindNews(APIResultList<ZBNews> resultList) {
        List<ZBNews> newsList = resultList.getResult();
        if (newsList == null || newsList.isEmpty()) {
            showLoadError();

        } else {
            long key = news.get_key();
            news = newsList.get(0);

            news.set_key(key);
            barHelper.update(news);

            if (news.getContent() != null) {
                // When images may not be loaded, the catalog image is blanked to an empty string
                // before the page is built.
                if (!ImageConfig2.isImageLoadable() && news.getCatalog() != null) {
                    news.getCatalog().setImage("");
                }
                new FetchNewsThread(this).start();
            } else {
                // Without content there is nothing to render, so only the loading indicator is
                // hidden.
                if (progressView != null) {
                    progressView.hideLoading();
                }
            }
            // Extension data (emoji choice, follow state) is requested only for a logged-in user
            // with a network.
            if (NetworkUtils.isConnected() && ZBAccount.isLogin()) {
                accountApi.getNewsExt(news.getId(), newsExtTag);
            }
        }
    }

    /**
     * Empty body: this activity takes no action on this callback of the interface registered with
     * the web view in setupWebView.
     */
    @Override
    public void a(int i, boolean b, boolean b2) {

    }

    /**
     * Empty body, for the same interface as the method above.
     */
    @Override
    public void a() {

    }

    /**
     * Empty body, for the same interface.
     */
    @Override
    public void a(com.czt.webview.d_2 state) {

    }

    /**
     * 播放视频
     *
     * @param flag      是否直接播放视频
     */
    public void playVideo(final String mVideoUrl, boolean flag) {

        // The auto-play preference defaults to true when it was never written.
        boolean isAuto = PreferenceReader.getBoolean("AUTO_PLAY_IN_WIFI", true);
        // The stub is inflated on the first call only. Its height is 9/16 of the screen width,
        // e.g. 1080 * 9 / 16 = 607 with integer division, and on KitKat and later it is pushed
        // down by the status bar height.
        if (videoView == null) {
            ActivityNavigator.setStatusBarDark(this, false);
            statusBarView = ActivityNavigator.createStatusBarView(this, R.color.black);
            videoView = ((ViewStub) findViewById(R.id.vsVideo)).inflate();
            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            mLayoutParams.height = ScreenUtils.getScreenWidth() * 9 / 16;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                mLayoutParams.topMargin = ScreenUtils.getStatusBarHeight();
            }
            videoView.setLayoutParams(mLayoutParams);
            coverView = videoView.findViewById(R.id.layShowView);
            coverImage = (ImageView) videoView.findViewById(R.id.imgVideoNews);
            videoLayout = (FrameLayout) videoView.findViewById(R.id.layVideo);
            ImageConfig2.loadImage(getNews().getPic1(), coverImage, R.drawable.bg_video, true, true, new CoverLoadListener(this));
            // consumeTouch returns true, so the video view marks every touch on it as handled.
            videoView.setOnTouchListener(NewsDetailActivity::consumeTouch);
            // This listener reads the current URL field at tap time. Later calls reuse the
            // inflated view and don't rebind it.
            coverView.setOnClickListener(view -> resumePlayer(videoUrl, view));
        }
        // An empty videoLayout is taken to mean no player is attached yet, so the news is set and
        // a player attached only then.
        if (videoLayout.getChildCount() == 0) {
            //播放器没初始化时
            VideoPlayerManager.getInstance().setNews(getNews());
            playerHandle = VideoPlayerManager.getInstance().attachPlayer(videoLayout, false, this, null);
        }

        // Plays when any of flag, the auto-play preference or current playback is true. With flag
        // false, preference false and nothing playing, the player only receives the URL and shows
        // the cover until the user taps.
        if (flag || isAuto || VideoPlayerManager.getInstance().isPlaying()) {
            //恢复播放
            playVideoUrl(mVideoUrl);
        } else {
            //播放前的封面显示
            VideoPlayerManager.getInstance().getPlayer().setVideoUrl(mVideoUrl);
            VideoPlayerManager.getInstance().getPlayer().getMediaController().setCover(getNews().getPic1());
        }
        // The tip is shown at most once: the preference reads true by default, is then written
        // false, and a static callback hides the tip 5000 ms later.
        if (!flag) {
            //忽略自动播放时
            boolean isAutoPlay = PreferenceReader.getBoolean("AUTO_PLAY_IN_WIFI_TIP", true);
            VideoPlayerManager.getInstance().getPlayer().getMediaController().setTipVisible(isAutoPlay);
            if (isAutoPlay) {
                //写入数据
                PreferenceWriter.put("AUTO_PLAY_IN_WIFI_TIP", false);
                //5秒后隐藏播放提醒
                new Handler().postDelayed(NewsDetailActivity::hideControllerTip, 5000);

            }
        }
        // Stored after all branches so the cover click and onResume use the newest URL.
        videoUrl = mVideoUrl;
    }

    /**
     * Attaches a player into videoLayout, replacing playerHandle, then plays the URL captured at
     * tap time.
     */
    private void resumePlayer(String url, View coverView) {
        playerHandle = VideoPlayerManager.getInstance().attachPlayer(videoLayout, false, this, null);
        playVideoUrl(url);
    }

    /**
     * Checked in order: no network sets the URL and shows an error, mobile data sets the URL and
     * shows the dialog, the same URL as the current one resumes, and anything else starts fresh
     * playback.
     */
    private void playVideoUrl(String url) {
        if (!NetworkUtils.isConnected()) {//无网络时
            VideoPlayerManager.getInstance().getPlayer().setVideoUrl(url);//设置url
            ToastUtils.show(R.string.net_error);
        } else if (!NetworkUtils.isWifi()) {//非WIFI时
            VideoPlayerManager.getInstance().getPlayer().setVideoUrl(url);//设置url
            LoginDialog.show(getSupportFragmentManager());
        } else if (url.equals(VideoPlayerManager.getInstance().getCurrentUrl())) {
            //已经播放
            VideoPlayerManager.getInstance().getPlayer().getMediaController().resume();
        } else {
            VideoPlayerManager.getInstance().getPlayer().play(url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only when the view exists, the URL is non-empty and equals the one the manager is
        // playing; playVideo is rerun with flag false, which takes the playback branch because the
        // player is still playing.
        if (videoView != null && StringUtils.isNotEmpty(videoUrl) && videoUrl.equals(VideoPlayerManager.getInstance().getCurrentUrl()) && VideoPlayerManager.getInstance().isPlaying()) {
            playVideo(videoUrl, false);
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPlayerCompletion(IMediaPlayer iMediaPlayer) {
        // On completion the controls are shown and the player is stopped with both flags false.
        VideoPlayerManager.getInstance().getPlayer().getMediaController().showController();
        VideoPlayerManager.getInstance().stopPlayer(playerHandle, false, false);
    }

    /**
     * Pictures whose ids lack either prefix get their URL resolved and stored back on the picture.
     * The page script then receives id, URL, width and height, all as quoted strings; an empty URL
     * sends nothing.
     */
    private void replacePhoto2(WebView view, ZBPicture picture) {
        String imgId = picture.getImgId();
        int height = picture.getHeight(), width = picture.getWidth();
        String url = picture.getUrl();
        if (!picture.getImgId().startsWith("news_pic_id_") && !picture.getImgId().startsWith("subject_pic_id_")) {
            url = ImageConfig.resolveUrl(url);
            picture.setUrl(url);
        }

        if (StringUtils.isNotEmpty(url)) {
            view.loadUrl("javascript:replacePhoto('" + escapeJs(imgId) + "','" + escapeJs(url) + "','" + width + "','" + height + "')");
        }

    }

    private static String escapeJs(String value) {
        String text = String.valueOf(value);
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || ".-_/:?=&,".indexOf(c) >= 0) {
                out.append(c);
            } else {
                out.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return out.toString();
    }

    /**
     * Returns the first index whose URL equals the given one, or 0 when nothing matches or the
     * list is empty; url must be non-null.
     */
    private int indexOfPicture(List<ZBPicture> pictures, String url) {
        for (int i = 0; i < pictures.size(); i++) {
            if (url.equals(pictures.get(i).getUrl())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Sends the emoji id, image and formatted count to the page's refreshEmoji function, each
     * escaped for a single-quoted string.
     */
    private void updateEmojiView(ZBEmoji emoji) {
        StringBuilder url = new StringBuilder();
        url.append("javascript:refreshEmoji").append("('").append(escapeJs(String.valueOf(emoji.getId()))).append("','");
        url.append(escapeJs(String.valueOf(emoji.getSimg(true)))).append("','").append(escapeJs(String.valueOf(DeviceUtils.formatCount(emoji.getCount())))).append("')");
        webView.loadUrl(url.toString());
    }

    @Override
    protected void setCommentCount(long commentCount) {
        // Only positive counts replace the stored count; zero or negative leave it as is.
        if (commentCount > 0) {
            news.setComment_count(commentCount);
            barHelper.update(news);
        }
    }

    @Override
    protected void incrementCommentCount() {
        // A null count counts as 0, so the first increment gives 1.
        long commentCount = news.getComment_count() == null ? 0 : news.getComment_count();
        commentCount += 1;
        news.setComment_count(commentCount);
        barHelper.update(news);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is stopped only when ActivityTracker reports the app is not in the
        // foreground, passing whether it was playing at that moment.
        if (!ActivityTracker.isForeground()) {
            VideoPlayerManager.getInstance().stopPlayer(playerHandle, VideoPlayerManager.getInstance().isPlaying(), true);
        }

        // Every pause saves a read-depth log with the article id.
        LogInfo importLog = LogUtil.createLog(10013, 300, null, null, null);
        importLog.getContent().put("newsId", String.valueOf(this.getNews().getId()));
        // Read depth, as a percentage, is (scrollY + height) / (contentHeight * scale) * 100. For
        // example, 1 + 1000 over 2000 * 2 gives about 25.0. This is float division, so a content
        // height of 0 yields Infinity or NaN, not an exception.
        float importance = (webView.getScrollY() + webView.getHeight()) / (webView.getContentHeight() * webView.getScale());
        importLog.getContent().put("depth", String.valueOf(importance * 100));
        LogUtil.saveLog(this, importLog);
    }

    /**
     * Always true, so the touch is consumed.
     */
    static boolean consumeTouch(View v, MotionEvent motionEvent) {
        return true;
    }

    /**
     * Static so it can be posted as a method reference; it reaches the player through the manager
     * singleton.
     */
    static void hideControllerTip() {
        VideoPlayerManager.getInstance().getPlayer().getMediaController().setTipVisible(false);
    }

    @Override
    public void onPlayerClosed(Object player) {
        // coverView exists only after playVideo inflated the stub. Removing the completion
        // listener stops onPlayerCompletion from firing here once the player is closed.
        coverView.setVisibility(View.VISIBLE);
        playerHandle = null;
        VideoPlayerManager.getInstance().getPlayer().setCompletionListener(null);
    }

    @Override
    public void onPlayerOpened(Object player) {
        // Hides the cover, registers this activity for completion and sets the source id to 300.
        coverView.setVisibility(View.GONE);
        VideoPlayerManager.getInstance().getPlayer().setCompletionListener(this);
        VideoPlayerManager.getInstance().setSourceId(300);
    }


    /**
     * Exposed to page scripts as "Android". Methods marked JavascriptInterface run on a web view
     * thread rather than the UI thread, which is why web view work below is posted to webView.
     */
    public class WebAppInterface {

        /**
         * The activity passed in from setupWebView; used for toasts.
         */
        Context context;

        WebAppInterface(Context context) {
            this.context = context;
        }

        /**
         * 显示信息
         */
        @JavascriptInterface
        public void showToast(String msg) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }

        /**
         * 查看大图
         */
        @JavascriptInterface
        public void viewImages(String imgId, String url) {
            // An empty URL is ignored.
            if (StringUtils.isEmpty(url)) {
                return;
            }
            // A file: URL is mapped back to its picture by imgId. When images may not be loaded,
            // the placeholder is replaced in the page and no viewer opens; otherwise the picture's
            // own URL is used. With no matching id the file: URL is kept.
            if (url.startsWith("file:")) {
                for (ZBPicture picture : news.getPictureList()) {
                    if (picture.getImgId().equals(imgId)) {
                        if (!ImageConfig2.isImageLoadable()) {
                            webView.post(() -> replacePhoto3(picture));
                            return;
                        }
                        url = picture.getUrl();
                        break;
                    }
                }

            }

            // A non-empty extracted id opens the gallery with a ZBNews carrying only that id;
            // Long.valueOf needs the id to be numeric.
            String newsId = AdLaunchInfo.extractId(url);
            if (StringUtils.isNotEmpty(newsId)) {
                Intent intent = new Intent(getActivityContext(), ZBGalleryDetailActivity.class);
                // This local news shadows the field, so the log on the next lines names the outer
                // article explicitly.
                ZBNews news = new ZBNews();
                news.setId(Long.valueOf(newsId));
                intent.putExtra("ZB_NEWS", news);
                NewsDetailActivity.this.startActivity(intent);
                LogUtil.logEvent(NewsDetailActivity.this, 10001, 300, String.valueOf(NewsDetailActivity.this.news.getId()), null, null);
            } else {
                // Otherwise the photo viewer opens at the tapped picture, or at 0 when
                // indexOfPicture finds no match.
                int index = indexOfPicture(news.getPictureList(), url);
                LogUtil.logEvent(NewsDetailActivity.this, 10007, 302, String.valueOf(NewsDetailActivity.this.news.getId()), null, String.valueOf(index));
                PhotoViewPagerActivity.launch(NewsDetailActivity.this, NewsDetailActivity.this.news.getId(), news.getPictureList(), index);
            }
        }

        /**
         * Reached through webView.post, so replacePhoto2 and its loadUrl run on the UI thread.
         */
        private void replacePhoto3(ZBPicture picture) {
            replacePhoto2(webView, picture);
        }

        /**
         * 进入评论
         */
        @JavascriptInterface
        public void toCommentList() {
            IntentUtils.openComments(getNews(), getActivityContext());
            LogUtil.logEvent(getActivityContext(), 70002, 381, String.valueOf(news.getId()), null, null);
        }

        /**
         * 跳转到文章详情
         */
        @JavascriptInterface
        public void toNewsDetail(long nid, int sourceId) {
            // Related news are searched first, then related subjects, and the first id match wins;
            // with no match a bare ZBNews holding only the id is opened.
            ZBRelatedNews relateNews = news.getRelated_news();
            ZBRelatedNews relateSubject = news.getRelated_subject();
            List<ZBNews> newsList = new ArrayList<ZBNews>();
            if (relateNews != null && relateNews.getNews_list() != null) {
                newsList.addAll(relateNews.getNews_list());
            }
            if (relateSubject != null && relateSubject.getNews_list() != null) {
                newsList.addAll(relateSubject.getNews_list());
            }

            // From here the local news shadows the field, so the current article is read through
            // NewsDetailActivity.this.news.
            ZBNews news = null;
            for (ZBNews item : newsList) {
                if (item.getId() == nid) {
                    news = item;
                    break;
                }
            }

            if (news == null) {
                news = new ZBNews();
                news.setId(nid);
            }
            LogInfo logInfo = LogUtil.createLog(10001, sourceId, String.valueOf(nid), null, null);
            logInfo.getContent().put("sourceId", String.valueOf(NewsDetailActivity.this.news.getId()));
            // Subject targets also save a second log with the target id, the current article id
            // and its source id.
            if ("SUBJECT".equals(news.getColumn_type())) {
                LogInfo subjectLog = LogUtil.createLog(20007, 383, null, null, null);
                subjectLog.getContent().put("newsId", String.valueOf(news.getId()));
                subjectLog.getContent().put("sourceId", String.valueOf(NewsDetailActivity.this.news.getId()));
                subjectLog.getContent().put("subjectId", String.valueOf(NewsDetailActivity.this.news.getSource_id()));
                LogUtil.saveLog(NewsDetailActivity.this, subjectLog);
            }
            IntentUtils.openNews(news, logInfo, getActivityContext());
        }

        /**
         * 订阅号
         */
        @JavascriptInterface
        public void toCatalogDetail() {
            // Does nothing when the article has no catalog; otherwise the catalog travels as a
            // serializable extra.
            if (NewsDetailActivity.this.news.getCatalog() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("CATALOG_INFO", NewsDetailActivity.this.news.getCatalog());
                Intent intent = new Intent();
                intent.setClass(getActivityContext(), CatalogDetailActivity.class);
                intent.putExtras(bundle);
                NewsDetailActivity.this.startActivity(intent);
                LogInfo logInfo = LogInfo.newInstance(20008, 382);
                logInfo.addParams("sourceId", String.valueOf(NewsDetailActivity.this.news.getId()))
                        .addParams("catalogId", "" + NewsDetailActivity.this.news.getCatalog().getId())
                        .saveThis(NewsDetailActivity.this);
            }
        }

        @JavascriptInterface
        public void toSubscribe() {
            // Needs a catalog and a network. The subscribe result comes back through
            // handleApiResult, while the page's catalog picture is removed at once, before that
            // result arrives.
            if (NewsDetailActivity.this.news.getCatalog() != null) {
                if (NetworkUtils.isConnected()) {

                    String catalogId = String.valueOf(NewsDetailActivity.this.news.getCatalog().getId());
                    accountApi.subscribeCatalog(catalogId, subscribeTag);
                    webView.post(() -> webView.loadUrl("javascript:removeCatalogPic()"));
                    LogUtil.logEvent(getActivityContext(), 10009, 300, catalogId, null, String.valueOf(news.getId()));
                } else {
                    ToastUtils.show(R.string.net_error);
                }
            }
        }

        @JavascriptInterface
        public void viewVideo(String videoUrl) {

            // Hands the URL to IntentUtils to open the video.
            IntentUtils.openVideo(getActivityContext(), videoUrl);
        }

        /**
         * 顶
         */
        @JavascriptInterface
        public void addEmoji(int index) {
            // Returns quietly when there is no article or emoji list. An emoji id of 0 or more in
            // the extension data marks an earlier vote and is refused.
            if (news == null || news.getEmojis() == null) {
                return;
            }

            if (!NetworkUtils.isConnected()) {
                ToastUtils.show(R.string.net_error);
            } else if (NewsDetailActivity.this.news.getNewsExt().getEmoji_id() >= 0) {
                //一次性赞语
                ToastUtils.show(R.string.publish_repeat);
            } else {
                // index comes from the page and must be a valid position in the emoji list.
                ZBEmoji emoji = news.getEmojis().get(index);
                // Success goes to handleEmojiResult with the chosen emoji; failure goes to the
                // error handler below.
                accountApi.addEmoji(news.getId(), emoji.getId(), result -> handleEmojiResult(emoji, result), this::handleError);
            }
        }

        /**
         * On success the local count rises by one, the page is refreshed and the emoji id is
         * recorded, so the next addEmoji is refused. Users who are not logged in also get the vote
         * saved locally as an upvote of type 1.
         */
        final void handleEmojiResult(ZBEmoji emoji, APIResult apiResult) {
            if (apiResult.success()) {
                ToastUtils.show(R.string.publish_success);
                emoji.setCount(emoji.getCount() + 1);
                updateEmojiView(emoji);
                news.getNewsExt().setEmoji_id(emoji.getId());

                if (!ZBAccount.isLogin()) {
                    ZBUpvote upvote = new ZBUpvote();
                    upvote.setUpvoteType(1);
                    upvote.setUpvoteId(String.valueOf(news.getId()));
                    upvote.getContent().put("emoji", String.valueOf(emoji.getId()));
                    DBManager.getInstance().saveUpvote(upvote);
                }
                LogInfo logInfo = LogUtil.createLog(10012, 300, String.valueOf(news.getId()), null, null);
                logInfo.getContent().put("emojiId", String.valueOf(emoji.getId()));
                LogUtil.saveLog(getActivityContext(), logInfo);
            } else {
                ToastUtils.show(apiResult.getMsg());
            }
        }

        /**
         * Passes request failures to the shared ErrorHandler with the activity context.
         */
        private void handleError(VolleyError error) {
            ErrorHandler.handleError(error, getActivityContext());
        }

        @JavascriptInterface
        public void showSource(String html) {
            // Writes the HTML passed from the page to standard output.
            System.out.println("====>html=" + html);
        }

    }

}
