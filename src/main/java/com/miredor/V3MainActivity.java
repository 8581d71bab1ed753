/*
 * Main screen. On creation it marks the app as running, starts ShareSDK and push, shows the
 * fragment for the first navigation entry, requests app info, and posts a delayed-init event one
 * second later. EventBus events drive the rest: app info replies can flag a new version, badge
 * events toggle the main tab badge, and other app events refresh the view, rebuild the home
 * fragment, rerun the delayed task, or go to the base class. Destroy unregisters, calls
 * AccountManager.clear and releases the video player.
 */
package com.miredor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.webkit.WebView;

import cn.sharesdk.framework.ShareSDK;

import com.android.volley.Response;
import com.igexin.sdk.PushManager;
import com.miredor.event.AppEvent;
import com.miredor.log.LogUtil;
import com.miredor.manager.AccountManager;
import com.miredor.model.APIResult;
import com.miredor.model.ZBAppInfo;
import com.miredor.model.ZBNavigation;
import com.miredor.utils.KeyboardUtils;
import com.miredor.utils.NavigationUtils;
import com.miredor.utils.PreferenceReader;
import com.miredor.utils.PreferenceWriter;
import com.miredor.widget.video.VideoPlayerManager;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;

public class V3MainActivity extends BaseActivity2 implements View.OnClickListener {

	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v3_activity_main);

		AccountManager.getInstance().setRunning(true);

		EventBus.getDefault().register(this);
		ShareSDK.initSDK(this);
		PushManager.getInstance().initialize(getApplicationContext());
		setupSwipeBack();

		showHomeFragment(); // 设置首页
		initViews();
		// 获取应用信息
		requestAppInfo();
		// 延迟执行其他初始化操作
		scheduleDelayedTask();
		// Logs the news section being opened; a location fix is started only when AccountManager
		// holds none yet.
		LogUtil.log(getContext(), 24001, 50, "新闻", null, null);
        if (AccountManager.getInstance().getLocation() == null){
            MireDorApplication.getInstance().startBatteryLocation();
        }
		//如果版本发生变化，则清空缓存
		checkVersionChange();
	}

	private void checkVersionChange(){
		// On a mismatch between the stored and running versions, the WebView cache, disk files
		// included, is cleared and the new version stored, so this runs once per version change.
		String version = PreferenceReader.getString("SP_VERSION");
		String currentVersion = PreferenceReader.getVersionName();
		if (!version.equals(currentVersion)){
			// 清空缓存
			WebView webView = new WebView(this);
			webView.clearCache(true);
			PreferenceWriter.put("SP_VERSION", currentVersion);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

	}

	private void setupSwipeBack() {
		initSwipeBack(true);
		// Swipe-back is set up but disabled; the finish listener is attached only if a layout
		// exists.
		setSwipeBackEnabled(false);// 不使用右滑关闭activity的功能
		if (getSwipeBackLayout() != null) {
			getSwipeBackLayout().setSwipeToFinishListener(new SwipeToFinishListener() {
				@Override
				public void onSwipeToFinish() {
					finish();
				}
			});
		}
	}

	/**
	 * 延迟执行某些操作
	 */
	private void scheduleDelayedTask() {
		// The handler is created once and reused, so event 50005 can schedule the task again.
		if (handler == null) {
			handler = new Handler();
		}
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onDelayedInit();
			}
		}, 1000L);
	}

	@Override
	protected void onDelayedInit() {
		EventBus.getDefault().post(new AppEvent(30019));
	}

	private void showHomeFragment() {
		List<ZBNavigation> navList = AccountManager.getInstance().getNavigations();
		if (navList != null && !navList.isEmpty()) {
			// Sorts the list in place and uses the first entry as home; nothing is shown when the
			// list is empty or no fragment is created.
			Collections.sort(navList);
			Fragment fragment = NavigationUtils.createFragment(navList.get(0));
			if (fragment != null) {
				FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
				transaction.b(R.id.content_frame, fragment, fragment.getClass().getName());
				transaction.c();
			}
		}
	}

	private void requestAppInfo() {
		// No listeners are passed; handleAppInfo picks up the reply when its tag starts with
		// requestTag.
		accountApi.getAppInfo((Response.Listener) null, (Response.ErrorListener) null,
				requestTag);
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		switch (vid) {
			case R.id.to_start_page_layout:
				Intent intent = new Intent(getContext(), SplashActivity.class);
				intent.putExtra("autoJump", false);
				this.startActivity(intent);
				LogUtil.log(getContext(), 21002, 100);
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	public <T> void onEvent(final APIResult<T> result) {
		handleAppInfo(result);
	}

	public void onEvent(final AppEvent event) {
		// 91007 and 91008 toggle the badge; every other type goes to handleAppEvent.
		if (event.getType() == 91007) {
			showMainTabBadge();
		} else if (event.getType() == 91008) {
			hideMainTabBadge();
		} else {
			handleAppEvent(event);
		}

	}

	private <T> void handleAppInfo(APIResult<T> result) {
		if (result != null && result.getEventTag() != null && result.getEventTag().toString().startsWith(requestTag)) {
			if (result.success() && result.getResult() != null) {
				if (result.getResult() instanceof ZBAppInfo) {
					ZBAppInfo appInfo = (ZBAppInfo) result.getResult();
					// A new version marks AccountManager, posts 40008 and shows the update prompt.
					if (!appInfo.isEmpty() && appInfo.hasNewVersion()) {
						AccountManager.getInstance().setHasNewVersion(true);
						EventBus.getDefault().post(new AppEvent(40008));
						KeyboardUtils.showNewVersion(getContext(), appInfo);
					}
				}
			}
		}
	}

	private boolean hasPendingAction = false;

	private void handleAppEvent(final AppEvent event) {

		switch (event.getType()) {
			case 30000:
				if (event.getData() != null) {
					// An event with data counts as a pending action and delays the refresh by 100
					// ms; without data the refresh is posted with no delay.
					hasPendingAction = true;
				} else {
					hasPendingAction = false;
				}
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						refreshMainView();
					}
				}, hasPendingAction ? 100L : 0L);
				break;
			case 50001:
				showHomeFragment();
				break;
			case 50005:
				scheduleDelayedTask();
				break;
			default:
				super.handleEvent(event);
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters before the base teardown so no further events reach this activity while it
		// is destroyed.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
		AccountManager.getInstance().clear();
		cleanUp();
		VideoPlayerManager.getInstance().release();
		de.a.a.a.a.c_2.a();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request 1008 becomes event 60008; the base class sees every
		// result first.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 1008:
					EventBus.getDefault().post(new AppEvent(60008));
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back presses go to confirmExit instead of closing at once.
		confirmExit();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// The bottom menu height is measured and stored the first time the window gains focus
			// with no stored value; 0 means not stored yet.
			int height = PreferenceReader.getInt("SP_BOTTOM_MENU_HEIGHT", 0);
			if (height == 0) {
				height = findViewById(R.id.bottom_menu).getHeight();
				PreferenceWriter.put("SP_BOTTOM_MENU_HEIGHT",height);

			}
		}
	}

}
