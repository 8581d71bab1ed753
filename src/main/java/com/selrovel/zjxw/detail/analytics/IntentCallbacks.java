/*
 * Seven single-method interfaces, each receiving an Android Intent at a different handling stage.
 * Each can be implemented with a lambda.
 */
package com.selrovel.zjxw.detail.analytics;

import android.content.Intent;

/**
 * Intent 相关的回调接口
 */
public interface IntentCallbacks {

    interface IntentLoader {
        void onIntentLoaded(Intent intent);
    }

    interface IntentBinder {
        void onIntentBound(Intent intent);
    }

    interface IntentReceiver {
        void onIntentReceived(Intent intent);
    }

    interface IntentSender {
        void onIntentSent(Intent intent);
    }

    interface IntentAcceptor {
        void onIntentAccepted(Intent intent);
    }

    interface IntentMapper {
        void onIntentMapped(Intent intent);
    }

    /**
     * Unlike its siblings, this method name does not follow the onIntentX pattern.
     */
    interface SubscribeSyncCallback {
        void subscribeSync(Intent intent);
    }
}
