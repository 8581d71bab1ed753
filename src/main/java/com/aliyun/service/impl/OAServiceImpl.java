/*
 * Implements the SDK service over Volley. init stores the Application and initializes AdContext,
 * and loadAd turns an OAProperties into a GET request whose URL comes from the fetch template
 * through buildUrl. Replies go to FetchResponseListener, which calls parseResponse, or to
 * FetchErrorListener. Both listeners, like loadAd, copy the properties' loader into oaListener
 * before calling it. One lazily created static request queue serves every instance.
 */
package com.aliyun.service.impl;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.aliyun.config.properties.JsonConverter;
import com.aliyun.config.properties.OAProperties;
import com.aliyun.config.properties.creative.Campaign;
import com.aliyun.config.properties.creative.Creative;
import com.aliyun.config.properties.creative.CreativeResponse;
import com.aliyun.service.OAService;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.core.base.AdLog;
import sdk.core.base.context.AdContext;
import app.context.RequestBuilder;
import app.callback.AdLoadCallback;
import sdk.core.util.app.ApplicationHolder;

public class OAServiceImpl implements OAService {

	private Application application;
	private AdContext adContext;
	private int fetchCount = 0;
	public static final String PROPERTIES_KEY = "properties";

	/**
	 * Static, so it serializes init across all instances; no other method here takes it.
	 */
	private static final Lock WRITE_LOCK = new ReentrantReadWriteLock().writeLock();

	/** One request queue shared by all loads. */
	private static RequestQueue sRequestQueue;

	/**
	 * Synchronized so two first loads cannot both create a queue; the context only matters on the
	 * first call.
	 */
	private static synchronized RequestQueue getRequestQueue(Context ct) {
		if (sRequestQueue == null) {
			sRequestQueue = Volley.newRequestQueue(ct);
		}
		return sRequestQueue;
	}

	/**
	 * Package-private so the listeners can write it; each callback path overwrites it with the
	 * current properties' loader, so it reflects the most recent load or reply.
	 */
	AdLoadCallback oaListener;
	/**
	 * Static and mutable: setFetchUrl changes it for every instance, and loadAd reads it at call
	 * time, so only later loads see a change.
	 */
	private static String FETCH_URL = "https://ads.example/fetch_creative?fetch_type=%%FY%%&bidrequest=%%REQ%%";

	public OAServiceImpl() {

	}

	/** Points the SDK at another ad server's fetch address (the app's debug host). */
	public static void setFetchUrl(String fetchUrl) {
		FETCH_URL = fetchUrl;
	}

	@Override
	public void preInit(Application application) {

	}

	@Override
	public void init(Application application) {
		// 2.3以下的版本暂不接入
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			return;
		}

		WRITE_LOCK.lock();

		this.application = application;
		adContext = AdContext.getInstance();

		AdLog.info("adContext:" + adContext);
		adContext.init(application);

		WRITE_LOCK.unlock();
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	@Override
	public <T extends OAProperties> void loadAd(T p) {
		// On such devices loadAd returns without any callback, so the loader never hears of the
		// load.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			return;
		}
		HashMap cs = new HashMap();
		fetchCount = 0;
		cs.put("fetchtype", p.getAdCount());
		cs.put(PROPERTIES_KEY, p);
		Object site;
		Object device;
		String ext;
		String imp;
		String bidrequest;
		if (p.getAdSpaceInfo() != null) {
			bidrequest = JsonConverter.toJsonAdSpaceInfo(p.adSpaceInfo).toString();
			cs.put("bidrequest", bidrequest);
		} else {
			imp = JsonConverter.toJsonArray(p.adSlots).toString();
			cs.put("imp", imp);
			ext = JsonConverter.toJsonAdSlot(p.adSlot).toString();
			cs.put("ext", ext);
			device = JsonConverter.toJsonDeviceInfo(p.deviceInfo);
			cs.put("device", device);
			site = JsonConverter.toJsonSiteInfo(p.siteInfo);
			cs.put("site", site);
		}

		final String reqUrl = buildUrl(FETCH_URL, p);

		AdLog.debug("dev ************reqUrl : " + reqUrl);
		// A one-slot holder that FetchResponseListener fills with the parsed response; loadAd
		// never reads it, because the reply arrives later through Volley's delivery.
		final CreativeResponse[] result = new CreativeResponse[1];

