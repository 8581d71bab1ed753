/*
 * Serializable holder that bundles one officer with three lists (activities, resumes and news), a
 * count for each list, and an order number. It has no logic beyond getters and setters.
 */
package com.miredor.model;

import java.io.Serializable;
import java.util.List;

public class ZBOfficerInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private ZBOfficer officer;
	private List<ZBOfficerActivity> dynamics;
	private List<ZBResumes> resumes;
	private List<ZBNews> newses;
	/**
	 * The counts are stored on their own and are not computed from the list sizes, so nothing here
	 * keeps a count equal to the length of its list.
	 */
	private Long dynamic_count;
	private Long resume_count;
	private Long news_count;
	private Long order_number;
	
	public ZBOfficer getOfficer() {
		return officer;
	}
	
	public void setOfficer(ZBOfficer officer) {
		this.officer = officer;
	}
	
	public List<ZBOfficerActivity> getDynamics() {
		return dynamics;
	}
	
	public void setDynamics(List<ZBOfficerActivity> dynamics) {
		this.dynamics = dynamics;
	}
	
	public List<ZBResumes> getResumes() {
		return resumes;
	}
	
	public void setResumes(List<ZBResumes> resumes) {
		this.resumes = resumes;
	}
	
	public List<ZBNews> getNewses() {
		return newses;
	}

	public void setNewses(List<ZBNews> newses) {
		this.newses = newses;
	}

	public Long getDynamic_count() {
		return dynamic_count;
	}
	
	public void setDynamic_count(Long dynamic_count) {
		this.dynamic_count = dynamic_count;
	}
	
	public Long getResume_count() {
		return resume_count;
	}
	
	public void setResume_count(Long resume_count) {
		this.resume_count = resume_count;
	}
	
	public Long getNews_count() {
		return news_count;
	}
	
	public void setNews_count(Long news_count) {
		this.news_count = news_count;
	}
	
	public Long getOrder_number() {
		return order_number;
	}

	public void setOrder_number(Long order_number) {
		this.order_number = order_number;
	}

	/**
	 * order_number is left out of this text, so two instances that differ only in order number
	 * print alike.
	 */
	@Override
	public String toString() {
		return "ZBOfficerInfo [officer=" + officer + ", dynamics=" + dynamics
				+ ", resumes=" + resumes + ", newses=" + newses
				+ ", dynamic_count=" + dynamic_count + ", resume_count="
				+ resume_count + ", news_count=" + news_count + "]";
	}
}
