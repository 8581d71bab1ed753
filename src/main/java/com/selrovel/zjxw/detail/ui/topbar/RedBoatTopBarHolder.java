/*
 * Drives the top bar of an article detail page: the column name and logo, the subscribe toggle,
 * the rank button, the audio toggle, the share menu and back. bindData must run before any tap,
 * because it stores the draft that every handler reads. It also sets the initial visible and
 * selected states. The constructor attaches a playback listener and a local "subscribe_success"
 * receiver, and unregisterReceiver removes both. The subscribe view's selected state serves as the
 * subscribed flag. Each change is broadcast with from "detail" and is received back by this
 * holder's SubscribeSyncHandler. A rank request goes through RankResponseCallback, and on success
 * RankSuccessTask marks the article as ranked and relabels rankActionView.
 */
package com.selrovel.zjxw.detail.ui.topbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.account.PromoteRankRequest;
import cn.torvavel.news.biz.core.callback.ShowHideCallback;
import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.data.news.SubscribeResponse;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.task.ColumnSubscribeTask;
import cn.torvavel.news.biz.core.ui.dialog.RankTipDialog;
import cn.torvavel.news.biz.core.ui.toolsbar.holder.TopBarViewHolder;
import cn.torvavel.news.biz.core.utils.AppFeatureUtils;

import com.obribex.dailyplayer.audio.AudioPlaybackManager;
import com.obribex.dailyplayer.audio.PlayerControl;
import com.common.bridge.JSCallback;
import com.common.bridge.bean.ZBJTOpenAppShareMenuBean;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.StringUtils;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.analytics.IntentCallbacks;
import com.selrovel.zjxw.detail.analytics.SubscribeCallback;
import com.selrovel.zjxw.detail.receiver.SubscribeReceiver;
import com.selrovel.zjxw.detail.utils.DetailAnalyticsHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;

public class RedBoatTopBarHolder extends TopBarViewHolder implements View.OnClickListener {

    /**
     * Null until bindData runs. Most handlers check it for null first, and RankSuccessTask sets
     * rank_hited on its article after a successful rank.
     */
    DraftDetailBean draft;
    private JSCallback jsCallback;
    private AppCompatActivity hostActivity;
    private TextView columnNameView;
    private ImageView columnIconView;
    /**
     * Selected means the column is subscribed. Clicks flip it, broadcasts sync it, and bindData
     * seeds it from isColumn_subscribed.
     */
    private ImageView subscribeView;
    //  打榜按钮
    TextView rankActionView;
    private View audioView;
    private ImageView moreView;
    /**
     * Both are kept as fields so that unregisterReceiver can remove the same instances the
     * constructor registered.
     */
    private SubscribeReceiver subscribeReceiver;
    private PlaybackStateListener playbackListener;

    public RedBoatTopBarHolder(ViewGroup parent, Activity activity) {
        super(parent, activity);
        this.hostActivity = (AppCompatActivity) activity;
        columnNameView = (TextView) findView(R.id.column_name);
        columnNameView.setOnClickListener(this);
        columnIconView = (ImageView) findView(R.id.column_icon);
        columnIconView.setOnClickListener(this);
        subscribeView = (ImageView) findView(R.id.subscribe);
        subscribeView.setOnClickListener(this);
        rankActionView = (TextView) findView(R.id.rank_action_view);
        rankActionView.setOnClickListener(this);
        audioView = findView(R.id.audio);
        audioView.setOnClickListener(this);
        moreView = (ImageView) findView(R.id.iv_top_more);
        moreView.setOnClickListener(this);
        findView(R.id.iv_top_bar_back).setOnClickListener(this);

        playbackListener = new PlaybackStateListener();
        // Registered here and removed only in unregisterReceiver, so audio callbacks can reach
        // this holder until that call.
        AudioPlaybackManager.getInstance().addListener(playbackListener);

        subscribeReceiver = new SubscribeReceiver(new SubscribeSyncHandler());
        // Listens for the same action that sendSubscribeBroadcast sends, so this holder also
        // receives its own subscribe changes.
        LocalBroadcastManager.getInstance(DensityUtils.getContext()).registerReceiver(subscribeReceiver, new IntentFilter("subscribe_success"));
    }

