/*
 * Shows a video article opened from a URI: the id and from_channel query parameters pick the
 * article, RedBoatArticleDetailTask loads it, and ArticleLoadCallback then starts playback, builds
 * a one-page ViewPager holding a VideoDetailFragment and records the read. Player settings come
 * from the buildPlayerBuilder override, which uses the loaded article, videoUrl and
 * mVideoContainer. Local broadcasts show or hide the video container, and rotation switches
 * between immersive fullscreen and the system UI flags saved at creation. detailBean is set only
 * by a successful load, and the share, more-button and exit-tracking paths read it.
 */
package com.selrovel.zjxw.detail.ui.red;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.android.statusbar.StatusBarHelper;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.callback.ShowHideCallback;
import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.task.RedBoatArticleDetailTask;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.utils.CommonUtils;

import com.obribex.dailyplayer.bean.HeaderType;
import com.obribex.dailyplayer.bean.PageType;
import com.obribex.dailyplayer.callback.MoreClickListener;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.utils.BundleUtils;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.db.bean.ReadNewsBean;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.analytics.CommentEntryClickListener;
import com.selrovel.zjxw.detail.analytics.IntentCallbacks;
import com.selrovel.zjxw.detail.analytics.PlayAnalyticsCallback;
import com.selrovel.zjxw.detail.receiver.SubscribeReceiver;
import com.selrovel.zjxw.detail.receiver.VideoReceiver;
import com.selrovel.zjxw.detail.ui.normal.EmptyStateFragment;
import com.selrovel.zjxw.detail.ui.normal.holder.NewsDetailWebViewHolder;
import com.selrovel.zjxw.detail.ui.officer.adapter.VideoPagerAdapter;
import com.selrovel.zjxw.detail.ui.topbar.DetailTopBarHolder;
import com.selrovel.zjxw.detail.ui.video.SuperVideoActivity;
import com.selrovel.zjxw.detail.ui.video.VideoDetailFragment;
import com.selrovel.zjxw.detail.utils.ArticleUtils;
import com.selrovel.zjxw.detail.utils.DelayedTaskUtils;
import com.selrovel.zjxw.detail.utils.DetailAnalyticsHelper;

import app.db.dao.ReadNewsDao;

/**
 * Serves as the detail host for the web content, the target of subscription and video broadcasts,
 * and the listener for the player's more button.
 */
