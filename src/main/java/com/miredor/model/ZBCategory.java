/*
 * Defines category entries with an icon, a selected icon, a name, an optional url and an int code,
 * and builds the default list of them. getDefaultList always returns six entries in a fixed order.
 * It then appends the water entry when the cached init data asks for it.
 */
package com.miredor.model;

import com.miredor.R;
import com.miredor.util.CacheUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZBCategory implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Codes identify an entry's action and are not list positions. Water is code 5 but is added
	 * last, and gallery sits at index 5 with code 7.
	 */
	public static final int TOP = 1;
	public static final int DAILY = 2;
	public static final int OFFICER = 3;
	public static final int SPECIAL = 4;
	public static final int WATER = 5;
	public static final String WATER_TITLE = "五水共治";
	public static final int ACTIVITY = 6;
	public static final int GALLERY = 7;

	public static List<ZBCategory> getDefaultList() {
		List<ZBCategory> list = new ArrayList<ZBCategory>();
		ZBCategory top = new ZBCategory();
		// Every default entry uses the same drawable for both the normal and the selected icon.
		top.setIcon(R.drawable.top);
		top.setIcon_selected(R.drawable.top);
		top.setName("头条新闻");
		top.setCode(TOP);
		list.add(top);
		ZBCategory daily = new ZBCategory();
		daily.setIcon(R.drawable.pick);
		daily.setIcon_selected(R.drawable.pick);
		daily.setName("示例晨刊");
		daily.setCode(DAILY);
		list.add(daily);
		ZBCategory officer = new ZBCategory();
		officer.setIcon(R.drawable.officer);
		officer.setIcon_selected(R.drawable.officer);
		officer.setName("人事查询");
		officer.setCode(OFFICER);
		list.add(officer);
		ZBCategory special = new ZBCategory();
		special.setIcon(R.drawable.special);
		special.setIcon_selected(R.drawable.special);
		special.setName("专题频道");
		special.setCode(SPECIAL);
		list.add(special);
		ZBCategory activity = new ZBCategory();
		activity.setIcon(R.drawable.activity);
		activity.setIcon_selected(R.drawable.activity);
		activity.setName("热门活动");
		activity.setCode(ACTIVITY);
		list.add(activity);
		// 精彩图集
		ZBCategory gallery = new ZBCategory();
		gallery.setIcon(R.drawable.gallery);
		gallery.setIcon_selected(R.drawable.gallery);
		gallery.setName("精彩图集");
		gallery.setCode(GALLERY);
		list.add(gallery);
		// Reads the cached init object. When nothing is cached the result is null and the water
		// entry is left out, giving a six-entry list.
		ZBInit init = CacheUtil.get("INIT_CACHE", ZBInit.class);
		if (init != null && init.showWaterColumn()) {
			// 五水共治
			ZBCategory water = new ZBCategory();
			water.setIcon(R.drawable.water);
			water.setIcon_selected(R.drawable.water);
			// The water entry is the only default entry with a url, taken from the cached init;
			// the others keep url null.
			water.setUrl(init.getWater());
			water.setCode(WATER);
			water.setName(WATER_TITLE);
			list.add(water);
		}

		return list;

	}

	private int icon;

	private int icon_selected;

	private String name;
	/**
	 * 可以打开url
	 */
	private String url;

	/**
	 * 执行code
	 */
	private int code;

	public int getCode() {
		return code;
	}

	public int getIcon() {
		return icon;
	}

	public int getIcon_selected() {
		return icon_selected;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public void setIcon_selected(int icon_selected) {
		this.icon_selected = icon_selected;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
