/*
 * Shows a news article whose content is a web page, inside a CommonWebView with a top bar and a
 * bottom bar for liking, saving, commenting and sharing. The news id and channel come from saved
 * state or the intent URI. loadData then fetches the article detail and its comment count in
 * parallel, and DetailCallback stores the result in draft before showDetail either routes the URL
 * to a native page or loads it in the WebView. loadedUrls, currentHost, zjxwControlPage and
 * shareAfterReload are updated by the WebView callbacks and read by the back, close and share
 * handlers. A share bean built by page script is read from MemoryCache under the key
 * "zjxw_js_share_bean" and is cleared on each load and on destroy.
 */
package com.selrovel.zjxw.detail.ui.link;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.account.CollectNewsRequest;
import cn.torvavel.news.biz.core.callback.ShowHideCallback;
import cn.torvavel.news.biz.core.data.comment.CommentResponse;
import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.type.DocType;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.nav.NavUriParser;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.task.CommentCountTask;
import cn.torvavel.news.biz.core.task.ArticleDetailTask2;
import cn.torvavel.news.biz.core.task.FavoriteLikeTask;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.utils.CommonUtils;
import cn.torvavel.news.biz.core.web.IntentCallback;
import cn.torvavel.news.biz.core.web.WebJsBridge;
import cn.torvavel.news.biz.core.web.WebStrategy;
import cn.torvavel.news.biz.core.web.WindowResizeHelper;

import com.obribex.view.fitsys.FitWindowsRelativeLayout;
import com.common.CommonWebView;
import com.common.bridge.JSCallback;
import com.common.bridge.bean.ZBJTOpenAppShareMenuBean;
import com.common.listener.WebViewListener;
import com.selrovel.core.cache.MemoryCache;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.db.bean.ReadNewsBean;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.receiver.LikeAndCollectStatusReceiver;
import com.selrovel.zjxw.detail.ui.normal.EmptyStateFragment;
import com.selrovel.zjxw.detail.ui.topbar.BrowserLinkTopBarHolder;
import com.selrovel.zjxw.detail.utils.DelayedTaskUtils;
import com.selrovel.zjxw.detail.utils.DetailAnalyticsHelper;

import app.db.dao.ReadNewsDao;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.AsyncSubject;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements WebViewListener so the WebView can report loaded URLs, page changes and back
 * navigation. The article-dependent handlers do nothing, or return early, until DetailCallback has
 * set draft.
 */
public class WebLinkActivity extends DailyActivity implements WebViewListener {
    @BindView(R2.id.mContainer)
    FitWindowsRelativeLayout mContainer;
    @BindView(R2.id.webView)
    CommonWebView mWebView;
    @BindView(R2.id.iv_close)
    ImageView mClose;
    @BindView(R2.id.iv_prise)
    ImageView mMenuPrised;
    @BindView(R2.id.collect_icon)
    View mFavoriteView;
    @BindView(R2.id.empty_container)
    FrameLayout mEmptyContainer;
    /**
     * Created in onCreateTopBar and used to bind the like, comment-count and settings state of the
     * loaded article.
     */
    BrowserLinkTopBarHolder topBar;

