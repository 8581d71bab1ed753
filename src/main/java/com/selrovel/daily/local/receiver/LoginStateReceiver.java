/*
 * Listens for one login action sent through the app-local broadcast manager and forwards each
 * broadcast to a LoginListener. It registers in the constructor, so it is active as soon as it is
 * created and stays so until unregister is called. It holds the given context until then.
 */
package com.selrovel.daily.local.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 登录状态变化接收
 */

public class LoginStateReceiver {

    private Context context;
    private LoginListener listener;

    public LoginStateReceiver(Context context, LoginListener listener) {
        this.context = context;
        this.listener = listener;
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, buildIntentFilter(context));
    }

    private IntentFilter buildIntentFilter(Context context) {
        // The filter matches this single action string only.
        return new IntentFilter("cn.torvavel.intent.action.LOGIN");
    }

    /**
     * Field initializers run before the constructor body, so this receiver is already set when the
     * constructor registers it.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener != null) listener.onLogin();
        }
    };

    public void unregister() {
        if (context != null) LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public interface LoginListener {

        void onLogin();
    }
}
