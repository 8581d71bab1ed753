/*
 * Hands every received broadcast, unchanged, to the IntentReceiver given at construction; it reads
 * no extras and does not check the action, so registration decides what reaches it.
 */
package com.selrovel.zjxw.detail.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrovel.zjxw.detail.analytics.IntentCallbacks;

public class PlayerCloseReceiver extends BroadcastReceiver {

    private IntentCallbacks.IntentReceiver callback;

    public PlayerCloseReceiver(IntentCallbacks.IntentReceiver callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callback.onIntentReceived(intent);
    }

}
