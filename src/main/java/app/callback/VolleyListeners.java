/*
 * Groups two nested interfaces that narrow Volley's success and error listener types; the success
 * one receives the raw, untyped response object.
 */
package app.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * @Desp 请求返回
 */
public interface VolleyListeners {
    interface ResponseListener extends Response.Listener {
        @Override
        void onResponse(Object response);
    }

    interface ErrorListener extends Response.ErrorListener {
        @Override
        void onErrorResponse(VolleyError error);
    }

}
