package cn.torvavel.news.biz.core.network.compatible;

import http.client.core.HttpManager;

/**
 * Cancels requests by the tag they were made with.
 */
public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();

    public static RequestManager get() {
        return INSTANCE;
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void cancel(Object tag) {
        HttpManager.cancel(tag);
    }
}
