/*
 * Builds the player's title bar for a column article: a back button, the column logo and name, a
 * subscribe toggle, a share button and a rank action label. setData fills the views from the
 * builder's article, chooses whether the subscribe toggle or the rank label shows, and then binds
 * the click listeners. Subscribing runs a ColumnSubscribeRequest. Its SubscribeCallback shows a
 * toast, and the anonymous override then updates the toggle, the article flag and sends a local
 * broadcast. When column ranking is enabled, a successful subscribe swaps the toggle for the rank
 * label, and the label's current text decides whether a click requests a rank or opens sharing.
 */
package com.obribex.dailyplayer.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.account.PromoteRankRequest;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.PromoteResponse;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.ui.dialog.RankTipDialog;
import cn.torvavel.news.biz.core.utils.AppFeatureUtils;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.R2;
import com.obribex.dailyplayer.api.ColumnSubscribeRequest;
import com.obribex.dailyplayer.bean.SubscribeResponse;
import com.obribex.dailyplayer.callback.MoreClickListener;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.utils.ArticleAnalytics;
import com.obribex.dailyplayer.utils.RankHelper;
import com.obribex.dailyplayer.utils.image.RoundedCornersTransformation;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.StringUtils;

/**
 * 红船号 标题
 */
public class RedBoatTitleView extends SuperTitleView {

