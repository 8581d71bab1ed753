/*
 * Serializable holder pairing one column id string with a list of news ids. The setter and getter
 * store and hand back the same list reference, and toString prints both fields.
 */
package com.miredor.model;

import java.io.Serializable;
import java.util.List;

public class ColumnAndNewsId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String column_id;
	private List<Long> news_ids;

	public String getColumn_id() {
		return column_id;
	}

	public void setColumn_id(String column_id) {
		this.column_id = column_id;
	}

	public List<Long> getNews_ids() {
		return news_ids;
	}

	public void setNews_ids(List<Long> news_ids) {
		this.news_ids = news_ids;
	}

	@Override
	public String toString() {
		return "ColumnAndNewsId [column_id=" + column_id + ", news_ids="
				+ news_ids + "]";

	}

}
