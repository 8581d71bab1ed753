/*
 * Renders the controls laid over a vertically played short video for one ArticleBean: like,
 * comment, share, landscape switch, detail link, AR entry and mute. The constructor inflates and
 * binds the layout, attaches listeners, then fills the views from the article and starts an
 * asynchronous comment-count request. The player arrives later through setPlayer, which wires the
 * mute checkbox and applies the stored mute state. User actions, request callbacks and the comment
 * dialog listener all write into the same bound views (tvComment, tvZan, zanView), so the last
 * writer wins. Progress-bar callbacks hide the side controls while the user drags and restore them
 * when the drag ends.
 */
package com.obribex.dailyplayer.short_video.vertical;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.zenrinix.comment.ui.ShortVideoCommentDialogFragment;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.data.comment.CommentResponse;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.ui.dialog.BaseDialogFragment;
import cn.torvavel.news.biz.core.ui.widget.zanview.ZanView;
import cn.torvavel.news.biz.core.utils.ContextUtils;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.R2;
import com.obribex.dailyplayer.api.CommentCountRequest;
import com.obribex.dailyplayer.api.LikeRequest;
import com.obribex.dailyplayer.callback.ProgressListener;
import com.obribex.dailyplayer.short_video.ShortVideoPlayerManager;
import com.obribex.dailyplayer.short_video.base.BaseScrollViewHolder;
import com.obribex.dailyplayer.short_video.land.LandFullScreenActivity;
import com.obribex.dailyplayer.ui.widget.ARWidgetContainer;
import com.obribex.dailyplayer.ui.widget.ColumnPlayerWidget;
import com.obribex.dailyplayer.ui.widget.GestureGuideView;
import com.obribex.dailyplayer.ui.widget.ShortVideoProgressView;
import com.obribex.dailyplayer.ui.widget.ZanTextView;
import com.obribex.dailyplayer.utils.ArticleAnalytics;
import com.obribex.dailyplayer.utils.ArticleAnalytics2;
import com.obribex.dailyplayer.utils.LikeChangeNotifier;
import com.obribex.dailyplayer.utils.MuteState;
import com.obribex.dailyplayer.utils.NumericUtils;
import com.obribex.dailyplayer.utils.ReportSubmitter;
import com.obribex.dailyplayer.utils.UriParams;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.utils.click.ClickGuard;

/**
 * Acts as its own click listener for the share, comment, landscape, detail and AR views registered
 * in bindListeners; onClick tells them apart by view id.
 */
public class VerticalVideoCustomView extends BaseScrollViewHolder implements View.OnClickListener {

    public static final int REQUEST_CODE = 52009;
    /**
     * These views are bound by ButterKnife in inflateView and stay null until then, so no code may
     * touch them before the constructor has inflated the layout.
     */
    @BindView(R2.id.tv_go_detail)
    TextView tvGoDetail;
    @BindView(R2.id.m_container)
    RelativeLayout mContentView;
    @BindView(R2.id.progress_view)
    ShortVideoProgressView mProgressView;
    @BindView(R2.id.ll_right_container)
    LinearLayout mWidgetContainer;
    /**
     * 栏目号挂件
     */
    @BindView(R2.id.column_widget)
    ColumnPlayerWidget columnWidget;
    @BindView(R2.id.zan_view)
    ZanView zanView;
    @BindView(R2.id.iv_comment)
    ImageView ivComment;
    @BindView(R2.id.tv_comment)
    TextView tvComment;
    @BindView(R2.id.ll_comment)
    LinearLayout llComment;
    @BindView(R2.id.ll_zan)
    LinearLayout llZan;
    @BindView(R2.id.tv_zan)
    ZanTextView tvZan;
    @BindView(R2.id.ll_share)
    LinearLayout llShare;
    @BindView(R2.id.iv_spread)
    ImageView ivSpread;
    @BindView(R2.id.cb_volumn)
    CheckBox cbVolumn;
    @BindView(R2.id.tv_other)
    TextView tvOther;
    @BindView(R2.id.ar_widget)
    ARWidgetContainer arWidgetContainer;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    /**
     * The builder supplies the context, and also the data that the like guard and some analytics
     * calls read; article is the item whose fields fill every view here.
     */
    private ShortVideoPlayerManager.Builder builder;
    private ArticleBean article;

