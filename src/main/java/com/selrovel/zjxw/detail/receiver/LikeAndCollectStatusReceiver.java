/*
 * Builds the broadcasts that report a changed like or collection state for an item id, and hands
 * each received broadcast to the IntentLoader supplied at construction.
 */
package com.selrovel.zjxw.detail.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrovel.zjxw.detail.analytics.IntentCallbacks;

/**
 * 功能：更新点赞与收藏状态
 */
public class LikeAndCollectStatusReceiver extends BroadcastReceiver {
    private IntentCallbacks.IntentLoader callback;
    /**
     * Both builders use this one action, so the two kinds of intent differ only by which extra is
     * present: "like" or "collection".
     */
    public static final String ACTION_REFRESH_STATUS = "refresh_like_collection_status";

    public LikeAndCollectStatusReceiver(IntentCallbacks.IntentLoader callback) {
        this.callback = callback;
    }

    public static Intent buildCollectionIntent(String id, boolean isCollect) {
        Intent intent = new Intent(ACTION_REFRESH_STATUS);
        intent.putExtra("id", id);
        // The flag is stored as an int, e.g. isCollect true gives collection=1 and false gives 0.
        intent.putExtra("collection", isCollect ? 1 : 0);
        return intent;
    }

    public static Intent buildLikeIntent(String id, boolean isLike) {
        Intent intent = new Intent(ACTION_REFRESH_STATUS);
        intent.putExtra("id", id);
        intent.putExtra("like", isLike ? 1 : 0);
        return intent;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        callback.onIntentLoaded(intent);
    }
}
