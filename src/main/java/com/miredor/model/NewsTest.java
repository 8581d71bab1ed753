/*
 * A news item with image URLs, title, summary, comment count, tag, time and day. compareTo sorts
 * by time with the newest first. toString prints the URL array's contents through Arrays.toString
 * rather than the array reference.
 */
package com.miredor.model;

import java.util.Arrays;

public class NewsTest implements Comparable<NewsTest> {
	/**
	 * The URL array is stored and returned as given, without a copy.
	 */
	private String[] urls;
	private String title;
	private String summary;
	private int commentCount;
	private String tag;
	private long time;
	/**
	 * 日期
	 */
	private String day;

	public NewsTest() {
	}

	/**
	 * Sets only the day, and every other field keeps its default. Time is therefore 0, so such an
	 * item sorts after any item with a positive time.
	 */
	public NewsTest(String day) {
		super();
		this.day = day;
	}

	@Override
	public int compareTo(NewsTest another) {
		// Returns -1 when this item's time is later, 1 when it is earlier and 0 when equal.
		return Long.compare(another.getTime(), getTime());
	}

	public int getCommentCount() {
		return commentCount;
	}

	public String getDay() {
		return day;
	}

	public String getSummary() {
		return summary;
	}

	public String getTag() {
		return tag;
	}

	public long getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String[] getUrls() {
		return urls;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrls(String[] urls) {
		this.urls = urls;
	}

	@Override
	public String toString() {
		return "NewsTest [urls=" + Arrays.toString(urls) + ", title=" + title
				+ ", summary=" + summary + ", commentCount=" + commentCount
				+ ", tag=" + tag + ", time=" + time + ", day=" + day + "]";
	}

}
