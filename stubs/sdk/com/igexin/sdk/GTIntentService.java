// Stand-in for Getui push's receiver service (com.igexin.sdk.GTIntentService): deliver() or a start intent with a "payload" extra hands a message to it.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;

public abstract class GTIntentService extends Service {

    /**
     * Added by this stub and not part of Getui's API: it hands a message with a fixed app id
     * straight to onReceiveMessageData.
     */
    public static void deliver(GTIntentService service, String taskId, String messageId, String payload) {
        service.onReceiveMessageData(service, new GTTransmitMessage("stub-app", taskId, messageId,
                payload.getBytes(StandardCharsets.UTF_8), service.getPackageName(), PushManager.CLIENT_ID));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Unlike Getui, the fixed client id comes on each service creation, with no registration.
        onReceiveClientId(this, PushManager.CLIENT_ID);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("payload")) {
            deliver(this, intent.getStringExtra("task_id"), intent.getStringExtra("message_id"), intent.getStringExtra("payload"));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage message);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);
}
