/*
 * Keeps a custom-layout media notification in step with the shared AudioPlaybackManager and turns
 * taps on it back into player commands. A listener registered in onCreate rebuilds the RemoteViews
 * on each playlist, play-when-ready and track change. Each rebuild ends in updateNotification,
 * which posts the result under NOTIFICATION_ID. Button taps come back to this same service as
 * start intents carrying EXTRA_CLICK_FROM and the tapped view id, and onStartCommand dispatches
 * them to the player, navigation and analytics. The remoteViews field also acts as a liveness
 * flag: when it is null, listener-driven rebuilds and late logo loads stop.
 */
package com.obribex.dailyplayer.audio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.ui.activity.NotificationJumpActivity;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.api.PathIdRequest;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.click.ClickGuard;

import java.util.List;

/**
 * 音频播放通知后台服务
 */
public class MediaNotificationService extends Service {


    /**
     * Fixed id used by the notify in updateNotification and the cancel in onDestroy, so each post
     * replaces the previous notification instead of adding one.
     */
    public static final int NOTIFICATION_ID = 20200312;

    private static final String CHANNEL_ID = "audio_media";
    /**
     * Boolean extra that marks an intent as coming from a notification tap; onStartCommand ignores
     * start intents that lack it.
     */
    private static final String EXTRA_CLICK_FROM = "notification_click_from";
    /**
     * View id of the tapped button. The value 0 stands for the notification body, because
     * buildNotification uses createButtonIntent(0) as its content intent.
     */
    private static final String EXTRA_CLICK_ID = "notification_click_id";
    /**
     * Title shown when the current article has no list title, or when the engine is not local.
     */
    private static final String SOURCE_NAME = "来自示例资讯客户端";
    /**
     * PendingIntent 请求码，每次递增
     */
    private int requestCode = 0;
    /**
     * 通知栏视图
     */
    private RemoteViews remoteViews;
    /**
     * 渠道
     */
    private NotificationChannel channel;
    /**
     * 通知对象
     */
    private Notification notification;

    /**
     * Compat manager used for the enabled check, posting and cancelling. It is set in onCreate, so
     * anything that posts must run after onCreate.
     */
    private NotificationManagerCompat notificationManager;
    /**
     * Shared player obtained from getInstance() in onCreate; the listener added to it there is
     * removed in onDestroy.
     */
    private AudioPlaybackManager audioPlayer;

    /**
     * 播放状态监听
     */
    private final PlayerControl.PlayerListener playbackListener = new PlayerControl.PlayerListener() {
        @Override
        public void onPlaylistChanged() {
            refreshViews();
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady) {
            if (remoteViews != null) {
                // 更新播放状态
                remoteViews.setImageViewResource(R.id.iv_play, playWhenReady ? R.mipmap.module_media_side_float_pause_icon : R.mipmap.module_media_side_float_play_icon);
            }
            refreshViews();
        }

        @Override
        public void onWindowChanged(int index) {
            // A track change both redraws the notification and reports the new article to the
            // play-audio endpoint.
            refreshViews();
            requestPlayAudio();
        }

        // Guard used by the callbacks: once remoteViews is null, player events no longer rebuild
        // or post anything. Inside this anonymous class an unqualified refreshViews() would
        // resolve to this method, hence the explicit outer-class call.
        public void refreshViews() {
            if (remoteViews != null) MediaNotificationService.this.refreshViews();
        }

        // Position ticks and the playing flag are ignored; the notification only changes with
        // play-when-ready, playlist and track.
        @Override
        public void onProgress(long position, long duration) {
        }

        @Override
        public void onPlayingChanged(boolean isPlaying) {
        }

    };

