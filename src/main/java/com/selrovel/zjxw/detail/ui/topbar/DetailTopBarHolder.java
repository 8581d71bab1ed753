/*
 * Drives the top toolbar of an article detail page. It binds the column name, logo, subscribe,
 * share, audio and back views, and routes their clicks through onClick to the column, share,
 * subscribe, close and audio actions. updateData is expected to run first, since it stores the
 * draft that most actions read and decides which views show. The holder also listens to the shared
 * AudioPlaybackManager to keep the audio button's selected state in step with playback. It listens
 * to a local "subscribe_success" broadcast to keep the subscribe button in step with subscribe
 * changes, and unregisterReceivers removes both registrations.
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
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
import cn.torvavel.news.biz.core.ui.toolsbar.holder.TopBarViewHolder;

import com.obribex.dailyplayer.audio.AudioPlaybackManager;
import com.obribex.dailyplayer.audio.PlayerControl;
import com.common.bridge.JSCallback;
import com.common.bridge.bean.ZBJTOpenAppShareMenuBean;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.analytics.IntentCallbacks;
import com.selrovel.zjxw.detail.analytics.SubscribeCallback;
import com.selrovel.zjxw.detail.receiver.SubscribeReceiver;
import com.selrovel.zjxw.detail.utils.DetailAnalyticsHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;

/**
 * 描述：详情页顶部工具栏
 */

public class DetailTopBarHolder extends TopBarViewHolder implements View.OnClickListener {
    private TextView columnNameView;
    private ImageView columnIconView;
    private ImageView shareView;
    private ImageView subscribeView; // 关注按钮
    private View columnContainer;
    /**
     * Set by updateData and null before then. openColumn, shareArticle, finishPage and the audio
     * callbacks check for null, while toggleSubscribe, toggleAudio and playAudioList expect
     * updateData to have run.
     */
    private DraftDetailBean draft;
    /**
     * Registered in the constructor for the "subscribe_success" action and kept so
     * unregisterReceivers can remove the same instance.
     */
    private SubscribeReceiver subscribeReceiver;
    private ImageView audioView;
    /**
     * Kept so unregisterReceivers can remove the same listener instance from the singleton
     * manager.
     */
    private AudioPlayerListener audioListener;
    /**
     * Kept so finishPage can close the hosting activity.
     */
    private Activity activity2;
    /**
     * Set through setJsCallback2 and passed to the share sheet only while a JS share bean is
     * stored in ConfigStore.
     */
    private JSCallback jsCallback;

    public DetailTopBarHolder(ViewGroup parent, Activity activity) {
        super(parent, activity);

        activity2 = activity;
        columnNameView = (TextView) findView(R.id.column_name);
        columnIconView = (ImageView) findView(R.id.column_icon);
        columnNameView.setOnClickListener(this);
        columnIconView.setOnClickListener(this);
        shareView = (ImageView) findView(R.id.share);
        shareView.setOnClickListener(this);
        subscribeView = (ImageView) findView(R.id.subscribe);
        subscribeView.setOnClickListener(this);
        columnContainer = findView(R.id.column_container);

        audioView = (ImageView) findView(R.id.audio);
        audioView.setOnClickListener(this);

        audioListener = new AudioPlayerListener();
        // The manager is a singleton, so this registration outlives the view unless
        // unregisterReceivers removes it.
        AudioPlaybackManager.getInstance().addListener(audioListener);

        findView(R.id.iv_top_bar_back).setOnClickListener(this);

        subscribeReceiver = new SubscribeReceiver(new SubscribeSyncListener());
        // Receives the broadcasts built by sendSubscribeBroadcast, including this holder's own, so
        // subscribe changes made elsewhere reach this button.
        LocalBroadcastManager.getInstance(DensityUtils.getContext()).registerReceiver(subscribeReceiver, new IntentFilter("subscribe_success"));
    }

    private class AudioPlayerListener implements PlayerControl.PlayerListener {
        @Override
        public void onPlayingChanged(boolean isPlaying) {
        }

