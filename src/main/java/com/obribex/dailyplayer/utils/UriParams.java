/*
 * Reads one query parameter from a Uri or from a URL string. getQueryParam returns null for a null
 * Uri. parseQueryParam returns an empty string for a null or empty URL, and otherwise returns
 * whatever the parsed Uri gives.
 */
package com.obribex.dailyplayer.utils;

import android.net.Uri;
import android.text.TextUtils;

public class UriParams {

    public static String getQueryParam(Uri uri, String key) {
        return uri == null ? null : uri.getQueryParameter(key);
    }

    public static String parseQueryParam(String url, String key) {
        return TextUtils.isEmpty(url) ? "" : Uri.parse(url).getQueryParameter(key);
    }
}
