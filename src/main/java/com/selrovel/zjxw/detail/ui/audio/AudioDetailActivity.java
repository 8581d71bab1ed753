/*
 * Full-screen audio player screen that shows and controls whatever track is current in the shared
 * AudioPlaybackManager instance. onCreate binds the views, then loadCurrentArticle reads the
 * current article from the manager, registers a PlayerListener and fills the views. After that,
 * the view stays in step through player callbacks, a "change_audio" local broadcast and a
 * "subscribe_success" broadcast. Playback buttons call into the manager, and nearly every user
 * action also sends an analytics event. The article field is the state all of these share: the
 * subscribe button, column row, share and detail handlers all act on it.
 */
package com.selrovel.zjxw.detail.ui.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.obribex.dailyplayer.api.ColumnSubscribeRequest;
import com.obribex.dailyplayer.audio.AudioPlaybackManager;
import com.obribex.dailyplayer.audio.PlayerControl;
import com.obribex.dailyplayer.bean.SubscribeResponse;
import com.bumptech.glide.request.RequestOptions;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.TimeUtils2;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.analytics.IntentCallbacks.SubscribeSyncCallback;
import com.selrovel.zjxw.detail.receiver.SubscribeReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Implements SubscribeSyncCallback so the SubscribeReceiver created in onCreate with this activity
 * can hand its broadcasts to subscribeSync.
 */
public class AudioDetailActivity extends DailyActivity implements SubscribeSyncCallback {
    @BindView(R2.id.view_cover)
    ImageView mCover;
    @BindView(R2.id.tv_title)
    TextView mTitle;
    @BindView(R2.id.tv_source)
    TextView mSource;
    @BindView(R2.id.tv_time)
    TextView mTime;
    @BindView(R2.id.pb_loading)
    ProgressBar mProgressBar;
    @BindView(R2.id.pre)
    ImageView mPreView;
    @BindView(R2.id.next)
    ImageView mNextView;
    @BindView(R2.id.play_state)
    ImageView mPlayState;
    @BindView(R2.id.tv_play_time)
    TextView mPlayTime;
    @BindView(R2.id.tv_total_time)
    TextView mTotalTime;
    @BindView(R2.id.etv_progress)
    SeekBar mPlayControl;
    @BindView(R2.id.iv_column_avatar)
    ImageView ivColumnAvatar;
    @BindView(R2.id.tv_column_name)
    TextView tvColumnName;
    @BindView(R2.id.tv_column_subscribe)
    TextView tvColumnSubscribe;
    @BindView(R2.id.ll_column)
    LinearLayout llColumn;
    /**
     * Set from the manager's current index. If the manager reports no current item, it keeps its
     * earlier value and may still be null on the first load.
     */
    private ArticleBean article;
    private BroadcastReceiver changeAudioReceiver;
    /**
     * Pattern mm:ss in UTC, so a millisecond count is printed as elapsed minutes and seconds with
     * no local zone offset; 125000 ms prints as 02:05.
     */
    private SimpleDateFormat timeFormat;
    private AudioPlaybackManager audioPlayer;
    /**
     * Created once and registered with the manager in loadCurrentArticle, then removed from it in
     * finish.
     */
    private PlayerListener playerListener;
    /**
     * Holds the most recently opened playlist dialog so that onWindowChanged can move its
     * selection to the new track.
     */
    private AudioPlaylistDialogFragment playlistDialog;

