/*
 * Builds a GET RequestCall. Parameters collected through addParam or params are appended as query
 * parameters to the URL before it is handed, with the headers, to GetRequest.
 */
package com.netease.okhttputil.builder;

import android.net.Uri;

import com.netease.okhttputil.request.GetRequest;
import com.netease.okhttputil.request.RequestCall;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> implements IParameter<GetBuilder> {
    private Map<String, String> params;

    /**
     * Replaces any earlier parameters with the given map, which is used directly. A later addParam
     * then writes into that same map.
     */
    @Override
    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public GetBuilder addParam(String key, String value) {
        if(params == null)
            params = new LinkedHashMap<>();
        params.put(key, value);
        return this;
    }

    @Override
    public RequestCall build() {
        if(params != null)
            url = appendParams(url, params);

        return new GetRequest(url, headers).build();
    }

    private String appendParams(String url, Map<String, String> params) {
        if(url == null || params == null || params.isEmpty())
            return url;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        Set<String> keys = params.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            builder.appendQueryParameter(key, params.get(key));
        }
        return builder.build().toString();
    }
}