		Context ct = ApplicationHolder.getApplication();
		// Without an application context, no request is sent and the loader gets onError(1) before
		// this method returns.
		if (ct == null) {
			oaListener = p.getLoader();
			if (oaListener != null) {
				oaListener.onError(1);
			} else {
				AdLog.error("Application is null!");
			}
			return;
		}
		// The request queue is created on the first load and reused afterwards.
		RequestQueue mRequestQueue = getRequestQueue(ct);
		
		StringRequest request = new StringRequest(Request.Method.GET, reqUrl, new FetchResponseListener(this, result, p),
				new FetchErrorListener(this, p));
		// The timeout is taken from the properties on each request; no retry, so a load waits for one
		// timeout at most.
		request.setRetryPolicy(new DefaultRetryPolicy(p.getTimeoutMillis(), 0, 1.0F));
		mRequestQueue.add(request);
	}

	@Override
	public boolean handleWebView(Context content, WebView webView, String whichOne) {
		return false;
	}

	@Override
	public <T extends OAProperties> Fragment createFragment(T p) {
		return null;
	}

	@Override
	public PLUGIN_LOAD_STATUS getPluginLoadStatus() {

		return null;
	}

	public Application getApplication() {
		return application;
	}

	/**
	 * Public and overridable; loadAd builds every request URL through it.
	 */
	public String buildUrl(String url, OAProperties p) {
		return RequestBuilder.buildRequest(url, p);
	}

	/**
	 * Maps the reply to a CreativeResponse. A return_code is required, and creatives are read only
	 * when both direct_creatives_info and launch_content exist; otherwise only the code is set.
	 * Each creative needs all eight fields plus user_define_content, a string holding JSON object
	 * text. For example, {"return_code":0} gives code 0 with null creatives, while a second
	 * creative missing imp_url gives code 1 and drops the first creative too.
	 */
	final CreativeResponse parseResponse(JSONObject jsonObject) {
		try {
			Integer returnCode = jsonObject.getInt("return_code");
			if ((jsonObject.has("direct_creatives_info"))
					&& (jsonObject.has("launch_content"))) {
				JSONArray creativesInfo = jsonObject
						.getJSONArray("direct_creatives_info");
				String launchContent = jsonObject
						.getString("launch_content");
				JSONObject campaignInfo = null;
				// campaign_info is optional; when present, it must hold campaign_id, end_time and
				// start_time, which are passed to Campaign in that order.
				if (jsonObject.has("campaign_info")) {
					campaignInfo = jsonObject
							.getJSONObject("campaign_info");
				}
				CreativeResponse response = new CreativeResponse();
				List<Creative> cs = new ArrayList<Creative>();
				Campaign campaign = null;
				if (campaignInfo != null) {
					campaign = new Campaign(
							Integer.valueOf(campaignInfo.getInt("campaign_id")),
							Integer.valueOf(campaignInfo.getInt("end_time")),
							Integer.valueOf(campaignInfo.getInt("start_time")));
				}
				for (int i = 0; i < creativesInfo.length(); i++) {
					JSONObject obj = creativesInfo.getJSONObject(i);
					JSONObject userDefine = new JSONObject(
							obj.getString("user_define_content"));
					Creative c = new Creative(obj.getString("click_url"),
							Integer.valueOf(obj.getInt("creative_id")),
							Integer.valueOf(obj.getInt("creative_type")),
							obj.getString("imp_url"),
							Integer.valueOf(obj.getInt("is_dest")),
							Integer.valueOf(obj.getInt("is_download")),
							obj.getString("thirdparty_ck_monitor_urls"),
							obj.getString("thirdparty_pv_monitor_urls"));
					c.setUserDefine(userDefine);
					cs.add(c);
				}
				response.setCreatives(cs);
				response.setCampaign(campaign);
				response.setLaunchContent(launchContent);
				response.setReturnCode(returnCode);
				return response;
			} else {
				CreativeResponse response = new CreativeResponse();
				response.setReturnCode(returnCode);
				return response;
			}
		} catch (JSONException e) {
			AdLog.error(e.getMessage());
			CreativeResponse response = new CreativeResponse();
			response.setReturnCode(1);
			return response;
		}
	}

	public void setApplication(Application application) {
		this.application = application;
	}

}
