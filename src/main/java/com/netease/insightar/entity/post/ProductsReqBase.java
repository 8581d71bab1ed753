/*
 * Adds the stored token and an MD5 signature of the stored secret and a timestamp to the shared
 * request fields for product queries.
 */
package com.netease.insightar.entity.post;

import com.netease.insightar.utils.Md5Util;
import com.netease.insightar.utils.NPreferences;

public class ProductsReqBase extends CommonReqBase {
	private String signature;// Md5 (secretKey|timestamp) 将签名值用"md5"算法加密，生成signature
	private String token;
	
	/**
	 * Both values are read from preferences here. Callers pass the same timestamp used for the
	 * URL; e.g. secret "s" and time 1000 sign the text "s|1000".
	 */
	public ProductsReqBase(long timeStamp) {
		token = NPreferences
					.getInstance()
					.getSettingItem("ar_sdk_token");
		signature = Md5Util.md5(NPreferences.getInstance().getSettingItem("ar_sdk_secret")
						+ "|" + timeStamp);
	}
	
	public String getSignature() {
		return signature;
	}
	
	public String getToken() {
		return token;
	}
	
	public void setSignature(String signature) {
		this.signature = signature;
	}
	
	/**
	 * Recomputes the signature from an explicit secret and time, in the same "secret|time" format
	 * as the constructor.
	 */
	public void setSignature(String secret, long time) {
		this.signature = Md5Util.md5(secret + "|" + time);
	}
	
	public void setToken(String token) {
		this.token = token;
	}
}