public final class RedBoatVideoActivity extends SuperVideoActivity
        implements NewsDetailWebViewHolder.DetailHost, IntentCallbacks.SubscribeSyncCallback,
        IntentCallbacks.IntentSender, MoreClickListener {

    /**
     * Taken from the URI's id query parameter. A null or empty value means requestArticle never
     * starts a load.
     */
    public String articleId;
    /**
     * 栏目id
     */
    private String fromChannel;

    @BindView(R2.id.v_container)
    FrameLayout vContainer;
    @BindView(R2.id.ry_container)
    RelativeLayout ryContainer;

    @BindView(R2.id.viewpager)
    ViewPager mViewPager;

    private VideoReceiver videoReceiver;

    private SubscribeReceiver subscribeReceiver;

    /**
     * ViewPager Adapter
     */
    private VideoPagerAdapter pagerAdapter;

    private VideoDetailFragment detailFragment;

    /**
     * Created in onCreateTopBar and kept hidden. Only the empty-state path makes it visible.
     */
    DetailTopBarHolder topBarHolder;
    /**
     * 存储全屏切换前的SystemUiVisibility
     */
    private int savedUiVisibility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.getInstance().init(this);
        setStatusBarTransparent();
        setContentView(R.layout.module_detail_video_red_boat);
        ButterKnife.bind(this);
        // The intent has to be parsed before requestArticle, which needs articleId.
        parseIntent(getIntent());
        // Recorded before registerEventReceiver and the load, while the window still has its
        // initial flags.
        saveSystemUiVisibility();
        registerEventReceiver();
        requestArticle();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Fields change only for query parameters that are present. An intent without an id
        // reloads the previous article.
        parseIntent(intent);
        // Hides the top bar again in case an earlier empty state showed it.
        topBarHolder.getView().setVisibility(View.GONE);
        requestArticle();
    }

    @Override
    protected View onCreateTopBar(ViewGroup container) {
        topBarHolder = new DetailTopBarHolder(container, this);
        topBarHolder.getView().setVisibility(View.GONE);
        return topBarHolder.getView();
    }

    @Override
    public boolean isShowTopBar() {
        return true;
    }

    /**
     * 初始化系统状态栏
     */
    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Paints the status bar black on API 21 and later. Older versions keep the default.
            window.setStatusBarColor(getResources().getColor(R.color._000000));
        }
    }

    private void parseIntent(Intent intent) {
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                //获取id
                if (uri.getQueryParameter("id") != null) {
                    articleId = uri.getQueryParameter("id");
                }
                //获取from_channel
                if (uri.getQueryParameter("from_channel") != null) {
                    fromChannel = uri.getQueryParameter("from_channel");
                }
            }
        }
    }

    /**
     * 保存SystemUiVisibility
     */
    private void saveSystemUiVisibility() {
        savedUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
    }

    /**
     * 配置ViewPager
     */
    private void setupViewPager(DraftDetailBean bodyData) {
        pagerAdapter = new VideoPagerAdapter(getSupportFragmentManager(), this);
        setupVideoFragment(bodyData);
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(pagerAdapter);
    }

    /**
     * 添加 VideoDetailFragment
     */
    private void setupVideoFragment(DraftDetailBean bodyData) {
        Bundle args = BundleUtils.create("fragment_args", "fragment_detail_video");
        args.putSerializable("fragment_detail_bean", bodyData);
        // Only the video detail page is added, so the pager holds a single page.
        pagerAdapter.addFragment(VideoDetailFragment.class, "视频", args);

        // Index 0 is that single page. onPageComplete, onScrollProgress and finish rely on
        // detailFragment being set here.
        detailFragment = (VideoDetailFragment) pagerAdapter.getItem(0);
    }


    /**
     * 请求文章内容
     */
    private void requestArticle() {
        // Clears any share data left in ConfigStore under this key before new content loads.
        // onDestroy clears it again.
        ConfigStore.getInstance().remove("zjxw_js_share_bean");
        if (articleId != null && !articleId.isEmpty()) {
            // Tagged with this activity, and tied to the loading view that replaceLoad returns for
            // ryContainer.
            new RedBoatArticleDetailTask(new ArticleLoadCallback())
                    .setTag(this)
                    .bindLoadViewHolder(replaceLoad(ryContainer))
                    .exe(articleId, fromChannel, CommonUtils.buildChannelTag(getIntent()));
        }
    }

    /**
     * 请求文章详情数据回调
     */
    private class ArticleLoadCallback implements LoadCallback<DraftDetailBean> {

        @Override
        public void onSuccess(DraftDetailBean detailBean) {
            // A null bean or article returns before anything is shown, stored or played.
            if (detailBean == null || detailBean.getArticle() == null) {
                return;
            } else {
                // Hides the empty-state container left by an earlier failed load.
                if (vContainer.getVisibility() == View.VISIBLE) {
                    vContainer.setVisibility(View.GONE);
                }
            }

            // Stored before playback starts, so buildPlayerBuilder can pass detailBean to
            // CommentEntryClickListener.
            RedBoatVideoActivity.this.detailBean = detailBean;

            if (detailBean != null && detailBean.getArticle() != null) {
                playArticleVideo(detailBean.getArticle());
                // Each successful load builds a new adapter and a new detailFragment.
                setupViewPager(detailBean);
            }

            onArticleLoaded(detailBean);

            // Runs after the read record is saved in onArticleLoaded.
            DelayedTaskUtils.postDelayedExecute(articleId);
        }

        @Override
        public void onError(String errMsg, int code) {
            // Error code 10010 shows the in-page empty state. Every other error only shows a toast
            // with the message.
            if (code == 10010) {
                showEmptyState();
            } else {
                ToastUtil.showTextToast(getApplication(), errMsg);
            }
        }

        @Override
        public void onCancel() {

        }
    }

    private void showEmptyState() {
        //显示顶部bar
        topBarHolder.getView().setVisibility(View.VISIBLE);
        topBarHolder.hideShare();
        vContainer.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.GONE);
        mVideoContainer.setVisibility(View.GONE);
        // Adds EmptyStateFragment to v_container, which stays visible until a later successful
        // load hides it.
        getSupportFragmentManager().beginTransaction().add(R.id.v_container, EmptyStateFragment.create()).commit();
    }

    /**
     * 文章加载完成回调
     */
    public void onArticleLoaded(DraftDetailBean detailBean) {

        mViewPager.setVisibility(View.VISIBLE);

        ArticleBean article = detailBean.getArticle();
        if (article != null) {
            // Saves the article's id, mlf id, list tag, title and URL as a read-news record.
            ReadNewsDao.getInstance().saveReadNews(ReadNewsBean.newBuilder()
                    .id(article.getId()).mlfId(article.getMlf_id())
                    .tag(article.getList_tag()).title(article.getList_title())
                    .url(article.getUrl())
            );
        }

        this.detailBean = detailBean;
    }

    @Override
    @OnClick(R2.id.iv_back)
    public void onBackPressed() {
        // The exit is tracked only after an article has loaded. This method handles both the
        // system back key and the iv_back click.
        if (this.detailBean!=null&&this.detailBean.getArticle()!=null){
            //详细页退出事件
            DetailAnalyticsHelper.getInstance().trackDetailExit(detailBean);
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape, hides the navigation and status bars in sticky immersive mode, and
            // keeps the screen on.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            // In portrait, restores the flags saved in onCreate. The screen stays on in both
            // orientations.
            getWindow().getDecorView().setSystemUiVisibility(savedUiVisibility);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            //竖屏时重新设置状态栏
            mVideoContainer.post(new Runnable() {
                @Override
                public void run() {
                    setStatusBarTransparent();
                }
            });
        }
    }

    @Override
    public void subscribeSync(Intent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            if ("subscribe_success".equals(intent.getAction())) {
                long id = intent.getLongExtra("id", 0);
                boolean isSubscribe = intent.getBooleanExtra("subscribe", false);
                if (detailBean != null && detailBean.getArticle() != null
                        && TextUtils.equals(String.valueOf(id), detailBean.getArticle().getColumn_id())) {

                }
            }
        }
    }

    @Override
    public void onPageComplete() {
        // The content holder may not exist yet, so completion is forwarded only when it does.
        if (detailFragment.getContentHolder() != null) {
            detailFragment.getContentHolder().onPageComplete();
        }
    }

    @Override
    public void onScrollProgress(float progress) {
        // Needs setupViewPager to have run, because detailFragment is null until then.
        detailFragment.setScrollProgress(progress);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ConfigStore.getInstance().remove("zjxw_js_share_bean");
        // Both receivers are registered in registerEventReceiver.
        // LocalBroadcastManager.getInstance returns one process-wide instance, so unregistering
        // through this activity reaches the receiver registered with DensityUtils.getContext().
        LocalBroadcastManager.getInstance(this).unregisterReceiver(videoReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(subscribeReceiver);
    }

    /**
     * 注册事件接收器
     */
    @Override
    protected void registerEventReceiver() {
        super.registerEventReceiver();
        videoReceiver = new VideoReceiver(this);
        // One filter covers both the close-video and open-video actions. onIntentSent compares
        // these same two string resources.
        IntentFilter intentFilter = new IntentFilter(DensityUtils.getString(R.string.intent_action_close_video));
        intentFilter.addAction(DensityUtils.getString(R.string.intent_action_open_video));

        LocalBroadcastManager.getInstance(this).registerReceiver(videoReceiver, intentFilter);

        subscribeReceiver = new SubscribeReceiver(this);
        IntentFilter subscribeIntentFilter = new IntentFilter("subscribe_success");
        LocalBroadcastManager.getInstance(DensityUtils.getContext()).registerReceiver(subscribeReceiver, subscribeIntentFilter);
    }

    @Override
    public void onIntentSent(Intent intent) {
        String action = intent.getAction();

        // Close hides mVideoContainer and open shows it. Any other action leaves it unchanged.
        if (DensityUtils.getString(R.string.intent_action_close_video).equals(action)) {
            mVideoContainer.setVisibility(View.GONE);
        } else if (DensityUtils.getString(R.string.intent_action_open_video).equals(action)) {
            mVideoContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 网页视频全屏时先退出全屏，否则结束页面
     */
    @Override
    public void finish() {
        // Every link from detailFragment to the chrome client wrapper is checked for null, so
        // finish still works before any content has loaded.
        if (detailFragment != null && detailFragment.getAdapter() != null && detailFragment.getAdapter().getWebViewHolder() != null &&
                detailFragment.getAdapter().getWebViewHolder().getWebView() != null && detailFragment.getAdapter().getWebViewHolder().getWebView().getChromeClientWrapper() != null && detailFragment.getAdapter().getWebViewHolder().getWebView().getChromeClientWrapper().isCustomViewShowing()) {
            detailFragment.getAdapter().getWebViewHolder().getWebView().getChromeClientWrapper().onHideCustomView();
        } else {
            super.finish();
        }
    }

    @Override
    public void onPlayControllerMoreClick(View v) {
        //大视频 更多按钮事件
            if (this.detailBean!=null&&this.detailBean.getArticle()!=null){
                //新闻点击分享
                DetailAnalyticsHelper.getInstance().trackShareClick(detailBean);
                // Analytics data for the share sheet: guid as object id, article id as self object
                // id, channel and column as classification.
                OutSizeAnalyticsBean bean = OutSizeAnalyticsBean.getInstance()
                        .setObjectID(String.valueOf(detailBean.getArticle().getGuid()))
                        .setObjectName(detailBean.getArticle().getDoc_title())
                        .setObjectType(ObjectType.C01)
                        .setClassifyID(detailBean.getArticle().getChannel_id() + "")
                        .setClassifyName(detailBean.getArticle().getChannel_name())
                        .setColumn_id(String.valueOf(detailBean.getArticle().getColumn_id()))
                        .setColumn_name(detailBean.getArticle().getColumn_name())
                        .setUrl(detailBean.getArticle().getUrl())
                        .setPageType("新闻详情页")
                        .setOtherInfo(Analytics.newParams()
                                .put("relatedColumn", detailBean.getArticle().getColumn_id() + "")
                                .put("subject", "").toString())
                        .setSelfobjectID(String.valueOf(detailBean.getArticle().getId()));

                // The share image is the WeChat picture URL when it is non-empty, otherwise the
                // first picture. The sheet adds copy-link, favorite and help-feedback entries.
                UmengShareBean haiBaoShareBean = UmengShareBean.getInstance()
                        .setSingle(false)
                        .setNewsCard(true)
                        .setCardUrl(detailBean.getArticle().getCard_url())
                        .setArticleId(detailBean.getArticle().getId() + "")
                        .setImgUri(TextUtils.isEmpty(detailBean.getArticle().getWechat_pic_url()) ? detailBean.getArticle().getFirstPic() : detailBean.getArticle().getWechat_pic_url())
                        .setTextContent(getString(R.string.module_detail_share_content_from))
                        .setTitle(detailBean.getArticle().getDoc_title())
                        .setTargetUrl(detailBean.getArticle().getUrl())
                        .setFavorite(detailBean.getArticle().isFollowed())
                        .setAnalyticsBean(bean)
                        .setEventName("NewsShare")
                        .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK, CUSTOM_SHARE_MEDIA.FAVORITE, CUSTOM_SHARE_MEDIA.HELP_FEEDBACK)
                        .setShareType("文章");

                ShareHelper.newInstance().shareWithCallback(haiBaoShareBean, new OnShareItemClickListener() {
                    @Override
                    public void onItemClick(View view, CUSTOM_SHARE_MEDIA type) {
                        // Only FAVORITE and COPY_LINK are handled here. Any other type, including
                        // HELP_FEEDBACK, leaves this switch with no action.
                        switch (type) {
                            case FAVORITE:
                                ShareHelper.toggleFavorite(view, String.valueOf(detailBean.getArticle().getId()), detailBean.getArticle().getUrl(), new ShowHideCallback() {
                                    @Override
                                    public void onShow() {
                                    }

                                    @Override
                                    public void onHide() {
                                        // The article is marked as followed only when the callback
                                        // reports onHide. onShow does nothing.
                                        detailBean.getArticle().setFollowed(true);
                                    }
                                });
                                break;
                            case COPY_LINK:
                                ShareHelper.copyToClipboard(detailBean.getArticle().getUrl());
                                break;
                        }
                    }
                });
        }
    }

    @OnClick(R2.id.iv_share)
    public void onShare() {
        // Expects a loaded detailBean with an article. Unlike the more-button share, this one uses
        // the summary as text and adds no custom entries.
        UmengShareBean bean = UmengShareBean.getInstance()
                .setSingle(false)
                .setNewsCard(true)
                .setCardUrl(detailBean.getArticle().getCard_url())
                .setArticleId(detailBean.getArticle().getId() + "")
                .setImgUri(TextUtils.isEmpty(detailBean.getArticle().getWechat_pic_url()) ? detailBean.getArticle().getFirstPic() : detailBean.getArticle().getWechat_pic_url())
                .setTextContent(detailBean.getArticle().getSummary())
                .setTitle(detailBean.getArticle().getDoc_title())
                .setTargetUrl(detailBean.getArticle().getUrl())
                .setEventName("NewsShare")
                .setShareType("文章");
        ShareHelper.newInstance().share(bean);
    }

    @Override
    protected DailyPlayerManager.Builder buildPlayerBuilder(ArticleBean article) {
        DailyPlayerManager.Builder builder = new DailyPlayerManager.Builder(this);
        // The player's own share bean offers only the extra copy-link entry.
        UmengShareBean umengBean = UmengShareBean.getInstance()
                .setSingle(false)
                .setNewsCard(true)
                .setCardUrl(article.getCard_url())
                .setArticleId(String.valueOf(article.getId()))
                .setImgUri(TextUtils.isEmpty(article.getWechat_pic_url()) ? article.getFirstPic() : article.getWechat_pic_url())
                .setTextContent(article.getSummary())
                .setTitle(article.getDoc_title())
                .setTargetUrl(article.getUrl())
                .setEventName("NewsShare")
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                .setShareType("文章");

        builder.setImageUrl(article.getFirstPic())
                .setPlayUrl(videoUrl)
                .setStreamStatus(article.getNative_live_info() == null ? 0 : article.getNative_live_info().getStream_status())
                .setVertical(ArticleUtils.isVerticalVideo(article))
                .setUmengShareBean(umengBean)
                // 埋点相关
                .setPlayAnalyCallBack(new PlayAnalyticsCallback(article))
                .setTitle(article.getDoc_title())
                .setShowDanmuButton(article.getComment_level() != 0 && article.live_bullet_screen)
                .setArticleId("" + article.getId())
                .setSchemeUrl(article.getUrl())
                .setOnControllerClickListener(new CommentEntryClickListener(detailBean, commentFragment))
                .setData(article)
                .setPageType(PageType.VIDEO_DETAIL)
                .setHeaderType(HeaderType.RED_BOAT_TITLE)
                .setPlayContainer(mVideoContainer);

        return builder;

    }


}
