/*
 * Carries the parts of one bid request: a bid id, the impression list as a JSONArray, and site,
 * device, user, ext, app, regs, device id, language and tag id as plain strings. Fields are public
 * and the setters store what they receive without checks, so any of them may be null. Nothing here
 * serializes or validates the object.
 */
package com.aliyun.config.properties.model;

import org.json.JSONArray;

public class BidRequest {
	public String bidId;

	public JSONArray imps;// 广告位列表

	public String site;// 站点相关信息

	public String device;// 用户设备相关信息

	public String user;// 用户相关信息

	public String ext;// 流量主信息

	public String app;

	public String regs;

	public String deviceId;

	public String language;

	public String tagId;

	public String getTagId() {
		return tagId;
	}

	public JSONArray getImps() {
		return imps;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getUser() {
		return user;
	}

	public String getExt() {
		return ext;
	}

	public String getApp() {
		return app;
	}

	public String getRegs() {
		return regs;
	}

	public String getDevice() {
		return device;
	}

	public String getSite() {
		return site;
	}

	public String getLanguage() {
		return language;
	}

	public String getBidId() {
		return bidId;
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}

	/**
	 * Keeps the caller's JSONArray itself, so later changes to that array show through getImps.
	 */
	public void setImps(JSONArray imps) {
		this.imps = imps;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public void setApp(String app) {
		this.app = app;
	}

	public void setRegs(String regs) {
		this.regs = regs;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setBidId(String bidId) {
		this.bidId = bidId;
	}

}
