/*
 * Groups a named parameter with a list of keys, a single string value and an optional JSON object
 * of extra data.
 */
package com.aliyun.config.properties.model;

import org.json.JSONObject;

public class ExtraParams {
	public String name;

	public String[] keys;

	public String value;

	public JSONObject extra;

	public String[] getKeys() {
		return keys;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public JSONObject getExtra() {
		return extra;
	}

	public void setKeys(String[] keys) {
		this.keys = keys;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setExtra(JSONObject exta) {
		this.extra = exta;
	}

	public ExtraParams() {

	}

	/**
	 * Stores each argument as given, including the keys array and the JSON object, so later
	 * changes a caller makes to them are visible here.
	 */
	public ExtraParams(String name, String[] keys, String value, JSONObject extra) {
		this.name = name;
		this.keys = keys;
		this.value = value;
		this.extra = extra;
	}
}
