/*
 * Adapts BaseTask to a ResultCallback and a LoadingPageCallback. It fills BaseTask's
 * dispatchBefore and dispatchAfter hooks, so a callback that is also a RequestCallback hears
 * onBefore when the request starts and onAfter once its result was delivered. Other callbacks hear
 * neither.
 */
package http.client.api;

import com.core.network.api.ApiType;
import com.core.network.api.LoadingPageCallback;

import http.client.api.callback.RequestCallback;
import http.client.core.BaseTask;
import lib.core.api.callback.ResultCallback;

/**
 * A request made with a ResultCallback; a RequestCallback also hears onBefore and onAfter.
 */
public abstract class BaseApiRequest extends BaseTask {
    public BaseApiRequest(ResultCallback callback, ApiType apiType) {
        super(callback, apiType);
    }

    /**
     * Returns this typed as BaseApiRequest, so chained calls keep this class's type.
     */
    public BaseApiRequest setLoadingPage(LoadingPageCallback callback) {
        super.setLoadingPage(callback);
        return this;
    }

    @Override
    protected void dispatchBefore() {
        if (getCallback() instanceof RequestCallback) {
            ((RequestCallback) getCallback()).onBefore();
        }
    }

    @Override
    protected void dispatchAfter() {
        if (getCallback() instanceof RequestCallback) {
            ((RequestCallback) getCallback()).onAfter();
        }
    }
}
