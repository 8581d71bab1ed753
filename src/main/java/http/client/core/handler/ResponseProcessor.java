/*
 * Reads an HTTP answer for a request and reports its outcome to that request's ResultCallback;
 * BaseTask closes the response afterwards.
 */
package http.client.core.handler;

import androidx.annotation.NonNull;

import com.core.network.api.ApiRequest;

import http.client.core.callback.ResultCallback;

import okhttp3.Response;

public interface ResponseProcessor {
    <T> void process(@NonNull Response response, @NonNull ResultCallback<T> resultCallback, @NonNull ApiRequest apiRequest);
}
