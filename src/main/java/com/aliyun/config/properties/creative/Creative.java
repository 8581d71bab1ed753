/*
 * Holds one ad creative as read from the fetch response: click and impression URLs, id and type,
 * two integer flags, the third-party click and impression monitor URL strings, and a JSON object
 * of user-defined values. OAServiceImpl.parseResponse builds each instance with the eight-argument
 * constructor and then attaches the user-defined object through setUserDefine, so userDefine is
 * the one field the constructor leaves null.
 */
package com.aliyun.config.properties.creative;

import org.json.JSONObject;

public class Creative {

	private String clickUrl;//点击Url 
	private Integer creativeId;//创意Id
    private Integer creativeType;//创意类型
    private JSONObject userDefine;//用户自定义参数
    private String impUrl;//曝光通知地址
    private Integer isDest;//是否直接到达物料
    private Integer isDownload;//是否需要物料预下载
    /**
     * Kept as one string exactly as the response gives it; nothing here splits it into separate
     * URLs.
     */
    private String ckMonitorUrls;//第三方点击监控地址列表
    private String pvMonitorUrls;//第三方曝光监控地址列表
    
	public Creative(){
		
	}
	
	/**
	 * Takes every field except userDefine; each setter can replace a field later and stores the
	 * reference it is given.
	 */
	public Creative(String clickUrl, Integer creativeId,
			Integer creativeType, String impUrl, Integer isDest,
			Integer isDownload, String ckMonitorUrls, String pvMonitorUrls) {
		super();
		this.clickUrl = clickUrl;
		this.creativeId = creativeId;
		this.creativeType = creativeType;
		this.impUrl = impUrl;
		this.isDest = isDest;
		this.isDownload = isDownload;
		this.ckMonitorUrls = ckMonitorUrls;
		this.pvMonitorUrls = pvMonitorUrls;
	}


	public String getClickUrl() {
		return clickUrl;
	}


	public Integer getCreativeId() {
		return creativeId;
	}


	public Integer getCreativeType() {
		return creativeType;
	}

	public String getImpUrl() {
		return impUrl;
	}

	public Integer getIsDest() {
		return isDest;
	}

	public Integer getIsDownload() {
		return isDownload;
	}

	public String getCkMonitorUrls() {
		return ckMonitorUrls;
	}

	public String getPvMonitorUrls() {
		return pvMonitorUrls;
	}


	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}


	public void setCreativeId(Integer creativeId) {
		this.creativeId = creativeId;
	}


	public void setCreativeType(Integer creativeType) {
		this.creativeType = creativeType;
	}

	public void setImpUrl(String impUrl) {
		this.impUrl = impUrl;
	}

	public void setIsDest(Integer isDest) {
		this.isDest = isDest;
	}

	public void setIsDownload(Integer isDownload) {
		this.isDownload = isDownload;
	}

	public void setCkMonitorUrls(String ckMonitorUrl) {
		this.ckMonitorUrls = ckMonitorUrl;
	}

	public void setPvMonitorUrls(String pvMonitorUrl) {
		this.pvMonitorUrls = pvMonitorUrl;
	}


	public JSONObject getUserDefine() {
		return userDefine;
	}


	public void setUserDefine(JSONObject userDefine) {
		this.userDefine = userDefine;
	}
	
	
}
