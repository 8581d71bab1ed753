/*
 * Supplies the OkHttpClient.Builder from which HttpManager builds its single shared client.
 */
package http.client.core.handler;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

public interface ClientBuilderFactory {
    @NonNull
    OkHttpClient.Builder createBuilder();
}
