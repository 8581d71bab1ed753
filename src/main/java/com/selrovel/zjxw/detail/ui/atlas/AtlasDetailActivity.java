/*
 * Shows one atlas article. onCreate reads id and from_channel from the launch URI, and loadData
 * fetches the draft and passes it to bindData on success. bindData keeps the draft, fills the top
 * bar, text and action buttons, installs the pager adapter and fills the first caption. The draft
 * field is shared state for every handler. Each handler returns early until the draft is set and
 * when ClickGuard reports a fast repeat. Like, collect and subscribe change their views only after
 * the server succeeds, and like and collect changes are broadcast locally.
 */
package com.selrovel.zjxw.detail.ui.atlas;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.zenrinix.comment.ui.CommentWindowDialog;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.account.CollectNewsRequest;
import cn.torvavel.news.biz.core.data.comment.CommentDialogBean;
import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.data.news.SubscribeResponse;
import cn.torvavel.news.biz.core.model.AlbumImageListBean;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.task.ArticleDetailTask2;
import cn.torvavel.news.biz.core.task.ColumnSubscribeTask;
import cn.torvavel.news.biz.core.task.FavoriteLikeTask;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.ui.widget.photoview.HackyViewPager;
import cn.torvavel.news.biz.core.utils.ApkDownloader;
import cn.torvavel.news.biz.core.utils.CommonUtils;
import cn.torvavel.news.biz.core.utils.StoragePaths;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.GalleryUtils;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.receiver.LikeAndCollectStatusReceiver;
import com.selrovel.zjxw.detail.ui.atlas.adapter.ImagePrePagerAdapter;
import com.selrovel.zjxw.detail.ui.topbar.AtlasTopBarHolder;
import com.selrovel.zjxw.detail.utils.DelayedTaskUtils;
import com.selrovel.zjxw.detail.utils.DetailAnalyticsHelper;

/**
 * 图集详情页: the album's images in a pager, each with its index and description, the last page
 * the related news; like, collect, comment and share below, column and subscribe above.
 */
