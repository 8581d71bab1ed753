/*
 * Maps the two supported HTTP methods onto Volley's integer method codes for building requests.
 */
package com.aliyun.config.constant;

import com.android.volley.Request;

public enum RequestMethod {
	GET(Request.Method.GET), POST(Request.Method.POST);

	private final int method;

	RequestMethod(int method) {
		this.method = method;
	}

	public int getMethod() {
		return method;
	}
}
