/*
 * Describes one accepted ad size as an id with a width and height; the fields are public and the
 * accessors read and write them directly.
 */
package com.aliyun.config.properties.model;

public class Size2 {
	public int id;

	public int width; // 广告尺寸宽度
	public int height;// 广告尺寸高度

	public Size2() {

	}
	
	public Size2(int id, int width, int height) {
		this.id = id;
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getId() {
		return id;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setId(int id) {
		this.id = id;
	}

}
