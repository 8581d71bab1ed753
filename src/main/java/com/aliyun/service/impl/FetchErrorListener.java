/*
 * Turns a failed fetch into an error callback. It logs the Volley error message, copies the loader
 * from the properties into the service's shared oaListener field, and reports code 7; if no loader
 * is set, it logs that instead.
 */
package com.aliyun.service.impl;

import com.aliyun.config.properties.OAProperties;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import sdk.core.base.AdLog;

class FetchErrorListener implements Response.ErrorListener {

	final OAServiceImpl service;
	final OAProperties properties;

	FetchErrorListener(OAServiceImpl service,OAProperties properties) {
		this.service = service;
		this.properties = properties;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		AdLog.error(error.getMessage());
		this.service.oaListener = this.properties.getLoader();
		if (this.service.oaListener != null) {
			this.service.oaListener.onError(7);
		} else {
			AdLog.error("oaListener is null!");
		}
	}
	
}
