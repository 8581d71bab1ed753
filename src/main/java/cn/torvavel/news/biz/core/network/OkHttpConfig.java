/*
 * Supplies the OkHttp builder for the shared client. It adds two interceptors, retries failed
 * connections, sets fixed timeouts and attaches a disk cache in a named folder under the app cache
 * directory.
 */
package cn.torvavel.news.biz.core.network;

import androidx.annotation.NonNull;

import cn.torvavel.news.biz.core.security.TokenInterceptor;

import http.client.core.HttpManager;
import http.client.core.handler.ClientBuilderFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class OkHttpConfig implements ClientBuilderFactory {
    public static final String CACHE_DIR_NAME = "HttpCache";
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the most the disk cache may hold.
     */
    public static final int CACHE_SIZE_BYTES = 10 * 1024 * 1024;

    private static Cache createHttpCache() {
        // HttpManager.getContext() is set by HttpManager.init, so builders can only be created
        // after NetworkInitializer.init.
        File cacheDirectory = new File(HttpManager.getContext().getCacheDir(), CACHE_DIR_NAME);
        return new Cache(cacheDirectory, CACHE_SIZE_BYTES);
    }

    @NonNull
    @Override
    public OkHttpClient.Builder createBuilder() {
        // Application interceptors run in the order they are added, so RequestInterceptor sees
        // each request before TokenInterceptor does.
        return new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(new TokenInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .cache(createHttpCache());
    }
}
