/*
 * Title bar for the player that shows a column's logo and name, a subscribe toggle, and back and
 * share buttons, all fed from the article held by the parent title view. setData fills the views
 * from that article and then attaches the click listeners, so it must run before any tap is
 * handled; show and hide later switch the column views on and off. A tap on the toggle sends a
 * subscribe or unsubscribe request, and only on success are the article flag, the toggle's
 * selected state and a local broadcast updated together. share builds an analytics record and a
 * share payload from the same article and passes both to ShareHelper.
 */
package com.obribex.dailyplayer.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.R2;
import com.obribex.dailyplayer.api.ColumnSubscribeRequest;
import com.obribex.dailyplayer.bean.SubscribeResponse;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.utils.ArticleAnalytics;
import com.obribex.dailyplayer.utils.image.RoundedCornersTransformation;
import com.common.bridge.bean.ZBJTOpenAppShareMenuBean;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;

public class ColumnTitleView extends SuperTitleView {
    /**
     * Each of these fields is filled by the ColumnTitleView_ViewBinding constructor and set back
     * to null by its unbind.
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

    public ColumnTitleView(Context context) {
        super(context);
    }

    public ColumnTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColumnTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Hides the logo, the name and the subscribe toggle; the back and share buttons keep their
     * current visibility.
     */
    @Override
    public void hide() {
        ivColumn.setVisibility(GONE);
        tvColumn.setVisibility(GONE);
        ivFocus.setVisibility(GONE);
    }

