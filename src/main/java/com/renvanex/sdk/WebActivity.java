/*
 * Hosts a WebView catalog page and connects it to the APK download machinery. onCreate builds the
 * page address from HOME_URL, the manifest's integer "RENVANEX_CHANNEL" metadata and an optional
 * "RENVANEX_ID" extra, then exposes JavaScriptInterface to page scripts as "bfsdk". The page's
 * install and open calls go through DownloadDao and Js. Download progress arrives as
 * "com.renvanex.sdk.state.change" broadcasts, and the receiver forwards them through mHandler so
 * Js.notifyChange runs on the main thread. The receiver registered in onCreate is unregistered in
 * onDestroy, so the two must stay paired.
 */
package com.renvanex.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvanex.sdk.dao.DownloadDao;
import com.renvanex.sdk.download.ApkInfo;
import com.renvanex.sdk.download.DownloadService;
import com.renvanex.sdk.download.MResource;
import com.renvanex.sdk.utils.BFSdk;
import com.renvanex.sdk.utils.Utils;

import java.util.ArrayList;

public class WebActivity extends Activity{

	/**
	 * Used both as the page prefix and by BFWebViewClient to decide which links stay inside the
	 * WebView.
	 */
	private static final String HOME_URL = "https://hotapp.tt.yybei.cn/";
	WebView mWebView;
	DownloadDao mDao;
	/**
	 * Title captured in onPageFinished before a sub-page title replaces it; onBackPressed puts it
	 * back once history runs out.
	 */
	String firstTitle;
	private Button refreshBtn;
	private LinearLayout mNetErrorLayout;
	TextView  mTitleText;
	private TextView mLeftText;
	private DownloadBroadcastReceiver mBroadcastReceiver;
	boolean flag;
ProgressBar progressbar;
/**
 * Main-thread handler. Code 0 unpacks the package name, state and size packed by notifyChange and
 * hands them to Js.notifyChange. Any other code, such as the 1 posted by BFWebViewClient, reaches
 * default and does nothing.
 */
Handler mHandler = new Handler(){
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if(msg.getData()!=null){
				Bundle bundle = msg.getData();
				System.err.println(bundle.toString());
				String pname = bundle.getString("pname");
				int state = bundle.getInt("state");
				int size = bundle.getInt("size");
				Js.getinstance().notifyChange(pname, state, size);
			}
			
			break;

		default:
			break;
		}
	};
};
	
	/**
	 * Loads only when Utils reports a network. Otherwise it shows a connection-failure toast and
	 * swaps in the error layout, whose refresh button retries the same url.
	 */
	final void loadUrl(String url){
		if(Utils.isNetWorkAvaiable(this)){
			mWebView.loadUrl(url);
			showView(0);
		}else{
			Toast.makeText(WebActivity.this,"网络连接失败", Toast.LENGTH_SHORT).show();
			showView(1);
		}
	}
	
	/**
	 * 0 shows the WebView and 1 shows the network error layout; any other value changes nothing.
	 * The progress bar is hidden in both cases and is null-checked because its lookup by name may
	 * find no view.
	 */
	final void showView(int index){
		if(index==0){
			mWebView.setVisibility(View.VISIBLE);
			mNetErrorLayout.setVisibility(View.GONE);
			if(progressbar!=null){
				progressbar.setVisibility(View.GONE);
			}
		}else if(index==1){
			mWebView.setVisibility(View.GONE);
			mNetErrorLayout.setVisibility(View.VISIBLE);
			if(progressbar!=null){
				progressbar.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Runs only when DownloadService is not running. In that case, rows still marked 1 or 9 by
	 * getDownloadingList are left over from an earlier run. Each is set to paused (2), reported to
	 * BFSdk, and has its notification cancelled, using the url hash code as the id, as
	 * DownloadService does.
	 */
	private void startDownloadService(){
		if(mDao==null){
			mDao = new DownloadDao(getApplicationContext());
		}
		if(!Utils.isServiceRunning(this, "com.renvanex.sdk.download.DownloadService")){
		ArrayList<ApkInfo> infos = mDao.getDownloadingList();
		int size = infos.size();
		for(int i=0;i<size;i++){
			ApkInfo info = infos.get(i);
			info.setStatus(2);
			mDao.updateDownloadState(info);
			BFSdk.getInstance(this).addRefer(info.getApp_pname(),info.getVersion_code(), 2, info.getDown_size(), 1);
			
			NotificationManager mNotificationManager = (NotificationManager) getSystemService (NOTIFICATION_SERVICE);
			mNotificationManager.cancel(info.getDown_url().hashCode());
			// Static call on the service's wait list: every queued item is set to status 2 and the
			// list is emptied. The list exists only after DownloadService.onCreate has run at
			// least once.
			DownloadService.deleteWaitDownload(this, 2);
		}
		}
	}
	
	/**
	 * May be called off the main thread, for example from the broadcast receiver; posting to
	 * mHandler moves the Js update onto the main looper.
	 */
	public void notifyChange(String pname,int state,int size){
		Message msg = new Message();
		msg.what=0;
		Bundle bundle = new Bundle();
		bundle.putString("pname", pname);
		bundle.putInt("state", state);
		bundle.putInt("size", size);
		msg.setData(bundle);
		mHandler.sendMessage(msg);
	}

	@Override
	public void onBackPressed() {
		if(mWebView.canGoBack()){
			mWebView.goBack();
			// After stepping back with no further history, the first page is showing again, so its
			// saved title is restored.
			if(!mWebView.canGoBack()){
				mTitleText.setText(firstTitle);

			}
		}else{
			finish();
		}
	}
	public void setTitle() {
	}
	@Override
	@SuppressLint("JavascriptInterface")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Layout and view ids are resolved at runtime by type and name through MResource, not
		// through compile-time constants.
		setContentView(MResource.getIdByName(this, "layout", "webactivity_layout"));
		progressbar = (ProgressBar)findViewById(MResource.getIdByName(this, "id", "my_progress"));
		mDao = new DownloadDao(this);
		mWebView = (WebView) findViewById(MResource.getIdByName(this, "id", "webview"));
		mNetErrorLayout = (LinearLayout) findViewById(MResource.getIdByName(this, "id", "net_error_layout"));
		refreshBtn = (Button) findViewById(MResource.getIdByName(this, "id", "refresh_btn"));
		mLeftText = (TextView) findViewById(MResource.getIdByName(this, "id", "left_title_txt"));
		mLeftText.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		mTitleText = (TextView) findViewById(MResource.getIdByName(this, "id", "center_title_txt"));
		// Page scripts need JavaScript enabled to reach the bfsdk interface added below.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new BFWebViewClient());
		IntentFilter filter = new IntentFilter("com.renvanex.sdk.state.change");
		mBroadcastReceiver = new DownloadBroadcastReceiver();
		registerReceiver(mBroadcastReceiver, filter);
		
		try {
			ApplicationInfo appInfo = getPackageManager()  
			        .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			// A missing or empty extra becomes "0", so the uid parameter is always present.
			String id = getIntent().getStringExtra("RENVANEX_ID");
			if(id==null||id.equals("")){
				id="0";
			}
			// For example, channel 12 with no id gives HOME_URL followed by
			// "app/andsdk?cid=12&uid=0". An exception anywhere in this block skips the load, the
			// refresh handler, the JavaScript bridge and the title updates.
			String url = HOME_URL + "app/andsdk?cid="+appInfo.metaData.getInt("RENVANEX_CHANNEL")+"&uid="+id;
			Log.d("bianfengsdk", " url == "+url);
			loadUrl(url);
			refreshBtn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					loadUrl(url);
				}
			});
			// Page scripts see the annotated methods of JavaScriptInterface as properties of
			// window.bfsdk.
			mWebView.addJavascriptInterface(new JavaScriptInterface(), "bfsdk");
			WebChromeClient wc = new WebChromeClient(){

				@Override
				public void onReceivedTitle(WebView view, String title) {
						mTitleText.setText(title);
					super.onReceivedTitle(view, title);
				}
			};
			mWebView.setWebChromeClient(wc);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mBroadcastReceiver);
	}

	private class DownloadBroadcastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(action.equals("com.renvanex.sdk.state.change")){
				String pakName = intent.getStringExtra("pname");
				int state = intent.getIntExtra("state", 0);
				int downSize = intent.getIntExtra("downsize", 0);
				notifyChange(pakName, state, downSize);
			}
			
		}
		
	}
	/**
	 * These methods are invoked by the WebView on a background thread, not on the main thread.
	 */
	private class JavaScriptInterface{
	
		@SuppressWarnings("static-access")
		@android.webkit.JavascriptInterface
		public void install(String url){
			if(Utils.isNetWorkAvaiable(WebActivity.this)){
			if(getPackageName().equals(url)){
				Toast.makeText(getApplicationContext(),"我正在运行中", Toast.LENGTH_SHORT).show();
				return;
			}
			ApkInfo info = mDao.getApkInfo(url);
			if(info==null){
				// Resets stale in-progress rows before a new request, in case the service is not
				// running.
				startDownloadService();
				Js.getinstance().sendRequest(WebActivity.this, url,"download");
			}else{
				switch (info.getStatus()) {
				case ApkInfo.DOWNLOAD_STAUS_ERROR:
				case ApkInfo.DOWNLOAD_STAUS_PAUSED:
				case ApkInfo.DOWNLOAD_STAUS_START:
					startDownloadService();
					Js.getinstance().sendRequest(WebActivity.this, url,"download");
					break;
				case ApkInfo.DOWNLOAD_STAUS_COMPLETE:
					Utils.installApk(url, WebActivity.this);
					break;

				default:
					break;
				}
			}
			}else{
				Toast.makeText(getApplicationContext(), "网络连接失败", 0).show();
			}
			
		}
		
		@android.webkit.JavascriptInterface
		public void open(String url){
			if(Utils.isNetWorkAvaiable(WebActivity.this)){
				Js.getinstance().sendRequest(WebActivity.this, url, "open");
			}else{
				Toast.makeText(getApplicationContext(), "网络连接失败", 0).show();
			}
		}
		
		@android.webkit.JavascriptInterface
		public int getAppVersion(String url){
			return Js.getinstance().getVersionByPackage(WebActivity.this, url);
		}
		
		@android.webkit.JavascriptInterface
		public int getAppStatus(String url){
			return Js.getinstance().getStatus(WebActivity.this, url);
		}
	}
	private class BFWebViewClient extends WebViewClient{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every navigation posts code 1, which mHandler ignores. Links outside HOME_URL go to
			// the system through ACTION_VIEW and the WebView stays put; a failure to start an
			// activity is printed and swallowed.
			mHandler.sendEmptyMessageDelayed(1, 500);
			if(!url.startsWith(HOME_URL)){
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}
			// Inside links load in place when online and return true. Offline, the method returns
			// false, which lets the WebView attempt the load itself after the toast.
			if(Utils.isNetWorkAvaiable(WebActivity.this)){
			flag =true;
			view.loadUrl(url);
			return true;
			}else{
				Toast.makeText(getApplicationContext(), "网络连接失败", 0).show();
				return false;
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			flag = false;
			// Once there is history and the progress bar is hidden (showView always hides it), the
			// current title is saved and replaced by a fixed detail-page title.
			if(mWebView.canGoBack()){
				if(progressbar.getVisibility()==view.GONE){
					firstTitle = mTitleText.getText().toString();
					mTitleText.setText("详情内容");
				}
			}
				showView(0);
			super.onPageFinished(view, url);
		}
	}

@Override
protected void onResume() {
	super.onResume();
}

}