public class AtlasDetailActivity extends DailyActivity implements ViewPager.OnPageChangeListener {
    @BindView(R2.id.ry_container)
    FitWindowsFrameLayout mContainer;
    @BindView(R2.id.view_pager)
    HackyViewPager mViewPager;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_index)
    TextView mTvIndex;
    @BindView(R2.id.tv_tottle_num)
    TextView mTvTottleNum;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    @BindView(R2.id.tv_comments_num)
    TextView mTvCommentsNum;
    @BindView(R2.id.container_bottom)
    LinearLayout mContainerBottom;
    @BindView(R2.id.menu_prised)
    ImageView mMenuPrised;
    @BindView(R2.id.ly_tip_contain)
    RelativeLayout mLyContainer;
    @BindView(R2.id.fl_comment)
    RelativeLayout mFyContainer;
    @BindView(R2.id.menu_comment)
    ImageView mMenuComment;
    @BindView(R2.id.tv_source)
    TextView mTvSource;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.v_container)
    FrameLayout mView;
    @BindView(R2.id.atlas_scrollView)
    ScrollView mScrollView;
    @BindView(R2.id.atlas_container)
    LinearLayout mBottomContainer;
    @BindView(R2.id.ly_comment_num)
    RelativeLayout ly_comment_num;
    @BindView(R2.id.menu_favorite)
    View mFavoriteView;

    private AtlasTopBarHolder topBar;
    private DraftDetailBean draft;
    /**
     * Null when the intent has no URI. In that case loadData does nothing and the screen stays
     * empty.
     */
    private String newsId;
    private String fromChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_photo_detail);
        ButterKnife.bind(this);
        Uri data = getIntent().getData();
        if (data != null) {
            newsId = data.getQueryParameter("id");
            fromChannel = data.getQueryParameter("from_channel");
        }
        mViewPager.addOnPageChangeListener(this);
        loadData();
    }

    @Override
    protected View onCreateTopBar(ViewGroup view) {
        // bindData writes to topBar, so topBar must exist before a load succeeds.
        topBar = new AtlasTopBarHolder(view, this);
        return topBar.getView();
    }

    private void loadData() {
        if (TextUtils.isEmpty(newsId)) {
            return;
        }
        // Errors only show a toast. A success with no article binds nothing and leaves the page
        // empty.
        new ArticleDetailTask2(new LoadCallback<DraftDetailBean>() {
            @Override
            public void onSuccess(DraftDetailBean data) {
                if (data != null && data.getArticle() != null) {
                    bindData(data);
                    // Runs only after a non-empty article has been bound.
                    DelayedTaskUtils.postDelayedExecute(newsId);
                }
            }

            @Override
            public void onError(String errMsg, int errCode) {
                ToastUtil.showTextToast(AtlasDetailActivity.this, errMsg);
            }

            @Override
            public void onCancel() {
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(mContainer)).exe(newsId, fromChannel, CommonUtils.buildChannelTag(getIntent()));
    }

    private void bindData(DraftDetailBean data) {
        draft = data;
        ArticleBean article = data.getArticle();
        topBar.setSubtitle(article.getColumn_name());
        // The top bar's subscribe label holds the subscribed state; onSubscribe later reads it and
        // flips it.
        topBar.getSubscribeLabel().setSelected(article.isColumn_subscribed());
        mTvTitle.setText(article.getDoc_title());
        mTvSource.setText(article.getSource());
        mTvName.setText(article.getAuthor());
        mMenuPrised.setSelected(article.isLiked());
        mMenuPrised.setVisibility(article.isLike_enabled() ? View.VISIBLE : View.GONE);
        mFavoriteView.setSelected(article.isFollowed());
        // The comment badge shows only for a positive count; zero hides it.
        if (article.getComment_count() > 0) {
            mTvCommentsNum.setText(String.valueOf(article.getComment_count()));
            ly_comment_num.setVisibility(View.VISIBLE);
        } else {
            ly_comment_num.setVisibility(View.GONE);
        }
        // comment_level 0 hides the comment input box completely.
        mFyContainer.setVisibility(article.getComment_level() == 0 ? View.GONE : View.VISIBLE);
        mViewPager.setAdapter(new ImagePrePagerAdapter(getSupportFragmentManager(), data));
        // The pager does not report its first page when the adapter is set. Calling the listener
        // directly fills page 0's index and description.
        onPageSelected(0);
    }

    /**
     * A position is the related-news page only when related news exists, the album image count is
     * above 1 and the position is the last one. For example, a count of 5 makes position 4 that
     * page. Callers must have a draft set.
     */
    private boolean isMorePage(int position) {
        ArticleBean article = draft.getArticle();
        return article.getRelated_news() != null && article.getRelated_news().size() > 0
                && article.getAlbum_image_count() > 1 && position == article.getAlbum_image_count() - 1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Selections before bindData, or with no image list, are ignored.
        if (draft == null || draft.getArticle().getAlbum_image_list() == null) {
            return;
        }
        boolean more = isMorePage(position);
        // The caption area is hidden on the related-news page and shown on every other page.
        mBottomContainer.setVisibility(more ? View.GONE : View.VISIBLE);
        // The size check stops positions beyond the image list from indexing it. Position 2 of 4
        // images shows "3" and "/4".
        if (!more && position < draft.getArticle().getAlbum_image_list().size()) {
            AlbumImageListBean image = draft.getArticle().getAlbum_image_list().get(position);
            mTvIndex.setText(String.valueOf(position + 1));
            mTvTottleNum.setText("/" + draft.getArticle().getAlbum_image_list().size());
            mTvContent.setText(image.getDescription());
            // Each new description starts at the top instead of keeping the previous page's scroll
            // offset.
            mScrollView.scrollTo(0, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void toggleText() {
        // Called by the image page when its image is tapped, to show or hide the caption.
        mBottomContainer.setVisibility(mBottomContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R2.id.menu_prised)
    public void onPrise() {
        if (ClickGuard.isFastClick() || draft == null) return;
        // An article that is already liked only shows a toast; no request is sent.
        if (draft.getArticle().isLiked()) {
            ToastUtil.showTextToast(this, getString(R.string.module_detail_you_have_liked));
            return;
        }
        new FavoriteLikeTask(new LoadCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                draft.getArticle().setLiked(true);
                mMenuPrised.setSelected(true);
                ToastUtil.showTextToast(AtlasDetailActivity.this, getString(R.string.module_detail_prise_success));
                DetailAnalyticsHelper.getInstance().trackPrise(draft);
                // The local broadcast carries the article id and the new like state for receivers
                // elsewhere in the app.
                LocalBroadcastManager.getInstance(AtlasDetailActivity.this).sendBroadcast(LikeAndCollectStatusReceiver.buildLikeIntent(draft.getArticle().getId(), true));
            }

            @Override
            public void onError(String errMsg, int errCode) {
                // Error code 50013 is handled like success: the article is marked liked, with its
                // own toast. Other errors show the server message.
                if (errCode == 50013) {
                    draft.getArticle().setLiked(true);
                    mMenuPrised.setSelected(true);
                    ToastUtil.showTextToast(AtlasDetailActivity.this, "已点赞成功");
                } else {
                    ToastUtil.showTextToast(AtlasDetailActivity.this, errMsg);
                }
            }

            @Override
            public void onCancel() {
            }
        }).setTag(this).exe(newsId, true, draft.getArticle().getUrl());
    }

    @OnClick(R2.id.fl_comment)
    public void onInputComment() {
        if (ClickGuard.isFastClick() || draft == null) return;
        DetailAnalyticsHelper.getInstance().trackCommentClick(draft);
        CommentWindowDialog.newInstance(new CommentDialogBean(String.valueOf(draft.getArticle().getId())))
                .setAnalytics(DetailAnalyticsHelper.getInstance().buildCommentAnalytics(draft.getArticle(), false))
                .show(getSupportFragmentManager(), "CommentWindowDialog");
    }

    @OnClick(R2.id.menu_comment)
    public void onEnterCommentList() {
        if (ClickGuard.isFastClick() || draft == null) return;
        DetailAnalyticsHelper.getInstance().trackComment(draft);
        Bundle bundle = new Bundle();
        bundle.putSerializable("news_detail", draft.getArticle());
        Nav.fromContext(this).setExtras(bundle).toPath("/detail/CommentActivity");
    }

    @OnClick(R2.id.menu_favorite)
    public void onFavorite(final View view) {
        if (ClickGuard.isFastClick() || draft == null) return;
        // The request asks for the opposite of the current followed state. The local state flips
        // only when the request succeeds.
        new CollectNewsRequest(new SimpleApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                draft.getArticle().setFollowed(!draft.getArticle().isFollowed());
                ToastUtil.showTextToast(DensityUtils.getContext(), draft.getArticle().isFollowed() ? "收藏成功" : "取消成功");
                view.setSelected(draft.getArticle().isFollowed());
                LocalBroadcastManager.getInstance(DensityUtils.getContext()).sendBroadcast(LikeAndCollectStatusReceiver.buildCollectionIntent(draft.getArticle().getId(), draft.getArticle().isFollowed()));
            }

            @Override
            public void onError(String message, int code) {
                // Code 50013 marks the article as collected, the same handling as in onPrise.
                if (code == 50013) {
                    draft.getArticle().setFollowed(true);
                    view.setSelected(true);
                    ToastUtil.showTextToast(DensityUtils.getContext(), "收藏成功");
                } else {
                    ToastUtil.showTextToast(DensityUtils.getContext(), message);
                }
            }
        }).setTag(this).exe(newsId, !draft.getArticle().isFollowed(), draft.getArticle().getUrl());
        // Tracking runs as soon as the request starts, whatever its outcome.
        DetailAnalyticsHelper.getInstance().trackCollect(draft);
    }

    public void onRankActionClick(TextView view) {
        if (ClickGuard.isFastClick() || draft == null) return;
        // Forwards to onGoColumn.
        onGoColumn();
    }

    public void onGoColumn() {
        if (ClickGuard.isFastClick() || draft == null) return;
        // Without a column URL nothing happens.
        if (!TextUtils.isEmpty(draft.getArticle().getColumn_url())) {
            Nav.fromContext(this).to(draft.getArticle().getColumn_url());
        }
    }

    public void onSubscribe() {
        if (ClickGuard.isFastClick() || draft == null) return;
        final View label = topBar.getSubscribeLabel();
        // Sends the inverse of the label's current state. The label and the article's
        // column_subscribed flip only on success, so an error leaves both unchanged.
        new ColumnSubscribeTask(new LoadCallback<SubscribeResponse>() {
            @Override
            public void onSuccess(SubscribeResponse data) {
                label.setSelected(!label.isSelected());
                draft.getArticle().setColumn_subscribed(label.isSelected());
            }

            @Override
            public void onError(String errMsg, int errCode) {
                ToastUtil.showTextToast(AtlasDetailActivity.this, errMsg);
            }

            @Override
            public void onCancel() {
            }
        }).setTag(this).exe(draft.getArticle().getColumn_id(), !label.isSelected());
    }

    public void onDownload() {
        // The related-news page has no image to save, so downloads are refused there. The current
        // pager item indexes the image list.
        if (ClickGuard.isFastClick() || draft == null || isMorePage(mViewPager.getCurrentItem())) return;
        AlbumImageListBean image = draft.getArticle().getAlbum_image_list().get(mViewPager.getCurrentItem());
        // Saves into the pictures directory with the URL's query stripped. On success the gallery
        // is told about the new file's path.
        ApkDownloader.getInstance().setSaveDir(StoragePaths.getPicturesDir())
                .setListener(new ApkDownloader.DownloadListener() {
                    @Override
                    public void onError(String msg) {
                        ToastUtil.showTextToast(AtlasDetailActivity.this, "保存失败");
                    }

                    @Override
                    public void onSuccess(String path) {
                        ToastUtil.showTextToast(AtlasDetailActivity.this, "保存成功");
                        GalleryUtils.notifyGallery(path);
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                }).download(StoragePaths.stripImageQuery(image.getImage_url()));
    }

    public void onSetting() {
        // The settings action opens the same share panel.
        onShare();
    }

    public void onShare() {
        // Sharing needs an article URL; without one nothing happens.
        if (ClickGuard.isFastClick() || draft == null || TextUtils.isEmpty(draft.getArticle().getUrl())) return;
        ArticleBean article = draft.getArticle();
        ShareHelper.newInstance().share(UmengShareBean.getInstance().setSingle(false)
                .setArticleId(article.getId())
                .setImgUri(article.getFirstPic())
                .setTextContent(article.getSummary())
                .setTitle(ShareHelper.getShareTitle(article))
                .setTargetUrl(article.getUrl())
                .setEventName("NewsShare")
                .setShareType("图集"));
    }

    public void onBack() {
        finish();
    }
}
