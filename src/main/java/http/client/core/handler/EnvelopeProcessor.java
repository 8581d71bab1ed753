/*
 * Turns an HTTP answer into one report on the request's ResultCallback. A non-200 status reports
 * the status and reason phrase, and an unreadable body reports -1. A body that is not a JSON
 * object with an integer code reports CODE_BODY_UNPARSABLE, and a nonzero code reports that code
 * with the message. For code 0, the data is decoded into the type argument of the request's
 * TaskCallback, found through TypeUtils; a decoding failure reports CODE_DATA_UNPARSABLE.
 */
package http.client.core.handler;

import androidx.annotation.NonNull;

import com.core.network.api.ApiRequest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import http.client.core.callback.ResultCallback;
import http.client.core.callback.TaskCallback;
import http.client.core.util.TypeUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;

import okhttp3.Response;

/**
 * Reads the answer {"code":0,"message":"","data":{...}}: code 0 hands data, decoded into the type
 * the request's callback declares, to onSuccess; any other code goes to onError with the message.
 */
public class EnvelopeProcessor implements ResponseProcessor {
    public static final int CODE_DATA_UNPARSABLE = 200101;
    public static final int CODE_BODY_UNPARSABLE = 200103;

    private final Gson gson = new Gson();

    @Override
    public <T> void process(@NonNull Response response, @NonNull ResultCallback<T> resultCallback, @NonNull ApiRequest apiRequest) {
        if (response.code() != HttpURLConnection.HTTP_OK) {
            resultCallback.onError(response.code(), response.message());
            return;
        }
        String body;
        try {
            body = response.body().string();
        } catch (IOException e) {
            resultCallback.onError(-1, e.getMessage());
            return;
        }
        JsonObject envelope;
        int code;
        try {
            envelope = JsonParser.parseString(body).getAsJsonObject();
            // envelope.get returns null when code is missing, and the resulting
            // NullPointerException is caught below like any other parse failure.
            code = envelope.get("code").getAsInt();
        } catch (RuntimeException e) {
            resultCallback.onError(CODE_BODY_UNPARSABLE, null);
            return;
        }
        if (code != 0) {
            JsonElement message = envelope.get("message");
            resultCallback.onError(code, message == null || message.isJsonNull() ? null : message.getAsString());
            return;
        }
        TaskCallback<T> callback = apiRequest.getCallback();
        Type type = callback == null ? null : TypeUtils.resolveType(callback.getClass(), TaskCallback.class);
        JsonElement data = envelope.get("data");
        T model;
        try {
            // No declared type, a Void type, or missing or null data gives onSuccess(null).
            if (type == null || type == Void.class || data == null || data.isJsonNull()) {
                model = null;
            } else if (type == String.class) {
                // A String callback gets a JSON string without its quotes, e.g. "abc" gives abc,
                // while an object or array comes as its JSON text.
                model = (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
            } else {
                model = gson.fromJson(data, type);
            }
        } catch (RuntimeException e) {
            resultCallback.onError(CODE_DATA_UNPARSABLE, e.getMessage());
            return;
        }
        resultCallback.onSuccess(model);
    }
}
