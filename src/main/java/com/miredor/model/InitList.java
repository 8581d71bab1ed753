/*
 * Carries three lists, Column entries, news items and top news items, with plain getters and
 * setters; each list stays null until it is set.
 */
package com.miredor.model;

import java.util.List;

public class InitList {

	private List<Column> columns;
	private List<ZBNews> news;
	private List<ZBNews> tops;

	public List<Column> getColumns() {
		return columns;
	}

	public List<ZBNews> getNews() {
		return news;
	}

	public List<ZBNews> getTops() {
		return tops;
	}

	public void setColumns(List<Column> columns) {
		this.columns = columns;
	}

	public void setNews(List<ZBNews> news) {
		this.news = news;
	}

	public void setTops(List<ZBNews> tops) {
		this.tops = tops;
	}

}
