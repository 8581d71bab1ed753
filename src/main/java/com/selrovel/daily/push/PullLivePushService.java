/*
 * Initializes the push helper with the application when started, then holds its worker thread for
 * fifteen seconds before returning.
 */
package com.selrovel.daily.push;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import cn.torvavel.news.biz.core.PushHelper;

public class PullLivePushService extends IntentService {

    public PullLivePushService() {
        super("PullLivePushService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        PushHelper.initialize(getApplication());
        try {
            // An interrupt ends the wait early and is only logged.
            Thread.sleep(15000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