        @Override
        public void onPlayWhenReadyChanged(final boolean isPlaying) {
            // Playback callbacks may arrive off the main thread, so the view update is posted to
            // the UI thread.
            DensityUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int currentIndex = AudioPlaybackManager.getInstance().getCurrentIndex();
                    ArticleBean article = AudioPlaybackManager.getInstance().getArticleAt(currentIndex);
                    // The button is selected only when the manager's current item is this page's
                    // article and playback is on; for example, playing a different article leaves
                    // it unselected.
                    if (draft != null && draft.getArticle() != null && article != null && TextUtils.equals(article.getId(), draft.getArticle().getId())) {
                        if (isPlaying) {
                            audioView.setSelected(true);
                        } else {
                            audioView.setSelected(false);
                        }
                    } else {
                        audioView.setSelected(false);
                    }
                }
            });

        }

        @Override
        public void onProgress(long position, long bufferedPosition) {
        }

        @Override
        public void onPlaylistChanged() {
        }

        @Override
        public void onWindowChanged(int index) {
            // Unlike onPlayWhenReadyChanged, this runs on the calling thread and selects the
            // button whenever the new current item is this article, without looking at play state.
            if (draft == null) return;
            ArticleBean articleBean = AudioPlaybackManager.getInstance().getArticleAt(index);
            if (articleBean != null && TextUtils.equals(articleBean.getId(), draft.getArticle().getId())) {
                audioView.setSelected(true);
            } else {
                audioView.setSelected(false);
            }
        }
    }

    /**
     * Linear scan of the shared playlist by article id; a null or empty playlist yields false.
     */
    private boolean isInPlayList(String id) {
        List<ArticleBean> list = AudioPlaybackManager.getSharedPlaylist();
        if (list == null || list.size() <= 0) return false;
        for (ArticleBean bean : list) {
            if (TextUtils.equals(bean.getId(), id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_detail_layout_top_bar_detail;
    }

    /**
     * 打开栏目
     */
    private void openColumn() {
        // Does nothing until a draft with an article is set; the analytics event is sent even when
        // the column URL is empty and no navigation follows.
        if (draft == null || draft.getArticle() == null) return;
        DetailAnalyticsHelper.getInstance().trackEvent(draft, "点击进入栏目详情页", "800031", "ToDetailColumn", "");

        if (!TextUtils.isEmpty(draft.getArticle().getColumn_url()))
            Nav.from(DensityUtils.getContext()).to(draft.getArticle().getColumn_url());


    }

    /**
     * 分享
     */

    private void shareArticle(View v) {
        // Sharing needs an article URL; without one, neither the share sheet nor any analytics is
        // produced.
        if (draft == null || draft.getArticle() == null || TextUtils.isEmpty(draft.getArticle().getUrl()))
            return;

        OutSizeAnalyticsBean outSizeAnalyticsBean = OutSizeAnalyticsBean.getInstance()
                .setObjectID("" + draft.getArticle().getMlf_id())
                .setObjectName(draft.getArticle().getDoc_title())
                .setObjectType(ObjectType.C01)
                .setUrl(draft.getArticle().getUrl())
                .setClassifyID("" + draft.getArticle().getChannel_id())
                .setClassifyName(draft.getArticle().getChannel_name())
                .setPageType("新闻详情页")
                .setColumn_id(String.valueOf(draft.getArticle().getColumn_id()))
                .setColumn_name(draft.getArticle().getColumn_name())
                .setOtherInfo(Analytics.newParams().put("relatedColumn", "" + draft.getArticle().getColumn_id())
                        .put("subject", "")
                        .toString())
                .setSelfobjectID("" + draft.getArticle().getId());

        // When a JS page has placed a share bean in ConfigStore under "zjxw_js_share_bean", its
        // menu bean and the stored jsCallback are passed on and the share is flagged as an update;
        // otherwise both stay null and update stays false.
        boolean update = false;
        ZBJTOpenAppShareMenuBean bean = null;
        JSCallback callback = null;

        UmengShareBean jsShareBean = (UmengShareBean) ConfigStore.getInstance().get("zjxw_js_share_bean");
        if (jsShareBean != null) {
            update = true;
            bean = jsShareBean.getBean();
            callback = jsCallback;
        }

        // The WeChat picture is preferred for the image, and an empty one falls back to the
        // article's first picture.
        ShareHelper.newInstance().shareWithCallback(UmengShareBean.getInstance().setSingle(false).setNewsCard(true).setBean(bean)
                        .setJsCallback(callback)
                        .setShareUpdate(update)
                        .setCardUrl(draft.getArticle().getCard_url())
                        .setArticleId(draft.getArticle().getId() + "")
                        .setImgUri(TextUtils.isEmpty(draft.getArticle().getWechat_pic_url()) ? draft.getArticle().getFirstPic() : draft.getArticle().getWechat_pic_url())
                        .setAnalyticsBean(outSizeAnalyticsBean)
                        .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)//复制链接要加上
                        .setTextContent(draft.getArticle().getSummary())
                        .setTitle(ShareHelper.getShareTitle(draft.getArticle()))
                        .setTargetUrl(draft.getArticle().getUrl())
                        .setEventName("NewsShare")
                        .setShareType("文章")
                ,
                new OnShareItemClickListener() {
                    @Override
                    public void onItemClick(View view, CUSTOM_SHARE_MEDIA shareMedia) {
                        // Only the copy-link item is handled here: it copies the article URL and
                        // sends the A0030 event, and other items are left to ShareHelper.
                        if (shareMedia == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                            ShareHelper.copyToClipboard(draft.getArticle().getUrl()); // 复制分享链接


                            Analytics.create(view.getContext(), "A0030", "新闻详情页", false)
                                    .setEventName("点击复制链接")
                                    .setObjectId(draft.getArticle().getMlf_id())
                                    .setSelfObjectId(draft.getArticle().getId())
                                    .setObjectShortName(draft.getArticle().getDoc_title())
                                    .setLinkUrl(draft.getArticle().getUrl())
                                    .setChannelClassId(draft.getArticle().getChannel_id())
                                    .setChannelClassName(draft.getArticle().getChannel_name())
                                    .setColumnId(draft.getArticle().getColumn_id())
                                    .setColumnName(draft.getArticle().getColumn_name())
                                    .setObjectType("C01")
                                    .build()
                                    .send();
                        }

                    }
                });

        // Sent on each share tap that passes the URL check, separate from the copy-link event
        // above.
        DetailAnalyticsHelper.getInstance().trackShare(draft);

        //上传分享数据统计
        new Analytics.AnalyticsBuilder(v.getContext(), Analytics.AnalyticsBuilder.SHWEventType.forward)
                .setTargetId(draft.getArticle().getId() + "")
                .setUrl(draft.getArticle().getUrl())
                .build()
                .send();
    }

    private void toggleSubscribe(View subscribe) {

        // The button's selected state is the current subscription. Selected sends the cancel event
        // A0114 and asks the task to unsubscribe, while unselected sends A0014 and asks to
        // subscribe; for example, selected true leads to exe(columnId, false). The view changes
        // only on success, in SubscribeResponseCallback.
        DetailAnalyticsHelper.getInstance().trackEvent(draft, subscribe.isSelected() ? "订阅号取消订阅" : "订阅号订阅",
                subscribe.isSelected() ? "A0114" : "A0014",
                "SubColumn",
                subscribe.isSelected() ? "取消订阅" : "订阅");
        new ColumnSubscribeTask(new SubscribeResponseCallback(subscribe)).setTag(this).exe(draft.getArticle().getColumn_id(), !subscribe.isSelected());
    }

    /**
     * 取消注册的广播
     */
    public void unregisterReceivers(Context context) {
        // Pairs with the constructor, removing both the broadcast receiver and the playback
        // listener it registered.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(subscribeReceiver);
        AudioPlaybackManager.getInstance().removeListener(audioListener);
    }


    /**
     * 关注状态同步, 以通知的形式发出
     */
    private void sendSubscribeBroadcast(Context context, boolean isSubscribe, String column_id) {
        Intent intent = new Intent("subscribe_success");
        //是否成功订阅
        intent.putExtra("subscribe", isSubscribe);
        // The column id travels as a long, so it must be numeric text; for example, "123" becomes
        // 123L, and non-numeric text makes Long.parseLong throw NumberFormatException.
        intent.putExtra("id", Long.parseLong(column_id));
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void finishPage() {
        if (draft != null && draft.getArticle() != null) {
            DetailAnalyticsHelper.getInstance().trackClose(draft);//关闭 /finish 按钮
        }
        // The activity is finished even when no draft was set; only the close event is skipped.
        activity2.finish();
    }

    public void toggleAudio(View audio) {
        //播放音频
        String evendCode = "";
        // The event code is chosen from the state before the toggle: A0042 when pausing a selected
        // button, A0041 when starting playback.
        if (audio.isSelected()) {
            evendCode = "A0042";
        } else {
            evendCode = "A0041";

        }
        if (audio.isSelected()) {
            AudioPlaybackManager.getInstance().pauseAndNotify();
        } else {
            ArticleBean articleBean = AudioPlaybackManager.getInstance().getArticleAt(AudioPlaybackManager.getInstance().getCurrentIndex());
            // If the manager already holds this article as its current item, playback simply
            // resumes; otherwise the shared playlist is rebuilt and started at this article.
            if (articleBean != null && TextUtils.equals(articleBean.getId(), draft.getArticle().getId())) {
                AudioPlaybackManager.getInstance().playAndNotify();
            } else {
                playAudioList();
            }
        }
        // Read again after the toggle, so the event describes whatever the manager now holds as
        // its current item; no event is sent when it has none.
        ArticleBean articleBean = AudioPlaybackManager.getInstance().getArticleAt(AudioPlaybackManager.getInstance().getCurrentIndex());
        if (articleBean != null) {

            Analytics.create(audio.getContext(), evendCode, "新闻详情页", false)
                    .setObjectId(String.valueOf(articleBean.getMlf_id()))
                    .setSelfObjectId(String.valueOf(articleBean.getId()))
                    .setObjectShortName(articleBean.getDoc_title())
                    .setLinkUrl(articleBean.getUrl())
                    .setChannelClassId(articleBean.getChannel_id())
                    .setChannelClassName(articleBean.getChannel_name())
                    .setColumnId(articleBean.getColumn_id())
                    .setColumnName(articleBean.getColumn_name())
                    .setObjectType("C51")
                    .build()
                    .send();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from the six bound views come here and are routed by view id; any other id is
        // ignored.
        int id = v.getId();
        if (id == R.id.column_name || id == R.id.column_icon) {
            openColumn();
        } else if (id == R.id.share) {
            shareArticle(v);
        } else if (id == R.id.subscribe) {
            toggleSubscribe(v);
        } else if (id == R.id.iv_top_bar_back) {
            finishPage();
        } else if (id == R.id.audio) {
            toggleAudio(v);
        }

    }

    public void playAudioList() {
        // An absent or empty shared playlist leaves playback untouched.
        if (AudioPlaybackManager.getInstance().getSharedPlaylist() == null || AudioPlaybackManager.getInstance().getSharedPlaylist().size() <= 0)
            return;
        // Items without an audio URL are dropped, and the manager's queue is replaced with what
        // remains; for example, a playlist of A (no audio), B and C opened on C becomes B, C and
        // plays index 1.
        Observable.fromIterable(AudioPlaybackManager.getInstance().getSharedPlaylist()).filter(new Predicate<ArticleBean>() {
                    @Override
                    public boolean test(ArticleBean item) throws Exception {
                        return !TextUtils.isEmpty(item.getAudio_url());
                    }
                }).toList()
                .subscribe(new Consumer<List<ArticleBean>>() {
                    @Override
                    public void accept(List<ArticleBean> audios) throws Exception {
                        AudioPlaybackManager.getInstance().playList(audios);
                        int playIndex = -1;
                        for (int i = 0; i < audios.size(); i++) {
                            ArticleBean articleBean = audios.get(i);
                            if (TextUtils.equals(articleBean.getId(), draft.getArticle().getId())) {
                                playIndex = i;
                                break;
                            }
                        }
                        //从队列中直接获取音频播放
                        if (playIndex != -1) {
                            AudioPlaybackManager.getInstance().playAt(playIndex);
                            AudioPlaybackManager.getInstance().playAndNotify();
                        }
                    }
                });
    }

    public void updateData(boolean plugin, DraftDetailBean draft) {
        // The draft must be non-null with an article, since the article is read without a check.
        this.draft = draft;

        ArticleBean article = draft.getArticle();
        // The column block with logo, name and subscribe button shows only for articles with a
        // column name, and the subscribe button starts from the article's subscribed flag.
        if (!TextUtils.isEmpty(article.getColumn_name())) {
            columnContainer.setVisibility(View.VISIBLE);
            columnNameView.setText(article.getColumn_name());
            ImageLoader.with(columnIconView)
                    .load(article.getColumn_logo())
                    .placeholder(R.mipmap.ic_top_bar_redboat_icon)
                    .error(R.mipmap.ic_top_bar_redboat_icon)
                    .centerCrop()
                    .into(columnIconView);
            subscribeView.setVisibility(View.VISIBLE);
            subscribeView.setSelected(article.isColumn_subscribed());

        } else {
            columnContainer.setVisibility(View.GONE);
        }
        // The audio button needs an audio URL, the plugin flag and the article's presence in the
        // shared playlist. When shown, it is selected only if this article is current and the
        // manager is playing.
        if (!TextUtils.isEmpty(article.getAudio_url()) && plugin && isInPlayList(article.getId())) {
            audioView.setVisibility(View.VISIBLE);
            ArticleBean articleBean = AudioPlaybackManager.getInstance().getArticleAt(AudioPlaybackManager.getInstance().getCurrentIndex());
            if (articleBean != null && TextUtils.equals(articleBean.getId(), article.getId())) {
                audioView.setSelected(AudioPlaybackManager.getInstance().isPlaying());
            } else {
                audioView.setSelected(false);
            }
        } else {
            audioView.setVisibility(View.GONE);
        }

    }

    /**
     * Stored for shareArticle, which uses it only while a JS share bean is present in ConfigStore.
     */
    public void setJsCallback2(JSCallback jsCallback) {
        this.jsCallback = jsCallback;
    }

    public void hideShare() {
        // INVISIBLE keeps the share button's space in the layout, so the other toolbar views do
        // not shift.
        shareView.setVisibility(View.INVISIBLE);
    }

    /**
     * Subscription result handler that flips the tapped button only after the task reports
     * success.
     */
    private class SubscribeResponseCallback extends SubscribeCallback {
        private final View targetView;

        public SubscribeResponseCallback(View v) {
            // Hands the state from before the toggle to the base class.
            super(v.getContext(), v.isSelected());
            targetView = v;
        }

        @Override
        public void onSuccess(SubscribeResponse response) {
            super.onSuccess(response);

            // After flipping, the new state is broadcast; this holder's own receiver then sets the
            // same value again, and any other receiver of "subscribe_success" picks it up.
            targetView.setSelected(!targetView.isSelected());
            sendSubscribeBroadcast(targetView.getContext(), targetView.isSelected(), draft.getArticle().getColumn_id());
        }
    }

    /**
     * 同步订阅
     */
    private class SubscribeSyncListener implements IntentCallbacks.SubscribeSyncCallback {
        @Override
        public void subscribeSync(Intent intent) {
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                if ("subscribe_success".equals(intent.getAction())) {
                    // Missing extras fall back to id 0 and not subscribed. The long id is compared
                    // as text, so 123L becomes "123" and matches only a column id of "123";
                    // broadcasts for other columns leave the button alone.
                    long column_id = intent.getLongExtra("id", 0L);
                    boolean isSubscribe = intent.getBooleanExtra("subscribe", false);

                    if (draft != null && draft.getArticle() != null) {
                        if (TextUtils.equals(String.valueOf(column_id), draft.getArticle().getColumn_id())) {
                            subscribeView.setSelected(isSubscribe);
                        }
                    }
                }
            }
        }
    }
}
