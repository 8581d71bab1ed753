/*
 * Converts between a ZBNavigation and a flat record that holds the navigation id as text, and adds
 * getters and setters for that record. createUserScription copies navigation fields into a new
 * record with type "type_channel" and a caller-given seq. valueOf builds a ZBNavigation back from
 * a record. The subscribed flag travels through area_flag: it is set to 1 only for subscribed
 * local navigations, and any record whose area_flag equals 1 is read back as subscribed.
 */
package com.miredor.model;

public class UserScription extends DBModel {

	public static final int TYPE_USER_NAV = 0;
	public static final int TYPE_OTHER_NAV = 1;
	/**
	 * Shares the value 1 with TYPE_OTHER_NAV; area_flag is compared against this value in both
	 * conversion methods.
	 */
	public static final int TYPE_AREA_USER_NAV = 1;

	private String id;
	private String type;
	private String name;
	private int seq;
	// -1 无效， 0:显示， 1:隐藏
	private int status = -1;

	private String param;
	private String navId;
	private Long parentUid;
	private int static_flag;
	private int area_flag;
	private int navType;
	private int navStatus;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getArea_flag() {
		return area_flag;
	}

	public void setArea_flag(int area_flag) {
		this.area_flag = area_flag;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public String getNavId() {
		return navId;
	}

	public void setNavId(String navId) {
		this.navId = navId;
	}

	public int getStatic_flag() {
		return static_flag;
	}

	public void setStatic_flag(int static_flag) {
		this.static_flag = static_flag;
	}

	public Long getParentUid() {
		return parentUid;
	}

	public void setParentUid(Long parentUid) {
		this.parentUid = parentUid;
	}

	public int getNavType() {
		return navType;
	}

	public void setNavType(int navType) {
		this.navType = navType;
	}

	public int getNavStatus() {
		return navStatus;
	}

	public void setNavStatus(int navStatus) {
		this.navStatus = navStatus;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("UserScription [id=");
		sb.append(id);
		sb.append(", type=");
		sb.append(type);
		sb.append(", name=");
		sb.append(name);
		sb.append(", seq=");
		sb.append(seq);
		sb.append(", navID=");
		sb.append(navId);
		return sb.toString();

	}

	public UserScription() {
		super();
	}

	/**
	 * The seq argument, not the navigation's own seq, becomes the record's order. Example: a
	 * subscribed navigation of type 10 (TYPE_LOCAL) gets area_flag 1, while any other type, or an
	 * unsubscribed one, keeps area_flag 0.
	 */
	public static UserScription createUserScription(ZBNavigation navigation,
			int seq) {
		UserScription userScription = new UserScription();
		userScription.setSeq(seq);
		userScription.setName(navigation.getName());
		// The long uid is stored as text here and parsed back to a long in valueOf.
		userScription.setNavId(String.valueOf(navigation.getUid()));
		userScription.setParam(navigation.getParam());
		userScription.setType("type_channel");
		userScription.setStatus(navigation.getUserStatus());
		userScription.setStatic_flag(navigation.getParam_status());
		userScription.setNavStatus(navigation.getStatus());
		userScription.setNavType(navigation.getType());
		if (navigation.isSubcribed()
				&& ZBNavigation.TYPE_LOCAL == navigation.getType()) {
			userScription.setArea_flag(UserScription.TYPE_AREA_USER_NAV);
		}
		return userScription;

	}

	/**
	 * Returns null for a null record. The record's status field is not carried over, so the
	 * returned navigation keeps its default userStatus of -1.
	 */
	public static ZBNavigation valueOf(UserScription userScription) {
		ZBNavigation navigation = null;
		if (null != userScription) {
			navigation = new ZBNavigation();
			// If navId is null or not a number, the exception is printed and uid stays 0, while
			// the remaining fields are still copied.
			try {
				navigation.setUid(Long.parseLong(userScription.getNavId()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			navigation.setName(userScription.getName());
			navigation.setParam(userScription.getParam());
			navigation.setParam_status(userScription.getStatic_flag());
			navigation.setSeq(userScription.getSeq());
			navigation.setType(userScription.getNavType());
			navigation.setStatus(userScription.getNavStatus());
			if (UserScription.TYPE_AREA_USER_NAV == userScription.getArea_flag()) {

				navigation.setSubcribed(true);
			} else {
				navigation.setSubcribed(false);
			}

		}
		return navigation;
	}
}