    /**
     * Logs event A0114 first, then sends a ColumnSubscribeRequest with false. Only a successful
     * response changes the flag and restyles the button, so a failed request leaves the UI as it
     * was.
     */
    private void unsubscribeColumn(ArticleBean article) {
        Analytics.create(DensityUtils.getContext(), "A0114", "音频全屏页", false)
                .setEventDetail("订阅号取消订阅")
                .setObjectType(ObjectType.C90)
                .setUrl(article.getUrl())
                .setClassifyId(article.getChannel_id())
                .setClassifyName(article.getChannel_name())
                .setColumnId(article.getColumn_id() + "")
                .setColumnName(article.getColumn_name() + "")
                .setObjectName(article.getDoc_title())
                .setSelfObjectId(article.getId() + "")
                .setObjectId(article.getMlf_id() + "")
                .build()
                .send();
        // Tagging the request with this activity lets RequestManager.cancel(this) in onDestroy
        // drop it.
        new ColumnSubscribeRequest(new EmptyLoadCallback<SubscribeResponse>() {
            @Override
            public void onSuccess(SubscribeResponse response) {
                ToastUtil.showTextToast(getBaseContext(), "取消订阅成功");
                // Sets the flag on the article the request was made for.
                article.setColumn_subscribed(false);
                updateSubscribeButton();
            }
        }).setTag(this).exe(article.getColumn_id(),false);
    }

    /**
     * Mirror of unsubscribeColumn that logs A0014 and sends true to the request. On success the
     * toast, flag and button switch to the subscribed state.
     */
    private void subscribeColumn(ArticleBean article) {
        Analytics.create(DensityUtils.getContext(), "A0014", "音频全屏页", false)
                .setEventDetail("订阅号订阅")
                .setObjectType(ObjectType.C90)
                .setUrl(article.getUrl())
                .setClassifyId(article.getChannel_id())
                .setClassifyName(article.getChannel_name())
                .setColumnId(article.getColumn_id() + "")
                .setColumnName(article.getColumn_name() + "")
                .setObjectName(article.getDoc_title())
                .setSelfObjectId(article.getId() + "")
                .setObjectId(article.getMlf_id() + "")
                .build()
                .send();

        new ColumnSubscribeRequest(new EmptyLoadCallback<SubscribeResponse>() {
            @Override
            public void onSuccess(SubscribeResponse response) {
                ToastUtil.showTextToast(getBaseContext(), "订阅成功");
                article.setColumn_subscribed(true);
                updateSubscribeButton();
            }
        }).setTag(this).exe(article.getColumn_id(),true);
    }

