package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.miredor.api.RequestParams;
import com.miredor.model.APIResult;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class CommonRequest extends Request<APIResult<NetworkResponse>> {
    private RequestParams params;
    public CommonRequest(int method, RequestParams params, Response.ErrorListener listener) {
        // GET requests use the params' GET URL; every other method uses the POST URL.
        super(method, (method == Method.GET) ? params.getGetUrl() : params.getPostUrl() , listener);
        this.params = params;
    }
    
    @Override
	protected Response<APIResult<NetworkResponse>> parseNetworkResponse(NetworkResponse response) {
		APIResult<NetworkResponse> result = new APIResult<NetworkResponse>();
	    result.setEventTag(getTag());
		// Only 200 and 304 count as success (code 1); any other status gets code 0.
		result.setCode((response.statusCode == 200 || response.statusCode == 304) ? 1 : 0 );
		result.setResult(response);
		// A non-success status returns null rather than an error response.
		return result.getCode() == 1 ? Response.success(result, HttpHeaderParser.parseCacheHeaders(response)) : null;
	}
    
	@Override
	protected void deliverResponse(APIResult<NetworkResponse> result) {
		// Guards against a null result so nothing is handed on.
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
