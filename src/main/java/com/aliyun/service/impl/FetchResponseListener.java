/*
 * Handles a successful HTTP reply for one load. It parses the body through
 * OAServiceImpl.parseResponse, stores the result in slot 0 of the array shared with loadAd, and
 * reports it to the properties' loader. Codes 0 and 200 go to onLoaded with the app name, and any
 * other code goes to onError, so a body of {"return_code":404} yields onError(404).
 */
package com.aliyun.service.impl;

import com.aliyun.config.properties.OAProperties;
import com.aliyun.config.properties.creative.CreativeResponse;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.core.base.AdLog;

class FetchResponseListener implements Response.Listener<String> {
	final OAServiceImpl service;
	final CreativeResponse[] result;
	final OAProperties properties;

	FetchResponseListener(OAServiceImpl service, CreativeResponse[] result, OAProperties properties) {
		this.service = service;
		this.result = result;
		this.properties = properties;
	}

	@Override
	public void onResponse(String response) {
		try {
			this.result[0] = this.service.parseResponse(new JSONObject(response));
			this.service.oaListener = this.properties.getLoader();
			if (this.service.oaListener != null) {
				if ((this.result[0].getReturnCode() == 200) || (this.result[0].getReturnCode() == 0)) {
					this.service.oaListener.onLoaded(this.properties.getAppName(), this.result[0]);
				} else
					this.service.oaListener.onError(this.result[0].getReturnCode());
			} else {
				AdLog.error("oaListener is null!");
			}
		} catch (JSONException e) {
			AdLog.error("json解析有误");
			AdLog.error(e.getMessage());
			this.service.oaListener = this.properties.getLoader();
			if (this.service.oaListener != null) {
				// 1 is the code parseResponse uses for malformed data.
				this.service.oaListener.onError(1);
			}
		}
	}
}
