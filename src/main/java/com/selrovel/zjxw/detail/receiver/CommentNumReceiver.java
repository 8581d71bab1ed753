/*
 * Passes each broadcast it receives, intent unchanged, to the IntentAcceptor supplied at
 * construction; the filter used when it is registered decides which actions arrive.
 */
package com.selrovel.zjxw.detail.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrovel.zjxw.detail.analytics.IntentCallbacks;

public class CommentNumReceiver extends BroadcastReceiver {

    private IntentCallbacks.IntentAcceptor callback;

    public CommentNumReceiver(IntentCallbacks.IntentAcceptor callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callback.onIntentAccepted(intent);
    }


}
