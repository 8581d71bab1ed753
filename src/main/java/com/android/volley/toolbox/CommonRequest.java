/*
 * Wraps a Volley request around a RequestParams object and reports the raw response as an
 * APIResult that carries the request tag, a success code and the NetworkResponse itself.
 * Successful results are passed to EventBus.a().c instead of a listener. Failing statuses become a
 * VolleyError for the error listener.
 */
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miredor.api.RequestParams;
import com.miredor.model.APIResult;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class CommonRequest extends Request<APIResult<NetworkResponse>> {
    private RequestParams params;
    public CommonRequest(int method, RequestParams params, Response.ErrorListener listener) {
        // GET uses the params' GET URL; every other method uses the POST URL.
        super(method, (method == Method.GET) ? params.getGetUrl() : params.getPostUrl() , listener);
        this.params = params;
    }
    
    @Override
	protected Response<APIResult<NetworkResponse>> parseNetworkResponse(NetworkResponse response) {
		APIResult<NetworkResponse> result = new APIResult<NetworkResponse>();
	    // The tag is copied so that the receiver can match the result to its request.
	    result.setEventTag(getTag());
		// Any 2xx status and 304 count as success (code 1); any other status gets code 0.
		result.setCode(((response.statusCode >= 200 && response.statusCode < 300) || response.statusCode == 304) ? 1 : 0 );
		result.setResult(response);
		// A non-success status returns an error response.
		return result.getCode() == 1 ? Response.<APIResult<NetworkResponse>>success(result, HttpHeaderParser.parseCacheHeaders(response)) : Response.<APIResult<NetworkResponse>>error(new VolleyError(response));
	}
    
	@Override
	protected void deliverResponse(APIResult<NetworkResponse> result) {
		// A null result is dropped without reaching EventBus.
		if (result == null) return;
		EventBus.a().c(result);
	}

	@Override
	public Map<String, String> getHeaders() {
		return !params.getHeaders().isEmpty() ? params.getHeaders() : super.getHeaders();
	}

    @Override
    protected Map<String, String> getParams() {
        return !params.getParams().isEmpty() ? params.getParams() : super.getHeaders();
    }
}
