/*
 * Forwards every broadcast it receives to the IntentCallback given at construction, so a receiver
 * can be registered without subclassing BroadcastReceiver.
 */
package cn.torvavel.news.biz.core.web;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CallbackReceiver extends BroadcastReceiver {
    private IntentCallback callback;

    public CallbackReceiver(IntentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callback.onIntentReceived(intent);
    }
}