    private Disposable commentDisposable;
    private Disposable shareDisposable;
    /**
     * A fresh subject is created on every loadData. Because an AsyncSubject replays its last value
     * to late subscribers once it completes, a comment count that arrives before the detail is
     * still delivered when showDetail subscribes.
     */
    private AsyncSubject<CommentResponse> commentSubject;
    private Analytics.AnalyticsBuilder analyticsBuilder;
    private Analytics analytics;
    private WebStrategy webStrategy;
    private Bundle detailBundle;
    /**
     * URLs recorded by the WebView callbacks. It stays null until the first loadPage call. Its
     * size decides whether the close button shows and whether onGoBack finishes the activity, and
     * onBackPressed pops one entry per back step.
     */
    private List<String> loadedUrls;
    private DraftDetailBean draft;
    private String newsId, fromChannel;
    private WebJsBridge jsBridge;
    /**
     * onPageFinished checks each finished page URL for this query fragment. When the page contains
     * it, the share button reloads the page before sharing.
     */
    public static final String CONTROL_QUERY = "zjxw_control=1101";
    //当前页面链接是否带有 zjxw_control=1101
    private boolean zjxwControlPage = false;
    /**
     * Host of the last finished page. onLoadResource only records resource URLs that contain it.
     * It can become null when the parsed URI has no host, which is why the null check exists.
     */
    private String currentHost = "";
    /**
     * The order matters: parseArguments must fill newsId before loadData uses it, and initWebView
     * must install the client before any page loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_activity_browser);
        ButterKnife.bind(this);
        WindowResizeHelper.assistActivity(this);
        parseArguments(savedInstanceState);
        initWebView();
        loadData();
    }

    @Override
    protected View onCreateTopBar(ViewGroup container) {
        // Kept in a field because showDetail, showEmptyState and the comment subscription update
        // the bar later.
        topBar = new BrowserLinkTopBarHolder(container, this);
        return topBar.getView();
    }

    /**
     * Saved state takes priority over the intent. Called with null from onNewIntent so the new
     * intent's URI is read instead.
     */
    private void parseArguments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            newsId = savedInstanceState.getString("id");
            fromChannel = savedInstanceState.getString("from_channel");
        } else {
            Uri data = getIntent().getData();
            if (data != null) {
                // Each field is only overwritten when its query parameter is present, so a URI
                // without "id" keeps any newsId already held.
                if (data.getQueryParameter("id") != null)
                    newsId = data.getQueryParameter("id");
                if (data.getQueryParameter("from_channel") != null)
                    fromChannel = data.getQueryParameter("from_channel");
            }
        }
    }

    /**
     * Zoom is turned off and the JS bridge is kept in jsBridge so doShare can later fetch the
     * page's share callback.
     */
    private void initWebView() {
        webStrategy = new WebStrategy();
        webStrategy.setSupportZoom(false);
        jsBridge = new WebJsBridge(mWebView);
        webStrategy.setJSBridge(jsBridge);
        mWebView.setStrategy(webStrategy);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                // For example, after two resources from the current host have loaded, the size
                // exceeds one and the close button becomes visible; with one or none it stays
                // invisible but still takes up its space.
                if (currentHost != null && url.contains(currentHost)) {
                    loadedUrls.add(url);

                }
                if (loadedUrls.size() > 1) {
                    mClose.setVisibility(View.VISIBLE);
                } else {
                    mClose.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Recomputed on every finished page, so onSetting only sees the flag for the most
                // recently finished URL.
                zjxwControlPage = url.contains(CONTROL_QUERY);
                try {
                    // A URL that cannot be parsed leaves currentHost at the previous page's host,
                    // because the exception is ignored.
                    URI uri=new URI(url);
                    currentHost = uri.getHost();
                } catch (Exception e) {
                }
                // Set by onSetting just before it reloads the page. It is cleared here first so
                // later page finishes do not share again.
                if (shareAfterReload) {
                    shareAfterReload = false;
                    // Shares 300 ms after the reloaded page finishes. The result is delivered on
                    // the main thread because doShare reads the WebView and opens UI. The timer is
                    // only disposed in onDestroy.
                    shareDisposable = Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            doShare();
                        }
                    });
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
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

    /**
     * Reuses this instance for a new article: it replaces the intent, rereads the arguments from
     * its URI and fetches the detail again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        parseArguments(null);
        loadData();
    }

    /**
     * Clears any share bean cached by the previous page so a share cannot pick up stale script
     * data. With no news id, nothing is requested and the page stays empty.
     */
    private void loadData() {
        MemoryCache.getInstance().remove("zjxw_js_share_bean");
        if (TextUtils.isEmpty(newsId))
            return;
        new ArticleDetailTask2(new DetailCallback()).setTag(this).bindLoadViewHolder(replaceLoad(mContainer)).exe(newsId, fromChannel, CommonUtils.buildChannelTag(getIntent()));
        // Must be created before showDetail runs, because showDetail subscribes to it when the
        // detail arrives.
        commentSubject = AsyncSubject.create();
        new CommentCountTask(new CommentCountTask.AsyncSubjectCallback(commentSubject)).setTag(this).exe(newsId);
    }

    /**
     * Records the article in the read-history store, using its id, mlf id, list tag, list title
     * and URL. It does nothing when the detail or its article is missing.
     */
    private void reportReadNews(DraftDetailBean draft) {
        if (draft != null && draft.getArticle() != null) {
            ArticleBean bean = draft.getArticle();
            ReadNewsDao.getInstance().saveReadNews(ReadNewsBean.newBuilder().id(bean.getId()).mlfId(bean.getMlf_id()).tag(bean.getList_tag()).title(bean.getList_title()).url(bean.getUrl()));
        }
    }

    //页面重新加载完成后是否分享
    private boolean shareAfterReload = false;

    /**
     * Builds the share parameters and opens the share panel. Values supplied by page script take
     * priority over the article's own. Without a loaded article nothing happens.
     */
    private void doShare() {
        if (draft != null && draft.getArticle() != null) {
            DetailAnalyticsHelper.getInstance().trackShare(draft);

            //初始化分享参数
            OutSizeAnalyticsBean it = OutSizeAnalyticsBean.getInstance()
                    .setObjectID("" + draft.getArticle().getMlf_id())
                    .setObjectName(draft.getArticle().getDoc_title())
                    .setObjectType(ObjectType.C01)
                    .setClassifyID("" + draft.getArticle().getChannel_id())
                    .setClassifyName(draft.getArticle().getChannel_name())
                    .setColumn_id(String.valueOf(draft.getArticle().getColumn_id()))
                    .setColumn_name(draft.getArticle().getColumn_name())
                    .setUrl(draft.getArticle().getUrl())
                    .setPageType("新闻详情页")
                    .setOtherInfo(Analytics.newParams()
                            .put("relatedColumn", "" + draft.getArticle().getColumn_id())
                            .put("subject", "").toString())
                    .setSelfobjectID("" + draft.getArticle().getId());
            UmengShareBean bean;
            //得到通过js创建的分享bean
            UmengShareBean umengShareBean = (UmengShareBean) MemoryCache.getInstance().get("zjxw_js_share_bean");
            ZBJTOpenAppShareMenuBean shareMenuBean = null;
            JSCallback callback = null;
            boolean update = false;
            // A script-made bean is only used when the bridge exists. It then supplies the menu
            // bean, marks the share as an update and passes the page's JS callback along.
            if(umengShareBean!=null&&jsBridge!=null){
                update = true;
                callback = jsBridge.getShareCallback();
                shareMenuBean = umengShareBean.getBean();
            }
            String shareContent = getString(R.string.module_detail_share_content_from);
            // The card URL is used only when the article has one and no script menu bean is
            // present. For example, a non-empty card_url combined with a script bean still gives
            // an empty card URL.
            boolean useCardUrl = !TextUtils.isEmpty(draft.getArticle().getCard_url());
            if(shareMenuBean!=null){
                if(!TextUtils.isEmpty(shareMenuBean.getDesc())){
                    shareContent = shareMenuBean.getDesc();
                }
                useCardUrl = false;
            }

            // The article's own URL wins when it is non-empty. The WebView's current URL is only a
            // fallback.
            String targetUrl = mWebView.getUrl();
            if(draft!=null&&draft.getArticle()!=null&&!TextUtils.isEmpty(draft.getArticle().getUrl())){
                targetUrl = draft.getArticle().getUrl();
            }
            // The image is the WeChat picture when one is set, otherwise the first picture. The
            // panel offers copy link, favourite and help/feedback as custom items.
            bean = UmengShareBean.getInstance().setSingle(false)
                    .setNewsCard(true)//设置new card 类型 分享
                    .setBean(shareMenuBean)
                    .setShareUpdate(update)
                    .setJsCallback(callback)
                    .setCardUrl(useCardUrl ? draft.getArticle().getCard_url() : "")
                    .setArticleId(draft.getArticle().getId() + "")
                    .setImgUri(TextUtils.isEmpty(draft.getArticle().getWechat_pic_url()) ? draft.getArticle().getFirstPic() : draft.getArticle().getWechat_pic_url())
                    .allowShareSummary()
                     .setTextContent(shareContent)
                    .setFavorite(draft.getArticle().isFollowed())
                    .setTitle(getShareTitle(draft.getArticle()))
                    .setTargetUrl(targetUrl)
                    .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK, CUSTOM_SHARE_MEDIA.FAVORITE, CUSTOM_SHARE_MEDIA.HELP_FEEDBACK)
                    .setAnalyticsBean(it).setEventName("NewsShare").setShareType("文章");//设置统计参数
            ShareHelper.newInstance().shareWithCallback(bean, new OnShareItemClickListener() {
                @Override
                public void onItemClick(View view, CUSTOM_SHARE_MEDIA type) {
                    switch (type) {
                        case FAVORITE:
                            // When the panel hides, the article's followed flag is copied from the
                            // panel view's selected state, and the bottom-bar icon is updated to
                            // match.
                            ShareHelper.toggleFavorite(view, String.valueOf(draft.getArticle().getId()), draft.getArticle().getUrl(), new ShowHideCallback() {
                                @Override
                                public void onHide() {
                                    //设置实时更新
                                    draft.getArticle().setFollowed(view.isSelected());
                                    mFavoriteView.setSelected(draft.getArticle().isFollowed());
                                }

                                @Override
                                public void onShow() {

                                }
                            });
                            //统计分享收藏
                            DetailAnalyticsHelper.getInstance().trackShareFavorite(draft);
                            break;
                        // The copied link is the script bean's link when it is non-empty,
                        // otherwise the article URL, otherwise the WebView's current URL. The bean
                        // used is the one captured when the panel opened.
                        case COPY_LINK:
                            String targetUrl = mWebView.getUrl();
                            if(draft!=null&&draft.getArticle()!=null&&!TextUtils.isEmpty(draft.getArticle().getUrl())){
                                targetUrl = draft.getArticle().getUrl();
                            }
                            if(umengShareBean!=null&&jsBridge!=null){
                                ZBJTOpenAppShareMenuBean shareMenuBean = umengShareBean.getBean();
                                if(shareMenuBean!=null&&!TextUtils.isEmpty(shareMenuBean.getLink())){
                                    targetUrl = shareMenuBean.getLink();
                                }
                            }
                            ShareHelper.copyToClipboard(targetUrl);
                            //统计分享复制链接
                            DetailAnalyticsHelper.getInstance().trackCopyLink(draft);
                            break;

                    }

                }
            });
        }
    }

    /**
     * Detaches the WebView from its parent and removes its children before destroy. It also drops
     * the cached script share bean.
     */
    private void releaseWebView() {
        MemoryCache.getInstance().remove("zjxw_js_share_bean");
        if (mWebView.getParent() != null && mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    /**
     * Prefers the list title. For example, with an empty list title, doc title "A" and subtitle
     * "B", the result is "A B". When the subtitle is empty, the doc title is returned alone.
     */
    public String getShareTitle(ArticleBean article) {
        String share_title = article.getList_title();
        if (TextUtils.isEmpty(share_title)) {
            share_title = article.getDoc_title();
            if (!TextUtils.isEmpty(article.getDoc_subtitle())) {
                share_title = share_title + " " + article.getDoc_subtitle();
            }
        }
        return share_title;
    }

    /**
     * Called by the WebView, and adds entries even for URLs outside currentHost.
     */
    @Override
    public void onUrlLoaded(WebView webView, String url) {
        loadedUrls.add(url);
    }

    /**
     * Here the close button follows the WebView's own back history rather than loadedUrls.
     */
    @Override
    public void onPageChanged(WebView webView, String url) {

        mClose.setVisibility(mWebView.canGoBack() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Finishes the activity once no recorded URLs remain. Otherwise it does nothing.
     */
    @Override
    public void onGoBack() {
        if (loadedUrls.size() == 0) {
            finish();
        }
    }

    /**
     * Hides the empty-state container, records the read, binds the top bar, opens the article URL
     * and then waits for the comment count.
     */
    private void showDetail(DraftDetailBean draft) {
        mEmptyContainer.setVisibility(View.GONE);
        reportReadNews(draft);
        topBar.bindArticleState(draft);
        String url = draft.getArticle().getUrl();
        // Link-type articles open their web_link; all other types use the article URL.
        if(draft.getArticle().getDoc_type()==DocType.LINK){
            url = draft.getArticle().getWeb_link();
        }
        openUrl(url);
        // On success, the count fields are copied into the stored article before the top bar is
        // rebound. On failure, the count is hidden.
        commentDisposable = commentSubject.subscribe(new Consumer<CommentResponse>() {
            @Override
            public void accept(CommentResponse commentResponse) throws Exception {
                WebLinkActivity.this.draft.getArticle().setComment_count(commentResponse.getComment_count());
                WebLinkActivity.this.draft.getArticle().setComment_count_general(commentResponse.getComment_count_general());
                WebLinkActivity.this.draft.getArticle().setHot_comments(commentResponse.getHot_comments());
                topBar.bindCommentCount(WebLinkActivity.this.draft);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                topBar.hideCommentCount();
            }

        });
    }

    /**
     * Creates the URL list on first use and syncs the close button with its current size before
     * loading.
     */
    public void loadPage(String url) {
        if (loadedUrls == null)
            loadedUrls = new ArrayList<>();
        if (loadedUrls.size() > 1) {
            mClose.setVisibility(View.VISIBLE);
        } else {
            mClose.setVisibility(View.INVISIBLE);
        }
        mWebView.loadUrl(url);

    }

    /**
     * An empty URL is ignored.
     */
    private void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            NavUriParser parser = new NavUriParser(uri);

            // URLs that the navigator supports natively open there, and this activity finishes.
            // Any URL containing "/link.html" always stays in the WebView.
            if (!url.contains("/link.html") && (parser.isInnerPageUri(Uri.parse(url)) || parser.isNativeNewsUri())) {
                //内部支持的地址
                Nav.fromContext(DensityUtils.getActivity())
                        .toUrl(url);
                finish();
            } else {
                loadPage(url);
            }
        }
    }

    /**
     * The fast-click guard drops repeated taps. onBackPressed then decides between WebView back
     * and finishing.
     */
    @OnClick(R2.id.iv_back)
    public void onBack() {
        if (ClickGuard.isFastClick()) return;
        onBackPressed();
    }

    @OnClick(R2.id.iv_close)
    public void onClose() {
        if (ClickGuard.isFastClick()) return;
        finish();
    }

    /**
     * Liking is one-way: an article already liked only shows a toast, and otherwise the like task
     * is sent with true.
     */
    @OnClick(R2.id.iv_prise)
    public void onPrise() {
        if (ClickGuard.isFastClick()) return;
        if (draft == null) return;
        if (draft.getArticle().isLiked()) {
        ToastUtil.showTextToast(this, getString(R.string.module_detail_you_have_liked));
        } else {
            new FavoriteLikeTask(new LikeCallback()).setTag(this).exe(newsId, true, draft.getArticle().getUrl());
        }
    }

    /**
     * Opens sharing. When no script share bean is cached, the WebView has a URL and the page
     * carried the control query, the page is reloaded and the share runs after it finishes.
     * Otherwise it shares at once.
     */
    @OnClick(R2.id.ll_setting)
    public void onSetting() {
        if(ClickGuard.isFastClick()){
            return;
        }
        UmengShareBean umengShareBean = (UmengShareBean) MemoryCache.getInstance().get("zjxw_js_share_bean");
        if (umengShareBean == null && !TextUtils.isEmpty(mWebView.getUrl()) && zjxwControlPage) {
            shareAfterReload = true;
            mWebView.reload();
        } else {
            doShare();
        }
    }

    /**
     * Passes the article to the comment page in detailBundle. The same bundle is reused across
     * taps, and its "news_detail" entry is overwritten each time.
     */
    @OnClick(R2.id.ll_comment)
    public void onComment() {
        if (ClickGuard.isFastClick())
            return;
        if (draft != null && draft.getArticle() != null) {
            DetailAnalyticsHelper.getInstance().trackComment(draft);
            if (detailBundle == null) detailBundle = new Bundle();
            detailBundle.putSerializable("news_detail", draft.getArticle());
            Nav.fromContext(DensityUtils.getContext()).setExtras(detailBundle).toPath("/detail/CommentActivity");
        }

    }

    /**
     * Sends the opposite of the current followed flag. The local flag is only changed when the
     * request answers, so the icon reflects the result rather than the tap.
     */
    @OnClick(R2.id.collect_icon)
    public void onFavorite(final View view) {
        if (draft == null || draft.getArticle() == null)
            return;

        // On success the local flag is flipped, other pages are told the new state through a local
        // broadcast, and the tapped view is updated.
        new CollectNewsRequest(new SimpleApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                if (!draft.getArticle().isFollowed()) {
                    draft.getArticle().setFollowed(true);
                    ToastUtil.showTextToast(DensityUtils.getApp(), "收藏成功");
                } else {
                    draft.getArticle().setFollowed(false);
                    ToastUtil.showTextToast(DensityUtils.getApp(), "取消成功");

                }
                //刷新其他页面的收藏状态
                LocalBroadcastManager.getInstance(DensityUtils.getContext()).sendBroadcast(LikeAndCollectStatusReceiver.buildCollectionIntent(draft.getArticle().getId(), draft.getArticle().isFollowed()));
                view.setSelected(draft.getArticle().isFollowed());
            }

            @Override
            public void onError(String msg, int code) {
                // Code 50013 is treated like a success that leaves the article followed, but no
                // broadcast is sent. Any other error shows the server message.
                if (code == 50013) {
                    draft.getArticle().setFollowed(true);
                    ToastUtil.showTextToast(DensityUtils.getApp(), "收藏成功");
                    view.setSelected(draft.getArticle().isFollowed());
                } else {
                    ToastUtil.showTextToast(DensityUtils.getApp(), msg);
                }
            }
        }).setTag(this).exe(draft.getArticle().getId(), !draft.getArticle().isFollowed(), draft.getArticle().getUrl());
    }

    /**
     * Clearing shareAfterReload means a page that finishes after the pause will not open the share
     * panel. The leave event is only sent once the article has loaded.
     */
    @Override
    public void onPause() {
        super.onPause();
        shareAfterReload = false;
        mWebView.onPause();
        if (draft != null && draft.getArticle() != null) {
            Analytics.AnalyticsBuilder builder = new Analytics.AnalyticsBuilder(DensityUtils.getContext(), Analytics.AnalyticsBuilder.SHWEventType.leave);
            builder.setTargetId("" + draft.getArticle().getId()).setUrl(draft.getArticle().getUrl()).build().send();
        }
    }

    /**
     * Restores the WebView's height to MATCH_PARENT each time the activity resumes, then sends the
     * come-in event when an article is loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
        ViewGroup.LayoutParams params = mWebView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mWebView.setLayoutParams(params);
        if (draft != null && draft.getArticle() != null) {
            Analytics.AnalyticsBuilder builder = new Analytics.AnalyticsBuilder(DensityUtils.getContext(), Analytics.AnalyticsBuilder.SHWEventType.comeIn);
            builder.setTargetId("" + draft.getArticle().getId()).setUrl(draft.getArticle().getUrl()).build().send();
        }
    }

    /**
     * Pops the newest recorded URL before navigating. The WebView goes back when it can; otherwise
     * the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (loadedUrls != null && loadedUrls.size() > 0) {
            loadedUrls.remove(loadedUrls.size() - 1);
        }
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Stores the id and channel under the same keys that parseArguments reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("id", newsId);
        outState.putString("from_channel", fromChannel);
    }

    /**
     * The share timer is disposed before the WebView is destroyed so doShare cannot run against it
     * afterwards. Page analytics are only submitted when a detail was loaded.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareDisposable != null)
            shareDisposable.dispose();
        releaseWebView();
        if (analyticsBuilder != null && analytics != null) {
            analytics.submitLegacy();
        }
        if (commentDisposable != null)
            commentDisposable.dispose();
    }

    /**
     * Receives the article detail. A null result, or one without an article, is ignored, so the
     * page stays blank.
     */
    private class DetailCallback extends EmptyLoadCallback<DraftDetailBean> {
        @Override
        public void onSuccess(DraftDetailBean data) {
            // draft and the analytics objects must be set before showDetail, because it and the
            // later handlers read them.
            if (data != null && data.getArticle() != null) {
                draft = data;
                analyticsBuilder = DetailAnalyticsHelper.getInstance().createAnalyticsBuilder(draft);
                analytics = analyticsBuilder.build();
                showDetail(draft);

                DelayedTaskUtils.postDelayedExecute(newsId);
            }
        }

        @Override
        public void onError(String error, int code) {
            // Error code 10010 shows the empty-state fragment. Every other error only shows a
            // toast.
            if (code == 10010) {
                showEmptyState();
            } else {
                ToastUtil.showTextToast(WebLinkActivity.this, error);
            }
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Hides the settings menu so sharing is unavailable, and adds a new empty-state fragment into
     * v_container on each call.
     */
    private void showEmptyState() {
        mEmptyContainer.setVisibility(View.VISIBLE);
        if (topBar != null) {
            topBar.hideSettingMenu();
        }
        this.getSupportFragmentManager().beginTransaction()
                .add(R.id.v_container, EmptyStateFragment.create())
                .commit();
    }

    /**
     * Routes a received intent to onBack, so the same fast-click guard and back logic apply.
     */
    private class BackCallback implements IntentCallback {
        @Override
        public void onIntentReceived(Intent intent) {
            onBack();
        }
    }

    /**
     * On success the article is marked liked and the top like icon is only selected while it is
     * visible. The like is then tracked and broadcast to other pages.
     */
    private class LikeCallback implements LoadCallback<Void> {
        @Override
        public void onSuccess(Void data) {
            ToastUtil.showTextToast(getBaseContext(), getString(R.string.module_detail_prise_success));
            draft.getArticle().setLiked(true);

            if (mMenuPrised.getVisibility() == View.VISIBLE) {
                mMenuPrised.setSelected(true);
            }
            //统计点赞
            DetailAnalyticsHelper.getInstance().trackLike(draft);

            LocalBroadcastManager.getInstance(DensityUtils.getContext()).sendBroadcast(LikeAndCollectStatusReceiver.buildLikeIntent(draft.getArticle().getId(), draft.getArticle().isLiked()));
        }

        @Override
        public void onError(String msg, int code) {
            // Code 50013 is handled like a success that leaves the article liked, without tracking
            // or a broadcast.
            if (code == 50013) {
                draft.getArticle().setLiked(true);
                if (mMenuPrised.getVisibility() == View.VISIBLE) {
                    mMenuPrised.setSelected(true);
                }
                ToastUtil.showTextToast(getBaseContext(), "已点赞成功");

            } else {
                ToastUtil.showTextToast(getBaseContext(), msg);
            }
        }

        @Override
        public void onCancel() {

        }
    }
}