    /**
     * The "from" extra set to "detail" lets SubscribeSyncHandler skip its visibility reset for
     * changes made here. Long.parseLong throws NumberFormatException if the column id is not a
     * decimal number.
     */
    private void sendSubscribeBroadcast(Context context, boolean isSubscribed, String columnId) {
        Intent intent = new Intent("subscribe_success");
        intent.putExtra("subscribe", isSubscribed);
        intent.putExtra("id", Long.parseLong(columnId));
        intent.putExtra("from", "detail");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * A linear scan of the shared playlist by id. A null or empty playlist gives false, which
     * keeps the audio button hidden in bindData.
     */
    private boolean isInPlaylist(String articleId) {
        List<ArticleBean> list = AudioPlaybackManager.getSharedPlaylist();
        if (list != null && list.size() > 0) {
            for (ArticleBean articleBean : list) {
                if (TextUtils.equals(articleBean.getId(), articleId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_detail_layout_top_redboat;
    }

    /**
     * Needs a non-null draft, because the object and column fields are read from its article
     * without a check. It is called from onRankClick and showRankShare after their own checks.
     */
    public void trackClick(String eventId, String eventName, Context context) {
        new Analytics.AnalyticsBuilder(context, eventId, "", false)
                .setEventName(eventName)
                .setObjectId(String.valueOf(draft.getArticle().getGuid()))
                .setPageType("新闻详情页")
                .setColumnId(String.valueOf(draft.getArticle().getColumn_id()))
                .setColumnName(draft.getArticle().getColumn_name())
                .setObjectType(ObjectType.C90)
                .build()
                .send();
    }


    /**
     * 点击打榜
     *
     * @param context
     * @param columnId
     */
    private void requestRank(Context context, String columnId) {
        // The callback carries this holder, so on success RankSuccessTask can update draft and
        // rankActionView. The column id is sent as the request argument.
        new PromoteRankRequest(new RankResponseCallback(this, context, columnId)).exe(columnId);
    }

    /**
     * 打榜弹框
     *
     * @param model
     */
    public void showRankDialog(SubscribeResponse model) {
        // Shown only after a successful subscribe, when ranking is enabled and the article is not
        // ranked yet. The message text depends on model.normal_column. The left button only logs
        // the cancel, while the right button sends the rank request for the bound column and logs
        // it.
        RankTipDialog.Builder builder = new RankTipDialog.Builder()
                .setLeftText("取消")
                .setRightText("打榜")
                .setMessage(model.normal_column ? "订阅成功，来为它打榜，助它荣登榜首吧！" : "关注成功，来为它打榜，助它荣登榜首吧！")
                .setLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new Analytics.AnalyticsBuilder(v.getContext(), "200037", "", false)
                                .setEventName("点击取消打榜")
                                .setPageType("弹框")
                                .build()
                                .send();
                    }
                })
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the column id from draft at click time, not when the dialog was
                        // built.
                        requestRank(v.getContext(), draft.getArticle().getColumn_id());
                        new Analytics.AnalyticsBuilder(v.getContext(), "200038", "", false)
                                .setEventName("点击继续打榜")
                                .setPageType("弹框")
                                .build()
                                .send();
                    }
                });

