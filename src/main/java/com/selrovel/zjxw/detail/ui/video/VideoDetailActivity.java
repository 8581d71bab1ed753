/*
 * Video article detail screen, driven by the "id" and "from_channel" query parameters of the
 * intent's data URI. onCreate and onNewIntent both parse the URI and run ArticleDetailTask2. On
 * success the video plays, the intro and comment tabs are built from the DraftDetailBean, the
 * bottom bar is filled and the read is recorded; error 10010 shows an empty state instead.
 * detailBean, set only on success, gates the comment, collect, like and share actions and the exit
 * tracking. Collect and like update the bean, their views and a local broadcast built by
 * LikeAndCollectStatusReceiver.
 */
package com.selrovel.zjxw.detail.ui.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.com.zenrinix.comment.CommentInputCallback;
import cn.com.zenrinix.comment.ui.CommentWindowDialog;
import cn.com.zenrinix.comment.ui.VideoCommentFragment;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.account.CollectNewsRequest;
import cn.torvavel.news.biz.core.data.comment.CommentDialogBean;
import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.BannerBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.task.ArticleDetailTask2;
import cn.torvavel.news.biz.core.task.FavoriteLikeTask;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.utils.CommonUtils;
import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.db.bean.ReadNewsBean;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.receiver.LikeAndCollectStatusReceiver;
import com.selrovel.zjxw.detail.ui.normal.EmptyStateFragment;
import com.selrovel.zjxw.detail.ui.officer.adapter.VideoPagerAdapter;
import com.selrovel.zjxw.detail.utils.DelayedTaskUtils;
import com.selrovel.zjxw.detail.utils.DetailAnalyticsHelper;
import com.selrovel.zjxw.detail.widget.AnimationPriseView;
import com.selrovel.zjxw.detail.widget.LiveGiftView;

import app.db.dao.ReadNewsDao;

/**
 * 视频详情页 (/mediadetail/detail/VideoDetailActivity?id=): the player on top, the intro and
 * comment tabs below, and the comment bar with collect and like.
 */
public class VideoDetailActivity extends SuperVideoActivity {

    SlidingTabLayout mTabLayout;
    FrameLayout vContainer;
    RelativeLayout ryContainer;
    LinearLayout mBottomContainer;
    ViewPager mViewPager;
    AnimationPriseView mMenuPrised;
    ImageView mPriseAnimationView;
    RelativeLayout mFyContainer;
    LiveGiftView mGiftView;
    TextView mPriseNum;
    RelativeLayout llPrised;
    FrameLayout mBannerContainer;
    ImageView mBannerView;
    /**
     * Its selected state mirrors article.isFollowed, both at load and after each collect reply.
     */
    View mFavoriteView;