    /**
     * Rebuilds everything from the player's current state in this order: new views and click
     * bindings, next-button enablement, then title and logo. A local engine shows the current
     * article; any other engine gets SOURCE_NAME and the default logo, with next hidden. It ends
     * by posting, and a logo download that completes later posts a second time.
     */
    private void refreshViews() {

        // The layout is recreated on every refresh, starting again from the initRemoteViews
        // state and rebinding clicks (four new request codes each time), so setters do not
        // pile up on one RemoteViews.
        // 重置视图
        initRemoteViews();
        // Each buildNotification call takes one more request code for its content intent, on top
        // of the ones taken by initRemoteViews.
        buildNotification(this);

        // 下一条按钮是否可用
        remoteViews.setBoolean(R.id.iv_next, "setEnabled", audioPlayer.hasNextTrack());

        if (audioPlayer.isLocalEngine()) {
            remoteViews.setViewVisibility(R.id.iv_next, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.next_divider, View.VISIBLE);
            // A null article skips title and logo, leaving the layout's own defaults.
            ArticleBean articleBean = audioPlayer.getArticleAt(audioPlayer.getCurrentIndex());
            if (articleBean != null) {
                // 标题
                String title = articleBean.getList_title();
                // TextUtils.isEmpty covers both null and "", so either falls back to SOURCE_NAME.
                title = TextUtils.isEmpty(title) ? SOURCE_NAME : title;
                remoteViews.setTextViewText(R.id.tv_title, title);
                // logo
                String logoUrl = articleBean.urlByIndex(0);
                // The default logo is set first, so the notification shows a logo while the remote
                // image loads or if it never arrives.
                remoteViews.setImageViewResource(R.id.iv_logo, R.drawable.module_foreground_notification_logo);
                if (!TextUtils.isEmpty(logoUrl)) {
                    // Captures this refresh's views so the callback can tell whether a newer
                    // refresh has replaced them.
                    final RemoteViews targetViews = remoteViews;
                    ImageLoader.withContext(getApplicationContext())
                            .asBitmap()
                            .load(logoUrl)
                            .into(new CustomTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // The views may have been cleared by updateNotification or
                                    // onDestroy, or replaced by a newer instance, before the image
                                    // arrives. Then the image belongs to an older refresh and is
                                    // dropped.
                                    if (remoteViews != null && remoteViews == targetViews) {
                                        remoteViews.setImageViewBitmap(R.id.iv_logo, resource);
                                        // 加载 logo 完成，更新通知栏。
                                        updateNotification();
                                    }
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });
                }
            }
        } else {
            // 本地播放器才显示下一条
            remoteViews.setViewVisibility(R.id.iv_next, View.GONE);
            remoteViews.setViewVisibility(R.id.next_divider, View.GONE);

            remoteViews.setTextViewText(R.id.tv_title, SOURCE_NAME);
            remoteViews.setImageViewResource(R.id.iv_logo, R.drawable.module_foreground_notification_logo);
        }

