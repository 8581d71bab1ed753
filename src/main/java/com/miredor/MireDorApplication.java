/*
 * Sets up process-wide services when the app process starts: patches, image loading, the location
 * client, a main-thread handler, the native library, activity tracking and logging. onCreate
 * stores the instance and the handler in static fields, so getInstance, postTask and cancelTask
 * only work once it has run. The location client is created once and registered with one listener,
 * and each start rebuilds its options. The data sync service is started and stopped through a flag
 * and the saved Intent. writeErrorLog appends crash reports to a text file at the root of external
 * storage.
 */
package com.miredor;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;

import com.alipay.euler.andfix.patch.PatchManager;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.nostra13.universalimageloader.a.a.b.c_2;
import com.nostra13.universalimageloader.a.b.a.b_2;
import com.nostra13.universalimageloader.b.d.a_2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.miredor.db.DBManager;
import com.miredor.jni.NativeLoader;
import com.miredor.location.AppLocationListener;
import com.miredor.log.LogUtil;
import com.miredor.service.ZBService;
import com.miredor.sync.DataSyncManager;
import com.miredor.util.ActivityTracker;
import com.miredor.util.AppInitializer;
import com.miredor.util.DeviceUtils;
import com.miredor.util.IconicsConfig;
import com.miredor.util.ImageConfig2;
import com.miredor.util.Logger;
import com.miredor.util.PreferenceReader;
import com.miredor.util.ScreenUtils;
import com.miredor.util.TaskQueue;
import com.miredor.util.ad.AdSdkManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Covers the deprecated getDrawable and getColor overloads used in onCreate.
 */
@SuppressWarnings("deprecation")
public class MireDorApplication extends MultiDexApplication {

	/**
	 * Created and loaded in initPatch, which is the first initialiser onCreate runs;
	 * getPatchManager returns null before that.
	 */
	private PatchManager patchManager;

	/**
	 * 全局任务队列
	 */
	public static volatile TaskQueue globalQueue = new TaskQueue("globalQueue");

	/**
	 * 全局自定义参数
	 */
	private HashMap<String, String> extraHeaders;

	/**
	 * 定位client
	 */
	public LocationClient locationClient;

	/**
	 * Registered with locationClient once in onCreate, so it receives results from every later
	 * startLocation call.
	 */
	public BDLocationListener locationListener = new AppLocationListener();

	/**
	 * Takes effect only once it is set as a thread's uncaught-exception handler; it then prints
	 * the trace and appends it to the log file.
	 */
	public Thread.UncaughtExceptionHandler uncaughtHandler = MireDorApplication::handleUncaught;

	public HashMap<String, String> getHeaders() {
		// Returns a new empty map on each call while extraHeaders is null, so anything written
		// into that result is not kept.
		return extraHeaders == null ? new HashMap<>() : extraHeaders;
	}

	public PatchManager getPatchManager() {
		return patchManager;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Assigned before any initialiser runs, because initImageLoader and the overscroll block
		// read the static instance.
		instance = this;

		initPatch();
		AppInitializer.init();
		AdSdkManager.init(this, 40);
		// 初始化百度定位sdk
		locationClient = new LocationClient(getApplicationContext());
		// Registration happens here only; startLocation just applies options and starts, so the
		// listener is never registered twice.
		locationClient.registerLocationListener(locationListener);

		initImageLoader();
		// The object is not kept; only its constructor's side effects matter.
		new DataSyncManager(this);

		// 去掉系统的滚动边缘光晕
		if (android.os.Build.VERSION.SDK_INT > 8) {
			int resId = instance.getResources().getIdentifier("overscroll_glow", "drawable", "android");
			try {
				Drawable overscroll_glow = instance.getResources().getDrawable(resId);
				// SRC_IN with a transparent colour keeps the glow's shape but paints it fully
				// transparent, so it does not show.
				if (overscroll_glow != null)
					overscroll_glow.setColorFilter(
							instance.getResources().getColor(R.color.transparent),
							PorterDuff.Mode.SRC_IN);
			} catch (Resources.NotFoundException exception) {
				// ignored
			}
		}

		// postTask and cancelTask dereference this static handler, so they must not run before
		// this line.
		mainHandler = new Handler(getMainLooper());

		NativeLoader.loadNativeLibrary(this);

		// ActivityTracker gets lifecycle callbacks for every activity started in this process from
		// now on.
		registerActivityLifecycleCallbacks(new ActivityTracker());

		com.mikepenz.iconics.a_2.a(new IconicsConfig());

		LogUtil.init(this, 40001);
	}

	private void initPatch() {
		patchManager = new PatchManager(this);
		patchManager.init(PreferenceReader.getPreferences(this));
		patchManager.loadPatch();
	}

	/**
	 * Volatile so that other threads see the reference written in onCreate; it is null until then.
	 */
	private volatile static MireDorApplication instance;

	public static MireDorApplication getInstance() {
		return instance;
	}

	private Intent serviceIntent = null;
	/**
	 * True from a start until the matching stop; it stops a second start from sending another
	 * Intent.
	 */
	private boolean serviceRunning = false;

	/**
	 * 启动Service
	 */
	protected void startDataSyncService() {
		// Repeated calls do nothing until stopDataSyncService has reset the flag.
		if (!serviceRunning) {
			Logger.log("启动数据同步SERVICE...");
			serviceIntent = new Intent(this, ZBService.class);
			startService(serviceIntent);
			serviceRunning = true;
		}
	}

