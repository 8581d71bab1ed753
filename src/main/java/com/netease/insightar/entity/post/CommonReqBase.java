/*
 * Holds the SDK version, protocol version, network type and OS fields that the login and product
 * request bodies inherit.
 */
package com.netease.insightar.entity.post;

import com.netease.insightar.utils.NetworkUtil;

class CommonReqBase {
	String versionno = "1.4.5";// 用户安装SDK版本号
	String protocolno = "1.0";// 协议版本号
	/**
	 * Read once when the object is built, so a body carries the network type current at
	 * construction time.
	 */
	String apn = NetworkUtil.getCurrentNetTypeName();
	String osid = "android";
	
	public String getApn() {
		return apn;
	}
	
	public String getOsid() {
		return osid;
	}
	
	public String getProtocolno() {
		return protocolno;
	}
	
	public String getVersionno() {
		return versionno;
	}
	
	public void setApn(String apn) {
		this.apn = apn;
	}
	
	public void setOsid(String osid) {
		this.osid = osid;
	}
	
	public void setProtocolno(String protocolno) {
		this.protocolno = protocolno;
	}
	
	public void setVersionno(String versionno) {
		this.versionno = versionno;
	}
}
