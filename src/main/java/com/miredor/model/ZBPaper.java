/*
 * Holds one paper date with its page list and its news list, and picks out the news items whose
 * column id matches a given id. getPages creates an empty list on first call, while getNewses
 * returns whatever was set, null included. getDatesByStringList joins date strings with commas,
 * and the nested ZBPages carries per-page fields with value-based equality.
 */
package com.miredor.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZBPaper implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String date;
	private List<ZBPages> pages;
	private List<ZBNews> newses;
	
	public String getDate() {
		return date;
	}
	
	public void setDate(String date) {
		this.date = date;
	}
	
	/**
	 * Creates and stores the list on first use, so the returned list is the field itself and items
	 * added through it are kept.
	 */
	public List<ZBPages> getPages() {
		if (pages == null) {
			pages = new ArrayList<ZBPages>();
		}
		return pages;
	}
	
	public void setPages(List<ZBPages> pages) {
		this.pages = pages;
	}
	
	public List<ZBNews> getNewses() {
		return newses;
	}

	public void setNewses(List<ZBNews> newses) {
		this.newses = newses;
	}

	/**
	 * Compares each news item's column id to column_id with equals and keeps matches in their
	 * original order. getNewses is not filled lazily, so setNewses must have been called with a
	 * non-null list first; a news item with a null column id throws.
	 */
	public List<ZBNews> getNewsListByPagesId(String column_id){
		
		List<ZBNews> newsList = new ArrayList<ZBNews>();
		
		for(ZBNews news : getNewses()){
			if(news.getColumn_id().equals(column_id)){
				newsList.add(news);
			}
		}
		return newsList;
	}
	
	/**
	 * Returns an empty string for null or empty input. Otherwise each date is followed by a comma
	 * and the last comma is cut off: ["a", "b"] builds "a,b," and returns "a,b".
	 */
	public static String getDatesByStringList(List<String> dates){
		if(dates != null && !dates.isEmpty()){
			StringBuilder sb = new StringBuilder("");
			for(String date : dates){
				sb.append(date);
				sb.append(",");
			}
			String dateStr = sb.substring(0, sb.length()-1);
	
			return dateStr.toString();
		}
		return "";
	}
	
	/**
	 * Only id and date have setters here; the other fields can only be read through this class.
	 */
	public static class ZBPages implements Serializable{

		private static final long serialVersionUID = 1L;
		
		private String id;
		private String sequence;
		private String page_name;
		private String page_pic;
		private String name;
		private Long paper_id;
		private String date;

		
		public String getId() {
			return id;
		}
		
		public void setId(String id) {
			this.id = id;
		}
		
		public String getSequence() {
			return sequence;
		}
		
		public String getName() {
			return name;
		}
		
		public String getPage_name() {
			return page_name;
		}
		
		public String getPage_pic() {
			return page_pic;
		}
		
		public Long getPaper_id() {
			return paper_id;
		}
		
		public String getDate() {
			return date;
		}
		
		public void setDate(String date) {
			this.date = date;
		}

		@Override
		public String toString() {
			return "ZBPages [id=" + id + ", sequence=" + sequence
					+ ", page_name=" + page_name + ", page_pic=" + page_pic
					+ ", name=" + name + ", paper_id=" + paper_id + ", date="
					+ date + "]";
		}
		
		/**
		 * Folds all seven fields with the multiplier 31, with null counting as 0. These are the
		 * same fields equals compares, so equal pages get equal hashes.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((date == null) ? 0 : date.hashCode());
			result = prime * result + ((id == null) ? 0 : id.hashCode());
			result = prime * result + ((name == null) ? 0 : name.hashCode());
			result = prime * result
					+ ((page_name == null) ? 0 : page_name.hashCode());
			result = prime * result
					+ ((page_pic == null) ? 0 : page_pic.hashCode());
			result = prime * result
					+ ((paper_id == null) ? 0 : paper_id.hashCode());
			result = prime * result
					+ ((sequence == null) ? 0 : sequence.hashCode());
			return result;
		}

		/**
		 * Requires exactly the same class and, in every field, equal values, where null equals
		 * only null.
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			ZBPages other = (ZBPages) obj;
			if (date == null) {
				if (other.date != null)
					return false;
			} else if (!date.equals(other.date))
				return false;
			if (id == null) {
				if (other.id != null)
					return false;
			} else if (!id.equals(other.id))
				return false;
			if (name == null) {
				if (other.name != null)
					return false;
			} else if (!name.equals(other.name))
				return false;
			if (page_name == null) {
				if (other.page_name != null)
					return false;
			} else if (!page_name.equals(other.page_name))
				return false;
			if (page_pic == null) {
				if (other.page_pic != null)
					return false;
			} else if (!page_pic.equals(other.page_pic))
				return false;
			if (paper_id == null) {
				if (other.paper_id != null)
					return false;
			} else if (!paper_id.equals(other.paper_id))
				return false;
			if (sequence == null) {
				if (other.sequence != null)
					return false;
			} else if (!sequence.equals(other.sequence))
				return false;
			return true;
		}
	}
}
