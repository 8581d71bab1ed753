/*
 * Callbacks for one request: parse the response, then receive success or failure.
 */
package com.netease.okhttputil.callback;

import com.netease.a.c.ad;

public interface OnResultListener<T> {
    T onParseResponse(ad response);

    void onFailure(Exception e);

    void onResponse(T result);
}
