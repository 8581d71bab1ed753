/*
 * Picture model whose width and height valueOf can read from the query parameters of its URL.
 */
package com.miredor.model;

import com.miredor.util.Logger;

import java.io.Serializable;

public class ZBPicture implements Serializable{

	private static final long serialVersionUID = 1L;
    private int type ;

	private String imgId;
	private String url; // 图片路径
	private int width; // 宽
	private int height; // 高
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getImgId() {
		return imgId;
	}

	public void setImgId(String imgId) {
		this.imgId = imgId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Splits the part after the first '?' on '&' and reads numbers from parameters that start with
	 * width or height; "a.jpg?width=640&height=480" gives 640 and 480. A non-numeric value is
	 * logged and skipped, leaving that size at 0. Without a '?' only the URL is set, and a null
	 * url throws.
	 */
	public static ZBPicture valueOf(String url){
		ZBPicture picture = new ZBPicture();
		picture.setUrl(url);
		
		int start = url.indexOf("?");
		if(start > -1){
			String paramStr = url.substring(start + 1);
			String[] paramArray = paramStr.split("&");
			for(String param : paramArray){
				try{
					if(param.startsWith("width") && param.split("=").length > 1){
						picture.setWidth(Integer.valueOf(param.split("=")[1]));
					}
					if(param.startsWith("height") && param.split("=").length > 1){
						picture.setHeight(Integer.valueOf(param.split("=")[1]));
					}
				}catch(NumberFormatException e){
					Logger.log("", e);
				}
			}
		}
		return picture;
	}
	
	@Override
	public String toString() {
		return "ZBPicture [url=" + url + ", width=" + width + ", height="
				+ height + "]";
	}
	
	
}
