/*
 * Serializable value holder for four text fields, LICENSE, QQ, WECHAT and WEBSITE, with plain
 * getters and setters and a toString that prints all four inside brackets.
 */
package com.miredor.model;

import java.io.Serializable;

public class ZBAbout implements Serializable {

	private static final long serialVersionUID = 1L;

	private String LICENSE;
	private String QQ;
	private String WECHAT;
	private String WEBSITE;

	public String getLICENSE() {
		return LICENSE;
	}

	/**
	 * The parameter differs from the field only in letter case, so the bare field name assigns the
	 * field without needing this.
	 */
	public void setLICENSE(String lICENSE) {
		LICENSE = lICENSE;
	}

	public String getQQ() {
		return QQ;
	}

	public void setQQ(String qq) {
		QQ = qq;
	}

	public String getWECHAT() {
		return WECHAT;
	}

	public void setWECHAT(String wECHAT) {
		WECHAT = wECHAT;
	}

	public String getWEBSITE() {
		return WEBSITE;
	}

	public void setWEBSITE(String wEBSITE) {
		WEBSITE = wEBSITE;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ZBAbout [LICENSE=");
		builder.append(LICENSE);
		builder.append(", QQ=");
		builder.append(QQ);
		builder.append(", WECHAT=");
		builder.append(WECHAT);
		builder.append(", WEBSITE=");
		builder.append(WEBSITE);
		builder.append("]");
		return builder.toString();
	}

}
