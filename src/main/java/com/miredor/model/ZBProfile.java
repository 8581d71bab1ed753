/*
 * Holds keys for profile settings. getJson builds a one-pair JSON object by hand: font_size with 2
 * gives {"font_size":2}. The key is inserted without escaping.
 */
package com.miredor.model;

public class ZBProfile {
	
	//字体大小key
	public static final String KEY_FONT_SIZE = "font_size";
	
	//push开关key
	public static final String KEY_PUSH_OPEN = "push_open";
	
	
	public static String getJson(String key, int value){
		
		StringBuffer json = new StringBuffer();
		
		json.append("{").append("\"").append(key)
			.append("\"").append(":").append(value).append("}");
		
		return json.toString();
	}
}
