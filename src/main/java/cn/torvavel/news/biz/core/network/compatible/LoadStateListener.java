/*
 * Receives load-state events: the bound request, an error code, or content ready.
 */
package cn.torvavel.news.biz.core.network.compatible;

import com.core.network.api.ApiRequest;

public interface LoadStateListener {
    void bindRequest(ApiRequest request);
    void showError(int code);
    void showContent();
}
