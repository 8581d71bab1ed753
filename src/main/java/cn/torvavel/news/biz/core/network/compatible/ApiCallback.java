/*
 * Marker subtype of RequestCallback that adds no members.
 */
package cn.torvavel.news.biz.core.network.compatible;

import http.client.api.callback.RequestCallback;

public interface ApiCallback<T> extends RequestCallback<T> {
}
