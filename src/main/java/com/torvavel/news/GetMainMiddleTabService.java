/*
 * Fetches the home screen's middle tab and hot icon and stores each one as JSON in ConfigStore. On
 * each start it fetches at once if the network is up. Otherwise it clears the stored tab and
 * registers a network callback that fetches once and then unregisters itself. On Android O and
 * above it runs in the foreground, using a notification channel whose id is the package name.
 */
package com.torvavel.news;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import cn.torvavel.news.biz.core.data.launcher.HeaderRightHotIcon;
import cn.torvavel.news.biz.core.data.launcher.MiddleTabResponse;
import cn.torvavel.news.biz.core.task.HotRecommendDetailTask;
import cn.torvavel.news.biz.core.task.MiddleTabTask;
import cn.torvavel.news.biz.core.utils.NetworkUtils;

import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.daily.db.bean.ChannelBean;

/**
 * 获取首页中间tab及热点图标
 */
public class GetMainMiddleTabService extends Service {

	/**
	 * Shown to the user as the channel name; the channel id is the package name.
	 */
	public final static String NOTIFICATION_CHANNEL_NAME = "MiddleTabService_ACTION ";
	public final static String EMPTY_TEXT = "";
	/**
	 * Both fields are set by registerNetworkCallback and read by unregisterNetworkCallback; they
	 * stay null until registration, and networkCallback stays null below Lollipop.
	 */
	ConnectivityManager connectivityManager;
	ConnectivityManager.NetworkCallback networkCallback;

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, never bound.
		return null;
	}

	public static void saveHotIcon(HeaderRightHotIcon data) {
		String cfg = "HOME_HOT_IMG_ICON_BEAN_KEY";
		// commit() writes the icon's JSON to ConfigStore right away, replacing any earlier value.
		ConfigStore.getInstance().put(cfg, JsonUtils.toJson(data)).commit();
	}

	public static void fetchHotIcon(Object tag) {
		// Only success is stored; cancel and error leave the icon already stored untouched.
		new HotRecommendDetailTask(new LoadCallback<HeaderRightHotIcon>() {
			@Override
			public void onSuccess(HeaderRightHotIcon data) {
				saveHotIcon(data);
			}

			@Override
			public void onCancel() {

			}

			@Override
			public void onError(String msg, int status) {

			}

		}).exe();
	}

	public static void fetchMiddleTab(Object tag) {
		//预先清空一次缓存
		ConfigStore.getInstance().remove("MIDDLE_TAB_CHANNEL_BEAN_KEY");
		// The key is cleared just before loading, so a failed or canceled load leaves no tab
		// stored at all.
		MiddleTabTask.load(tag, new LoadCallback<MiddleTabResponse>() {
			@Override
			public void onSuccess(MiddleTabResponse data) {
				ChannelBean tabBean = null;
				// This is also the fallback value: when data is null or nav is empty, the key's
				// own text is written instead of JSON.
				String middleTabChannelBean = "MIDDLE_TAB_CHANNEL_BEAN_KEY";
				if (data != null) {
					if (data.nav != null && data.nav.size() > 0) {
						// Only the first nav entry is kept; any others are dropped.
						tabBean = data.nav.get(0);
					}
				}
				if (tabBean != null) {
					middleTabChannelBean = JsonUtils.toJson(tabBean);
				}
				ConfigStore.getInstance().put("MIDDLE_TAB_CHANNEL_BEAN_KEY", middleTabChannelBean).commit();
			}

			@Override
			public void onCancel() {

			}

			@Override
			public void onError(String msg, int status) {
			}
		});
	}

	public void createNotificationChannel() {
		// Notification channels only exist from API 26, so older versions skip this.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			if (manager != null) {
				NotificationChannel channel = new NotificationChannel(getPackageName(), NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
				manager.createNotificationChannel(channel);
			}
		}
	}

	public void registerNetworkCallback() {
		connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			networkCallback = new ConnectivityManager.NetworkCallback() {
				@Override
				public void onAvailable(Network network) {
					fetchMiddleTab(GetMainMiddleTabService.this);
					fetchHotIcon(GetMainMiddleTabService.this);
					// Unregistering right after the first available network means later network
					// changes trigger no more fetches.
					unregisterNetworkCallback();
				}
			};
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// API 26+ listens to the default network; older versions register a NetworkRequest
				// built with the builder's defaults.
				connectivityManager.registerDefaultNetworkCallback(networkCallback);
			} else {
				NetworkRequest.Builder builder = new NetworkRequest.Builder();
				NetworkRequest request = builder.build();
				connectivityManager.registerNetworkCallback(request, networkCallback);
			}
		}
	}

	public void unregisterNetworkCallback() {
		// The null check lets this run when no callback was registered. onAvailable unregisters
		// first, and onDestroy unregisters again; the catch absorbs the exception that
		// ConnectivityManager throws for a callback that is no longer registered.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && networkCallback != null) {
			try {
				connectivityManager.unregisterNetworkCallback(networkCallback);
			} catch (Exception e) {

			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			createNotificationChannel();
			// Notification id 1 is posted on the channel that createNotificationChannel just made,
			// since both use the package name as the channel id.
			startForeground(1, new NotificationCompat.Builder(GetMainMiddleTabService.this, getPackageName()).build());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops listening when the service ends, in case no network appeared while it was running.
		unregisterNetworkCallback();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		boolean networkAvailable = NetworkUtils.isNetworkAvailable(this.getApplicationContext());
		if (networkAvailable) {
			fetchMiddleTab(this);
			fetchHotIcon(this);
		} else {
			// While offline, the stale tab is removed at once rather than kept until the callback
			// fetches it again.
			ConfigStore.getInstance().remove("MIDDLE_TAB_CHANNEL_BEAN_KEY");
			registerNetworkCallback();
		}
		// Returns Service's default start mode; the service does not stop itself here.
		return super.onStartCommand(intent, flags, startId);
	}

}
