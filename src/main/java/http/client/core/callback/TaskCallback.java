package http.client.core.callback;

/**
 * What a request reports to its caller, on the main thread; T is the type the data is decoded into.
 */
public interface TaskCallback<T> {
    void onSuccess(T data);

    void onError(String msg, int code);

    void onCancel();
}
