/*
 * Turns slot, slot group, size, device and site model objects into org.json objects. Each method
 * returns null for null input and otherwise builds a fresh object. A JSONException while filling
 * it is only logged, so the caller still gets the object with whatever fields were set before the
 * failure. toJsonAdSpaceInfo reuses toJsonAdSlot and toJsonArray to nest the slot and its sizes in
 * one object.
 */
package com.aliyun.config.properties;

import app.core.log.HLog;

import com.aliyun.config.properties.model.AdInfo;
import com.aliyun.config.properties.model.AdSlot;
import com.aliyun.config.properties.model.ExtraParams;
import com.aliyun.config.properties.model.SlotGroup;
import com.aliyun.config.properties.model.Size2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter {

	/**
	 * Maps each size to an object with w, h and pos and skips null entries, so an array of three
	 * with one null yields a JSON array of two; an empty array yields an empty JSON array, not
	 * null.
	 */
	public static JSONArray toJsonArray(Size2[] sizes) {
		if (sizes != null) {
			JSONArray jsonArray = new JSONArray();
			for (int i=0; i< sizes.length; i++) {
				if (sizes[i]!=null) {
					JSONObject object = new JSONObject();
					try {
						object.put("w", sizes[i].width);
						object.put("h", sizes[i].height);
						object.put("pos", sizes[i].id);
					} catch (JSONException e) {
						HLog.error(e.getMessage());
					}
					jsonArray.put(object);
				}
			}

			return jsonArray;
		}
		return null;
	}

	public static JSONObject toJsonAdSpaceInfo(SlotGroup adSpaceInfo) {
		if (adSpaceInfo != null) {
			JSONObject jsonObject = toJsonAdSlot(adSpaceInfo.getSlot());
			JSONArray jsonArray = toJsonArray(adSpaceInfo.getSizes());
			
			JSONObject adInfo = new JSONObject();
			try {
				// With org.json, putting a null value removes the key, so a group with no slot or
				// no sizes produces an object that lacks that entry.
				adInfo.put("jsonObject", jsonObject);
				adInfo.put("jsonArray", jsonArray);
			} catch (JSONException e) {
				HLog.error(e.getMessage());
			}
			return adInfo;
		}
		return null;
	}
	
	public static JSONObject toJsonDeviceInfo(AdInfo deviceInfo) {
		if (deviceInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("ua", deviceInfo.title);
				object.put("os", deviceInfo.url);
				object.put("h", deviceInfo.width);
				object.put("w", deviceInfo.height);
				object.put("ifa", deviceInfo.type);
			} catch (JSONException e) {
				HLog.error(e.getMessage());
			}
			return object;
		}
		return null;
	}
	
	public static JSONObject toJsonAdSlot(AdSlot adSlot) {
		if (adSlot != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("adslot_id", adSlot.slotId);
				object.put("ssp_id", adSlot.position);
			} catch (JSONException e) {
				HLog.error(e.getMessage());
			}
			return object;
		}
		return null;
	}
	
	public static JSONObject toJsonSiteInfo(ExtraParams siteInfo) {
		if (siteInfo != null) {
			JSONObject object = new JSONObject();
			try {
				object.put("domain", siteInfo.name);
				object.put("cat", siteInfo.keys);
				object.put("page", siteInfo.value);
				object.put("publisher", siteInfo.extra);
			} catch (JSONException e) {
				HLog.error(e.getMessage());
			}
			return object;
		}
		return null;
	}
}
