/*
 * Carries the settings for one network request: the target URL, a timeout, a tag, and the Volley
 * listeners to call on success or on error. It is a plain holder with getters and setters, so any
 * field left unset stays null, apart from the timeout.
 */
package com.aliyun.config.properties;

import com.android.volley.Response;

public class AdRequest {

	private String url;
	/**
	 * Defaults to 1000 milliseconds; both the full constructor and setTimeout replace it without
	 * checking the value.
	 */
	private int timeout = 1*1000;
	private String tag;
	private Response.Listener successListener;
	private Response.ErrorListener errorListener;

	public AdRequest() {
		super();
	}

	public AdRequest(String url, int timeout, String tag, Response.Listener successListener, Response.ErrorListener errorListener) {
		super();
		this.url = url;
		this.timeout = timeout;
		this.tag = tag;
		this.successListener = successListener;
		this.errorListener = errorListener;
	}

	public Response.ErrorListener getErrorListener() {
		return errorListener;
	}

	public String getTag() {
		return tag;
	}

	public Response.Listener getSuccessListener() {
		return successListener;
	}

	public int getTimeout() {
		return timeout;
	}

	public String getUrl() {
		return url;
	}

	public void setErrorListener(Response.ErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setSuccessListener(Response.Listener successListener) {
		this.successListener = successListener;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
