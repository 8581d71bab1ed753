/*
 * Resume entry for an officer, ordered by compareTo so the newest start time comes first.
 * filterYear sorts a list that way, then gives a year label only to the first entry of each year.
 * A display can then show each year once. getYearText returns an empty string for entries that got
 * no label.
 */
package com.miredor.model;

import com.miredor.util.DateUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 履历表
 */
public class ZBResumes implements Serializable, Comparable<ZBResumes> {

	private static final long serialVersionUID = 1L;
	
	/**
	 * id is public, unlike the other fields, so it can be read and written without the accessors.
	 */
	public Long id;
	private Long start_at;
	private Long end_in;
	private Long create_at;
	private Long update_at;
	private String area;
	private String post;
	private String post_level;
	private String post_sequence;
	private Long news_id;
	private Long officer_id;
	
	private String yearText;
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getStart_at() {
		return start_at;
	}

	public void setStart_at(Long start_at) {
		this.start_at = start_at;
	}

	public Long getEnd_in() {
		return end_in;
	}

	public void setEnd_in(Long end_in) {
		this.end_in = end_in;
	}

	public Long getCreate_at() {
		return create_at;
	}

	public void setCreate_at(Long create_at) {
		this.create_at = create_at;
	}

	public Long getUpdate_at() {
		return update_at;
	}

	public void setUpdate_at(Long update_at) {
		this.update_at = update_at;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getPost() {
		return post;
	}

	public void setPost(String post) {
		this.post = post;
	}

	public String getPost_level() {
		return post_level;
	}

	public void setPost_level(String post_level) {
		this.post_level = post_level;
	}

	public String getPost_sequence() {
		return post_sequence;
	}

	public void setPost_sequence(String post_sequence) {
		this.post_sequence = post_sequence;
	}
	
	public Long getNews_id() {
		return news_id;
	}

	public void setNews_id(Long news_id) {
		this.news_id = news_id;
	}

	public Long getOfficer_id() {
		return officer_id;
	}

	public void setOfficer_id(Long officer_id) {
		this.officer_id = officer_id;
	}

	/**
	 * Replaces null with an empty string and stores it, so later calls return that same empty
	 * text.
	 */
	public String getYearText() {
		if(yearText == null){
			yearText = "";
		}
		return yearText;
	}

	public void setYearText(String yearText){
		this.yearText = yearText;
	}

	// 排序后只给每个年份的第一条履历设置年份文字
	public static void filterYear(List<ZBResumes> resumes){
		Collections.sort(resumes);
		// Holds the year strings already used, so only the first entry of each year is labeled.
		Set<String> years = new TreeSet<String>();
		for(ZBResumes resume : resumes){
			String year = DateUtils.format(resume.getStart_at(), "yyyy\u5e74");
			if(!years.contains(year)){
				years.add(year);
				resume.setYearText(year);
			}
		}
	}
	
	@Override
	public String toString() {
		return "ZBResumes [id=" + id + ", start_at=" + start_at + ", end_in="
				+ end_in + ", create_at=" + create_at + ", update_at="
				+ update_at + ", area=" + area + ", post=" + post
				+ ", post_level=" + post_level + ", post_sequence="
				+ post_sequence + ", news_id=" + news_id + ", officer_id="
				+ officer_id + "]";
	}

	/**
	 * Orders by start_at descending, puts non-null start times before null ones, and treats two
	 * nulls as equal. Comparing start 200 against 100 returns -1, so 200 sorts first.
	 */
	@Override
	public int compareTo(ZBResumes resumes) {
		
		int cmp = 0;
		
		if(getStart_at() != null && resumes.getStart_at() != null){
			if(getStart_at() > resumes.getStart_at()){
				cmp = -1;
			}else if(getStart_at() < resumes.getStart_at()){
				cmp = 1;
			}else{
				cmp = 0;
			}
		}else if(getStart_at() != null){
			cmp = -1;
		}else if(resumes.getStart_at() != null){
			cmp = 1;
		}
		
		return cmp;
	}
}
