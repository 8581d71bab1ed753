/*
 * Lazily builds one shared OkHttpClient with a request interceptor, connection retry, 5-second
 * connect and 20-second read/write timeouts, SSL settings from SslConfig, and a disk cache.
 * getClient uses double-checked locking, so the client is built once, on its first use.
 */
package cn.torvavel.news.biz.core.utils;

import cn.torvavel.news.biz.core.network.RequestInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import http.client.core.HttpManager;
import net.core.api.ssl.SslConfig;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * 带磁盘缓存的 OkHttpClient 单例
 */
public class HttpClientHolder {

    /**
     * volatile lets the unlocked null check in getClient see a fully built client.
     */
    private static volatile OkHttpClient client;

    public static final String CACHE_DIR_NAME = "HttpCache";
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of disk cache.
     */
    public static final int CACHE_SIZE = 10 * 1024 * 1024;//10M

    private static Cache createCache() {
        // HttpManager must already hold a context before the first getClient call, because the
        // cache folder sits under its cache directory.
        File cacheFile = new File(HttpManager.getContext().getCacheDir(), CACHE_DIR_NAME);
        return new Cache(cacheFile, CACHE_SIZE);
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClientHolder.class) {
                if (client == null)
                    client = buildClient().build();
            }
        }
        return client;
    }

    private static OkHttpClient.Builder buildClient() {
        SslConfig sslConfig = new SslConfig();
        return new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .sslSocketFactory(sslConfig.getSslSocketFactory(), sslConfig.getTrustManager())
                .hostnameVerifier(sslConfig.getHostnameVerifier())
                .cache(createCache());
    }
}
