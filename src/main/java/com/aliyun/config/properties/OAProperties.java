/*
 * Gathers the settings for one ad load: app name, slot and size information, device and site
 * details, the container view, a load callback, paging, a timeout and an access type. Most fields
 * are filled through setters after construction, while the four-argument constructor sets the app
 * name, sizes and slot and wraps the activity. Several model fields are public as well as having
 * accessors, so they can also be changed directly. The global id is static and shared by every
 * instance.
 */
package com.aliyun.config.properties;

import android.app.Activity;
import android.view.ViewGroup;

import app.callback.AdLoadCallback;

import com.aliyun.config.properties.model.AdInfo;
import com.aliyun.config.properties.model.AdSlot;
import com.aliyun.config.properties.model.ExtraParams;
import com.aliyun.config.properties.model.SlotGroup;
import com.aliyun.config.properties.model.Size2;

import java.lang.ref.WeakReference;

public class OAProperties {
	private String appName;
	public Size2[] adSlots;
	public AdInfo deviceInfo;
	private ViewGroup container;
	public AdSlot adSlot;
	public SlotGroup adSpaceInfo;
	private String token;
	private int pageIndex;
	public ExtraParams siteInfo;
	private AdLoadCallback loader;
	/**
	 * Static, so the last value passed to setGlobalId is what every caller of getGlobalId sees,
	 * whichever instance they work with; it starts at 0.
	 */
	private static int globalId;
	private int sourceType = 0;

	public static final int SDK_VERSION = 51;
	/**
	 * Default placement string, kept until setPlacement replaces it.
	 */
	public String placement = "333x1001";

	public void setAdCount(int num) {
		this.adCount = num;
	}

	/**
	 * Each new instance starts with VIEW access, whose value is 1.
	 */
	private ACCT accessType = ACCT.VIEW;

	public static void setGlobalId(int id) {
		globalId = id;
	}

	public static int getSdkVersion() {
		return SDK_VERSION;
	}

	public static int getGlobalId() {
		return globalId;
	}

	public int adCount;

	/**
	 * One second unless setTimeoutMillis sets another value; the setter does not check for zero or
	 * negative numbers.
	 */
	private int timeoutMillis = 1*1000;// default 1s

	/**
	 * Held weakly so these settings do not keep the activity alive; the reference can be cleared
	 * once the activity is collected.
	 */
	private WeakReference<Activity> activityRef;

	public void setToken(String token) {
		this.token = token;
	}

	public void setAdSlots(Size2[] adSlots) {
		this.adSlots = adSlots;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setLoader(AdLoadCallback loader) {
		this.loader = loader;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	public void setSiteInfo(ExtraParams siteInfo) {
		this.siteInfo = siteInfo;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setTimeoutMillis(int timeoutMillis) {
		this.timeoutMillis = timeoutMillis;
	}

	public enum ACCT {
		DATA(2), VIEW(1);

		private int value;

		private ACCT(int intValue) {
			this.value = intValue;
		}

		public final int getValue() {
			return value;
		}
	}

	public ACCT getAccessType() {
		return accessType;
	}

	/**
	 * Returns null both when no reference was set and when the activity has already been
	 * collected, so callers must check before using it.
	 */
	public Activity getActivity() {
		return activityRef != null ? activityRef.get() : null;
	}

	public WeakReference<Activity> getActivityRef() {
		return activityRef;
	}

	public String getPlacement() {
		return placement;
	}

	public SlotGroup getAdSpaceInfo() {
		return adSpaceInfo;
	}

	public ViewGroup getContainer() {
		return container;
	}

	public AdInfo getDeviceInfo() {
		return deviceInfo;
	}

	public AdSlot getAdSlot() {
		return adSlot;
	}

	public int getAdCount() {
		return adCount;
	}

	public String getToken() {
		return token;
	}

	public Size2[] getAdSlots() {
		return adSlots;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public AdLoadCallback getLoader() {
		return loader;
	}

	public int getSourceType() {
		return sourceType;
	}

	public ExtraParams getSiteInfo() {
		return siteInfo;
	}

	public String getAppName() {
		return appName;
	}

	public int getTimeoutMillis() {
		return timeoutMillis;
	}

	public void setAccessType(ACCT accessType) {
		this.accessType = accessType;
	}

	public void setActivityRef(WeakReference<Activity> activityRef) {
		this.activityRef = activityRef;
	}

	public void setPlacement(String placement) {
		this.placement = placement;
	}

	public void setAdSpaceInfo(SlotGroup adSpaceInfo) {
		this.adSpaceInfo = adSpaceInfo;
	}

	public void setContainer(ViewGroup container) {
		this.container = container;
	}

	public void setDeviceInfo(AdInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public void setAdSlot(AdSlot adSlot) {
		this.adSlot = adSlot;
	}

	public OAProperties() {
		super();
	}

	/**
	 * Fields not passed here, such as the container, token and loader, stay null, and adCount and
	 * pageIndex stay 0.
	 */
	public OAProperties(Activity activity, String appName, Size2[] adSlots,
	
			AdSlot adSlot) {
		super();
		this.appName = appName;
		this.adSlots = adSlots;
		this.adSlot = adSlot;
		activityRef = new WeakReference<Activity>(activity);
	}

}
