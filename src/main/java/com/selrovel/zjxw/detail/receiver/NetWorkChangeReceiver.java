/*
 * Forwards each broadcast it receives straight to the IntentBinder given at construction and does
 * no network check itself; the registering code picks the actions through its intent filter.
 */
package com.selrovel.zjxw.detail.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrovel.zjxw.detail.analytics.IntentCallbacks;

/**
 * Describe:网络变化监听
 */

public class NetWorkChangeReceiver extends BroadcastReceiver {

    private IntentCallbacks.IntentBinder callback;

    public NetWorkChangeReceiver(IntentCallbacks.IntentBinder callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callback.onIntentBound(intent);
    }

}
