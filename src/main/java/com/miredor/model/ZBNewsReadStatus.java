/*
 * Records that a news item was read, and checks a news item against a list of such records. Both
 * valueOf factories start from getCurrentTimeNewsReadStatus, which stamps today's formatted date.
 * They then fill in the news id and mark the record as read. Only the officer variant sets a
 * category id.
 */
package com.miredor.model;

import com.miredor.util.DateUtils;

import java.util.Date;
import java.util.List;

public class ZBNewsReadStatus extends DBModel {
	
	private String news_category_id;//当前新闻分类id
	private Long news_id; //当前新闻id
	private String read_date;//阅读日期
	private boolean readed;//是否已读
	
	/**
	 * Matches on news id alone and ignores the readed flag, so any record with the same id counts
	 * as read. An empty list returns false, and a record whose news id is null throws on the
	 * equals call.
	 */
	public static boolean isReaded(ZBNews news,List<ZBNewsReadStatus> newsReadStatusList){
		for (ZBNewsReadStatus newsReadStatus : newsReadStatusList) {
			if(newsReadStatus.getNews_id().equals(news.getId())){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Only read_date is set here; news id, category id and the read flag keep their defaults until
	 * the caller fills them in.
	 */
	public static ZBNewsReadStatus getCurrentTimeNewsReadStatus(){
		ZBNewsReadStatus newsReadStatus = new ZBNewsReadStatus();
		newsReadStatus.setRead_date(DateUtils.format(new Date()));
		return newsReadStatus;
	}
	
	public static ZBNewsReadStatus valueOf(ZBNews news){
		ZBNewsReadStatus newsReadStatus = getCurrentTimeNewsReadStatus();
		newsReadStatus.setNews_id(news.getId());
		newsReadStatus.setReaded(true);
		return newsReadStatus;
	}
	
	public static ZBNewsReadStatus valueOf(ZBOfficer officer, String newsCategoryId){
		ZBNewsReadStatus newsReadStatus = getCurrentTimeNewsReadStatus();
		newsReadStatus.setNews_category_id(newsCategoryId);
		// The news id is taken from the officer, not from a news object.
		newsReadStatus.setNews_id(officer.getNewsId());
		newsReadStatus.setReaded(true);
		return newsReadStatus;
		
	}

	public String getNews_category_id() {
		return news_category_id;
	}

	public void setNews_category_id(String news_category_id) {
		this.news_category_id = news_category_id;
	}

	public Long getNews_id() {
		return news_id;
	}

	public void setNews_id(Long news_id) {
		this.news_id = news_id;
	}

	public String getRead_date() {
		return read_date;
	}

	public void setRead_date(String read_date) {
		this.read_date = read_date;
	}

	public boolean isReaded() {
		return readed;
	}

	public void setReaded(boolean readed) {
		this.readed = readed;
	}

	@Override
	public String toString() {
		return "ZBNewsReadStatus [news_category_id=" + news_category_id
				+ ", news_id=" + news_id + ", read_date=" + read_date
				+ ", readed=" + readed + "]";
	}
}