    /**
     * Rebuilt by every successful load, so after a new intent it holds the new article's tabs.
     */
    protected VideoPagerAdapter pagerAdapter;
    /**
     * The intro tab made by initPagers. commentFragment, set in the same place, becomes the
     * comment dialog's window callback.
     */
    protected VideoDetailFragment detailFragment;
    /**
     * Replaced only when a new URI carries "id"; a new intent without one reloads the previous
     * article.
     */
    private String articleId;
    /**
     * Follows the same rule as articleId, so a channel from an earlier intent can be sent with a
     * later article.
     */
    private String fromChannel;
    /**
     * In this class, bindVideo re-applies whatever bindBanner last stored, and onBannerClick reads
     * it.
     */
    private BannerBean bannerBean;
    /**
     * A single instance, so initPagers can remove it before adding it again.
     */
    protected final PageChangeListener mPageChangeListener = new PageChangeListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_video_detail);
        ButterKnife.bind(this);
        // Stays hidden until bindBanner is given a banner with an image.
        mBannerContainer.setVisibility(View.GONE);
        parseIntent(getIntent());
        registerEventReceiver();
        requestArticle();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first because requestArticle builds the channel tag from getIntent(),
        // which must return the new intent.
        setIntent(intent);
        parseIntent(intent);
        requestArticle();
    }

    private void parseIntent(Intent intent) {
        // A null intent, or one without a data URI, leaves both fields as they were.
        Uri data = intent == null ? null : intent.getData();
        if (data != null) {
            // Only a parameter that is present replaces the stored value; a missing one keeps the
            // old value.
            if (data.getQueryParameter("id") != null) {
                articleId = data.getQueryParameter("id");
            }
            if (data.getQueryParameter("from_channel") != null) {
                fromChannel = data.getQueryParameter("from_channel");
            }
        }
    }

    private void requestArticle() {
        // Without an id no request is made, and the screen stays as inflated.
        if (!TextUtils.isEmpty(articleId)) {
            new ArticleDetailTask2(new ArticleLoadCallback())
                    .setTag(this)
                    .bindLoadViewHolder(replaceLoad(ryContainer))
                    .exe(articleId, fromChannel, CommonUtils.buildChannelTag(getIntent()));
        }
    }

    private class ArticleLoadCallback implements LoadCallback<DraftDetailBean> {

        @Override
        public void onSuccess(DraftDetailBean data) {
            // A reply without an article is ignored, leaving detailBean and the views unchanged.
            if (data == null || data.getArticle() == null) {
                return;
            }
            // Hides the container of an earlier empty state when a later load succeeds.
            vContainer.setVisibility(View.GONE);
            // Stored before binding, so the action methods work as soon as the views show data.
            detailBean = data;
            ArticleBean article = data.getArticle();
            // Player and banner first, then the tabs that take the whole bean, then the bottom bar
            // from the article.
            bindVideo(article);
            initPagers(data);
            bindBottom(article);
            // saveReadNews is called on every successful load, including reloads from onNewIntent.
            ReadNewsDao.getInstance().saveReadNews(ReadNewsBean.newBuilder()
                    .id(article.getId()).mlfId(article.getMlf_id())
                    .tag(article.getList_tag()).title(article.getList_title())
                    .url(article.getUrl()));
            // Receives the requested articleId, not article.getId().
            DelayedTaskUtils.postDelayedExecute(articleId);
        }

        @Override
        public void onError(String errMsg, int code) {
            // 10010: the article is offline, the empty state shows the hot news instead.
            if (code == 10010) {
                // The empty state fills v_container while the tabs and the superclass's video
                // container are hidden.
                vContainer.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.GONE);
                mVideoContainer.setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction().add(R.id.v_container, EmptyStateFragment.create()).commit();
            } else {
                // Other errors only show a toast; the views keep whatever they already showed.
                ToastUtil.showTextToast(getApplication(), errMsg);
            }
        }

        @Override
        public void onCancel() {
        }
    }

    protected void bindVideo(ArticleBean data) {
        playArticleVideo(data);
        // Re-applies the stored banner. It is null on the first load, so the container stays
        // hidden until bindBanner gets an image.
        bindBanner(bannerBean);
    }

    /**
     * Shows the detail banner under the player; without a banner image the container stays hidden.
     */
    protected void bindBanner(BannerBean bannerBean) {
        // Stored before the checks, so onBannerClick sees this value even when the container is
        // hidden.
        this.bannerBean = bannerBean;
        if (bannerBean == null || TextUtils.isEmpty(bannerBean.getBanner_image())) {
            mBannerContainer.setVisibility(View.GONE);
            return;
        }
        mBannerContainer.setVisibility(View.VISIBLE);
        ImageLoader.with(mBannerView).load(bannerBean.getBanner_image()).into(mBannerView);
    }

    private void bindBottom(ArticleBean article) {
        mFavoriteView.setSelected(article.isFollowed());
        llPrised.setVisibility(article.isLike_enabled() ? View.VISIBLE : View.GONE);
        mMenuPrised.setSelected(article.isLiked());
        // A zero count shows an empty label instead of "0"; for example 0 gives "" and 12 gives
        // "12".
        mPriseNum.setText(article.getLike_count() > 0 ? String.valueOf(article.getLike_count()) : "");
        // Set again on each load; setOnClickListener replaces the earlier listener, so one like
        // handler stays active.
        mMenuPrised.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPrise();
            }
        });
        // 0: comments are closed for this article.
        mBottomContainer.setVisibility(article.getComment_level() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds a new adapter on every load. The intro tab gets the whole DraftDetailBean and the
     * comment tab only its ArticleBean, both under "fragment_detail_bean".
     */
    protected void initPagers(DraftDetailBean article) {
        pagerAdapter = new VideoPagerAdapter(getSupportFragmentManager(), this);
        Bundle detailBundle = new Bundle();
        detailBundle.putSerializable("fragment_detail_bean", article);
        detailFragment = (VideoDetailFragment) pagerAdapter.addFragment(VideoDetailFragment.class, "简介", detailBundle);
        Bundle bundle = new Bundle();
        bundle.putSerializable("fragment_detail_bean", article.getArticle());
        commentFragment = (VideoCommentFragment) pagerAdapter.addFragment(VideoCommentFragment.class, "评论", bundle);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, two here, so neither tab is destroyed when swiping
        // between them.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // Remove-then-add keeps exactly one PageChangeListener when initPagers runs again after a
        // reload.
        mViewPager.removeOnPageChangeListener(mPageChangeListener);
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        mTabLayout.setViewPager(mViewPager);
    }

    /**
     * Sends one tab-click event for the intro or comment tab, each with its own event id and tab
     * name. Any other fragment type sends nothing.
     */
    protected void trackTabClick(Fragment fragment) {
        if (fragment instanceof VideoCommentFragment) {
            new Analytics.AnalyticsBuilder(DensityUtils.getContext(), "800045", "AppTabClick", false)
                    .setEventName("点击评论tab")
                    .setObjectType(ObjectType.C01)
                    .setPageType("视频详情页")
                    .setTabName("评论")
                    .build().send();
        } else if (fragment instanceof VideoDetailFragment) {
            new Analytics.AnalyticsBuilder(DensityUtils.getContext(), "800043", "AppTabClick", false)
                    .setEventName("点击简介tab")
                    .setObjectType(ObjectType.C01)
                    .setPageType("视频详情页")
                    .setTabName("简介")
                    .build().send();
        }
    }

    class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // ViewPager calls this only when the selection changes, so the page shown first sends
            // no event.
            trackTabClick(pagerAdapter.getItem(position));
        }
    }

    public void onInputComment() {
        if (detailBean == null || detailBean.getArticle() == null) {
            return;
        }
        DetailAnalyticsHelper.getInstance().trackCommentClick(detailBean);
        // The dialog posts against the article id as a string, and commentFragment is set as its
        // window callback.
        CommentWindowDialog.newInstance(new CommentDialogBean(String.valueOf(detailBean.getArticle().getId())))
                .setAnalytics(DetailAnalyticsHelper.getInstance().buildCommentAnalytics(detailBean.getArticle(), "视频详情页"))
                .setCommentWindowCallback(commentFragment)
                .setCommentInputCallback(new CommentInputCallback())
                .show(getSupportFragmentManager(), "CommentWindowDialog");
    }

    public void onBannerClick(View view) {
        // A missing banner, or one without a URL, makes the tap do nothing.
        if (bannerBean != null && !TextUtils.isEmpty(bannerBean.getBanner_url())) {
            Nav.with(this).to(bannerBean.getBanner_url());
        }
    }

    public void onFavorite(final View view) {
        if (detailBean == null || detailBean.getArticle() == null) {
            return;
        }
        final ArticleBean article = detailBean.getArticle();
        // The request asks for the opposite of the current flag, and the flag flips only on
        // success. For example, followed false sends true; on success it becomes true, the toast
        // says 收藏成功, the view is selected and the broadcast carries true.
        new CollectNewsRequest(new SimpleApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                article.setFollowed(!article.isFollowed());
                ToastUtil.show(DensityUtils.getContext(), article.isFollowed() ? "收藏成功" : "取消成功");
                view.setSelected(article.isFollowed());
                LocalBroadcastManager.getInstance(VideoDetailActivity.this).sendBroadcast(LikeAndCollectStatusReceiver.buildCollectionIntent(article.getId(), article.isFollowed()));
            }

            @Override
            public void onError(String message, int code) {
                // 50013: already collected.
                if (code == 50013) {
                    article.setFollowed(true);
                    view.setSelected(true);
                }
                // The already-collected code is shown as a success. Any other failure shows the
                // server message and keeps the state.
                ToastUtil.show(DensityUtils.getContext(), code == 50013 ? "收藏成功" : message);
            }
        }).setTag(this).exe(article.getId(), !article.isFollowed(), article.getUrl());
        // Tracked on every tap that has data, right after sending and before any reply.
        DetailAnalyticsHelper.getInstance().trackCollect(detailBean);
    }

    private void onPrise() {
        if (detailBean == null || detailBean.getArticle() == null) {
            return;
        }
        final ArticleBean article = detailBean.getArticle();
        // Likes are one-way: an article that is already liked only gets a toast, and no request is
        // sent.
        if (article.isLiked()) {
            ToastUtil.show(this, getString(R.string.module_detail_you_have_liked));
            return;
        }
        new FavoriteLikeTask(new LoadCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                article.setLiked(true);
                mMenuPrised.setSelected(true);
                // The label shows the loaded count plus one; for example 12 becomes "13".
                mPriseNum.setText(String.valueOf(article.getLike_count() + 1));
                DetailAnalyticsHelper.getInstance().trackPrise(detailBean);
                LocalBroadcastManager.getInstance(VideoDetailActivity.this).sendBroadcast(LikeAndCollectStatusReceiver.buildLikeIntent(article.getId(), true));
            }

            @Override
            public void onError(String msg, int code) {
                ToastUtil.show(VideoDetailActivity.this, msg);
            }

            @Override
            public void onCancel() {
            }
        }).setTag(this).exe(article.getId(), true, article.getUrl());
    }

    /**
     * The settings button shares the article; the view argument is not read.
     */
    public void onSetting(View view) {
        onShare();
    }

    public void onShare() {
        if (detailBean == null || detailBean.getArticle() == null) {
            return;
        }
        ArticleBean article = detailBean.getArticle();
        DetailAnalyticsHelper.getInstance().trackShareClick(detailBean);
        // The share image is wechat_pic_url, or the first picture when that is empty.
        ShareHelper.newInstance().share(UmengShareBean.getInstance()
                .setSingle(false)
                .setNewsCard(true)
                .setCardUrl(article.getCard_url())
                .setArticleId(article.getId() + "")
                .setImgUri(TextUtils.isEmpty(article.getWechat_pic_url()) ? article.getFirstPic() : article.getWechat_pic_url())
                .setTextContent(article.getSummary())
                .setTitle(article.getDoc_title())
                .setTargetUrl(article.getUrl())
                .setEventName("NewsShare")
                .setShareType("文章"));
    }

    @Override
    public void onBackPressed() {
        // Exit is tracked only once an article has loaded, and back closes the screen either way.
        if (detailBean != null && detailBean.getArticle() != null) {
            DetailAnalyticsHelper.getInstance().trackDetailExit(detailBean);
        }
        super.onBackPressed();
    }
}