        // Posts the rebuilt views. If notifications are disabled, this clears remoteViews instead,
        // which stops further listener-driven refreshes.
        updateNotification();
    }

    private void bindButtonClick(int id) {
        // Every button gets the same kind of service intent, told apart only by its id extra and
        // its own request code.
        remoteViews.setOnClickPendingIntent(id, createButtonIntent(id));
    }

    /**
     * 创建 内容 intent
     */
    private PendingIntent createContentIntent() {
        // Taps on the root open NotificationJumpActivity directly and never reach onStartCommand.
        Intent intent = new Intent(this, NotificationJumpActivity.class);
        intent.putExtra(EXTRA_CLICK_FROM, true);
        return PendingIntent.getActivity(this, requestCode++, intent, PendingIntent.FLAG_UPDATE_CURRENT); // 打开指定页面
    }

    /**
     * 创建按钮 intent
     */
    private PendingIntent createButtonIntent(int id) {
        Intent intent = new Intent(this, MediaNotificationService.class);
        intent.putExtra(EXTRA_CLICK_FROM, true);
        intent.putExtra(EXTRA_CLICK_ID, id);
        // A fresh request code per PendingIntent stops the system from matching it to an earlier
        // one for the same service, since extras don't count in that match. Without it,
        // FLAG_UPDATE_CURRENT would overwrite the extras and every button would carry the last id.
        return PendingIntent.getService(this, requestCode++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 创建并构建 Notification。
     */
    private void buildNotification(Context context) {
        // On Android O and later the channel must already exist for the notification to appear;
        // createNotification registers it before its first refresh.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContent(remoteViews)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setContentIntent(createButtonIntent(0)) // 点击非按钮区域
                .setVibrate(new long[]{0});
        notification = builder.build();
    }

    /**
     * 初始化远程视图，并绑定点击事件
     */
    private void initRemoteViews() {
        // Reads audioPlayer for the play icon, so it must run after onCreate has set it.
        remoteViews = new RemoteViews(getPackageName(), R.layout.module_media_notification_remote_layout);

        // 整体点击
        remoteViews.setOnClickPendingIntent(R.id.root, createContentIntent());
        // 播放
        bindButtonClick(R.id.iv_play);
        // 下一首
        bindButtonClick(R.id.iv_next);
        // 关闭
        bindButtonClick(R.id.iv_close);

        // 播放状态
        remoteViews.setImageViewResource(R.id.iv_play, audioPlayer.isPlaying() ?
                R.mipmap.module_media_side_float_pause_icon : R.mipmap.module_media_side_float_play_icon);
    }


    /**
     * 关闭按钮埋点 A0040
     */
    private void trackCloseClick() {
        // When getArticleAt returns null, no close event is sent.
        ArticleBean articleBean = audioPlayer.getArticleAt(audioPlayer.getCurrentIndex());
        if (articleBean != null) {
            Analytics.create(this, "A0040", "音频通知栏", false)
                    .setMlfId(String.valueOf(articleBean.getMlf_id()))
                    .setArticleId(String.valueOf(articleBean.getId()))
                    .setTitle(articleBean.getList_title())
                    .setUrl(articleBean.getUrl())
                    .setChannelId(articleBean.getChannel_id())
                    .setChannelName(articleBean.getChannel_name())
                    .setColumnId(articleBean.getColumn_id())
                    .setColumnName(articleBean.getColumn_name())
                    .setPageCode("C51")
                    .build().send();
        }
    }

    /**
     * 下一条按钮埋点 A0048
     */
    private void trackNextClick() {
        ArticleBean articleBean = audioPlayer.getArticleAt(audioPlayer.getCurrentIndex());
        if (articleBean != null) {
            Analytics.create(this, "A0048", "音频通知栏", false)
                    .setMlfId(String.valueOf(articleBean.getMlf_id()))
                    .setArticleId(String.valueOf(articleBean.getId()))
                    .setTitle(articleBean.getList_title())
                    .setUrl(articleBean.getUrl())
                    .setChannelId(articleBean.getChannel_id())
                    .setChannelName(articleBean.getChannel_name())
                    .setColumnId(articleBean.getColumn_id())
                    .setColumnName(articleBean.getColumn_name())
                    .setPageCode("C51")
                    .build().send();
        }
    }

    /**
     * 播放按钮埋点，播放中 A0041，暂停 A0042
     */
    private void trackPlayClick() {
        ArticleBean articleBean = audioPlayer.getArticleAt(audioPlayer.getCurrentIndex());
        if (articleBean != null) {
            // This runs after onStartCommand has already called resume(), so the code reflects the
            // state the tap produced: playing afterwards gives A0041, otherwise A0042.
            String approach = audioPlayer.isPlaying() ? "A0041" : "A0042";
            Analytics.create(this, approach, "音频通知栏", false)
                    .setMlfId(String.valueOf(articleBean.getMlf_id()))
                    .setArticleId(String.valueOf(articleBean.getId()))
                    .setTitle(articleBean.getList_title())
                    .setUrl(articleBean.getUrl())
                    .setChannelId(articleBean.getChannel_id())
                    .setChannelName(articleBean.getChannel_name())
                    .setColumnId(articleBean.getColumn_id())
                    .setColumnName(articleBean.getColumn_name())
                    .setPageCode("C51")
                    .build().send();
        }
    }

    /**
     * Framework NotificationManager, used here only to register the channel.
     */
    private static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }


    /**
     * 请求当前音频的播放接口
     */
    private void requestPlayAudio() {
        ArticleBean articleBean = audioPlayer.getArticleAt(audioPlayer.getCurrentIndex());
        if (articleBean != null) {
            // Example: doc category 2 goes to the red_boat path and any other value to the article
            // path; either request carries the article id.
            String path = articleBean.getDoc_category() == 2 ? "/api/red_boat/play_audio" : "/api/article/play_audio";
            new PathIdRequest(path).exe(articleBean.getId());
        }
    }

    /**
     * 更新通知栏
     */
    private void updateNotification() {
        // With notifications turned off nothing is posted and remoteViews is cleared; the next
        // createNotification call rebuilds it from scratch.
        if (notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(NOTIFICATION_ID, createNotification(getApplicationContext()));
        } else {
            remoteViews = null;
        }
    }

    /**
     * 创建通知栏。
     *
     * @param context 上下文
     * @return 通知栏实例
     */
    public Notification createNotification(Context context) {

        // The channel is created once per service instance, at low importance with lights off; the
        // API exists only from O onwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (channel == null) {
                channel = new NotificationChannel(CHANNEL_ID, "新闻播报", NotificationManager.IMPORTANCE_LOW);
                // 关闭指示灯
                channel.enableLights(false);
                getNotificationManager(context).createNotificationChannel(channel);
            }
        }

        // Null views mean first use or a reset by updateNotification, so a full refresh restores
        // title, logo and buttons. The updateNotification nested in refreshViews re-enters here
        // with the views already set and goes straight to buildNotification.
        if (remoteViews == null) {
            initRemoteViews();
            refreshViews();
        }

        buildNotification(context);
        // Returns the notification built by the last buildNotification call.
        return notification;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Manager and player are set before updateNotification, which reads both.
        notificationManager = NotificationManagerCompat.from(this);
        audioPlayer = AudioPlaybackManager.getInstance();
        // 创建通知
        updateNotification();
        audioPlayer.addListener(playbackListener);
        // Reports the track that is current when the service starts.
        requestPlayAudio();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops player events from redrawing the notification after the service is
        // gone.
        audioPlayer.removeListener(playbackListener);
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
        // Nulling the views makes any logo load still in flight drop its bitmap.
        remoteViews = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.getBooleanExtra(EXTRA_CLICK_FROM, false)) {
                // 点击了 Notification。
                int clickId = intent.getIntExtra(EXTRA_CLICK_ID, 0);
                // 0 means the body, through the content intent set in buildNotification.
                if (clickId == 0) {
                    // 点击非按钮区域：本地播放跳转到音频页面，否则打开应用
                    if (!ClickGuard.isRepeatClick()) {
                        if (audioPlayer.isLocalEngine()) {
                            // When a current activity exists, the audio page opens from it;
                            // otherwise the deep link starts from the application context.
                            if (DensityUtils.getCurrentActivity() != null) {
                                Nav.fromContext(DensityUtils.getCurrentActivity()).toPath("/audio.html");
                            } else {
                                Nav.fromContext(getApplicationContext()).toUrl("mwzjxw://app.example?url=https://news.example/audio.html");
                            }
                        } else {
                            AppUtils.launchApp(DensityUtils.getContext().getPackageName());
                        }
                    }
                } else if (clickId == R.id.iv_play) {
                    audioPlayer.resume();
                    trackPlayClick();
                } else if (clickId == R.id.iv_next) {
                    // Next does nothing at the end of the playlist. The event is sent after
                    // playNext, so it describes the new current article.
                    if (audioPlayer.hasNextTrack()) {
                        audioPlayer.playNext();
                        audioPlayer.startPlayback();
                        trackNextClick();
                    }
                } else if (clickId == R.id.iv_close) {
                    // Close is tracked first, while the current article is still available, and
                    // then handed to the side float's hide().
                    trackCloseClick();
                    AudioFloatManager.getSideFloat().hide();
                }
            }
        } else {
            // 没有 intent 时（服务被系统重启），播放列表为空则关闭当前服务
            List<ArticleBean> playlist = audioPlayer.getPlaylist();
            // A null or empty playlist ends the service; otherwise it keeps running.
            if (playlist == null || playlist.isEmpty()) {
                stopSelf();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding returns null.
        return null;
    }
}
