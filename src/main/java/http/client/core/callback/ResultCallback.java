package http.client.core.callback;

/**
 * The request's own callback that handlers report to from any thread; it hands the result to the
 * caller's callback on the main thread.
 */
public interface ResultCallback<T> {
    void onSuccess(T data);

    void onError(int code, String msg);

    void onCancel();
}
