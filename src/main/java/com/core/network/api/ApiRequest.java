package com.core.network.api;

import http.client.api.cache.CachePolicy;
import http.client.core.callback.ResultCallback;
import http.client.core.callback.TaskCallback;

/**
 * @描述: 调用接口
 */
public interface ApiRequest {
    void onSetupParams(Object... args);

    /**
     * 请求调用实体
     *
     * @param args 构造参数
     * @return CallWrapper
     */
    CallWrapper exe(Object... args);

    /**
     * @return 回调
     */
    <T> TaskCallback<T> getCallback();

    /**
     * @return 请求自身的回调, 在主线程转交给调用者的回调
     */
    <T> ResultCallback<T> getAgentCallback();

    /**
     * @return 接口地址
     */
    String getApi();

    /**
     * 重新执行请求
     *
     * @return Call
     */
    CallWrapper retryExe(boolean abortOld);

    @Deprecated
    CallWrapper retryExe();

    /**
     * @param ms 最小请求间隔毫秒数
     */
    ApiRequest setShortestMs(long ms);

    /**
     * 增加一个头
     */
    ApiRequest addHeader(String key, String value);

    /**
     * 显示所有加载状态接口
     */
    ApiRequest setLoadingPage(ApiCallback loadingPage);

    /**
     * 添加参数
     *
     * @param key   属性名
     * @param value 属性值
     */
    ApiRequest put(String key, Object value);

    /**
     * 添加文件参数
     *
     * @param key       属性名
     * @param filePaths 文件地址
     */
    ApiRequest putFile(String key, String filePaths);

    public ApiRequest setCachePolicy(CachePolicy cachePolicy);

}