    /**
     * These views are injected by RedBoatTitleView_ViewBinding. They are null before binding and
     * after unbind, which is why bindClickListeners checks each one before use.
     */
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_column)
    ImageView ivColumn;
    @BindView(R2.id.tv_column)
    TextView tvColumn;
    @BindView(R2.id.iv_focus)
    ImageView ivFocus;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.rank_action_view)
    TextView mRankView;

    public RedBoatTitleView(Context context) {
        super(context);
    }

    public RedBoatTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedBoatTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 点击关注
     */
    private void toggleSubscribe() {
        // The toggle's selected state stands for the subscription, so clicking a selected toggle
        // unsubscribes. The state only changes in the success callbacks, so a failed request
        // leaves the toggle as it was.
        if (ivFocus.isSelected()) {
            //取消订阅
            ArticleAnalytics.trackArticleEvent(article, "订阅号取消订阅", "A0114", "SubColumn", "取消订阅");
            // Passing true tells SubscribeCallback the column was subscribed before the request,
            // which selects the cancel wording. super.onSuccess shows that toast before the view
            // and article are updated.
            new ColumnSubscribeRequest(new SubscribeCallback(playerBuilder.getContext(), true) {
                @Override
                public void onSuccess(SubscribeResponse subscribeResponse) {
                    super.onSuccess(subscribeResponse);
                    ivFocus.setSelected(false);
                    article.setColumn_subscribed(false);
                    // The article holds the column id as a string. "42" becomes 42, while a null
                    // or non-numeric id throws, is logged and leaves 0, so the broadcast still
                    // goes out with id 0.
                    int columnId = 0;
                    try {
                        columnId = Integer.valueOf(article.getColumn_id());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sendSubscribeBroadcast(false, columnId);
                }
            }).setTag(this).exe(article.getColumn_id(), false);
        } else {
            //订阅
            ArticleAnalytics.trackArticleEvent(article, "订阅号订阅", "A0014", "SubColumn", "订阅");
            if (!ivFocus.isSelected()) {
                // Passing false marks the column as not yet subscribed, so the toast uses the
                // subscribe wording.
                new ColumnSubscribeRequest(new SubscribeCallback(playerBuilder.getContext(), false) {
                    @Override
                    public void onSuccess(SubscribeResponse subscribeResponse) {
                        super.onSuccess(subscribeResponse);
                        ivFocus.setSelected(true);
                        article.setColumn_subscribed(true);
                        int columnId = 0;
                        try {
                            columnId = Integer.valueOf(article.getColumn_id());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        sendSubscribeBroadcast(true, columnId);
                        // With ranking enabled, the subscribe toggle is replaced by the rank
                        // label. If the article was already ranked, the label offers sharing;
                        // otherwise it offers ranking, and a tip dialog invites the user to rank
                        // right away.
                        if (AppFeatureUtils.isColumnsRankEnabled()) {
                            ivFocus.setVisibility(View.GONE);
                            mRankView.setVisibility(VISIBLE);
                            if (article.isRank_hited()) {
                                mRankView.setText("拉票");
                            } else {
                                showRankTipDialog(subscribeResponse);
                                mRankView.setText("打榜");
                            }
                        }
                    }
                }).setTag(this).exe(article.getColumn_id(), true);
            }

        }
    }

    /**
     * Sends a rank request for the column. On success, or on the one error code handled below, it
     * marks the article ranked and changes the label so the next click shares instead of ranking
     * again.
     */
    private void requestRank(final Context context, final String columnId) {
        new PromoteRankRequest(new EmptyLoadCallback<PromoteResponse>() {
            @Override
            public void onSuccess(final PromoteResponse response) {
                // new Handler() attaches to the calling thread's Looper, so the updates run on
                // that thread after the current callback returns.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showTextToast(context, response.toast);
                        article.setRank_hited(true);
                        mRankView.setText("拉票");
                        // Passes the column id and the response's delta_count to AppFeatureUtils'
                        // hit-rank broadcast.
                        AppFeatureUtils.sendHitRankBroadcast(context, columnId, response.delta_count);

                    }
                });
            }

            @Override
            public void onError(String e, int code) {
                super.onError(e, code);
                // One specific error code is handled like a success: the server's message is
                // shown, and the article is marked ranked so the label switches to sharing. Any
                // other code shows a generic failure toast and leaves the label on ranking.
                if (code == 53003) {
                    ToastUtil.showTextToast(context, e);
                    article.setRank_hited(true);
                    mRankView.setText("拉票");
                } else {
                    ToastUtil.showTextToast(context, "打榜失败");
                }

            }
        }).exe(columnId);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_player_title_view_red_boat;
    }

    /**
     * Wires each bound view. setOnClickListener replaces any earlier listener, so repeated setData
     * calls do not stack handlers. Views that are null are skipped.
     */
    private void bindClickListeners() {
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playerBuilder.getContext().onBackPressed();
                }
            });
        }
        // The logo and the name open the same column page and log the same event. The event is
        // logged even when the article has no column URL, but navigation is then skipped.
        if (ivColumn != null) {
            ivColumn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArticleAnalytics.trackArticleEvent(article, "点击进入栏目详情页", "800031", "ToDetailColumn", "");
                    if (!TextUtils.isEmpty(article.getColumn_url())) {
                        Nav.fromContext(DensityUtils.getContext()).to(article.getColumn_url());
                    }
                }
            });
        }
        if (tvColumn != null) {
            tvColumn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArticleAnalytics.trackArticleEvent(article, "点击进入栏目详情页", "800031", "ToDetailColumn", "");
                    if (!TextUtils.isEmpty(article.getColumn_url())) {
                        Nav.fromContext(DensityUtils.getContext()).to(article.getColumn_url());
                    }
                }
            });
        }
        if (ivFocus != null) {
            ivFocus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSubscribe();
                }
            });
        }
        // Sharing delegates to onMoreClick, which only acts if the hosting Context implements
        // MoreClickListener.
        if (ivShare != null) {
            ivShare.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMoreClick(v);
                }
            });
        }
        if (mRankView != null) {
            mRankView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label's text is the only record of which action it offers. That text is
                    // set by setData, the subscribe success path and requestRank, and any other
                    // text makes the click do nothing.
                    String action = mRankView.getText().toString();
                    if (TextUtils.equals(action, "打榜")) {
                        requestRank(v.getContext(), article.getColumn_id());
                        trackRankClick("A0061", "点击打榜", v.getContext());
                    } else if (TextUtils.equals(action, "拉票")) {
                        shareRank(mRankView, article);
                        trackRankClick("A0062", "点击拉票", v.getContext());
                    }
                }
            });
        }
    }

    /**
     * The "subscribe_success" action is used for both subscribe and unsubscribe, and the
     * "subscribe" extra tells them apart. The id is widened to long, so receivers must read it
     * with getLongExtra.
     */
    private void sendSubscribeBroadcast(boolean isSubscribed, int columnId) {
        Intent intent = new Intent("subscribe_success");
        intent.putExtra("subscribe", isSubscribed);
        intent.putExtra("id", (long) columnId);
        LocalBroadcastManager.getInstance(playerBuilder.getContext()).sendBroadcast(intent);
    }

    /**
     * Hides the column views, the subscribe toggle and the rank label, but leaves the back and
     * share buttons as they are.
     */
    @Override
    public void hide() {
        ivColumn.setVisibility(GONE);
        tvColumn.setVisibility(GONE);
        ivFocus.setVisibility(GONE);
        mRankView.setVisibility(GONE);
    }

    @Override
    public void show() {
        // A subscribed column shows the rank label when ranking is enabled, and the subscribe
        // toggle otherwise. This reads the flag from AppFeatureUtils, while setData reads it from
        // RankHelper.
        ivColumn.setVisibility(VISIBLE);
        tvColumn.setVisibility(VISIBLE);
        if (article.isColumn_subscribed()) {
            if (AppFeatureUtils.isColumnsRankEnabled()) {
                mRankView.setVisibility(View.VISIBLE);
            } else {
                ivFocus.setVisibility(VISIBLE);
            }
        } else {
            ivFocus.setVisibility(VISIBLE);
        }
    }

    /**
     * Sends a rank-click analytics event carrying the article's guid, column id and column name.
     * The label's click handler supplies a different event id and name for ranking and for vote
     * sharing.
     */
    public void trackRankClick(String event_id, String event_name, Context context) {
        new Analytics.AnalyticsBuilder(context, event_id, "", false)
                .setEventName(event_name).setObjectId(String.valueOf(article.getGuid()))
                .setPageType("新闻详情页")
                .setColumnId(String.valueOf(article.getColumn_id()))
                .setColumnName(article.getColumn_name())
                .setObjectType(ObjectType.C90).build().send();
    }

    /**
     * Shown after a successful subscribe to a column that is not yet ranked, and normal_column
     * picks the subscribe or follow wording. The left button only logs an event, while the right
     * button runs requestRank and logs a separate event.
     */
    public void showRankTipDialog(SubscribeResponse response) {
        String message;
        if (response.normal_column) {
            message = "订阅成功，来为它打榜，助它荣登榜首吧！";
        } else {
            message = "关注成功，来为它打榜，助它荣登榜首吧！";
        }
        RankTipDialog.Builder builder = new RankTipDialog.Builder()
                .setLeftText("取消").setRightText("打榜")
                .setMessage(message)
                .setLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new Analytics.AnalyticsBuilder(v.getContext(), "200037", "", false)
                                .setEventName("点击取消打榜")
                                .setPageType("弹框")
                                .build().send();
                    }
                }).setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestRank(v.getContext(), article.getColumn_id());
                        new Analytics.AnalyticsBuilder(v.getContext(), "200038", "", false)
                                .setEventName("点击继续打榜")
                                .setPageType("弹框")
                                .build().send();
                    }
                });
        RankTipDialog rankTipDialog = new RankTipDialog(getContext());
        rankTipDialog.bindData(builder);
        rankTipDialog.show();


    }

    /**
     * Builds a share payload for the column's ranking. Both the title and the text embed the
     * column name, and the target URL falls back to a fixed default address when the article has
     * no rank share URL.
     */
    public void shareRank(TextView tv, ArticleBean articleBean) {

        String shareTitle = String.format("我正在为起航号“%s”拉赞助力，快来和我一起为它加油！", articleBean.getColumn_name());
        String shareContent = String.format("点击查看起航号“%s”榜上排名", articleBean.getColumn_name());

        // The analytics fields use the same guid, column and object type as trackRankClick, taken
        // from the view's article rather than the articleBean parameter.
        OutSizeAnalyticsBean bean = OutSizeAnalyticsBean.getInstance()
                .setObjectID(String.valueOf(article.getGuid()))
                .setPageType("新闻详情页")
                .setColumn_id(String.valueOf(article.getColumn_id()))
                .setColumn_name(article.getColumn_name())
                .setObjectType(ObjectType.C90);

        final UmengShareBean shareBean = UmengShareBean.getInstance()
                .setSingle(false)
                .setAnalyticsBean(bean)
                .setCardPageType("卡片详情页")
                .setTitle(shareTitle)
                .setTextContent(shareContent)
                .setTargetUrl(TextUtils.isEmpty(articleBean.getRank_share_url()) ? "https://portal.example/" : articleBean.getRank_share_url())
                .setShareType("栏目")
                .setNewsCard(false)
                .setCardUrl(articleBean.getRank_card_url());
        if (!StringUtils.isEmpty(articleBean.getColumn_logo())) {
            shareBean.setImgUri(articleBean.getColumn_logo());
        } else {
            shareBean.setPicId(R.mipmap.ic_launcher);
        }
        shareBean.setPicId(R.mipmap.ic_launcher);
        // Only the copy-link item is handled here, and it copies the target URL chosen above. All
        // other share targets are left to ShareHelper.
        ShareHelper.newInstance().shareWithCallback(shareBean, new OnShareItemClickListener() {
            @Override
            public void onItemClick(View v, CUSTOM_SHARE_MEDIA share_media) {
                if (share_media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                    ShareHelper.copyToClipboard(shareBean.getTargetUrl());
                }
            }
        });

    }

    /**
     * A toast-only callback shared by both subscribe paths. subscribed holds the state before the
     * request, so true means the request unsubscribes. For example, a normal column with
     * subscribed false shows the subscribe-success text, while a non-normal column gets the follow
     * wording. Callers override onSuccess, call super first, and then update the view.
     */
    public static class SubscribeCallback extends EmptyLoadCallback<SubscribeResponse> {
        private Context context;
        private boolean subscribed;

        public SubscribeCallback(Context context, boolean subscribed) {
            this.context = context;
            this.subscribed = subscribed;
        }

        @Override
        public void onError(String e, int code) {
            super.onError(e, code);
            // Errors only show a generic toast and touch no view or article state, so the toggle
            // keeps its previous selection.
            ToastUtil.showTextToast(context, "操作失败");
        }

        @Override
        public void onSuccess(SubscribeResponse subscribeResponse) {
            String msg;
            if (subscribeResponse.normal_column) {
                msg = subscribed ? "取消订阅成功" : "订阅成功";
            } else {
                msg = subscribed ? "取消关注成功" : "关注成功";
            }
            ToastUtil.showTextToast(context, msg);
        }
    }

    /**
     * 分享更多点击
     */
    public void onMoreClick(View v) {
        // Nothing happens when the view's Context is not a MoreClickListener.
        if (v.getContext() instanceof MoreClickListener) {
            ((MoreClickListener) v.getContext()).onPlayControllerMoreClick(v);
        }
    }

    /**
     * Populates the title from the builder's article. If the column is subscribed and RankHelper
     * reports ranking enabled, the rank label shows the action matching the article's rank state.
     * Otherwise the subscribe toggle shows, and its selected state mirrors the subscription. Only
     * the chosen view is made visible here; the other keeps whatever visibility it already had.
     */
    @Override
    public void setData(DailyPlayerManager.Builder playerBuilder) {
        super.setData(playerBuilder);
        tvColumn.setText(article.getColumn_name());
        ivFocus.setSelected(article.isColumn_subscribed());
        if (article.isColumn_subscribed() && RankHelper.isColumnsRankEnabled()) {
            mRankView.setVisibility(View.VISIBLE);
            mRankView.setText(article.isRank_hited() ? "拉票" : "打榜");
        } else {
            ivFocus.setVisibility(VISIBLE);
        }
        ImageLoader.with(ivColumn)
                .load(article.getColumn_logo())
                .transform(new RoundedCornersTransformation(getContext(), 2))
                .into(ivColumn);

        // Listeners are bound last, so they run against views that are already populated.
        bindClickListeners();
    }
}
