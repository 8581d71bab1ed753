/*
 * Holds the outcome of one fetch as built by OAServiceImpl.parseResponse: the creative list, an
 * optional campaign, the launch content and the return code. When the reply lacks creatives or
 * launch content, only returnCode is set and the rest stay null.
 */
package com.aliyun.config.properties.creative;

import java.util.List;

public class CreativeResponse {

	private List<Creative> creatives;
	private Campaign campaign;
	private String launchContent;
	private Integer returnCode;
	public Campaign getCampaign() {
		return campaign;
	}
	public List<Creative> getCreatives() {
		return creatives;
	}
	public String getLaunchContent() {
		return launchContent;
	}
	public Integer getReturnCode() {
		return returnCode;
	}
	public void setCampaign(Campaign campaign) {
		this.campaign = campaign;
	}
	public void setCreatives(List<Creative> creatives) {
		this.creatives = creatives;
	}
	public void setLaunchContent(String launchContent) {
		this.launchContent = launchContent;
	}
	public void setReturnCode(Integer returnCode) {
		this.returnCode = returnCode;
	}
}
