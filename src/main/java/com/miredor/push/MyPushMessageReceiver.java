/*
 * Handles broadcasts from the push SDK and branches on the integer "action" extra. For action
 * 10001 it sends a feedback receipt, parses the payload bytes as JSON into a ZBPush, and then
 * takes one of two paths: an in-app notice through PushNotifier while the app is in the
 * foreground, or a system notification otherwise. For 10002 it uploads the client id through
 * ErrorHandler, and for 10006 it only logs the extras. A static counter shared by every broadcast
 * switches background notifications into a summary form once more than three have arrived.
 */
package com.miredor.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.gson.ad;
import com.igexin.sdk.PushManager;
import com.miredor.R;
import com.miredor.SplashActivity;
import com.miredor.ZBFoundActivity;
import com.miredor.MireDorApplication;
import com.miredor.model.ZBPush;
import com.miredor.net.ErrorHandler;
import com.miredor.notice.PushNotifier;
import com.miredor.service.DataSyncManager;
import com.miredor.utils.ActivityTracker;
import com.miredor.utils.IntentUtils;
import com.miredor.utils.JsonUtils;
import com.miredor.utils.Logger;
import com.miredor.utils.StringUtils;

import java.util.Calendar;
import java.util.Random;

public class MyPushMessageReceiver extends BroadcastReceiver {
    /**
     * Counts background pushes that reached the system-notification path; it is static so every
     * instance of the receiver shares it, and the shown code only increments it.
     */
    private static int pushCount = 0;

    /**
     * Supplies both the PendingIntent request code and the notification id, so each push normally
     * becomes a separate notification instead of replacing the previous one.
     */
    private static final Random random = new Random(System.currentTimeMillis());

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Logger.log("onReceive() action=" + bundle.getInt("action"));

        // Only action codes 10001, 10002 and 10006 do anything; any other value falls to the empty
        // default.
        switch (bundle.getInt("action")) {

            case 10001:
                // 获取透传（payload）数据
                byte[] payload = bundle.getByteArray("payload");

                String taskId = bundle.getString("taskid");
                String messageId = bundle.getString("messageid");

                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 90001);
                Logger.log("第三方回执接口调用:" + (result ? "成功" : "失败"));

                if (payload != null) {
                    // Decodes the bytes with the platform default charset; a payload that decodes
                    // to an empty string ends processing at the check below without any
                    // notification.
                    String dataJson = new String(payload);
                    Logger.log("Got Payload:" + dataJson);

                    if (!TextUtils.isEmpty(dataJson)) {
                        ZBPush push = null;
                        try {
                            // A parse failure (the caught exception) or a null result leaves the
                            // switch silently, so malformed payloads produce neither a
                            // notification nor an in-app notice.
                            push = JsonUtils.fromJson(dataJson, ZBPush.class);
                        } catch (ad e) {
                            break;
                        }
                        if (push == null)
                            break;
                        // The builder is given the launcher icon, a title that falls back to the
                        // app name when the push header is empty, the message text or an empty
                        // string, the package name and a true flag.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                                .a(R.drawable.ic_launcher)
                                .a((CharSequence) (TextUtils.isEmpty(push.getH()) ? context.getString(R.string.app_name) : push.getH()))
                                .b(TextUtils.isEmpty(push.getM()) ? "" : push.getM())
                                .a(context.getPackageName())
                                .a(true);

                        // The lower bound is inclusive and the upper bound exclusive: a push at
                        // 21:59 (hour 21) plays the default sound, while one at 22:05 (hour 22) or
                        // 05:59 (hour 5) is silent.
                        Calendar calendar = Calendar.getInstance();
                        int hours = calendar.get(Calendar.HOUR_OF_DAY);
                        // 06:00 - 22:00 发出铃声
                        if (hours >= 6 && hours < 22) {
                            builder.b(Notification.DEFAULT_SOUND);
                        }
                        // IntentUtils derives the target screen from the push; when it returns
                        // null, nothing is shown on either path.
                        Intent action = IntentUtils.createIntent(push, context);

                        if (action == null)
                            break;
                        action.putExtra("PUSH_MESSAGE_CONTENT", push);
                        // Foreground path: the push is shown in-app through PushNotifier and the
                        // counter is not touched, so only background pushes count towards the
                        // summary form.
                        if (!ActivityTracker.isInBackground()) {
                            // An intent that merely relaunches SplashActivity with MAIN and
                            // LAUNCHER is replaced by null, so the in-app notice carries no
                            // target.
                            if (action.getAction() != null && Intent.ACTION_MAIN.equals(action.getAction()) &&
                                    action.getCategories() != null && action.getCategories().contains(Intent.CATEGORY_LAUNCHER) &&
                                    action.getComponent() != null && action.getComponent().getClassName() != null && action.getComponent().getClassName().equals(SplashActivity.class.getName())) {
                                action = null;
                            }
                            // The message text is preferred and the header is used when the
                            // message is empty.
                            PushNotifier.show(TextUtils.isEmpty(push.getM()) ? push.getH() : push.getM(), action);
                            break;
                        }
                        pushCount++;
                        // From the fourth background push onward the notification is rewritten.
                        // For example, when pushCount reaches 4 the title becomes "收到4条消息推送", the
                        // text becomes the header or app name, and the tap target becomes
                        // ZBFoundActivity with the latest push attached.
                        if (pushCount > 3) {
                            builder.a((CharSequence) String.format("收到%d条消息推送", pushCount))
                                    .b(TextUtils.isEmpty(push.getH())?context.getString(R.string.app_name):push.getH());
                            action = new Intent(context, ZBFoundActivity.class);
                            action.putExtra("PUSH_MESSAGE_CONTENT", push);
                        }

                        // FLAG_UPDATE_CURRENT together with a random request code normally gives
                        // each notification its own PendingIntent carrying its own extras.
                        PendingIntent pendingIntent = PendingIntent.getActivity(
                                context, random.nextInt(), action, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.a(pendingIntent);

                        NotificationManager notificationManager =
                                (NotificationManager) MireDorApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                        // In summary mode all of the app's shown notifications are cancelled
                        // first, leaving only the newest summary visible.
                        if (pushCount > 3)
                            notificationManager.cancelAll();
                        notificationManager.notify(random.nextInt(), builder.a());

                    }
                }

                break;

            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                // The token is uploaded only when it is non-blank and DataSyncManager permits
                // uploading; when uploading is not permitted, the "未能取到push token" message is
                // logged even if a cid was received.
                if (!StringUtils.isBlank(cid) && DataSyncManager.getInstance().canUpload()) {
                    ErrorHandler.getInstance().uploadPushToken(cid);
                    Logger.log("上传push token " + cid);
                } else {
                    Logger.log("未能取到push token ");
                }
                break;
            // Reads the appid, taskid, actionid, result and timestamp extras purely for logging;
            // no other state changes.
            case 10006:
                String appid = bundle.getString("appid");
                String taskid = bundle.getString("taskid");
                String actionid = bundle.getString("actionid");
                String actionResult = bundle.getString("result");
                long timestamp = bundle.getLong("timestamp");

                Logger.log("appid = " + appid);
                Logger.log("taskid = " + taskid);
                Logger.log("actionid = " + actionid);
                Logger.log("result = " + actionResult);
                Logger.log("timestamp = " + timestamp);
                break;
            default:
                break;
        }
    }

}
