/*
 * Turns API paths into absolute URLs. A path starting with "/" gets a scheme-and-host prefix,
 * taken from the debug settings on debuggable builds and from a fixed host resource over https
 * otherwise.
 */
package cn.torvavel.news.biz.core.network;

import android.net.Uri;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.db.SettingManager;

import com.selrovel.core.utils.DensityUtils;

import http.client.core.handler.UrlResolver;

public class BaseUrlResolver implements UrlResolver {
    private String buildBaseUrl() {
        String scheme;
        String baseUrl;
        if (DensityUtils.isDebuggable()) {
            scheme = SettingManager.getInstance().isOpenHttps() ? "https" : "http";
            baseUrl = SettingManager.getInstance().getHost();
        } else {
            scheme = "https";
            baseUrl = DensityUtils.getString(R.string.env_host_online);
        }
        return new Uri.Builder().encodedAuthority(baseUrl)
                .scheme(scheme)
                .build().toString();
    }

    @Override
    public String resolve(String api) {
        return api == null || !api.startsWith("/") ? api : buildBaseUrl() + api;
    }
}