    @Override
    public void show() {
        ivColumn.setVisibility(VISIBLE);
        tvColumn.setVisibility(VISIBLE);
        // An empty column id or "0" means there is no column to subscribe to, so the toggle stays
        // hidden; otherwise its selected state is refreshed from the article before it is shown.
        if (TextUtils.isEmpty(article.getColumn_id()) || TextUtils.equals("0", article.getColumn_id())) {
            ivFocus.setVisibility(GONE);
        } else {
            ivFocus.setSelected(article.isColumn_subscribed());
            ivFocus.setVisibility(VISIBLE);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_player_title_view_with_image;
    }

    /**
     * Returns without sharing when there is no article or it has no URL, because that URL is both
     * the share target and the copied link.
     */
    public void share() {
        if (article == null || TextUtils.isEmpty(article.getUrl()))
            return;

        // Analytics record for the share: numeric ids become strings by concatenating them with
        // "", and otherInfo carries the column id as relatedColumn along with an empty subject.
        OutSizeAnalyticsBean analyticsBean = OutSizeAnalyticsBean.getInstance()
                .setObjectID("" + article.getMlf_id())                  // 端内文章id
                .setObjectName(article.getDoc_title())                  // 端内文章 title
                .setObjectType(ObjectType.C01)
                .setUrl(article.getUrl())
                .setClassifyID("" + article.getChannel_id())            //端内栏目id
                .setClassifyName(article.getChannel_name())             //端内栏目名称
                .setColumn_id(String.valueOf(article.getColumn_id()))  //关联专栏id
                .setColumn_name(article.getColumn_name())               //专栏名称
                .setPageType("新闻详情页")
                .setOtherInfo(Analytics.newParams().put("relatedColumn", "" + article.getColumn_id()).put("subject", "").toString())
                .setSelfobjectID("" + article.getId());

        // A bean stored in ConfigStore under zjxw_js_share_bean, if present, supplies the menu
        // bean and marks the share as an update; without it the menu bean stays null and update
        // stays false.
        UmengShareBean jsShareBean = (UmengShareBean) ConfigStore.getInstance().get("zjxw_js_share_bean");
        ZBJTOpenAppShareMenuBean menuBean = null;
        boolean update = false;
        if (jsShareBean != null) {
            menuBean = jsShareBean.getBean();
            update = true;
        }

        // The image falls back to the article's first image (urlByIndex(0)) when getWechat_pic_url
        // is empty, and COPY_LINK is added as a custom item whose tap the listener below handles.
        ShareHelper.newInstance().shareWithCallback(
                UmengShareBean.getInstance()
                        .setSingle(false)
                        .setNewsCard(true)
                        .setBean(menuBean)
                        .setShareUpdate(update)
                        .setCardUrl(article.getCard_url())
                        .setArticleId(article.getId() + "")
                        .setImgUri(TextUtils.isEmpty(article.getWechat_pic_url()) ? article.urlByIndex(0) : article.getWechat_pic_url())
                        .setAnalyticsBean(analyticsBean)
                        .setTextContent(article.getSummary())
                        .setTitle(ShareHelper.getShareTitle(article))
                        .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                        .setTargetUrl(article.getUrl())
                        .setEventName("NewsShare")
                        .setShareType("文章"),
                new OnShareItemClickListener() {
                    @Override
                    public void onItemClick(View view, CUSTOM_SHARE_MEDIA type) {
                         // Only the copy-link item is acted on here; any other item type does
                         // nothing in this listener.
                         if (type == CUSTOM_SHARE_MEDIA.COPY_LINK)
                            ShareHelper.copyToClipboard(article.getUrl());
                    }
                });

        // The share click is tracked on every call that gets past the early return, whether or not
        // a target is chosen afterwards.
        ArticleAnalytics.trackShareClick();
    }

    @Override
    public void setData(DailyPlayerManager.Builder builder) {
        // The parent call comes first, and every line below reads the inherited article.
        super.setData(builder);
        tvColumn.setText(article.getColumn_name());
        ivFocus.setSelected(article.isColumn_subscribed());
        // Unlike show, this only hides the toggle for an empty or "0" column id and never makes it
        // visible, so otherwise the toggle keeps the visibility it already has.
        if (TextUtils.isEmpty(article.getColumn_id()) || TextUtils.equals("0", article.getColumn_id())) {
            ivFocus.setVisibility(GONE);
        }
        // The column logo is loaded with rounded corners, passing 2 to
        // RoundedCornersTransformation.
        ImageLoader.with(ivColumn).load(article.getColumn_logo()).transform(new RoundedCornersTransformation(getContext(), 2)).into(ivColumn);


        // Each setData call attaches the listeners again; setOnClickListener replaces any earlier
        // listener instead of stacking a second one.
        bindClickListeners();
    }


    private void bindClickListeners() {

        if (ivBack != null) {
            ivBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back goes through the player builder's context, whose onBackPressed handles
                    // it.
                    playerBuilder.getContext().onBackPressed();
                }
            });
        }

        if (ivColumn != null) {
            ivColumn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The logo and the name share this handler: the ToDetailColumn event is
                    // tracked on every tap, but navigation happens only when a column URL is set.
                    ArticleAnalytics.trackArticleEvent(article, "点击进入栏目详情页", "800031", "ToDetailColumn", "");
                    if (!TextUtils.isEmpty(article.getColumn_url())) {
                        Nav.fromContext(DensityUtils.getContext()).toUrl(article.getColumn_url());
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
                        Nav.fromContext(DensityUtils.getContext()).toUrl(article.getColumn_url());
                    }
                }
            });
        }

        if (ivFocus != null) {
            ivFocus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 栏目订阅操作
                    toggleSubscribe();
                }
            });
        }

        if (ivShare != null) {
            ivShare.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    share();
                }
            });
        }
    }

    /**
     * 栏目订阅
     */
    private void toggleSubscribe() {
        // The toggle's selected state, not the article flag, decides the direction: selected means
        // subscribed, so this tap unsubscribes.
        if (ivFocus.isSelected()) {
            // 将要执行取消订阅，
            ArticleAnalytics.trackArticleEvent(article, "订阅号取消订阅", "A0114", "SubColumn", "取消订阅");
            // isCancel true makes the callback's toast use cancel wording; the view is passed as
            // the request tag, and false is passed to exe to ask for an unsubscribe.
            new ColumnSubscribeRequest(new SubscribeCallback(playerBuilder.getContext(), true) {
                @Override
                public void onSuccess(SubscribeResponse subscribeResponse) {
                    super.onSuccess(subscribeResponse);
                    // State changes only after the request succeeds; on error the toggle and the
                    // article keep their old values, and only the failure toast appears.
                    article.setColumn_subscribed(false);
                    ivFocus.setSelected(false);
                    int id = 0;
                    try {
                        // A column id that is not a number leaves id at 0, so the broadcast still
                        // goes out: "12" sends 12, while "abc" or null sends 0.
                        id = (int) Integer.valueOf(article.getColumn_id());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sendSubscribeBroadcast(false, id);
                }
            }).setTag(this).exe(article.getColumn_id(), false);
        } else {
            // 将要执行订阅，
            ArticleAnalytics.trackArticleEvent(article, "订阅号订阅", "A0014", "SubColumn", "订阅");
            if (!ivFocus.isSelected()) {
                // Same flow as the branch above, with isCancel false and true passed to exe, so on
                // success the article and the toggle become subscribed.
                new ColumnSubscribeRequest(new SubscribeCallback(playerBuilder.getContext(), false) {
                    @Override
                    public void onSuccess(SubscribeResponse subscribeResponse) {
                        super.onSuccess(subscribeResponse);
                        article.setColumn_subscribed(true);
                        ivFocus.setSelected(true);
                        int id = 0;
                        try {
                            id = (int) Integer.valueOf(article.getColumn_id());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        sendSubscribeBroadcast(true, id);
                    }
                }).setTag(this).exe(article.getColumn_id(), true);
            }
        }
    }

    /**
     * 栏目订阅回调
     */
    public static class SubscribeCallback extends EmptyLoadCallback<SubscribeResponse> {
        /**
         * Shows the result toast: isCancel picks cancel or non-cancel wording, and the response's
         * normal_column flag picks subscribe wording over follow wording.
         */
        private Context mContext;
        private boolean isCancel;

        public SubscribeCallback(Context context, boolean isCancel) {
            this.mContext = context;
            this.isCancel = isCancel;
        }

        @Override
        public void onError(String errorMsg, int caseCode) {
            super.onError(errorMsg, caseCode);
            // Every error shows the same generic failure toast after the parent's handling.
            ToastUtil.showTextToast(mContext, "操作失败");
        }

        @Override
        public void onSuccess(SubscribeResponse bean) {
            // A null response shows no toast, but the subclasses in this view still update their
            // state after calling this.
            if (bean != null) {
                String msg;
                if (bean.normal_column) {
                    msg = (isCancel) ? "取消订阅成功" : "订阅成功";
                } else {
                    msg = (isCancel) ? "取消关注成功" : "关注成功";
                }
                ToastUtil.showTextToast(mContext, msg);
            }
        }
    }

    private void sendSubscribeBroadcast(boolean subScribeResult, int columnId) {
        // Receivers of the subscribe_success action get the new state under "subscribe" and the
        // column id widened to long under "id"; LocalBroadcastManager delivers it only inside the
        // app.
        Intent intent = new Intent("subscribe_success");
        intent.putExtra("subscribe", subScribeResult);
        intent.putExtra("id", (long) columnId);
        LocalBroadcastManager.getInstance(playerBuilder.getContext()).sendBroadcast(intent);
    }
}
