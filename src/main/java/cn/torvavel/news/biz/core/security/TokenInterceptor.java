/*
 * OkHttp interceptor that rewrites selected requests before they go out. intercept matches the
 * encoded path suffix: auth_login and a group of read, like, red-packet and ref-code paths get
 * only a check_token through addCheckToken. init gets check_token plus identifier, timestamp and
 * an MD5 token through addSignedParams, and all other paths pass through unchanged. The
 * check_token comes from the WatchMan SDK after MobSecHelper sets it up, with a random fallback.
 * Form bodies are rebuilt field by field, while GET requests in addCheckToken get a query
 * parameter instead.
 */
package cn.torvavel.news.biz.core.security;

import android.text.TextUtils;

import cn.torvavel.news.analytics.DeviceUtils;
import cn.torvavel.news.biz.core.utils.Md5Utils;

import com.netease.mobsec.GetTokenCallback;
import com.netease.mobsec.WatchMan;
import com.selrovel.core.utils.DensityUtils;

import java.io.IOException;
import java.security.SecureRandom;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    /**
     * Parameter names this interceptor writes into the form or query string.
     */
    public static final String CHECK_TOKEN_KEY = "check_token";
    public static final String TOKEN_KEY = "token";
    public static final String TIMESTAMP_KEY = "timestamp";
    public static final String IDENTIFIER_KEY = "identifier";
    // auth_login 场景密钥
    private static final String AUTH_LOGIN_SECRET = "YOUR_AUTH_LOGIN_SECRET";
    // 阅读、点赞、红包、update_ref_code 场景密钥
    private static final String READ_NEWS_SECRET = "YOUR_READ_NEWS_SECRET";
    private static final String FAVORITE_SECRET = "YOUR_FAVORITE_SECRET";
    private static final String SHARE_SECRET = "YOUR_SHARE_SECRET";
    // init 场景密钥
    private static final String INIT_SECRET = "YOUR_INIT_SECRET";

    /**
     * Builds len characters drawn uniformly from 36 lowercase letters and digits, so len 0 gives
     * an empty string; a new SecureRandom is created on each call.
     */
    private static String randomAlphanumeric(int len) {
        SecureRandom random = new SecureRandom();
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < len; i++){
            char charAt = chars.charAt(random.nextInt(chars.length()));
            result.append(charAt);
        }
        return result.toString();
    }

    /**
     * 获取有效的 MobSec checkToken，失败时降级为随机串
     */
    private String resolveCheckToken(String secret) {
        // Makes sure the SDK is set up before a token is requested.
        MobSecHelper.initSdk();
        // One-element array so the anonymous callback can write into a local variable.
        final String[] checkToken = {""};
        WatchMan.getToken(new GetTokenCallback() {
            @Override
            public void onResult(int code, String message, String token) {
                checkToken[0] = token;
            }
        });
        // The token is read as soon as getToken returns, so only a value set by then counts; if it
        // is null or empty, 32 random characters plus a fixed suffix are used instead, so the
        // result is never empty.
        if (TextUtils.isEmpty(checkToken[0])) {
            checkToken[0] = randomAlphanumeric(32) + "tianmuandroid";
        }
        return checkToken[0];
    }

    /**
     * 表单请求：重新构建请求，追加 check_token、identifier、timestamp 与 token 参数
     */
    private Request addSignedParams(Request originalRequest, String secret) {
        // Only FormBody requests are changed; any other body, or no body, returns the original
        // request untouched.
        RequestBody originalBody = originalRequest.body();
        Request.Builder builder = originalRequest.newBuilder();

        if (originalBody instanceof FormBody) {
            // 表单请求：重新构建 FormBody
            FormBody.Builder formBuilder = new FormBody.Builder();
            FormBody originalFormBody = (FormBody) originalBody;
            int size = originalFormBody.size();
            // Copies each original field with a non-null value in its original order, so the added
            // fields come after them.
            for (int i = 0; i < size; i++) {
                String value = originalFormBody.value(i);
                if (value != null) {
                    formBuilder.add(originalFormBody.name(i), value);
                }
            }
            // check_token
            String checkToken = resolveCheckToken(secret);
            if (checkToken != null) {
                formBuilder.add(CHECK_TOKEN_KEY, checkToken);
            }
            // identifier
            String identifier = DeviceUtils.getChannel(DensityUtils.getContext());
            // The channel name from DeviceUtils serves as the identifier and is omitted when null.
            if (identifier != null){
                formBuilder.add(IDENTIFIER_KEY, identifier);
            }
            // token：md5(identifier%%timestamp%%salt)
            String timestamp = String.valueOf(System.currentTimeMillis());
            // The same millisecond timestamp string goes into both this field and the hash input
            // below.
            formBuilder.add(TIMESTAMP_KEY, timestamp);
            // The hash input joins channel, timestamp and salt with %%; for example, channel c at
            // time 1000 gives md5 of c%%1000%% followed by the salt.
            String token = Md5Utils.md5(DeviceUtils.getChannel(DensityUtils.getContext()) + "%%" + timestamp + "%%" + "YOUR_TOKEN_SALT");
            if (token != null){
                formBuilder.add(TOKEN_KEY, token);
            }
            // Keeps the original method while swapping in the rebuilt body; the URL and headers
            // carry over from newBuilder.
            builder.method(originalRequest.method(), formBuilder.build());
            return builder.build();
        }
        return originalRequest;
    }

    /**
     * 根据原始请求类型构建同类型新请求，追加 check_token 参数
     */
    private Request addCheckToken(Request originalRequest, String secret) {
        RequestBody originalBody = originalRequest.body();
        Request.Builder builder = originalRequest.newBuilder();

        // Form bodies are copied field by field and get check_token appended as one more field.
        if (originalBody instanceof FormBody) {
            // 表单请求：重新构建 FormBody
            FormBody.Builder formBuilder = new FormBody.Builder();
            FormBody originalFormBody = (FormBody) originalBody;
            int size = originalFormBody.size();
            for (int i = 0; i < size; i++) {
                String value = originalFormBody.value(i);
                if (value != null) {
                    formBuilder.add(originalFormBody.name(i), value);
                }
            }
            // check_token
            String checkToken = resolveCheckToken(secret);
            if (checkToken != null) {
                formBuilder.add(CHECK_TOKEN_KEY, checkToken);
            }
            builder.method(originalRequest.method(), formBuilder.build());
            return builder.build();
        } else {
            // GET 请求：将 check_token 追加为 URL query 参数
            if ("GET".equalsIgnoreCase(originalRequest.method())) {
                // Non-form requests change only when the method is GET, where check_token becomes
                // a query parameter added after the existing ones; a POST with a multipart or
                // other non-form body passes through without it.
                HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();
                String checkToken = resolveCheckToken(secret);
                if (checkToken != null) {
                    urlBuilder.addQueryParameter(CHECK_TOKEN_KEY, checkToken);
                }
                builder.url(urlBuilder.build());
                return builder.build();
            }
        }
        return originalRequest;
    }

    /**
     * A suffix match on the path, so any prefix before /api/ still matches; a null path never
     * matches.
     */
    private boolean pathMatches(String path, String suffix) {
        return path != null && path.endsWith(suffix);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // encodedPath excludes the query string, so query parameters never affect which branch
        // applies.
        String path = originalRequest.url().encodedPath();

        // The branches are checked in order and only one applies; a path that matches none goes
        // out unchanged.
        if (pathMatches(path, "/api/account/auth_login")) {
            originalRequest = addCheckToken(originalRequest, AUTH_LOGIN_SECRET);
        } else if (pathMatches(path, "/api/anti_cheating/read_news")
                || pathMatches(path, "/api/favorite/like") || pathMatches(path, "/api/red_packet/invite_red_packet")
                || pathMatches(path, "/api/red_packet/receive_packet")
                || pathMatches(path, "/api/account/update_ref_code") || pathMatches(path, "/api/red_packet/receive_task")) {
            originalRequest = addCheckToken(originalRequest, READ_NEWS_SECRET);
        } else if (pathMatches(path, "/api/account/init")) {
            // init is the only path that also gets identifier, timestamp and token.
            originalRequest = addSignedParams(originalRequest, INIT_SECRET);
        }

        // The possibly rebuilt request replaces the original for the rest of the chain.
        return chain.proceed(originalRequest);
    }
}
