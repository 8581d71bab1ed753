package com.core.network.api;

import androidx.annotation.NonNull;

/**
 * <p class="note">Description:一个请求过滤器，你可以在执行一个请求前通过该过滤器过滤及操作</p>
 */
public interface RequestFilter {

    /**
     * 过滤一个请求
     * @param request 待过滤的请求
     * @return 是否通过
     */
    boolean accepts(@NonNull ApiRequest request);
}
