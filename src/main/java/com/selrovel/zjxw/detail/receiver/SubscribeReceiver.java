/*
 * Relays each received broadcast to the SubscribeSyncCallback given at construction by calling
 * subscribeSync with the intent unchanged; the receiver reads nothing itself, so registration
 * decides which intents arrive.
 */
package com.selrovel.zjxw.detail.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrovel.zjxw.detail.analytics.IntentCallbacks;

/**
 * Describe:同步订阅状态
 * 广播接收
 */

public class SubscribeReceiver extends BroadcastReceiver {

    private IntentCallbacks.SubscribeSyncCallback callback;

    public SubscribeReceiver(IntentCallbacks.SubscribeSyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callback.subscribeSync(intent);
    }
}
