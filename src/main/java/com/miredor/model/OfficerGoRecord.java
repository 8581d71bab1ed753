/*
 * A record pairing a time value with a summary text, with getters, setters and a toString that
 * prints both.
 */
package com.miredor.model;

public class OfficerGoRecord {
	/**
	 * 记录时间
	 */
	private long time;
	/**
	 * 摘要
	 */
	private String summary;

	public String getSummary() {
		return summary;
	}

	public long getTime() {
		return time;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTime(long time) {
		this.time = time;
	}

	@Override
	public String toString() {
		return "OfficerGoRecord [time=" + time + ", summary=" + summary + "]";
	}

}
