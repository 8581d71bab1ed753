/*
 * Rewrites each outgoing OkHttp request before it is sent. The skip marker is read first, then
 * removed from the URL. Next come a fresh UUID request id and a millisecond time stamp, then the
 * session id when there is one. Finally, unless the request skips signing, an MD5 of the path
 * joined with those values goes into the signature header. Because each header is set with
 * header(), any value of the same name on the incoming request is replaced.
 */
package cn.torvavel.news.biz.core.network;

import android.text.TextUtils;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.network.compatible.ApiUrls;
import cn.torvavel.news.biz.core.utils.Md5Utils;

import java.io.IOException;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request with the current session id, a request id and a time stamp, and signs it
 * unless its path needs no signature or it carries ApiUrls.SKIP_SIGNATURE_PARAM.
 */
public class RequestInterceptor implements Interceptor {
    public static final String SESSION_ID = "X-SESSION-ID";
    public static final String REQUEST_ID = "X-REQUEST-ID";
    public static final String TIMESTAMP = "X-TIMESTAMP";
    public static final String SIGNATURE = "X-SIGNATURE";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        // Decided from the URL before the marker is removed, because once it is removed the marker
        // could no longer be seen.
        boolean skipSignature = url.queryParameter(ApiUrls.SKIP_SIGNATURE_PARAM) != null
                || ApiUrls.isNoSignaturePath(url.encodedPath());
        if (url.queryParameter(ApiUrls.SKIP_SIGNATURE_PARAM) != null) {
            // Removing only a query parameter leaves the encoded path unchanged, so the signature
            // below uses the same path the server receives.
            url = url.newBuilder().removeAllQueryParameters(ApiUrls.SKIP_SIGNATURE_PARAM).build();
        }
        String sessionId = UserSessionManager.getInstance().getSessionId();
        String requestId = UUID.randomUUID().toString();
        String timestamp = String.valueOf(System.currentTimeMillis());
        Request.Builder builder = request.newBuilder()
                .url(url)
                .header(REQUEST_ID, requestId)
                .header(TIMESTAMP, timestamp);
        // An empty or null session id omits this header. The signature string below still includes
        // it, as an empty string or the text "null".
        if (!TextUtils.isEmpty(sessionId)) {
            builder.header(SESSION_ID, sessionId);
        }
        if (!skipSignature) {
            // The fields are joined with "&&" in a fixed order that the server must rebuild
            // identically. For example, path /a, session s, request id r and time stamp 1 give md5
            // of "/a&&s&&r&&1".
            builder.header(SIGNATURE, Md5Utils.md5(url.encodedPath() + "&&" + sessionId + "&&" + requestId + "&&" + timestamp));
        }
        return chain.proceed(builder.build());
    }
}
