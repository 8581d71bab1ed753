/*
 * Catalogue of share targets, each pairing an icon resource, a display label and an action code. A
 * static SparseArray filled at class load maps codes 1 to 5 to fixed entries. getInstance looks
 * one up by code, and getshareList returns all of them.
 */
package com.miredor.model;

import android.util.SparseArray;

import com.miredor.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZBShare implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 微信朋友圈
	 */
	public static final int weixin_friends = 1;
	private static final String weixin_friends_str = "朋友圈";
	
	/**
	 * 微信好友
	 */
	public static final int weixin = 2;
	private static final String weixin_str = "微信";

	/**
	 * QQ好友
	 */
	public static final int qq = 3;
	private static final String qq_str = "QQ";
	
	/**
	 * QQ空间
	 */
	public static final int qq_zone = 4;
	private static final String qq_zone_str = "QQ空间";
	
	/**
	 * 微博
	 */
	public static final int sina_weibo = 5;
	private static final String sina_str = "新浪微博";
	
	/**
	 * The map is public and mutable, so entries put in later are also returned by getInstance and
	 * getshareList.
	 */
	public static SparseArray<ZBShare> shareDictionary = new SparseArray<ZBShare>();
	static {
		shareDictionary.put(1, new ZBShare(R.drawable.v3_icon_friend, weixin_friends_str, weixin_friends));
		shareDictionary.put(2, new ZBShare(R.drawable.v3_icon_wechat, weixin_str, weixin));
		shareDictionary.put(3, new ZBShare(R.drawable.v3_icon_qq_share, qq_str, qq));
		shareDictionary.put(4, new ZBShare(R.drawable.v3_icon_tqq, qq_zone_str, qq_zone));
		shareDictionary.put(5, new ZBShare(R.drawable.v3_icon_weibo, sina_str, sina_weibo));
	}
	
	/**
	 * @div description:获取ZBShare实例
	 * @param index
	 * @return	ZBShare
	 */
	public static ZBShare getInstance(int index){
		
		// Returns null for a code not in the map, such as 0 or 6.
		return shareDictionary.get(index);
	}
	
	/**
	 * 图片
	 */
	private int resId;
	
	/**
	 * 释义
	 */
	private String meaning;
	
	/**
	 * 行为代码
	 */
	private int action;
	
	/**
	 * Leaves resId and action at 0 and meaning null until the setters are called.
	 */
	public ZBShare(){}
	
	public ZBShare(int resId, String meaning, int action) {
		super();
		this.resId = resId;
		this.meaning = meaning;
		this.action = action;
	}

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public String getMeaning() {
		return meaning;
	}

	public void setMeaning(String meaning) {
		this.meaning = meaning;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}
	
	/**
	 * 
	 * @div description:获取分享的ZBShare数据集
	 * @return	List<ZBShare>
	 */
	public static List<ZBShare> getshareList(){
		
		List<ZBShare> shareList = new ArrayList<ZBShare>();
		
		for(int index = 0; index < shareDictionary.size(); index++){
			
			// Walks the array by position. SparseArray keeps its keys sorted, so the list comes
			// out in code order 1 to 5.
			shareList.add(shareDictionary.valueAt(index));
		}
		
		return shareList;
	}
}
