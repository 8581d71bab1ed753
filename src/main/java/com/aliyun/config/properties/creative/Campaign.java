/*
 * Read-only holder of a campaign id and its start and end times. Each value is a boxed Integer, so
 * any of them may be null.
 */
package com.aliyun.config.properties.creative;

public class Campaign {

	private Integer campaignId;
	private Integer endTime;
	private Integer startTime;

	public Campaign(Integer campaignId, Integer endTime, Integer startTime) {
		this.campaignId = campaignId;
		this.endTime = endTime;
		this.startTime = startTime;
	}

	public Integer getCampaignId() {
		return campaignId;
	}

	public Integer getEndTime() {
		return endTime;
	}

	public Integer getStartTime() {
		return startTime;
	}
}
