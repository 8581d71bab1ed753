/*
 * Wraps BaseApiRequest setters in versions that return this, so request setup can be chained. A
 * private adapter turns loading-page events into LoadStateListener calls. Before a request
 * executes, onInterruptExe holds back every request except account init while no user is logged
 * in, and hands it to GuestSessionRequest. GetRequest2, PostFormRequest and UploadRequest each fix
 * the ApiType.
 */
package cn.torvavel.news.biz.core.network.compatible;

import android.text.TextUtils;

import com.core.network.api.ApiRequest;
import com.core.network.api.ApiType;
import com.core.network.api.LoadingPageCallback;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.account.GuestSessionRequest;
import http.client.api.BaseApiRequest;
import http.client.api.cache.CachePolicy;
import lib.core.api.callback.ResultCallback;

public abstract class CompatRequest<T> extends BaseApiRequest {
    public CompatRequest(ResultCallback<T> callback, ApiType apiType) {
        super(callback, apiType);
    }

    /**
     * A null listener leaves the request unchanged. Otherwise the listener is wrapped and
     * installed through the same setLoadingPage path as the override below.
     */
    public CompatRequest bindLoadViewHolder(LoadStateListener loadViewHolder) {
        if (loadViewHolder == null) return this;
        super.setLoadingPage(new LoadViewHolderCallback(loadViewHolder));
        return this;
    }

    @Override
    public CompatRequest setTag(Object tag) {
        super.setTag(tag);
        return this;
    }

    /**
     * The string is passed unchanged to the CachePolicy constructor.
     */
    public CompatRequest cachePolicy(String disk) {
        super.setCachePolicy(new CachePolicy(disk));
        return this;
    }

    /**
     * The value is in milliseconds and is forwarded to setShortestMs.
     */
    public CompatRequest setShortestTime(long shortestMs) {
        super.setShortestMs(shortestMs);
        return this;
    }

    @Override
    public CompatRequest setLoadingPage(LoadingPageCallback callback) {
        super.setLoadingPage(callback);
        return this;
    }

    /**
     * onPrepare hands the request to the listener so a retry tap can re-run it. Cancel, error and
     * success each map to a listener call, and onStart does nothing.
     */
    private static class LoadViewHolderCallback implements LoadingPageCallback {
        private final LoadStateListener loadViewHolder;

        public LoadViewHolderCallback(LoadStateListener loadViewHolder) {
            this.loadViewHolder = loadViewHolder;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onPrepare(ApiRequest apiRequest) {
            loadViewHolder.bindRequest(apiRequest);
        }

        @Override
        public void onCancel() {
            // Cancellation is reported as an error with the fixed code 400504, because no server
            // code exists for it.
            loadViewHolder.showError(400504);
        }

        @Override
        public void onError(String message, int code) {
            loadViewHolder.showError(code);
        }

        @Override
        public void onSuccess(Object object) {
            loadViewHolder.showContent();
        }
    }

    /**
     * Returning true stops this execution, and the request is queued through
     * GuestSessionRequest.enqueueCallback. ACCOUNT_INIT is exempt so it can still run while logged
     * out. getApi() must equal that bare path exactly for the exemption to apply.
     */
    @Override
    protected boolean onInterruptExe(Object... args) {
        if (!UserSessionManager.getInstance().isLoggedIn() && !TextUtils.equals(getApi(), ApiUrls.ApiPath.ACCOUNT_INIT)) {
            GuestSessionRequest.enqueueCallback(this);
            return true;
        }
        return super.onInterruptExe(args);
    }
}
