/*
 * Posts push bodies as system notifications whose tap opens NotificationJumpActivity with the body
 * in the "push_data" extra. Callers use notifyPush, which hands out ids from a static counter, or
 * notifyPushWithId with an id of their own. Either way the id is stored as the content request
 * code before the build, so the pending intent made during the build is keyed to that
 * notification. Android 8.0 and later build through one lazily created channel, while older
 * versions set priority and sound, vibration and light defaults on a compat builder. All state is
 * static and shared by every caller.
 */
package com.selrovel.daily.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import cn.torvavel.news.biz.core.data.push.PushBody;
import cn.torvavel.news.biz.core.ui.activity.NotificationJumpActivity;

/**
 * 通知栏展示工具
 */
public class PushNotifier {

    /**
     * Next id handed out by notifyPush; the post-increment means the first notification gets id 0.
     */
    private static int notificationId = 0;
    /**
     * Request code for the content intent, set to the id of the notification being posted.
     */
    private static int contentRequestCode = 0;
    /**
     * Uptime of the last build, used to detect rapid bursts; uptime keeps wall-clock changes from
     * affecting the gap.
     */
    private static long lastNotifyTime;
    private static final long RAPID_INTERVAL_MS = 1500;

    private static final String CHANNEL_ID = "default";
    private static boolean channelCreated = false;

    @RequiresApi(Build.VERSION_CODES.O)
    private static void createChannel(Context context) {
        // The flag is set before the channel is registered, so within a process the channel is
        // created at most once.
        if (channelCreated) return;
        channelCreated = true;

        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID, "消息推送",
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getNotificationManager(context).createNotificationChannel(channel);
    }

    private static NotificationManager getNotificationManager(Context context){
        return (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @NonNull
    private static Notification buildNotification(Context context, PushBody pushBody){
        Notification result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context);
            result = buildOreoNotification(context, pushBody);
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context
            );
            String title = pushBody.getTitle();
            // The fallback title applies only to type 6 bodies with an empty title; other types
            // keep whatever title they carry.
            if (TextUtils.isEmpty(title) && pushBody.getType() == 6) {
                title = "每日资讯";
            }
            builder.setContentIntent(createContentIntent(context, pushBody))
                    .setWhen(System.currentTimeMillis())// 通知产生的时间，会在通知信息里显示
                    .setPriority(Notification.PRIORITY_DEFAULT)// 设置该通知优先级
                    .setOngoing(false)
                    .setSmallIcon(R.drawable.push_small)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.push))
                    .setAutoCancel(true)//设置这个标志当用户单击面板就可以让通知将自动取消
                    .setContentTitle(title)
                    .setContentText(pushBody.getContent());

            //短时间内连续通知时只闪灯，不响铃、不振动
            long uptimeMillis = SystemClock.uptimeMillis();
            // Example: a build at uptime 10,000 ms followed by one at 10,800 ms gives 800 < 1500,
            // so the second only flashes the light; one at 11,500 ms or later sounds and vibrates
            // as usual.
            if (uptimeMillis - lastNotifyTime < RAPID_INTERVAL_MS) {
                builder.setDefaults(Notification.DEFAULT_LIGHTS);
            } else {
                builder.setDefaults(Notification.DEFAULT_ALL);
            }
            result = builder.build();


        }

        // Recorded on every build, the channel path included, so the gap is always measured from
        // the most recent notification.
        lastNotifyTime = SystemClock.uptimeMillis();
        return result;
    }

    /**
     * Android 8.0 及以上使用渠道构建通知
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static Notification buildOreoNotification(Context context, PushBody pushBody){
        Notification.Builder builder = new Notification.Builder(context, CHANNEL_ID);
        String title = pushBody.getTitle();
        if (TextUtils.isEmpty(title) && pushBody.getType() == 6) {
            title = "每日资讯";
        }
        builder.setContentIntent(createContentIntent(context, pushBody))
                .setWhen(System.currentTimeMillis())// 通知产生的时间，会在通知信息里显示
                .setSmallIcon(R.drawable.push_small)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.push))
                .setAutoCancel(true)//设置这个标志当用户单击面板就可以让通知将自动取消
                .setContentTitle(title)
                .setContentText(pushBody.getContent());

        return builder.build();
    }

    /**
     * 创建点击通知栏时用于跳转的PendingIntent
     */
    public static PendingIntent createContentIntent(Context context, PushBody pushBody) {
        Intent jumpIntent = new Intent(context, NotificationJumpActivity.class);
        jumpIntent.putExtra("push_data", pushBody);
        // Pending intents that differ only in extras count as the same one, so the request code is
        // what keeps each notification's intent separate; with FLAG_UPDATE_CURRENT, reusing a code
        // replaces the extras in the intent an earlier notification already holds.
        return PendingIntent.getActivity(context, contentRequestCode, jumpIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 全局分配id，并通知
     *
     * @return 返回notificationId
     */
    public static int notifyPush(Context context, PushBody pushBody) {
        // Null input returns -1 without consuming an id.
        if (pushBody == null || context == null) return -1;
        return notifyPushWithId(context, pushBody, notificationId++);
    }

    /**
     * 指定id，并通知
     *
     * @param notificationId 通知id
     * @return 返回notificationId
     */
    public static int notifyPushWithId(Context context, PushBody pushBody, int notificationId) {
        if (pushBody == null || context == null) return -1;
        // Must come before buildNotification, because createContentIntent reads this field while
        // the notification is built.
        contentRequestCode = notificationId;
        Notification notification = buildNotification(context, pushBody);

        NotificationManager nm = getNotificationManager(context);
        // Posting with an id already in use replaces that notification.
        nm.notify(notificationId, notification);
        return notificationId;
    }

}
