package http.client.api.callback;

import lib.core.api.callback.ResultCallback;

/**
 * onBefore runs on the main thread when the request starts, onAfter after its result was delivered.
 */
public interface RequestCallback<T> extends ResultCallback<T> {
    void onBefore();

    void onAfter();
}