        // Built on the host activity, which the constructor has already cast to AppCompatActivity.
        RankTipDialog rankTipDialog = new RankTipDialog(hostActivity);
        rankTipDialog.bindData(builder);
        rankTipDialog.show();
    }


    /**
     * Always logs the event once an article is bound, but navigates only when column_url is
     * non-empty. Nav is opened from DensityUtils.getContext(), not from the activity.
     */
    public void openColumnDetail() {
        if (draft != null && draft.getArticle() != null) {
            DetailAnalyticsHelper.getInstance()
                    .trackEvent(
                            draft,
                            "点击进入栏目详情页",
                            "800031",
                            "ToDetailColumn",
                            ""
                    );
            if (!TextUtils.isEmpty(draft.getArticle().getColumn_url())) {
                Nav.fromContext(DensityUtils.getContext())
                        .openUrl(draft.getArticle().getColumn_url());
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Returns at once when ClickGuard.isFastClick() reports true, so no branch below runs for
        // that tap.
        if (ClickGuard.isFastClick()) return;
        if (v.getId() == R.id.rank_action_view) {
            onRankClick((TextView) v);
        } else if (v.getId() == R.id.iv_top_more) {
            openShareMenu();
        } else if (v.getId() == R.id.subscribe) {
            toggleSubscribe(v);
        } else if (v.getId() == R.id.column_name || v.getId() == R.id.column_icon) {
            openColumnDetail();
        } else if (v.getId() == R.id.iv_top_bar_back) {
            if (draft != null && draft.getArticle()!=null) {
                DetailAnalyticsHelper.getInstance()
                        .trackBack(draft);
            }
            // Finishes the activity even when no draft is bound. Only the back event logging
            // depends on the draft.
            hostActivity.finish();
        } else if (v.getId() == R.id.audio) {
            toggleAudio(v);
        }
    }

    public void unregisterReceiver(Context context) {
        // This pairs with the constructor's registrations. Until it runs, the receiver and the
        // audio listener keep this holder reachable.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(subscribeReceiver);
        AudioPlaybackManager.getInstance().removeListener(playbackListener);
    }

    public void openShareMenu() {
        if (draft != null && draft.getArticle() != null) {
            DetailAnalyticsHelper.getInstance()
                    .trackShareMenu(draft);
            OutSizeAnalyticsBean outSizeBean =
                    OutSizeAnalyticsBean.getInstance()
                            .setObjectID(String.valueOf(draft.getArticle().getGuid()))
                            .setObjectName(draft.getArticle().getDoc_title())
                            .setObjectType(ObjectType.C01)
                            .setClassifyID("" + draft.getArticle().getChannel_id())
                            .setClassifyName(draft.getArticle().getChannel_name())
                            .setColumn_id(String.valueOf(draft.getArticle().getColumn_id()))
                            .setColumn_name(draft.getArticle().getColumn_name())
                            .setUrl(draft.getArticle().getUrl())
                            .setPageType("新闻详情页")
                            .setOtherInfo(Analytics.newParams().addParam("relatedColumn", draft.getArticle().getColumn_id() + "").addParam("subject", "").toString())
                            .setSelfobjectID(String.valueOf(draft.getArticle().getId()));  //自有id
            // The defaults are no menu bean, no update and no JS callback. They change only when
            // the config store holds a share bean under "zjxw_js_share_bean".
            ZBJTOpenAppShareMenuBean menuBean = null;
            boolean shareUpdate = false;
            JSCallback jsCallback = null;
            UmengShareBean bean = (UmengShareBean) ConfigStore.getInstance().get("zjxw_js_share_bean");
            if (bean != null) {
                shareUpdate = true;
                menuBean = bean.getBean();
                // This local variable shadows the field, so the holder's JS callback is passed on
                // only in the config-bean case.
                jsCallback = this.jsCallback;
            }
            // The image is wechat_pic_url when it is non-empty, else the article's first picture.
            // The favorite state comes from isFollowed at the moment the menu opens.
            UmengShareBean shareBean = UmengShareBean.getInstance()
                    .setSingle(false)
                    .setNewsCard(true)
                    .setBean(menuBean)
                    .setShareUpdate(shareUpdate)
                    .setJsCallback(jsCallback)
                    .setCardUrl(draft.getArticle().getCard_url())
                    .setArticleId(draft.getArticle().getId() + "")

                    .setImgUri(TextUtils.isEmpty(draft.getArticle().getWechat_pic_url()) ? draft.getArticle().getFirstPic() : draft.getArticle().getWechat_pic_url())
                    .setTextContent(hostActivity.getString(R.string.module_detail_share_content_from))
                    .setTitle(draft.getArticle().getDoc_title())
                    .setTargetUrl(draft.getArticle().getUrl())
                    .setAnalyticsBean(outSizeBean)
                    .setEventName("NewsShare")
                    .setFavorite(draft.getArticle().isFollowed())
                    .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK, CUSTOM_SHARE_MEDIA.FAVORITE, CUSTOM_SHARE_MEDIA.HELP_FEEDBACK)
                    .setShareType("文章");
            // Only COPY_LINK and FAVORITE are handled in this listener. COPY_LINK copies the
            // article URL, and FAVORITE toggles the favorite state through ShareHelper.
            ShareHelper.newInstance().shareWithCallback(shareBean, new OnShareItemClickListener() {
                @Override
                public void onItemClick(View v, CUSTOM_SHARE_MEDIA share_media) {
                    if (share_media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                        ShareHelper.copyToClipboard(draft.getArticle().getUrl());
                    } else if (share_media == CUSTOM_SHARE_MEDIA.FAVORITE) {
                        ShareHelper.toggleFavorite(v, String.valueOf(draft.getArticle().getId()), draft.getArticle().getUrl(),
                                new ShowHideCallback() {
                                    @Override
                                    public void onShow() {

                                    }

                                    @Override
                                    public void onHide() {
                                        // Sets the article as followed once the favorite UI hides,
                                        // so the next menu opened starts with setFavorite(true).
                                        draft.getArticle().setFollowed(true);
                                    }
                                });
                    }
                }
            });
        }
    }

    /**
     * 切换音频播放状态
     *
     * @param v
     */
    public void toggleAudio(View v) {
        // The event id is taken before the toggle: a selected button, meaning playing, logs A0042
        // and pauses, while an unselected one logs A0041 and starts playback. The draft is
        // dereferenced without a check, so bindData must have run first.
        String eventId = v.isSelected() ? "A0042" : "A0041";
        if (v.isSelected()) {
            AudioPlaybackManager.getInstance().pauseAndNotify();
        } else {
            // Resumes in place only when the player's current item is this article. Otherwise
            // loadAudioPlaylist rebuilds the list and seeks to this article.
            ArticleBean current = AudioPlaybackManager.getInstance().getArticleAt(AudioPlaybackManager.getInstance().getCurrentIndex());
            if (current != null && TextUtils.equals(current.getId(), draft.getArticle().getId())) {
                AudioPlaybackManager.getInstance().playAndNotify();
            } else {
                loadAudioPlaylist();
            }
        }

        // Reads the current item again after the toggle. The event is sent only if an item exists
        // at that index.
        ArticleBean article = AudioPlaybackManager.getInstance().getArticleAt(AudioPlaybackManager.getInstance().getCurrentIndex());

        if (article != null) {
            Analytics.create(v.getContext(), eventId, "新闻详情页", false)
                    .setObjectId(String.valueOf(article.getGuid()))
                    .setSelfObjectId(String.valueOf(article.getId()))
                    .setObjectShortName(article.getDoc_title())
                    .setLinkUrl(article.getUrl())
                    .setChannelClassId(article.getChannel_id())
                    .setChannelClassName(article.getChannel_name())
                    .setColumnId(article.getColumn_id())
                    .setColumnName(article.getColumn_name())
                    .setObjectTypeCode("C51")
                    .build().send();
        }
    }

    /**
     * An article that is already ranked goes to the share path. Otherwise a rank request is sent
     * and A0061 is logged; the button label changes only when RankSuccessTask runs.
     */
    public void onRankClick(TextView v) {
        if (draft != null && draft.getArticle() != null) {
            ArticleBean articleBean = draft.getArticle();
            if (articleBean.isRank_hited()) {
                showRankShare(v, articleBean);
            } else {
                requestRank(v.getContext(), draft.getArticle().getColumn_id());
                trackClick("A0061", "点击打榜", v.getContext());
            }
        }
    }

    /**
     * 已打榜弹出分享
     *
     * @param t
     */
    public void showRankShare(TextView t, ArticleBean mArticle) {
        // Both texts embed the column name through %s. An empty rank_share_url falls back to the
        // fixed URL below.
        String title = String.format("我正在为起航号“%s”拉赞助力，快来和我一起为它加油！", mArticle.getColumn_name());
        String text = String.format("点击查看起航号“%s”榜上排名", mArticle.getColumn_name());
        final String rankShareUrl = TextUtils.isEmpty(mArticle.getRank_share_url()) ? "https://portal.example/" : mArticle.getRank_share_url();
        OutSizeAnalyticsBean outSizeBean =
                OutSizeAnalyticsBean.getInstance()
                        .setObjectID(String.valueOf(draft.getArticle().getGuid()))
                        .setPageType("新闻详情页")
                        .setColumn_id(String.valueOf(draft.getArticle().getColumn_id()))
                        .setColumn_name(draft.getArticle().getColumn_name())
                        .setObjectType(ObjectType.C90);
        UmengShareBean shareBean = UmengShareBean.getInstance()
                .setSingle(false)
                .setAnalyticsBean(outSizeBean)
                .setCardPageType("卡片详情页")
                .setTitle(title)
                .setTextContent(text)
                .setTargetUrl(rankShareUrl)
                .setShareType("栏目")
                .setNewsCard(false)
                .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                .setCardUrl(mArticle.getRank_card_url());
        if (!StringUtils.isEmpty(mArticle.getColumn_logo())) {
            shareBean.setImgUri(mArticle.getColumn_logo());
        } else {
            shareBean.setPicId(R.mipmap.ic_launcher);
        }
        shareBean.setPicId(R.mipmap.ic_launcher);
        // COPY_LINK copies rankShareUrl, so it copies the fallback URL when the article has none.
        ShareHelper.newInstance().shareWithCallback(shareBean, new OnShareItemClickListener() {
            @Override
            public void onItemClick(View v, CUSTOM_SHARE_MEDIA share_media) {
                if (share_media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                    ShareHelper.copyToClipboard(rankShareUrl);
                }
            }
        });
        trackClick("A0062", "点击拉票", t.getContext());
    }


    /**
     * 订阅点击响应
     *
     * @param anchorView
     */
    public void toggleSubscribe(View anchorView) {
        //统计判断
        if (draft != null && draft.getArticle() != null) {
            // The event name, id and label are all chosen from the current selected state. For
            // example, when the view is selected, the values are the unsubscribe text, "A0114" and
            // the cancel label.
            DetailAnalyticsHelper.getInstance()
                    .trackEvent(
                            draft,
                            subscribeView.isSelected() ? "订阅号取消订阅" : "订阅号订阅",
                            subscribeView.isSelected() ? "A0114" : "A0014",
                            "SubColumn",
                            subscribeView.isSelected() ? "取消订阅" : "订阅"
                    );
            //取消订阅
            if (subscribeView.isSelected()) {
                // Unsubscribe path. On success the selection flips to false, and the new state is
                // broadcast with the column id.
                new ColumnSubscribeTask(new SubscribeCallback(anchorView.getContext(), subscribeView.isSelected()) {
                    @Override
                    public void onSuccess(SubscribeResponse response) {
                        super.onSuccess(response);
                        subscribeView.setSelected(!subscribeView.isSelected());
                        sendSubscribeBroadcast(anchorView.getContext(), subscribeView.isSelected(), draft.getArticle().getColumn_id());
                    }

                }).setTag(this).exe(draft.getArticle().getColumn_id(), !subscribeView.isSelected());
            } else {
                //关注
                if (!subscribeView.isSelected()) {
                    // Subscribe path, requested with !isSelected(), which is true here. When
                    // ranking is enabled, the rank button replaces the subscribe button.
                    // super.onSuccess is skipped when the rank dialog is shown instead.
                    new ColumnSubscribeTask(new SubscribeCallback(anchorView.getContext(), !subscribeView.isSelected()) {
                        @Override
                        public void onSuccess(SubscribeResponse response) {
                            //未打榜时弹框询问，已打榜直接显示拉票
                            if (AppFeatureUtils.isRankEnabled()) {
                                if (!draft.getArticle().isRank_hited()) {
                                    showRankDialog(response);
                                } else {
                                    super.onSuccess(response);
                                    rankActionView.setText("拉票");
                                }
                                rankActionView.setVisibility(View.VISIBLE);
                                subscribeView.setVisibility(View.INVISIBLE);
                            } else {
                                super.onSuccess(response);
                            }
                            // Runs on every success path. The flip happens after the rank branch,
                            // so isSelected() above still read the old, unsubscribed state.
                            subscribeView.setSelected(!subscribeView.isSelected());
                            sendSubscribeBroadcast(anchorView.getContext(), subscribeView.isSelected(), draft.getArticle().getColumn_id());
                        }
                    }).setTag(this).exe(draft.getArticle().getColumn_id(), !subscribeView.isSelected());
                }
            }
        }
    }

    /**
     * Does nothing when the shared playlist is null or empty. With no scheduler set, the chain
     * runs on the calling thread.
     */
    public void loadAudioPlaylist() {
        if (AudioPlaybackManager.getInstance().getSharedPlaylist() != null && AudioPlaybackManager.getInstance().getSharedPlaylist().size() > 0) {
            Observable.fromIterable(AudioPlaybackManager.getInstance().getSharedPlaylist())
                    .filter(new Predicate<ArticleBean>() {
                        @Override
                        public boolean test(ArticleBean bean) throws Exception {
                            // Drops entries that have no audio URL, so the indices below refer to
                            // the filtered list and not to the shared playlist.
                            return !TextUtils.isEmpty(bean.getAudio_url());
                        }
                    })
                    .toList()
                    .subscribe(new Consumer<List<ArticleBean>>() {
                        @Override
                        public void accept(List<ArticleBean> list) throws Exception {
                            AudioPlaybackManager.getInstance().playList(list);
                            // wantPosition stays -1 when this article is not in the filtered list.
                            // In that case the list is loaded but nothing is started. For example,
                            // in [a, this, b] the position is 1.
                            int wantPosition = -1;
                            for (int i = 0; i < list.size(); i++) {
                                if (TextUtils.equals(list.get(i).getId(), draft.getArticle().getId())) {
                                    wantPosition = i;
                                    break;
                                }
                            }
                            if (wantPosition != -1) {
                                AudioPlaybackManager.getInstance().playAt(wantPosition);
                                AudioPlaybackManager.getInstance().playAndNotify();
                            }
                        }
                    });
        }
    }

    /**
     * The model must be non-null, since its article is read without a check.
     */
    public void bindData(boolean hasAudio, DraftDetailBean model) {
        this.draft = model;
        ArticleBean article = model.getArticle();

        //设置音频显隐
        if (!TextUtils.isEmpty(article.getAudio_url()) && hasAudio && isInPlaylist(article.getId())) {
            audioView.setVisibility(View.VISIBLE);
        } else {
            audioView.setVisibility(View.GONE);
        }
        // The button is selected only when the player's current item is this article and
        // isPlaying() is true. A current index of -1 leaves it unselected.
        if (AudioPlaybackManager.getInstance().getCurrentIndex() != -1) {
            ArticleBean current = AudioPlaybackManager.getInstance().getArticleAt(AudioPlaybackManager.getInstance().getCurrentIndex());
            if (current != null && TextUtils.equals(current.getId(), draft.getArticle().getId())) {
                audioView.setSelected(AudioPlaybackManager.getInstance().isPlaying());
            } else {
                audioView.setSelected(false);
            }
        } else {
            audioView.setSelected(false);
        }
        //设置栏目订阅信息
        boolean showColumn = !TextUtils.isEmpty(article.getColumn_name());
        // The subscribe view shows only when the column name is non-empty, and its selection
        // always mirrors isColumn_subscribed.
        subscribeView.setVisibility(showColumn ? View.VISIBLE : View.GONE);
        subscribeView.setSelected(article.isColumn_subscribed());
        if (showColumn) {
            columnNameView.setText(article.getColumn_name());
            ImageLoader.with(columnIconView)
                    .load(article.getColumn_logo())
                    .placeholder(R.mipmap.ic_top_bar_redboat_icon)
                    .error(R.mipmap.ic_top_bar_redboat_icon)
                    .centerCrop()
                    .n1(columnIconView);

            //  若已订阅，则显示打榜，即订阅显示gone，赞助显示visible
            if (article.isColumn_subscribed() && AppFeatureUtils.isRankEnabled()) {
                // For a subscribed column with ranking enabled, the rank button replaces the
                // subscribe button. Its label depends on rank_hited.
                subscribeView.setVisibility(View.GONE);
                rankActionView.setVisibility(View.VISIBLE);
                rankActionView.setText(article.isRank_hited() ? "拉票" : "打榜");
            }
        }
    }

    public void setJsCallback(JSCallback jsCallback) {
        // Used only by openShareMenu, and only when the config store holds a share bean.
        this.jsCallback = jsCallback;
    }

    public void hideActions() {
        // Hides only the subscribe and more views. The rank and audio buttons keep their current
        // visibility.
        subscribeView.setVisibility(View.GONE);
        moreView.setVisibility(View.GONE);
    }

    /**
     * Only onPlayWhenReadyChanged and onWindowChanged change the view. The other callbacks are
     * empty.
     */
    private class PlaybackStateListener implements PlayerControl.PlayerListener {


        @Override
        public void onPlayingChanged(boolean playing) {

        }

        @Override
        public void onPlayWhenReadyChanged(final boolean playWhenReady) {
            // The view change is posted through runOnUiThread. The selection follows playWhenReady
            // only while the current item is this article.
            DensityUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (draft != null && draft.getArticle() != null) {
                        ArticleBean current = AudioPlaybackManager.getInstance().getArticleAt(AudioPlaybackManager.getInstance().getCurrentIndex());
                        if (current != null && TextUtils.equals(current.getId(), draft.getArticle().getId())) {
                            audioView.setSelected(playWhenReady);
                        } else {
                            audioView.setSelected(false);
                        }
                    }
                }
            });
        }

        @Override
        public void onProgress(long current, long duration) {

        }

        @Override
        public void onPlaylistChanged() {

        }

        @Override
        public void onWindowChanged(int window) {
            // Returns early before bindData, since draft is still null then.
            if (draft == null) {
                return;
            }
            ArticleBean current = AudioPlaybackManager.getInstance().getArticleAt(window);
            if (current != null && TextUtils.equals(current.getId(), draft.getArticle().getId())) {
                // Selects the button whenever the new window's item is this article. This uses the
                // window index passed in, and it does not check whether playback is running.
                audioView.setSelected(true);
            } else {
                audioView.setSelected(false);
            }
        }

    }

    private class SubscribeSyncHandler implements IntentCallbacks.SubscribeSyncCallback {

        @Override
        public void subscribeSync(Intent param) {
            if (param != null && !TextUtils.isEmpty(param.getAction()) && "subscribe_success".equals(param.getAction())) {
                // A missing id defaults to 0. The match compares the id's decimal string with the
                // column id, so id 123 matches "123" but not "0123".
                long id = param.getLongExtra("id", 0);
                boolean subscribe = param.getBooleanExtra("subscribe", false);
                // Any broadcast for this column syncs the selected state, including this holder's
                // own broadcasts.
                if (draft != null && draft.getArticle() != null
                        && TextUtils.equals(String.valueOf(id), draft.getArticle().getColumn_id())) {
                    subscribeView.setSelected(subscribe);
                }

                //取消订阅
                if (!TextUtils.equals(param.getStringExtra("from"), "detail") && !subscribe
                        && draft != null && draft.getArticle() != null
                        && TextUtils.equals(String.valueOf(id), draft.getArticle().getColumn_id())) {
                    // Runs only for an unsubscribe sent from somewhere other than "detail". It
                    // shows the subscribe button again and hides the rank button.
                    subscribeView.setVisibility(View.VISIBLE);
                    rankActionView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
