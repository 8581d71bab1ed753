package lib.core.api.callback;

import http.client.core.callback.TaskCallback;

/**
 * The callback a request is made with: onSuccess gets the envelope's data as T.
 */
public interface ResultCallback<T> extends TaskCallback<T> {
}
