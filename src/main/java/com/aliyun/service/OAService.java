/*
 * Defines the entry points of the ad SDK: initialization with an Application, ad loading driven by
 * an OAProperties subtype, fragment creation, activity-result and WebView hooks, and a load-status
 * query.
 */
package com.aliyun.service;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.aliyun.config.properties.OAProperties;

public interface OAService {
	
	//广告加载进度
	public enum PLUGIN_LOAD_STATUS {// 加载状态 未开始、未结束、已加载完毕

		INITIAL, INCOMPLETED, COMPLETED

	}

	public PLUGIN_LOAD_STATUS getPluginLoadStatus();

	//SDK的初始化
	public void init(Application application);
	
	/**
	 * Returns whether the result was consumed; OAServiceImpl always returns false.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data);

	public void preInit(Application application);

	//广告的加载
	public <T extends OAProperties> void loadAd(T p);
	
	public <T extends OAProperties> Fragment createFragment(T p);

	public boolean handleWebView(Context content, WebView webView, String whichOne);

}
