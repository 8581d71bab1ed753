/*
 * Handles callbacks from the push SDK's GTIntentService: each message payload is parsed into a
 * ZBPush and shown either as an in-app banner on the top BaseActivity or as a system notification.
 * The static messageCounter and lastNotifyTime persist across calls; they drive the sound throttle
 * and the merging of pushes once more than three have been notified. onReceiveClientId may upload
 * the client id through NewsRepository.
 */
package com.miredor.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ai;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.t;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.miredor.BaseActivity;
import com.miredor.PushHoldingActivity;
import com.miredor.R;
import com.miredor.SplashActivity;
import com.miredor.MireDorApplication;
import com.miredor.account.MessageCounter;
import com.miredor.business.MessageCenter.MessageCenterActivity;
import com.miredor.model.ZBPush;
import com.miredor.repository.NewsRepository;
import com.miredor.utils.ActivityTracker;
import com.miredor.utils.AppStateUtils;
import com.miredor.utils.GsonUtils;
import com.miredor.utils.LogUtils;
import com.miredor.utils.NewsLauncher;
import com.miredor.utils.StringUtils;

import java.util.Calendar;
import java.util.Random;

public class GeTuiReciverService extends GTIntentService {
    /**
     * Seeds the request codes and notification ids, so each push normally gets a separate
     * PendingIntent and notification rather than replacing an earlier one.
     */
    private static final Random random = new Random(System.currentTimeMillis());
    /**
     * Counts pushes that reach the notification path; it is only incremented, never reset here.
     */
    private static int messageCounter = 0;
    private static long lastNotifyTime = 0l;


    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }


    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 回执接口调用
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        LogUtils.i("GTIntentService", "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        LogUtils.i("GTIntentService", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
                + "\ncid = " + cid);

        if (payload == null) {
            Log.e("GTIntentService", "receiver payload = null");
        } else {
            // Decodes with the platform default charset.
            String data = new String(payload);
            LogUtils.d("Got Payload:" + data);
            if (TextUtils.isEmpty(data)) {
                return;
            }
            ZBPush messageC;
            try {
                // A null result or a thrown t drops the message silently.
                messageC = GsonUtils.fromJson(data, ZBPush.class);
                if (messageC == null) {
                    return;
                }
            } catch (t e) {
                return;
            }

            MessageCounter.getInstance().setNewMessage(true);
            ai.d notificationBuilder = new ai.d(context).a(R.mipmap.ic_launcher)
                    .a(TextUtils.isEmpty(messageC.getH()) ? (CharSequence) context.getString(R.string.app_name) : (CharSequence) messageC.getH())
                    .b(TextUtils.isEmpty(messageC.getM()) ? "" : messageC.getM())
                    .a(context.getPackageName()).a(true);
            // Sound is added only from 06:00 to 21:59 and only more than 1000 ms after the
            // previous push, so two pushes at 10:00 arriving 500 ms apart sound only once;
            // lastNotifyTime is updated even for silent pushes or ones dropped later.
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour >= 6 && hour < 22 && System.currentTimeMillis() - lastNotifyTime > 1000) {
                notificationBuilder.b(Notification.DEFAULT_SOUND);
            }
            lastNotifyTime = System.currentTimeMillis();

            Intent intent = NewsLauncher.createIntent(messageC, context);
            // Without a launch intent, getN() is sent to PushHoldingActivity as ZB_NEWS_ID; a
            // blank getN() leaves nothing to open, so the push is dropped.
            if (intent == null) {
                if (StringUtils.isBlank(messageC.getN())) {
                    return;
                }
                intent = new Intent(context, PushHoldingActivity.class);
                intent.putExtra("ZB_NEWS_ID", messageC.getN());
            }
            intent.putExtra("PUSH_MESSAGE_CONTENT", messageC);

            if (AppStateUtils.isAppForeground()) {
                Intent inAppIntent = intent;
                // An intent that would only reopen SplashActivity is not passed to the in-app banner.
                if (intent.getAction() != null && Intent.ACTION_MAIN.equals(intent.getAction())
                        && ((intent.getCategories() != null && intent.getCategories().contains(Intent.CATEGORY_LAUNCHER)))
                        && intent.getComponent() != null
                        && intent.getComponent().getClassName() != null
                        && intent.getComponent().getClassName().equals(SplashActivity.class.getName())) {
                    // 指向启动页的 intent 不再使用
                    inAppIntent = null;
                }
                Activity topActivity = ActivityTracker.getInstance().getTopActivity();
                // Only a BaseActivity on top gets the banner, with text from getM() or, when that
                // is empty, getH(); any other top activity, or none, falls through to a system
                // notification even in the foreground.
                if (topActivity != null) {
                    if (topActivity instanceof BaseActivity) {
//                        display inApp push messager
                        ((BaseActivity) topActivity).showPushInApp(TextUtils.isEmpty(messageC.getM()) ? messageC.getH() : messageC.getM(),
                                inAppIntent);
                        return;
                    }
                }
            }

//            三条以上的消息合并为一条通知
            messageCounter++;
            // Example: the fourth notified push makes messageCounter 4, swaps the intent for
            // MessageCenterActivity and so drops the extras set above, formats 收到4条消息推送 into the
            // builder, and later cancels all of the app's notifications before posting; each later
            // push repeats this with its own count.
            if (messageCounter > 3) {
                intent = new Intent(context, MessageCenterActivity.class);
                notificationBuilder.a((CharSequence) String.format("收到%d条消息推送", messageCounter))
                        .b(TextUtils.isEmpty(messageC.getH()) ? context.getString(R.string.app_name) : messageC.getH());
            }

            // FLAG_UPDATE_CURRENT would overwrite the extras of an existing PendingIntent with the
            // same request code, which the random code makes unlikely.
            PendingIntent contentIntent = PendingIntent.getActivity(context, random.nextInt(),
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.a(contentIntent);

            NotificationManager mNotificationManager = (NotificationManager) MireDorApplication.application
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (messageCounter > 3) {
                mNotificationManager.cancelAll();
            }
            mNotificationManager.notify(random.nextInt(), notificationBuilder.a());
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Uploads only when the id is non-blank and the app is not in the foreground; otherwise
        // just the log line runs.
        if (!StringUtils.isBlank(clientid) && !AppStateUtils.isAppForeground()) {
            NewsRepository.getInstance().uploadPushToken(clientid);
            LogUtils.d("上传push token " + clientid);
        } else {
            LogUtils.d("未能取到push token ");
        }

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

}
