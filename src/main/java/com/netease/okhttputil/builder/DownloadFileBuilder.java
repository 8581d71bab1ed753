/*
 * Builds a RequestCall for a file download. Parameters collected through addParam or params are
 * appended to the URL as query parameters, and the URL and headers are then handed to
 * DownloadFileRequest.
 */
package com.netease.okhttputil.builder;

import android.net.Uri;

import com.netease.okhttputil.request.DownloadFileRequest;
import com.netease.okhttputil.request.RequestCall;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class DownloadFileBuilder extends OkHttpRequestBuilder<DownloadFileBuilder> implements IParameter<DownloadFileBuilder> {
    /**
     * A LinkedHashMap keeps parameters in the order they were added, which is also their order in
     * the query string.
     */
    private Map<String, String> params;


    @Override
    public DownloadFileBuilder addParam(String key, String value) {
        if(params == null)
            params = new LinkedHashMap<>();
        params.put(key, value);
        return this;
    }

    /**
     * Replaces any parameters added earlier. The given map is used as it is, so a later addParam
     * writes into it.
     */
    @Override
    public DownloadFileBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public RequestCall build() {
        if(params != null)
            url = appendParams(url, params);

        return new DownloadFileRequest(url, headers).build();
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
