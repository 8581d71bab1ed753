/*
 * Relays each received broadcast to the IntentMapper supplied at construction without reading the
 * action or extras; the filter it is registered with decides which intents arrive.
 */
package com.selrovel.zjxw.detail.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrovel.zjxw.detail.analytics.IntentCallbacks;

public class RefreshHeadReceiver extends BroadcastReceiver {
    private IntentCallbacks.IntentMapper callback;

    public RefreshHeadReceiver(IntentCallbacks.IntentMapper callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callback.onIntentMapped(intent);
    }

}
