/*
 * Takes each network failure that was not a cancellation, in place of the default onError(-1,
 * message).
 */
package http.client.core.handler;

import androidx.annotation.NonNull;

import http.client.core.callback.ResultCallback;

import java.io.IOException;

public interface ErrorHandler {
    <T> void handleError(IOException e, @NonNull ResultCallback<T> cb);
}
