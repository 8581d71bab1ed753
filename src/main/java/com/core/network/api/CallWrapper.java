/*
 * Holds an OkHttp Call, which may be null, so callers can cancel it and query its state; cancel()
 * marks the wrapper canceled even when no call is held.
 */
package com.core.network.api;

import okhttp3.Call;

/**
 * <p class="note">Description: Call 包装</p>
 */
public class CallWrapper {
    /**
     * 真正持有的Call
     */
    private Call call;

    /**
     * 是否已调用过cancel()
     */
    private   boolean canceled = false;

    public CallWrapper(Call call) {
        this.call = call;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        canceled = true;
    }

    public Call getCall() {
        return call;
    }

    public boolean isCanceled() {
        // True if cancel() ran on this wrapper or if the held call was canceled some other way.
        return canceled || (call != null && call.isCanceled());
    }

    public boolean isExecuted() {
        return call != null && call.isExecuted();
    }
}
