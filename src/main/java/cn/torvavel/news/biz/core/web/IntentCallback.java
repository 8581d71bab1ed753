/*
 * Callback that receives each Intent forwarded by CallbackReceiver.
 */
package cn.torvavel.news.biz.core.web;

import android.content.Intent;

public interface IntentCallback {
    void onIntentReceived(Intent intent);
}