    /**
     * Acts only when the user lets go of the thumb; dragging changes nothing until then.
     */
    private class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Progress is in milliseconds, because updateProgress sets the bar's max to the
            // duration and its progress to the position.
            audioPlayer.seekTo(seekBar.getProgress());
            // Playback resumes after the seek even if it was paused before the drag.
            audioPlayer.playAndNotify();
        }
    }

    /**
     * Receives the manager's callbacks and routes each one to a view update on this screen.
     */
    private class PlayerListener implements PlayerControl.PlayerListener {
        @Override
        public void onProgress(long position, long duration) {
            updateProgress(position, duration);
        }

        @Override
        public void onPlayingChanged(boolean isPlaying) {
            mProgressBar.setVisibility(isPlaying ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onPlaylistChanged() {
            refreshCurrentArticle();
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady) {
            // Selected state of the play button follows playWhenReady, not isPlaying, so it flips
            // as soon as play or pause is requested.
            mPlayState.setSelected(playWhenReady);
        }

        @Override
        public void onWindowChanged(int currentWindow) {
            // The listener stays registered until finish, so callbacks can arrive after
            // destruction; returning early keeps them off dead views and the dialog.
            if (isDestroyed()) {
                return;
            }
            // Selection is pushed only to a dialog currently showing; a dismissed one is left
            // alone.
            if (playlistDialog != null && playlistDialog.isVisible()) {
                playlistDialog.selectItem(currentWindow);
            }
            refreshCurrentArticle();
        }
    }

    /**
     * On a "change_audio" broadcast it reruns the full load, which also rebuilds the dwell-time
     * analytics object.
     */
    private class ChangeAudioReceiver extends android.content.BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadCurrentArticle();
        }
    }

    /**
     * Registered on the application context's LocalBroadcastManager in onCreate; it forwards
     * "subscribe_success" intents to subscribeSync.
     */
    private SubscribeReceiver subscribeReceiver;

    /**
     * Also runs on every change_audio broadcast. Each run builds a new formatter and a new unsent
     * stay-analytics object. The listener is registered only on the first run.
     */
    private void loadCurrentArticle() {
        timeFormat = new SimpleDateFormat("mm:ss");
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        audioPlayer = AudioPlaybackManager.getInstance();
        // The null check keeps later reloads from adding a second listener, which would double
        // every callback.
        if (playerListener == null) {
            playerListener = new PlayerListener();
            audioPlayer.addListener(playerListener);
        }
        int currentIndex = audioPlayer.getCurrentIndex();
        // Index -1 means the manager has no current item, so article is not replaced in that case.
        if (currentIndex != -1) {
            article = audioPlayer.getArticleAt(audioPlayer.getCurrentIndex());
        }
        if (article != null) {
            updateViews();
            // Built here but not sent; finish sends whichever instance the latest load left
            // behind.
            stayAnalytics = Analytics.create(this, "A0010", "音频全屏页", true)
                    .setStayEventCode("APS0014")
                    .setEventDetail("音频全屏页停留时长")
                    .setObjectId(String.valueOf(article.getMlf_id()))
                    .setSelfObjectId(String.valueOf(article.getId()))
                    .setObjectName(article.getDoc_title())
                    .setUrl(article.getUrl())
                    .setClassifyId(article.getChannel_id())
                    .setClassifyName(article.getChannel_name())
                    .setColumnId(article.getColumn_id())
                    .setColumnName(article.getColumn_name())
                    .setObjectTypeCode("C51")
                    .build();
        } else {
            onNoArticle();
        }
    }

    private void onNoArticle() {

    }

    /**
     * Lighter than loadCurrentArticle: it only swaps the article and redraws. A null result keeps
     * the previous article on screen.
     */
    private void refreshCurrentArticle() {
        int currentIndex = audioPlayer.getCurrentIndex();
        ArticleBean current = audioPlayer.getArticleAt(currentIndex);
        if (current != null) {
            article = current;
            updateViews();
        }
    }

    /**
     * Needs a non-null article and a timeFormat already built by loadCurrentArticle.
     */
    private void updateViews() {
        if (isDestroyed()) {
            return;
        }
        mTitle.setText(article.getList_title());
        // The author is appended after a space only when it is non-empty, and the source line is
        // hidden when the combined text is empty.
        String sourceAuthor = article.getSource();
        if (!TextUtils.isEmpty(article.getAuthor())) {
            sourceAuthor += " " + article.getAuthor();
        }
        mSource.setVisibility(TextUtils.isEmpty(sourceAuthor) ? View.GONE : View.VISIBLE);
        mSource.setText(sourceAuthor);
        ImageLoader.with(this)
                .load(article.getFirstPic())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.zjnews_audio_default)
                        .error(R.mipmap.zjnews_audio_default).centerCrop())
                .into(mCover);
        mTime.setText(TimeUtils2.formatTime(article.getPublished_at(), "yyyy-M-d HH:mm"));
        // Reset to hidden on every redraw; onPlayingChanged shows it again when playback is
        // reported.
        mProgressBar.setVisibility(View.INVISIBLE);
        mPlayState.setSelected(audioPlayer.isPlaying());
        mPlayState.setVisibility(View.VISIBLE);

        // Previous and next are enabled only when the manager says a track exists in that
        // direction.
        mPreView.setEnabled(audioPlayer.hasPreviousTrack());
        mNextView.setEnabled(audioPlayer.hasNextTrack());

        bindColumn();
        updateProgress(audioPlayer.getPosition(), audioPlayer.getDuration());
    }

    /**
     * When duration is zero or negative (length not yet known), the texts and bar keep their old
     * values. For example, position 65000 and duration 180000 give 01:05 and 03:00, a max of
     * 180000 and a progress of 65000.
     */
    private void updateProgress(long position, long duration) {
        if (duration > 0) {
            mPlayTime.setText(timeFormat.format(new Date(position)));
            mTotalTime.setText(timeFormat.format(new Date(duration)));
            // The long values are cast to int because SeekBar takes int, so the bar works in
            // milliseconds.
            mPlayControl.setMax((int) duration);
            mPlayControl.setProgress((int) position);
        }
    }

    /**
     * The column row is shown only when the article has a column URL. Both click listeners are set
     * again on every redraw. They read the article field when clicked, so they always act on the
     * current article.
     */
    private void bindColumn() {
        if (!TextUtils.isEmpty(article.getColumn_url())) {
            llColumn.setVisibility(View.VISIBLE);
        } else {
            llColumn.setVisibility(View.GONE);
        }
        String icon = article.getColumn_logo();
        String name = article.getColumn_name();
        ImageLoader.with(ivColumnAvatar)
                .load(icon)
                .circleCrop()
                .into(ivColumnAvatar);
        tvColumnName.setText(name);
        updateSubscribeButton();
        tvColumnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current flag decides the request: not subscribed sends a subscribe,
                // subscribed sends an unsubscribe.
                if (!article.isColumn_subscribed()) {
                    subscribeColumn(article);
                } else {
                    unsubscribeColumn(article);
                }
            }
        });
        llColumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs event 800031, then opens the column URL through Nav.
                Analytics.create(DensityUtils.getContext(), "800031", "音频全屏页", false).setEventDetail("点击进入栏目详情页").setObjectType(ObjectType.C90).setUrl(article.getUrl()).setClassifyId(article.getChannel_id()).setClassifyName(article.getChannel_name()).setColumnId(article.getColumn_id() + "").setColumnName(article.getColumn_name() + "").setObjectName(article.getDoc_title())
                        .setSelfObjectId(article.getId() + "").setObjectId(article.getMlf_id() + "").build().send();
                Nav.fromContext(view.getContext()).to(article.getColumn_url());
            }
        });
    }

    /**
     * Subscribed shows "取消订阅" in small grey text with an outlined background. Not subscribed shows
     * a larger white "+" on a red background.
     */
    private void updateSubscribeButton() {
        if (article.isColumn_subscribed()) {
            tvColumnSubscribe.setText("取消订阅");
            tvColumnSubscribe.setTextSize(10);
            tvColumnSubscribe.setTextColor(getResources().getColor(R.color._808080_7a7b7d));
            tvColumnSubscribe.setBackgroundResource(R.drawable.module_detail_audio_column_tab_stroke);
        } else {
            tvColumnSubscribe.setText("+");
            tvColumnSubscribe.setTextSize(16);
            tvColumnSubscribe.setTextColor(getResources().getColor(R.color._ffffff));
            tvColumnSubscribe.setBackgroundResource(R.drawable.module_detail_audio_column_tab_red);
        }
    }

    private Analytics stayAnalytics;

    /**
     * This is the only place the player listener is removed and the stay-time event sent, so
     * leaving by a route other than finish does neither.
     */
    @Override
    public void finish() {
        super.finish();
        if (stayAnalytics != null) {
            stayAnalytics.send();
        }
        AudioPlaybackManager.getInstance().removeListener(playerListener);
        // A custom exit animation plays with no enter animation, replacing the default transition
        // for this screen.
        overridePendingTransition(0, R.anim.activity_close);
    }

    @Override
    public boolean isAudioFloatDisable() {
        return true;
    }

    @OnClick(R2.id.iv_detail)
    public void gotoDetail() {
        // Navigation to the article page happens before the analytics event is sent.
        Nav.fromContext(this).to(article.getUrl());

        // 分析
        Analytics.create(this, "200072", "音频全屏页", false).setObjectId(String.valueOf(article.getMlf_id())).setSelfObjectId(String.valueOf(article.getId())).setObjectName(article.getDoc_title()).setUrl(article.getUrl()).setClassifyId(article.getChannel_id()).setClassifyName(article.getChannel_name()).setColumnId(article.getColumn_id()).setColumnName(article.getColumn_name()).setObjectTypeCode("C51").build().send();
    }

    /**
     * 返回
     */
    @OnClick(R2.id.ll_back)
    public void onBack() {
        // The back event is sent after finish has already sent the stay-time event and removed the
        // listener.
        finish();
        // 分析
        Analytics.create(this, "200085", "音频全屏页", false)
                .build()
                .send();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_activity_audio);
        // Binding must come before loadCurrentArticle, because updateViews writes into the bound
        // views.
        ButterKnife.bind(this);
        loadCurrentArticle();
        // 注册广播
        changeAudioReceiver = new ChangeAudioReceiver();
        subscribeReceiver = new SubscribeReceiver(this);
        // change_audio is registered on the activity's context, while subscribe_success is
        // registered on the application context.
        LocalBroadcastManager.getInstance(this).registerReceiver(changeAudioReceiver, new IntentFilter("change_audio"));
        LocalBroadcastManager.getInstance(DensityUtils.getAppContext()).registerReceiver(subscribeReceiver, new IntentFilter("subscribe_success"));
        mPlayControl.setOnSeekBarChangeListener(new ProgressSeekListener());

    }

    @Override
    protected void onDestroy() {
        // 取消请求
        RequestManager.getInstance().cancel(this);
        // 注销广播
        LocalBroadcastManager.getInstance(this).unregisterReceiver(subscribeReceiver);
        // Both receivers are unregistered here, before super.onDestroy runs.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(changeAudioReceiver);
        super.onDestroy();
    }

    @OnClick(R2.id.next)
    public void onNext() {
        // After moving to the next track, playback starts explicitly, and the views are redrawn
        // right away instead of waiting for onWindowChanged.
        audioPlayer.playNext();
        audioPlayer.playAndNotify();
        refreshCurrentArticle();

        // 分析
        int currentIndex = audioPlayer.getCurrentIndex();
        ArticleBean bean = audioPlayer.getArticleAt(currentIndex);
        // With no article at the new index, the analytics event is skipped; playback and redraw
        // have already happened.
        if (bean == null) return;
        Analytics.create(this, "A0048", "音频全屏页", false).setObjectId(String.valueOf(bean.getMlf_id())).setSelfObjectId(String.valueOf(bean.getId())).setObjectName(bean.getDoc_title()).setUrl(bean.getUrl()).setClassifyId(bean.getChannel_id()).setClassifyName(bean.getChannel_name()).setColumnId(bean.getColumn_id()).setColumnName(bean.getColumn_name()).setObjectTypeCode("C51").build().send();
    }

    @OnClick(R2.id.play_state)
    public void onPlay(View v) {
        String action;
        // The current state picks both the action and the event code: A0042 for pause, A0041 for
        // play.
        if (audioPlayer.isPlaying()) {
            audioPlayer.pauseAndNotify();
            action = "A0042";
        } else {
            audioPlayer.playAndNotify();
            action = "A0041";
        }
        // The button's state is read back from the manager after the toggle rather than assumed.
        v.setSelected(audioPlayer.isPlaying());

        // 分析
        int currentIndex = audioPlayer.getCurrentIndex();
        ArticleBean bean = audioPlayer.getArticleAt(currentIndex);
        if (bean == null) return;
        Analytics.create(this, action, "音频全屏页", false).setObjectId(String.valueOf(bean.getMlf_id())).setSelfObjectId(String.valueOf(bean.getId())).setObjectName(bean.getDoc_title()).setUrl(bean.getUrl()).setClassifyId(bean.getChannel_id()).setClassifyName(bean.getChannel_name()).setColumnId(bean.getColumn_id()).setColumnName(bean.getColumn_name()).setObjectTypeCode("C51").build().send();
    }

    @OnClick(R2.id.tv_play_lists)
    public void onPlayList(View v) {
        // Each tap creates a new dialog, and the field keeps only the newest one.
        playlistDialog = new AudioPlaylistDialogFragment();
        playlistDialog.show(getSupportFragmentManager(), "playlist");
        Analytics.create(v.getContext(), "200087", "音频全屏页", false).build().send();
    }

    @OnClick(R2.id.pre)
    public void onPre() {
        // Mirror of onNext that moves to the previous track and logs A0047.
        audioPlayer.playPrevious();
        audioPlayer.playAndNotify();
        refreshCurrentArticle();

        // 分析
        int currentIndex = audioPlayer.getCurrentIndex();
        ArticleBean bean = audioPlayer.getArticleAt(currentIndex);
        if (bean == null) return;
        Analytics.create(this, "A0047", "音频全屏页", false).setObjectId(String.valueOf(bean.getMlf_id())).setSelfObjectId(String.valueOf(bean.getId())).setObjectName(bean.getDoc_title()).setUrl(bean.getUrl()).setClassifyId(bean.getChannel_id()).setClassifyName(bean.getChannel_name()).setColumnId(bean.getColumn_id()).setColumnName(bean.getColumn_name()).setObjectTypeCode("C51").build().send();
    }

    @OnClick(R2.id.ll_share)
    public void onShare(View v) {
        // These analytics fields travel with the share request and describe the current article.
        OutSizeAnalyticsBean bean = OutSizeAnalyticsBean.getInstance().
                setObjectID(String.valueOf(article.getMlf_id())).
                setObjectName(article.getDoc_title()).setObjectType(ObjectType.C51)
                .setUrl(article.getUrl()).setClassifyID(article.getChannel_id())
                .setClassifyName(article.getChannel_name()).setPageType("音频全屏页")
                .setColumn_id(String.valueOf(article.getColumn_id())).setColumn_name(article.getColumn_name())
                .setSelfobjectID(String.valueOf(article.getId()));
        ShareHelper.newInstance().shareWithCallback(
                UmengShareBean.getInstance().setAnalyticsBean(bean)
                        .setSingle(false)
                        .setNewsCard(true)
                        .setCardUrl(article.getCard_url())
                        .setArticleId(article.getId() + "")
                        .setImgUri(TextUtils.isEmpty(article.getWechat_pic_url()) ? article.getFirstPic() : article.getWechat_pic_url())
                        .setTextContent(article.getSummary())
                        .setTitle(article.getDoc_title())
                        .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                        .setTargetUrl(article.getUrl())
                        .setEventName("NewsShare").setShareType("文章")
                , new OnShareItemClickListener() {
                    @Override
                    public void onItemClick(View v, CUSTOM_SHARE_MEDIA share) {
                        // The URL is copied to the clipboard for any share item clicked, but the
                        // copy-link event is logged only for COPY_LINK.
                        ShareHelper.copyToClipboard(article.getUrl());
                        if (share == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                            Analytics.create(v.getContext(), "A0030", "音频全屏页", false)
                                    .setEventDetail("点击复制链接")
                                    .setObjectId(article.getMlf_id())
                                    .setSelfObjectId(article.getId())
                                    .setObjectName(article.getDoc_title())
                                    .setUrl(article.getUrl())
                                    .setClassifyId(article.getChannel_id())
                                    .setClassifyName(article.getChannel_name())
                                    .setColumnId(article.getColumn_id())
                                    .setColumnName(article.getColumn_name())
                                    .setObjectType(ObjectType.C51)
                                    .build()
                                    .send();

                        }
                    }
                });

        // The share tap itself is logged no matter which item, if any, is chosen later.
        Analytics.create(v.getContext(), "800018", "音频全屏页", false).build().send();
    }

    /**
     * 订阅同步
     */
    @Override
    public void subscribeSync(Intent intent) {
        // Intents with another action, or with no action at all, are ignored.
        if (intent != null && !TextUtils.isEmpty(intent.getAction()) && "subscribe_success".equals(intent.getAction())) {
            // The column id arrives as a long, with 0 when the extra is missing. It is compared as
            // text, so an id of 42 matches the column_id "42".
            long id = intent.getLongExtra("id", 0L);
            boolean subs = intent.getBooleanExtra("subscribe", false);
            if (article != null && TextUtils.equals(String.valueOf(id), article.getColumn_id())) {
                article.setColumn_subscribed(subs);
                updateSubscribeButton();
            }
        }
    }
}
