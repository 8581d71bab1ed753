/*
 * Installs this package's response processor, URL resolver, error handler and client factory into
 * HttpManager; OkHttpConfig reads HttpManager's context, so this must run first.
 */
package cn.torvavel.news.biz.core.network;

import android.content.Context;

import http.client.core.HttpConfig;
import http.client.core.HttpManager;

public class NetworkInitializer {
    public static void init(Context context) {
        HttpManager.init(
                context,
                HttpConfig.create()
                        .setResponseProcessor(new ResponseHandler())
                        .setUrlResolver(new BaseUrlResolver())
                        .setErrorHandler(new NetworkErrorHandler())
                        .setClientBuilderFactory(new OkHttpConfig())
        );
    }
}
