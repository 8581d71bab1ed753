/*
 * Adds the device model, an empty IMEI and a fixed business id to the shared request fields for
 * the login body.
 */
package com.netease.insightar.entity.post;

import android.os.Build;

public class LoginReqBase extends CommonReqBase {
	String imei = "";
	String model = Build.MODEL;
	String bizid = "1001";
	
	public LoginReqBase() {
		
	}
	
	/**
	 * Builds a fresh object on every call rather than keeping one shared instance.
	 */
	public static LoginReqBase getInstance() {
		LoginReqBase baseInfo = new LoginReqBase();
		return baseInfo;
	}
	
	public String getBizid() {
		return bizid;
	}
	
	public String getImei() {
		return imei;
	}
	
	public String getModel() {
		return model;
	}
	
	public void setBizid(String bizid) {
		this.bizid = bizid;
	}
	
	
	public void setImei(String imei) {
		this.imei = imei;
	}
	
	public void setModel(String model) {
		this.model = model;
	}
}
