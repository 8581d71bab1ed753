/*
 * Serializable group of news items listed under one name, with plain getters and setters.
 */
package com.miredor.model;

import java.io.Serializable;
import java.util.List;

public class ZBRelatedNews implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private List<ZBNews> news_list;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public List<ZBNews> getNews_list() {
		return news_list;
	}
	
	public void setNews_list(List<ZBNews> news_list) {
		this.news_list = news_list;
	}

	/**
	 * The text labels news_list as related_news and has no opening bracket before the fields.
	 */
	@Override
	public String toString() {
		return "ZBRelatedNews  related_news=" + news_list + ", name=" + name + "]";
	}
}
