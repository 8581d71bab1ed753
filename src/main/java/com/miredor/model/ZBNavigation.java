/*
 * Serializable navigation node for menu, column or area entries. It holds type, status and
 * removability codes as constants, optional child nodes in navs, and flags for subscription,
 * display, editing and local management. Nodes sort by order_number through compareTo. copy
 * overwrites thirteen fields from another node and leaves the remaining flags untouched.
 * UserScription converts these nodes to and from flat records.
 */
package com.miredor.model;

import java.io.Serializable;
import java.util.List;

public class ZBNavigation implements Serializable, Comparable<ZBNavigation> {

	private static final long serialVersionUID = 1L;

	/**
	 * 主菜单
	 */
	public static final int TYPE_MENU = 1;
	/**
	 * 文章栏目
	 */
	public static final int TYPE_NEWS_COLUMN = 2;
	/**
	 * 这里 <!--栏目荐报 -->
	 */
	public static final int TYPE_HERE = 3;
	/**
	 * 文章栏目列表
	 */
	public static final int TYPE_CATALOG = 4;
	/**
	 * 网络
	 */
	public static final int TYPE_WEB = 5;
	/**
	 * 纸质报刊
	 */
	public static final int TYPE_PAPER = 6;
	/**
	 * 活动
	 */
	public static final int TYPE_ACTIVITY = 7;
	/**
	 * 政协
	 */
	public static final int TYPE_POLITICAL = 8;
	/**
	 * 报刊
	 */
	public static final int TYPE_SUBSCRIBE = 9;
	/**
	 * 本地
	 */
	public static final int TYPE_LOCAL = 10;
	/**
	 * 订阅城市提示
	 */
	public static final int TYPE_TIP_LOCATE_AREA = 11;
	/**
	 * 推荐
	 */
	public static final int TYPE_RECOMMEND = 11;
	/**
	 * 地区(区县市)
	 */
	public static final int TYPE_LOCATE_AREA = 12;

	/**
	 * 提示
	 */
	public static final int TYPE_TIP_ALL_AREA = 13;

	public static final int STATUS_ENABLE = 1;

	public static final int STATUS_DISABLE = 4;

	/**
	 * 不可以删除
	 */
	public static final int STATUS_NAV_NON_CAN_REMOVE = 0;

	/**
	 * 可以删除
	 */
	public static final int STATUS_NAV_CAN_REMOVE = 1;

	/**
	 * Three codes, 1 to 3, stating whether a city navigation can be added, cannot be added, or has
	 * already been added.
	 */
	public static final int STATUS_CITY_NAV_CAN_ADD = 1;

	public static final int STATUS_CITY_NAV_NON_CAN_ADD = 2;

	public static final int STATUS_CITY_NAV_HAS_ADDED = 3;

	/**
	 * Starts at -1. Only setUserStatus changes it; copy and UserScription.valueOf leave it as is.
	 */
	private int userStatus = -1;
	private long seq;
	private long uid;
	private String code;
	private String logo;
	private String name;
	private String name_en;
	private int param_type;
	private Long last_update;
	private int type;// 类型 (1:主菜单 2:文章栏目)
	/**
	 * Child nodes. copy shares this list by reference rather than duplicating it.
	 */
	private List<ZBNavigation> navs;
	private String param;
	private long order_number;
	private int status; // STATUS_ENABLE or STATUS_DISABLE
	private int param_status; // STATUS_NAV_CAN_REMOVE or STATUS_NAV_NON_CAN_REMOVE
	/**
	 * 是否被用户订阅过
	 */
	private boolean subcribed;
	/**
	 * 
	 * 此字段未与后台同步 后期如获得多个城市数组 此字段则用于标识数组结构 0，1，2，3,4.. 0-9
	 * 标识同一个area下 可显示在区域导航条目下方的 简单显示菜单项目
	 */
	private int canAddArea;
	private boolean on_show;

	private boolean editPositioned;

	/**
	 * Leaves on_show false, unlike the two-argument constructor.
	 */
	public ZBNavigation() {

	}

	/**
	 * Builds a node that is shown by default. uid, param and the status fields keep their zero
	 * defaults, and userStatus stays -1.
	 */
	public ZBNavigation(String name, int type) {
		this.name = name;
		this.type = type;
		on_show = true;
	}

	public boolean isEditPositioned() {
		return editPositioned;
	}

	public void setEditPositioned(boolean editPositioned) {
		this.editPositioned = editPositioned;
	}

	private int sticky;

	public int getSticky() {
		return sticky;
	}

	public void setSticky(int sticky) {
		this.sticky = sticky;
	}

	public boolean isSubcribed() {
		return subcribed;
	}

	public void setSubcribed(boolean subcribed) {
		this.subcribed = subcribed;
	}

	public int getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(int userStatus) {
		this.userStatus = userStatus;
	}

	public int getCanAddArea() {
		return canAddArea;
	}

	public void setCanAddArea(int canAddArea) {
		this.canAddArea = canAddArea;
	}

	public boolean isOn_show() {
		return on_show;
	}

	public void setOn_show(boolean on_show) {
		this.on_show = on_show;
	}

	// 本地栏目管理中，已经配置了订阅项，意味着sqlite中有对应区域的栏目和订阅项，取消订阅后这一项依然存在，但是本地管理不能删除
	private boolean localManaged;

	public boolean isLocalManaged() {
		return localManaged;
	}

	public void setLocalManaged(boolean localManaged) {
		this.localManaged = localManaged;
	}

	public long getSeq() {
		return seq;
	}

	public void setSeq(long seq) {
		this.seq = seq;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName_en() {
		return name_en;
	}

	public void setName_en(String name_en) {
		this.name_en = name_en;
	}

	public int getParam_type() {
		return param_type;
	}

	public void setParam_type(int param_type) {
		this.param_type = param_type;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Long getLast_update() {
		return last_update;
	}

	public void setLast_update(Long last_update) {
		this.last_update = last_update;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public List<ZBNavigation> getNavs() {
		return navs;
	}

	public void setNavs(List<ZBNavigation> navs) {
		this.navs = navs;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public long getOrder_number() {
		return order_number;
	}

	public void setOrder_number(long order_number) {
		this.order_number = order_number;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getParam_status() {
		return param_status;
	}

	public void setParam_status(int param_status) {
		this.param_status = param_status;
	}

	/**
	 * Orders ascending by order_number and ignores every other field. Example: order numbers 3 and
	 * 7 give -1, 7 and 3 give 1, and equal values give 0, so sorting a list puts smaller order
	 * numbers first.
	 */
	@Override
	public int compareTo(ZBNavigation another) {
		return this.getOrder_number() < another.getOrder_number() ? -1
				: (this.getOrder_number() == another.getOrder_number() ? 0 : 1);
	}

	/**
	 * A null argument leaves this node unchanged. Only the thirteen fields set below are copied.
	 * userStatus, subcribed, canAddArea, on_show, editPositioned, sticky, localManaged and name_en
	 * keep their current values.
	 */
	public void copy(ZBNavigation nav) {
		if (nav != null) {
			this.setCode(nav.getCode());
			this.setLast_update(nav.getLast_update());
			this.setLogo(nav.getLogo());
			this.setName(nav.getName());
			this.setNavs(nav.getNavs());
			this.setOrder_number(nav.getOrder_number());
			this.setParam(nav.getParam());
			this.setParam_status(nav.getParam_status());
			this.setParam_type(nav.getParam_type());
			this.setSeq(nav.getSeq());
			this.setStatus(nav.getStatus());
			this.setType(nav.getType());
			this.setUid(nav.getUid());
		}
	}
}