	/**
	 * 停止Service
	 */
	protected void stopDataSyncService() {
		// Only acts after a start through this object. Clearing both fields lets the next start
		// run again.
		if (serviceIntent != null) {
			stopService(serviceIntent);
			serviceRunning = false;
			serviceIntent = null;
		}
	}

	private void initImageLoader() {
		DisplayMetrics dm = ScreenUtils.getDisplayMetrics();
		int width = dm.widthPixels;
		int height = dm.heightPixels;

		// Memory cache budget is a tenth of the heap limit on tablets and an eighth on phones;
		// with a 256 MB limit that is about 25.6 MB or 32 MB.
		int cacheSize = DeviceUtils.isTablet() ?
				(int) Runtime.getRuntime().maxMemory() / 10 :
				(int) Runtime.getRuntime().maxMemory() / 8;

		// 初始化ImageLoader
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(instance)
				.a(3)
				.a()
				.a(new c_2())
				.b(50 * 1024 * 1024)
				.a(QueueProcessingType.LIFO)
				.a(width, height, null)
				.a(width, height)
				.a(new b_2(cacheSize))
				.b()
				.c();

		// The instanceof test rejects both null and other types, so the cast below cannot throw.
		if (config.b() != null &&
				config.b() instanceof a_2) {
			Map<String, String> headers = new HashMap<>();
			headers.put("User-agent", DeviceUtils.getUserAgent());
			((a_2) config.b()).a(headers);
		}

		// Hands the finished configuration to the loader singleton; onLowMemory later calls the
		// same singleton.
		ImageLoader.a().a(config);

		// Defaults to false when the preference has never been stored.
		ImageConfig2.loadWifiOnly = PreferenceReader.getBoolean("IMAGE_LOAD_IS_WIFI_ONLY", false);
	}

	// 设置相关参数
	private void setLocationOption(LocationClientOption.LocationMode mode) {
		// A new option object on each call, so nothing set for an earlier mode carries over.
		LocationClientOption option = new LocationClientOption();

		option.setLocationMode(mode); // 设置定位模式
		option.setCoorType("gcj02"); // 返回的定位结果使用gcj02坐标
		option.setScanSpan(1000); // 设置发起定位请求的间隔时间为1000ms
		option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
		option.setOpenGps(true);

		// Must be applied before locationClient.start, which startLocation does in that order.
		locationClient.setLocOption(option);
	}

	public void startBatteryLocation() {
		startLocation(LocationClientOption.LocationMode.Battery_Saving);
	}

	// 定位
	public void startLocation(LocationClientOption.LocationMode mode) {
		// Options are rebuilt and applied before each start, so calling again with another mode
		// switches the mode.
		setLocationOption(mode);
		locationClient.start();
	}

	public void stopLocation() {
		// The isStarted check skips stop when the client is not running.
		if (locationClient.isStarted()) {
			locationClient.stop();
		}
	}

	public void postTask(Runnable runnable, long delay) {
		// A delay of 0 uses plain post; any other value goes through postDelayed.
		if (delay == 0) {
			mainHandler.post(runnable);
		} else {
			mainHandler.postDelayed(runnable, delay);
		}
	}

	public static void cancelTask(Runnable runnable) {
		// Removes every pending post of this same Runnable object; a different instance with the
		// same code is not matched.
		mainHandler.removeCallbacks(runnable);
	}

	/**
	 * Static and shared by all callers; it is set in onCreate.
	 */
	private static volatile Handler mainHandler;

	/**
	 * Callers get this same HashMap and can change it; HashMap does no locking of its own.
	 */
	HashMap<String, Integer> requestCounts = new HashMap<>();

	public HashMap<String, Integer> getRequestCounts() {
		return this.requestCounts;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();

		ImageLoader.a().d();
		// Drops the database manager's cache, and then a garbage collection is requested.
		DBManager.getInstance().clearCache();
		System.gc();
	}

	static void handleUncaught(Thread thread, Throwable ex) {
		// The trace goes to standard error first, then into the log file.
		ex.printStackTrace();

		writeErrorLog(thread.getName(), ex);
	}

	/**
	 * The whole entry is formatted in memory and written with one call: a blank line, date, thread
	 * name, API level and device model, then the message line and the stack trace.
	 */
	public static void writeErrorLog(String threadName, Throwable ex) {
		String path = Environment.getExternalStorageDirectory()
				.toString() + "/zjxw_log.txt";
		File error = new File(path);
		// Print the error message.
		PrintStream ps = null;
		FileOutputStream fos = null;
		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();
			ps = new PrintStream(baos);
			ps.println("\n" +
					DateFormat.getDateTimeInstance().format(new Date(System.currentTimeMillis())) +
					" Thread Name:" + threadName + " Android:" + Build.VERSION.SDK_INT + " Modle:" + Build.MODEL);
			ps.println("原因：" + ex.getMessage());

			ex.printStackTrace(ps);

			// createNewFile runs only when the file is missing; existing content is kept.
			if (!error.exists())
				error.createNewFile();

			// Append mode, so each crash adds to earlier entries.
			fos = new FileOutputStream(error, true);

			fos.write(baos.toByteArray());

		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		ps.close();
		// fos stays null when the failure happened before the file was opened.
		if (fos != null) {
			try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