    /** 首次上报标记 */
    private boolean firstBind = true;
    /** 阅读上报记录器 */
    private ReportSubmitter recorder;

    /**
     * Kept so releaseView can dismiss a dialog that is still attached; it is replaced on every
     * comment click.
     */
    private ShortVideoCommentDialogFragment commentDialog;

    /**
     * The order is required: inflateView binds the views that bindListeners and bindData
     * dereference. bindData also sends the comment-count request, tagged with this view.
     */
    public VerticalVideoCustomView(ShortVideoPlayerManager.Builder builder, ArticleBean article) {
        super(builder.getContext());
        this.builder = builder;
        this.article = article;

        recorder = new ReportSubmitter();

        inflateView(builder.getContext());
        bindListeners();
        bindData();
    }

    /**
     * 显示评论对话框
     */
    private void showCommentDialog() {
        // A new dialog is built on each call, and its listener is set before show so the first
        // onShow callback is delivered.
        commentDialog = ShortVideoCommentDialogFragment.newInstance(article);
        // 监听回调
        commentDialog.setListener(new CommentDialogListener());

        // The dialog only appears when the context is a DailyActivity, because the fragment
        // manager comes from it; with any other host nothing is shown. Any exception thrown while
        // showing is swallowed.
        try {
            // 判断context是否为DailyActivity
            if (builder.getContext() instanceof DailyActivity) {
                DailyActivity context = (DailyActivity) builder.getContext();
                commentDialog.show(context.getSupportFragmentManager(), "comment");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 弹出分享弹框
     */
    private void share() {
        // Analytics payload sent with the share; it carries both the article's mlf id and its own
        // id.
        OutSizeAnalyticsBean analyticsBean = OutSizeAnalyticsBean.getInstance()
                .setObjectID(String.valueOf(article.getMlf_id()))
                .setObjectName(article.getDoc_title())
                .setObjectType(ObjectType.C01)
                .setUrl(article.getUrl())
                .setClassifyID(article.getChannel_id())
                .setClassifyName(article.getChannel_name())
                .setPageType("竖屏全屏播放页")
                .setColumn_id(article.getColumn_id())
                .setColumn_name(article.getColumn_name())
                .setSelfobjectID(String.valueOf(article.getId()));

        // The image is the wechat picture URL when that is non-empty, otherwise the article's
        // first image from urlByIndex(0). The custom media type adds a copy-link item, which the
        // listener below handles.
        ShareHelper.newInstance()
                .shareWithCallback(UmengShareBean.getInstance()
                        .setSingle(false)
                        .setNewsCard(true)
                        .setCardUrl(article.getCard_url())
                        .setArticleId(article.getId() + "")
                        .setImgUri(TextUtils.isEmpty(article.getWechat_pic_url()) ? article.urlByIndex(0) : article.getWechat_pic_url())
                        .setAnalyticsBean(analyticsBean)
                        .setTextContent(article.getSummary())
                        .setTitle(ShareHelper.getShareTitle(article))
                        .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                        .setTargetUrl(article.getUrl())
                        .setEventName("NewsShare")
                        .setShareType("文章"), new OnShareItemClickListener() {
                    @Override
                    public void onItemClick(View view, CUSTOM_SHARE_MEDIA type) {
                        // Only the copy-link item is handled here; every other item type does
                        // nothing in this listener.
                        if (type == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                            ShareHelper.copyToClipboard(article.getUrl());
                            ArticleAnalytics.trackCopyLink(view, article);
                        }
                    }
                });
    }

    /**
     * 评论数减一
     */
    private void decrementCommentCount() {
        // Works on the displayed text, not on a stored count, so only numeric text is changed.
        // Example: "5" becomes "4", while "1" gives 0 and the label switches to the generic
        // comment string instead of "0". Non-numeric text such as that label stays as it is, and
        // parse failures are swallowed.
        String str = tvComment.getText().toString();
        if (NumericUtils.isNumeric(str)) {
            try {
                Integer integer = Integer.valueOf(tvComment.getText().toString());
                Integer result = integer - 1;
                if (result == 0) {
                    tvComment.setText(getResources().getString(R.string.comment));
                } else {
                    tvComment.setText("" + result);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 切换至横屏播放
     */
    private void toggleLandscape() {
        // Only a DailyActivity host can switch; for any other host this does nothing.
        if (getContext() instanceof DailyActivity) {
            Activity activity = (DailyActivity) getContext();
            // 全局共享player实例
            LandFullScreenActivity.sharedPlayer = player;
            LandFullScreenActivity.
                    startWithData(
                            activity,
                            activity.getRequestedOrientation(),
                            // whenReady值取反
                            !player.getPlayWhenReady(),
                            article
                    );
        }
    }

    /** zanView点赞 */
    public void onLikeClick() {
        // The guards run in order: no builder data, then a paused host, then an article that is
        // already liked (which shows a toast). Only after all three pass is the request sent with
        // liked=true. The UI does not change until LikeCallback answers.
        if (builder.getData() == null) {
            return;
        }
        if (isPlayerLocked()) {
            return;
        }
        if (article.isLiked()) {
            ToastUtil.showTextToast(getContext(), getContext().getResources().getString(R.string.module_detail_you_have_liked));
            return;
        }
        new LikeRequest(new LikeCallback())
                .setTag(this)
                .exe(article.getId(), true, article.getUrl());
    }

    public boolean isPlayerLocked() {
        // Only a BaseVerticalFullScreenActivity host whose isPaused is set counts as locked; every
        // other host returns false.
        if (getContext() instanceof BaseVerticalFullScreenActivity
                && ((BaseVerticalFullScreenActivity) getContext()).isPaused) {
            return true;
        }
        return false;
    }

    public void setZanLiked(boolean isLiked, String likeCount) {
        // The text is always set, and "0" is then replaced by the plain like label. The like state
        // is applied only while the like row is visible. Example: (true, "0") shows the label and
        // marks the view as liked if the row is shown.
        tvZan.setText(likeCount);
        if (TextUtils.equals(likeCount, "0")) {
            tvZan.setText("赞");
        }
        if (llZan.getVisibility() == View.VISIBLE) {
            zanView.updatePrised(isLiked, true);
        }
    }

    /**
     * Answers the like request sent by onLikeClick and applies its result to the article flag, the
     * like view and toasts.
     */
    private class LikeCallback extends EmptyLoadCallback<Void> {
        @Override
        public void onSuccess(Void v) {
            // Returns early if the article is already liked, so a repeated success does not
            // broadcast or notify twice.
            if (article.isLiked()) {
                return;
            }
            // The local flag is set first, so a later onLikeClick stops at its already-liked
            // guard.
            article.setLiked(true);
            if (llZan.getVisibility() == View.VISIBLE) {
                zanView.updatePrised(true, true);
            }

            ToastUtil.showTextToast(getContext(), getContext().getResources().getString(R.string.module_detail_prise_success));
            // Tells other screens listening in this process which article was liked: the id as a
            // string and like=1.
            Intent intent = new Intent("refresh_like_collection_status");
            intent.putExtra("id", getArticleId());
            intent.putExtra("like", 1);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

            // Passes the count that getNextCount derives from the current tvZan text.
            LikeChangeNotifier.getInstance().notifyLikeChange(getArticleId(), true, getNextCount(tvZan));

            Analytics.create(getContext(), "A0021", "竖屏全屏播放页", false)
                    .setActionName("点赞")
                    .setObjectID(String.valueOf(article.getMlf_id()))
                    .setSelfObjectID(String.valueOf(article.getId()))
                    .setObjectName(article.getDoc_title())
                    .setUrl(article.getUrl())
                    .setClassifyID(article.getChannel_id())
                    .setClassifyName(article.getChannel_name())
                    .setColumnID(article.getColumn_id())
                    .setColumnName(article.getColumn_name())
                    .setObjectType("C01")
                    .build().send();
        }

        @Override
        public void onError(String message, int code) {
            // Code 50013 is handled like a success: the flag and the like view are updated, but no
            // broadcast, notifier call or analytics is sent.
            if (code == 50013) {
                article.setLiked(true);
                if (llZan.getVisibility() == View.VISIBLE) {
                    zanView.updatePrised(true, true);
                }
                ToastUtil.showTextToast(getContext(), "已点赞成功");
            } else {
                ToastUtil.showTextToast(getContext(), "操作失败");
            }
        }
    }

    /**
     * A prise on zanView goes through onLikeClick and all its guards. A cancel only shows a toast,
     * so a like can't be withdrawn from this view.
     */
    private class ZanTouchListener implements ZanView.OnPriseListener {

        @Override
        public void onPrise(View view) {
            onLikeClick();
        }

        @Override
        public void onCancelPrise(View view) {
            ToastUtil.showTextToast(getContext(), "您已经赞过了");
        }
    }

    /**
     * Receives callbacks from the comment dialog. onHide lowers the displayed count by one,
     * onResult replaces it with the text the dialog supplies, and onDismiss does nothing.
     */
    private class CommentDialogListener implements BaseDialogFragment.DialogCallback {
        @Override
        public void onShow() {
            ArticleAnalytics2.trackArticlePlay(getContext(), "800002", builder.getData());

        }

        @Override
        public void onHide() {
            ToastUtil.showTextToast(getContext(), "删除成功");
            decrementCommentCount();
            ArticleAnalytics2.trackArticlePlayFull(getContext(), "A0123", builder.getData(), null, "评论列表页", "C01");
        }

        @Override
        public void onCancel2() {
            Analytics.create(getContext(), "A0023", "竖屏全屏播放页", false)
                    .setActionName("提交评论成功")
                    .setObjectID(String.valueOf(article.getMlf_id()))
                    .setSelfObjectID(String.valueOf(article.getId()))
                    .setObjectName(article.getDoc_title())
                    .setUrl(article.getUrl())
                    .setClassifyID(article.getChannel_id())
                    .setClassifyName(article.getChannel_name())
                    .setColumnID(article.getColumn_id())
                    .setColumnName(article.getColumn_name())
                    .setObjectType("C01")
                    .build()
                    .send();
        }

        @Override
        public void onResult(String commentCount) {
            tvComment.setText(commentCount);
        }

        @Override
        public void onDismiss() {
        }
    }


    /**
     * Keeps the overlay out of the way while the user drags the progress bar: onUpdate hides it,
     * and both onSeek and onComplete show it again.
     */
    private class ProgressCallback implements ProgressListener {

        @Override
        public void onSeek(long position) {
            // With no player set yet, the seek is skipped but the controls are still restored.
            if (player != null) {
                player.seekTo(position);
                // A paused player is resumed after the seek, so seeking always leads to playback.
                if (!player.getPlayWhenReady()) {
                    player.setPlayWhenReady(true);
                }
            }
            // 拖动结束, 恢复显示控制栏
            mContentView.setVisibility(VISIBLE);
            mWidgetContainer.setVisibility(VISIBLE);

            ArticleAnalytics2.trackArticlePlay(getContext(), "A0056", article);
        }

        @Override
        public void onUpdate(long position, long duration) {
            // 拖动更新过程中, 隐藏控制栏
            mWidgetContainer.setVisibility(GONE);
            mContentView.setVisibility(GONE);
        }

        @Override
        public void onComplete() {
            mWidgetContainer.setVisibility(VISIBLE);
            mContentView.setVisibility(VISIBLE);
        }
    }

    /**
     * zanView reports through its own prise listener instead of a click listener. Every other
     * target here goes to onClick.
     */
    private void bindListeners() {
        llComment.setOnClickListener(this);
        llShare.setOnClickListener(this);
        mProgressView.setProgressListener(new ProgressCallback());
        zanView.setOnTouchingListener(new ZanTouchListener());
        ivSpread.setOnClickListener(this);
        tvGoDetail.setOnClickListener(this);
        arWidgetContainer.setOnClickListener(this);
    }

    private void inflateView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's children are added to this view, and ButterKnife
        // binds against that tree.
        View childView = inflater.inflate(R.layout.module_player_vertical_video_custom_view, this, true);
        ButterKnife.bind(this, childView);
        setTag("controller");
    }

    private boolean isFromSpecialPage() {
        // The detail link is hidden when the host activity's intent has page_type 2; a missing
        // extra reads as -1 and does not count.
        Intent intent = ContextUtils.findActivity(getContext()).getIntent();
        return intent != null && intent.getIntExtra("page_type", -1) == 2;
    }

    /**
     * @return true => 文章或内容为空
     */
    private boolean isContentEmpty() {
        // A null article counts as empty, just like empty content.
        return article == null ? true : TextUtils.isEmpty(article.getContent());
    }

    /**
     * Opens the article's detail page for a result, sending the channel id, the id and the
     * rewritten URL.
     */
    private void openDetail() {
        Bundle data = new Bundle();
        data.putString("channel_id", article.getChannel_id());
        data.putString("id", article.getId() + "");
        String url = article.getUrl();
        // The same rewritten URL is used for the extra and the navigation target. Example:
        // "...?isVertical=1" becomes "...?isVertical=0". A URL without that pair is used
        // unchanged.
        if (url.contains("isVertical=1")) {
            url = url.replace("isVertical=1", "isVertical=0");
        }
        data.putString("key_url", url);
        Nav.fromContext(getContext()).setExtras(data).withFlags().toPathForResult(url, 356);
    }

    /**
     * Fills every view from the article. doc_category 2 (isVote) hides both the like row and the
     * comment row.
     */
    private void bindData() {
        int docCategory = article.getDoc_category();
        boolean isVote = (docCategory == 2);

        // 可点赞且 doc_category 不为 2 时显示点赞按钮
        llZan.setVisibility(article.isLike_enabled() && !isVote ? View.VISIBLE : View.GONE);

        zanView.setPrised(article.isLiked());

        String likeCount = article.getLike_count_general();
        if (!TextUtils.isEmpty(likeCount)) {
            // Strips the like character from the server string before display. Example: "12赞"
            // becomes "12".
            likeCount = likeCount.replace("赞", "");
        }
        setZanText(tvZan, likeCount);

        // 获取评论数量
        getCommentCountGeneral2();

        //设置赞的位置
        float zhanWidth = tvZan.getPaint().measureText(tvZan.getText().toString());
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) zanView.getLayoutParams();
        if(zhanWidth>zanView.getMeasuredWidth()){
            params.gravity= Gravity.RIGHT;
        }else{
            params.gravity=Gravity.CENTER;
        }

        //设置评论的位置
        float commentWidth = tvComment.getPaint().measureText(tvComment.getText().toString());
        LinearLayout.LayoutParams commentParams=(LinearLayout.LayoutParams) ivComment.getLayoutParams();
        if(commentWidth>ivComment.getMeasuredWidth()){
            commentParams.gravity=Gravity.RIGHT;
        }else{
            commentParams.gravity=Gravity.CENTER;
        }

        tvOther.setText(article.source);
        // The source line is shown only when the article has a non-empty source.
        if (TextUtils.isEmpty(tvOther.getText().toString())) {
            tvOther.setVisibility(View.GONE);
        } else {
            tvOther.setVisibility(View.VISIBLE);
        }

        llComment.setVisibility(article.getComment_level() == 0 || isVote ? View.GONE
                : View.VISIBLE);

        String videoUrl = article.getVideo_url();
        // Only an isVertical query parameter equal to exactly "1" hides the landscape button. A
        // missing or other value keeps it shown.
        String qualitiesStr = UriParams.parseQueryParam(videoUrl, "isVertical");
        boolean isVertical = TextUtils.equals("1", qualitiesStr);
        // 竖版视频不展示切换按钮
        ivSpread.setVisibility(isVertical ? GONE : VISIBLE);
        String docTitle = article.getDoc_title();
        if (!TextUtils.isEmpty(docTitle)) {
            tvContent.setText(docTitle);
        }
        // The detail link needs non-empty content and a host that is not the special page.
        boolean hasDetail=!isContentEmpty() && !isFromSpecialPage();
        tvGoDetail.setVisibility(hasDetail ? VISIBLE : GONE);

        columnWidget.setData(article);
        // The AR entry is shown, with its title, only when a scan URL exists.
        if (TextUtils.isEmpty(article.getAr_scan_url())) {
            arWidgetContainer.setVisibility(GONE);
        } else {
            arWidgetContainer.setVisibility(VISIBLE);
            arWidgetContainer.setTitle(article.getAr_scan_title());
        }
    }

    private void getCommentCountGeneral2() {
        // Cancel and error both show "0", so the label never keeps a stale count after a failed
        // request.
        CommentCountRequest countRequest = new CommentCountRequest(new LoadCallback<CommentResponse>() {
            @Override
            public void onSuccess(CommentResponse data) {
                setCommentText(tvComment, data.getComment_count_general());
            }

            @Override
            public void onCancel() {
                setCommentText(tvComment, "0");
            }

            @Override
            public void onError(String msg, int code) {
                setCommentText(tvComment, "0");
            }
        });
        // Tagged with this view, like the like request.
        countRequest.setTag(this);
        countRequest.exe(getArticleId());
    }

    @Override
    public void initViews() {
        // Applies the stored mute state to both the checkbox and the player: volume 0f when muted,
        // 1f otherwise. It dereferences player, so it must run only after setPlayer.
        cbVolumn.setChecked(MuteState.isVerticalMuted());
        player.setVolume(MuteState.isVerticalMuted() ? 0f : 1f);
    }

    @Override
    public void releaseView() {
        // dismissAllowingStateLoss does not throw when the host's state is already saved. The
        // reference is cleared afterwards, so the next comment click builds a new dialog.
        if (commentDialog != null && commentDialog.isAdded()) {
            commentDialog.dismissAllowingStateLoss();
        }
        commentDialog = null;
    }

    @Override
    public boolean isZanEnabled() {
        // Mirrors the visibility of the like row set in bindData, so voting items and items with
        // likes turned off report false.
        return llZan.getVisibility() == View.VISIBLE;
    }

    @Override
    public String getAccountId() {
        return "";
    }

    @Override
    public void setPlayState(int isPlaing) {

    }

    @Override
    public String getArticleId() {
        // The article id as a string, or an empty string when there is no article.
        return article != null ? "" + article.getId() : "";
    }

    @Override
    public long getColumnId() {
        // The column id string is parsed to a long; null or non-numeric input is caught and gives
        // 0. Example: "123" gives 123, "abc" gives 0.
        try {
            if (article != null) {
                return Long.valueOf(article.getColumn_id());
            }
        } catch (Exception e) {
        }
        return 0L;
    }

    @Override
    public ZanView getZanView() {
        return zanView;
    }

    @Override
    public void showLoading() {
        // The buffering state is not shown while the user is dragging, so the drag display is not
        // replaced.
        if (!mProgressView.isDragging()) {
            mProgressView.showBuffering();
        }
    }

    @Override
    public void hideLoading() {
        // Switches the progress view to its showLoading state, the same call that onPlayComplete
        // ends with.
        mProgressView.showLoading();
    }

    @Override
    public void onPlayComplete() {
        // The gesture guide is added at full size (-1 is MATCH_PARENT for both sides) unless it
        // was already clicked or the host is the single or roll-play activity.
        boolean isSingle = getContext() instanceof SingleVerticalFullScreenActivity;
        boolean isRollPlay = getContext() instanceof RedBoatVerticalFullScreenActivity;
        if (!SettingManager.getInstance().isGestureGuideClicked() && !isSingle && !isRollPlay) {
            addView(new GestureGuideView(getContext()), -1, -1);
        }
        // The read report goes out on the first completion only and is skipped for doc_category 2.
        if (firstBind) {
            this.firstBind = false;
            boolean isVote = article.getDoc_category() == 2;
            if (!isVote) {
                this.recorder.submit(article.getId() + "");
            }
        }
        mProgressView.showLoading();
    }

    @Override
    public void setSubscribed(boolean isSubscribe) {
        // Forwards the subscription state to the column widget.
        columnWidget.updateSubscribeButton(isSubscribe);
    }

    @Override
    public void setLikeStatus(boolean isLiked, String likeCount) {
        setZanLiked(isLiked, likeCount);
    }

    @Override
    public void updateProgress(long position, long duration, long bufferedPosition) {
        // Passes the player's position, duration and buffered position on to the progress view.
        mProgressView.updateProgress(position, duration, bufferedPosition);
    }

    @Override
    public void onClick(View v) {
        // Each branch runs its action and then sends its analytics event.
        if (v.getId() == llShare.getId()) {
            share();
            Analytics.create(getContext(), "800018", "竖屏全屏播放页", false)
                    .setActionName("点击分享标识")
                    .build()
                    .send();
        } else if (v.getId() == llComment.getId()) {
            showCommentDialog();
            Analytics.create(getContext(), "200056", "竖屏全屏播放页", false)
                    .setActionName("点击评论图标")
                    .build()
                    .send();
        } else if (v.getId() == ivSpread.getId()) {
            toggleLandscape();
            Analytics.create(getContext(), "800020", "竖屏全屏播放页", false)
                    .setActionName("点击切换横屏播放")
                    .setObjectID(String.valueOf(article.getMlf_id()))
                    .setSelfObjectID(String.valueOf(article.getId()))
                    .setObjectName(article.getDoc_title())
                    .setUrl(article.getUrl())
                    .setClassifyID(article.getChannel_id())
                    .setClassifyName(article.getChannel_name())
                    .setColumnID(article.getColumn_id())
                    .setColumnName(article.getColumn_name())
                    .setObjectType("C01")
                    .build()
                    .send();
        } else if (v.getId() == tvGoDetail.getId()) {
            openDetail();
            Analytics.create(getContext(), "200059", "竖屏全屏播放页", false)
                    .setActionName("点击查看详情")
                    .setObjectID(String.valueOf(article.getMlf_id()))
                    .setSelfObjectID(String.valueOf(article.getId()))
                    .setObjectName(article.getDoc_title())
                    .setUrl(article.getUrl())
                    .setClassifyID(article.getChannel_id())
                    .setClassifyName(article.getChannel_name())
                    .setColumnID(article.getColumn_id())
                    .setColumnName(article.getColumn_name())
                    .setObjectType("C01")
                    .build()
                    .send();
        } else if (v.getId() == arWidgetContainer.getId()) {
            // A fast repeated tap on the AR entry returns before both the navigation and the
            // analytics.
            if (ClickGuard.isFastClick()) {
                return;
            }
            Nav.fromContext(v.getContext()).toPath(article.getAr_scan_url());
            Analytics.create(getContext(), "210010", "新闻详情页", false).build().send();
        }
    }

    @Override
    public void resetState() {

    }

    @Override
    public void setPlayer(SimpleExoPlayer player) {
        // super runs first so the player field is set before the listener and initViews read it. A
        // toggle saves the choice to MuteState and applies it again, but only while a player
        // exists. The final initViews applies the stored state at once.
        super.setPlayer(player);
        cbVolumn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (VerticalVideoCustomView.this.player != null) {
                    MuteState.setVerticalMuted(isChecked);
                    initViews();
                }
            }
        });
        initViews();
    }
}
