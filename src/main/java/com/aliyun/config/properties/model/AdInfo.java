/*
 * Describes one displayed ad by its pixel size, type, image URL and text. The fields are public
 * and the accessors read and write them directly, so both routes reach the same state.
 */
package com.aliyun.config.properties.model;

public class AdInfo {
	public int width; // 广告尺寸宽度
	public int height;// 广告尺寸高度

	public String type;// 广告类型
	public String url;// 图片类广告的图片地址
	public String title;// 纯文字广告的文字内容

	public AdInfo() {

	}
	
	/**
	 * Parameters come in the order title, url, width, height, type, which is not the field order,
	 * so callers must follow this signature.
	 */
	public AdInfo(String title, String url, int width, int height, String type) {
		this.title = title;
		this.url = url;
		this.width = width;
		this.height = height;
		this.type = type;
	}

	public int getWidth() {
		return width;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public int getHeight() {
		return height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setHeight(int height) {
		this.height = height;
	}

}
