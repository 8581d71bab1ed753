/*
 * Hosts a native AR tracker and a native 3D renderer inside a FrameLayout, with the renderer
 * drawing onto a TextureView's surface. Public calls and surface callbacks post messages to a
 * dedicated HandlerThread, whose PlayerHandler runs render setup and teardown, scene loading,
 * frame rendering, scripts and touch injection in queue order. Tracking results enter through
 * onARUpdate, which copies the camera frame into a direct buffer, passes the pose to the renderer
 * and queues a frame. The flags renderReady, sceneLoaded and frameBuffer are shared across these
 * paths and decide which step may run, and the scene-load and camera-config steps re-post
 * themselves until their preconditions hold. A static flag set by the constructors and cleared by
 * destroy allows one live instance at a time.
 */
package com.netease.insightar.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.netease.analytics.HandlerUtil;
import com.netease.insightar.camera.CameraController2;
import com.netease.insightar.camera.SensorTracker;
import com.netease.insightar.ar.InsightARAnchorData;
import com.netease.insightar.ar.InsightARError;
import com.netease.insightar.ar.InsightARMessage;
import com.netease.insightar.ar.InsightARResult;
import com.netease.insightar.callback.OnInsightARCallback;
import com.netease.insightar.utils.DeviceUtil;
import com.netease.insightar.utils.LogUtil;
import com.netease.insightar.utils.NPreferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsightARPlayer extends FrameLayout {

	private final String TAG = InsightARPlayer.class.getSimpleName();

	// native
	public static native int iarGetVersion();
	public static native int i3dGetVersion();
	/**
	 * Renderer entry points. The init, destroy, render, pause, resume, scene-load, script and
	 * camera-config calls are made only from the handler thread, while the model-path,
	 * asset-clear, anchor and AR-result calls are made from whichever thread calls the Java
	 * method.
	 */
	private native void i3dInitNative(Surface surface, int width, int height, int device_orientation, String scenePath);
	private native void i3dInjectTouchNative(int x, int y, int action, double timestamp, int pointer_id);
	private native boolean i3dLoadSceneNative(String scenePath, String sceneName);
	private native void i3dSetARResultNative(int sceneType, int state, int reason, float[] position, float[] rotation);
	private native void i3dRenderNative();
	private native void i3dDestroyNative();
	private native void i3dPauseNative();
	private native void i3dResumeNative();
	private native String i3dGetErrorDescNative(Surface surface);
	private native int i3dGetErrorNative();
	private native boolean i3dConfigCameraNative(int width, int height, float hFOV, float vFOV, int rawDataType, Object rawData);
	private native void i3dAddNewModelPathNative(String modelPath);
	private native void i3dClearAssetsPathsNative(String[] paths);
	private native void i3dDoStringNaive(String script);
	private native void i3dAddAnchorNative(String identifier,int type,float[] transform,float[] extentData);
	private native void i3dRemoveAnchorNative(String identifier);
	private static native InsightARAnchorData iarGetLastHitTestNative(float x, float y);

	/**
	 * Passed as rawDataType together with frameBuffer, which onARUpdate sizes at four bytes per
	 * pixel.
	 */
	private static final int RAW_DATA_TYPE_RGBA = 1;
	/**
	 * Device callbacks. cameraListener forwards each camera and IMU event to one of these.
	 */
	private native void onIMUDataNative(int sensorTimestamp, double[] imuData, double hostTimestamp);
	private native void onCameraOpenedNative(float verticalFov, int sensorWidth, int sensorHeight, int rawDataType, int cameraOrientation);
	private native void onCameraChangedNative(float verticalFov, int sensorWidth, int sensorHeight, int rawDataType, int cameraOrientation);
	private native void onCameraErrorNative(int err);
	private native void onCameraDisconnectedNative();
	private native void onSensorStartedNative();
	private native void onSensorErrorNative(int err);
	private native void onFrameDataNative(byte[] rawData, double hostTimestamp);

	/**
	 * Tracker entry points. iarInitNative receives this player as its listener object, together
	 * with the config path and the cloud2D mode flag.
	 */
	private native void iarInitNative(Context context, Object arListener, String configPath, boolean cloudBitmap);
	private native String iarGetTargetNameNative();
	private native float iarCheckPerformance();
	private native void iarStopNative();
	private native void iarResetNative(String path);

	/**
	 * Created and added in initPlayer. destroy removes it and sets it to null.
	 */
	private TextureView textureView = null;

	// Surface
	private Surface surface = null;
	/**
	 * Starts as the display size from initPlayer and is replaced by the texture size when the
	 * surface becomes available. initRender and reinitRender pass it to i3dInitNative.
	 */
	private int surfaceWidth;
	private int surfaceHeight;

	/**
	 * Shared singleton instances, fetched in initPlayer.
	 */
	private CameraController2 cameraManager;
	/**
	 * Taken from the first tracking result whose parameter size is nonzero. It sizes frameBuffer
	 * and is sent with it to i3dConfigCameraNative.
	 */
	private int cameraWidth;
	private int cameraHeight;
	private SensorTracker imuManager;
	
	/**
	 * Non-null from startHandlerThread until destroy. Public methods check handler for null so
	 * that they do nothing after destroy.
	 */
	private HandlerThread handlerThread;
	private PlayerHandler handler;

	/**
	 * Static, so the check spans all instances. Both constructors throw while it is true, and only
	 * destroy clears it.
	 */
	private static boolean initialized = false;
	/**
	 * Static. Set by startAr once iarInitNative has been called, and cleared by iarStop and
	 * initPlayer. iarInit and iarInitCloud2D return early while it is set.
	 */
	private static boolean arRunning = false;
	/**
	 * Message codes dispatched by PlayerHandler.handleMessage.
	 */
	private static final int MSG_INIT_RENDER = 1;
	private static final int MSG_DEINIT_RENDER = 2;
	private static final int MSG_SURFACE_CHANGED = 3;
	private static final int MSG_RENDER_FRAME = 4;
	private static final int MSG_CONFIG_CAMERA = 5;
	private static final int MSG_PAUSE = 6;
	private static final int MSG_RESUME = 7;
	private static final int MSG_LOAD_SCENE = 8;
	private static final int MSG_EXECUTE_SCRIPT = 11;
	private static final int MSG_STOP_AR = 12;
	private static final int MSG_INIT_AR = 13;
	private static final int MSG_RELOAD_RENDER = 15;
	private static final int MSG_TOUCH_EVENT = 16;
	/**
	 * Compared with each entry's sourceType in setConfigFilePathJson to pick the config, scene and
	 * model paths.
	 */
	private static final String CONFIG_SOURCE_TYPE = "4";
	private static final String SCENE_SOURCE_TYPE = "10";
	private static final String MODEL_SOURCE_TYPE = "3";
	private static final int MSG_RETRY_LOAD = 8;
	
	/**
	 * Filled by loadAssetPaths from preferences on each start or reload.
	 */
	private String configPath = "";
	private String scenePath = "";
	private String sceneName = "";
	private ArrayList<String> modelPaths = new ArrayList<>();
	/**
	 * Each path handed to the renderer is recorded here so that startAr and MSG_DEINIT_RENDER can
	 * pass the whole set to i3dClearAssetsPathsNative. Adds come from several threads, and the
	 * explicit synchronized blocks keep the size check, toArray and clear together as one step.
	 */
	private List<String> assetPaths = Collections.synchronizedList(new ArrayList<String>());

	/**
	 * Selects the resource set in preferences. iarInitCloud2D sets it to null, and
	 * onProductRecognized overwrites it.
	 */
	private String eventId = "";

	/**
	 * Set to null by destroy.
	 */
	private ArrayList<OnInsightARCallback> callbacks = new ArrayList<>();

	private boolean imuStarted = false;
	private boolean cameraStarted = false;
	private boolean cloud2D = false;
	/**
	 * True between a successful i3dInitNative and the next i3dDestroyNative. Most handler cases
	 * skip renderer calls while it is false.
	 */
	private boolean renderReady = false;
	/**
	 * Set only after i3dLoadSceneNative succeeds. Cleared by deinit, reinit, loadAssetPaths and an
	 * anchor-driven scene switch, so the next MSG_LOAD_SCENE loads again.
	 */
	private boolean sceneLoaded = false;
	/**
	 * Most recent tracking result. startAr creates it if needed and resets its state to 0.
	 */
	private InsightARResult lastResult = null;
	/**
	 * Allocated lazily in onARUpdate and dropped by deinitRender, which makes the next update
	 * allocate it again and re-run camera config.
	 */
	private ByteBuffer frameBuffer = null;

	/**
	 * Set from the fifth parameter of a message with msgId 111. getTextureBitmap uses it once and
	 * then clears it.
	 */
	private String screenshotName = "";

	/**
	 * The context is cast to ContextWrapper here and to Activity in setScreenAlwaysOn and
	 * initRender, so it must be an Activity. A second instance before destroy throws
	 * IllegalAccessError.
	 */
	public InsightARPlayer(Context context) {
		super(context);
		if (initialized) {
			LogUtil.e(TAG,"Only one InsightARPlayer object could exist at the same time,while InsightARPlayer has been Initialized before");
			throw new IllegalAccessError("Only one InsightARPlayer object could exist at the same time,while InsightARPlayer has been Initialized before");
		}
		initialized = true;
		initPlayer((ContextWrapper) context);
	}

	public InsightARPlayer(Context context, AttributeSet attrs) {
        this(context,attrs,null);
	}

    public InsightARPlayer(Context context, AttributeSet attrs, String[] params) {
        super(context, attrs);
        // Same single-instance check as the one-argument constructor.
        if (initialized) {
            LogUtil.e(TAG,"Only one InsightARPlayer object could exist at the same time,while InsightARPlayer has been Initialized before");
            throw new IllegalAccessError("Only one InsightARPlayer object could exist at the same time,while InsightARPlayer has been Initialized before");
        }
        initialized = true;
        initPlayer((ContextWrapper) context);
    }

    /**
     * Callbacks raised by the camera and IMU managers. cameraListener implements them all by
     * forwarding to the native side.
     */
    public interface DeviceEventListener{
		void onCameraOpened();

		void onCameraError(int paramInt);

		void onImuData(int id, double[] IMUData, double time);

		void onFrameData(byte[] data, double time);

		void onCameraChanged();

		void onSensorError(int paramInt);

		void onCameraDisconnected();

		void onSensorStarted();

	}

	/**
	 * Registered with both cameraManager and imuManager.
	 */
	private DeviceEventListener cameraListener = new DeviceEventListener() {
			@Override
		public void onCameraOpened() {
           
			// Reads size, field of view, format and sensor orientation from the manager at the
			// moment of the callback.
			final int cameraWidth = cameraManager.getWidth();
			final int cameraHeight = cameraManager.getHeight();
			onCameraOpenedNative(cameraManager.getFieldOfView(), cameraWidth, cameraHeight,
							cameraManager.getFormat(), cameraManager.getSensorOrientation());
		}

		@Override
		public void onCameraError(int err) {
			// The native side is told first. Closing the camera is posted to the main looper
			// instead of being done inside this callback.
			onCameraErrorNative(err);
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (cameraManager != null) {
						cameraManager.close();
					}
				}
			});
		}

		@Override
		public void onImuData(int sensorType, double[] work, double timestamp) {
			onIMUDataNative(sensorType, work, timestamp);
		}

		@Override
		public void onFrameData(byte[] work, double timestamp) {
			onFrameDataNative(work, timestamp);
		}

		@Override
		public void onCameraChanged() {
			final int cameraWidth = cameraManager.getWidth();
			final int cameraHeight = cameraManager.getHeight();
			onCameraChangedNative(cameraManager.getFieldOfView(), cameraWidth, cameraHeight,
							cameraManager.getFormat(), cameraManager.getSensorOrientation());
		}

		@Override
		public void onSensorError(int errCode) {
			onSensorErrorNative(errCode);
		}

		@Override
		public void onCameraDisconnected() {
			onCameraDisconnectedNative();
			// Detaching the listener stops any further camera callbacks from reaching native code.
			cameraManager.setListener(null);
		}

		@Override
		public void onSensorStarted() {
			onSensorStartedNative();
		}
	};

	private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
		@Override
		public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
			LogUtil.i(TAG, "onSurfaceTextureAvailable");
			// handler is null after destroy, so a late callback is ignored.
			if (handler == null)
                return;
			DeviceUtil.trackEvent(getContext(), eventId, "ar_inTime", "时长", null, null);
			// Wraps the texture and records its size before queueing render init. The queue is
			// first in, first out, so MSG_INIT_RENDER is handled before the MSG_LOAD_SCENE queued
			// right after it.
			InsightARPlayer.this.surface = new Surface(surface);
			surfaceWidth = width;
			surfaceHeight = height;
			handler.sendEmptyMessage(MSG_INIT_RENDER);
			if (!TextUtils.isEmpty(InsightARPlayer.this.sceneName)) {
				handler.sendEmptyMessage(MSG_LOAD_SCENE);
			}
		}

		@Override
		public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
			// Only logged. surfaceWidth and surfaceHeight keep the values from
			// onSurfaceTextureAvailable.
			LogUtil.d(TAG, "onSurfaceTextureSizeChanged:"+width+","+height);
		}

		@Override
		public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
			LogUtil.i(TAG,"onSurfaceTextureDestroyed");
			if (handler==null){
				return false;
			}
			DeviceUtil.trackEvent(getContext(), eventId, "ar_outTime", "时长", null, null);
			// Drops queued camera-config and frame work so that none remains queued behind the
			// teardown.
			removeMessageIfPending(handler, MSG_CONFIG_CAMERA);
			removeMessageIfPending(handler, MSG_RENDER_FRAME);
			// Both the old Surface and the SurfaceTexture travel with the message, so the handler
			// releases them only after deinitRender. The field is cleared at once so that
			// initRender cannot pick up the dying surface.
			handler.obtainMessage(MSG_DEINIT_RENDER, new Object[] { InsightARPlayer.this.surface, surface }).sendToTarget();
			InsightARPlayer.this.surface = null;
			// Returning false tells TextureView not to release the SurfaceTexture itself. It is
			// released on the handler thread once the renderer has been torn down.
			return false;
		}

		@Override
		public void onSurfaceTextureUpdated(SurfaceTexture surface) {
			 
		}
	};

	 
	/**
	 * The handler thread is started before the TextureView and touch listener are set up, because
	 * the touch listener posts straight to handler.
	 */
	private void initPlayer(ContextWrapper context) {
		int libVersion = iarGetVersion();
		int int3DLibVersion = i3dGetVersion();
		// Unpacks each version int into four bytes, highest first. For example, 0x01020304 logs as
		// 1.2.3.4.
		Log.i(TAG, "-ar- libs version " + (((libVersion & 0xFF000000)) >> 24) + "." + (((libVersion & 0x00FF0000)) >> 16) + "."
				+ (((libVersion & 0x0000FF00)) >> 8) + "." + (libVersion & 0x000000FF)  + "  |  "
				+ (((int3DLibVersion & 0xFF000000)) >> 24) + "." + (((int3DLibVersion & 0x00FF0000)) >> 16) + "."
				+ (((int3DLibVersion & 0x0000FF00)) >> 8) + "." + (int3DLibVersion & 0x000000FF) );

		LogUtil.i(TAG, "initPlayer");
		setScreenAlwaysOn();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Used as the TextureView's layout size until the real surface size arrives.
		surfaceWidth = dm.widthPixels; 
		surfaceHeight = dm.heightPixels;

		startHandlerThread();

		textureView = new TextureView(context);
		textureView.setSurfaceTextureListener(surfaceListener);
		addView(textureView, surfaceWidth, surfaceHeight);
        textureView.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                Message message = handler.obtainMessage(MSG_TOUCH_EVENT);
                // MotionEvent.obtain copies the event, because the framework may recycle the
                // original before the handler thread reads it. Returning true consumes every
                // touch.
                message.obj = MotionEvent.obtain(event);
                message.sendToTarget();
                return true;
            }
        });

		arRunning = false;

		cameraManager = CameraController2.getInstance();
		imuManager = SensorTracker.getInstance();

	}


	/**
	 * Null-safe removal of every queued message with the given code.
	 */
	private void removeMessageIfPending(Handler handle, int msgId){
		if (handle == null){
			return;
		}
		if (handle.hasMessages(msgId)){
			handle.removeMessages(msgId);
		}
	}

	/**
	 * "status" expects an int array of state then reason. onTracking is always called, and
	 * onARError only when the reason is nonzero. Because the try wraps the loop, an exception from
	 * one callback skips the callbacks after it.
	 */
	private void dispatchCallback(Object data, String func) {
		try {
			for (OnInsightARCallback callback : callbacks) {
				switch (func) {
				case "status":
					int[] status = (int[]) data;
					callback.onTracking(status[0]);
					if (status[1] != 0) {
						callback.onARError(status[1], InsightARError.getErrorMessage(status[1]));
					}
					break;
				case "on3DEventMessage":
					callback.on3DEventMessage((InsightARMessage) data);
					break;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Releases HandlerUtil even when already destroyed. Otherwise it stops AR before removing the
	 * view, so the tracker is stopped before the surface goes away.
	 */
	public void destroy() {

		HandlerUtil.getInstance().release();

        if (handler == null){
            return;
        }
		Log.i(TAG, "-ar- detroy");
		iarStop();
		removeView(textureView);
		textureView = null;

		lastResult = null;
		scenePath = null;
		// Clears the keep-screen-on window flag that setScreenAlwaysOn added in initPlayer.
		keepScreenAwake();
		// hasMessages turns false once the handler has taken MSG_DEINIT_RENDER off the queue.
		while (handler.hasMessages(MSG_DEINIT_RENDER)){
			// wait until the pending deinit message has been taken off the queue
			SystemClock.sleep(1);
		}
		// handler is set to null before the thread quits, so later public calls see null and do
		// nothing.
		handler = null;
		handlerThread.quit();
		handlerThread = null;
		if (callbacks != null)
            callbacks.clear();
		callbacks = null;

		// Allows a new instance to be constructed.
		initialized = false;
	}

    /**
     * Looks up the preference key eventId_modelName_path. For example, eventId e1 and model cup
     * give e1_cup_path. The path goes to the renderer on the calling thread and is recorded for
     * later clearing.
     */
    public void addModelByName(String modelName){
        if(TextUtils.isEmpty(modelName)|| TextUtils.isEmpty(eventId)){
            return;
        }
        String modelPath = NPreferences.getInstance().getSettingItem(eventId + "_" + modelName + "_path");
        i3dAddNewModelPathNative(modelPath);

		assetPaths.add(modelPath);
    }

	/**
	 * The optional mark image is read from scenePath with screenshotName appended, with no
	 * separator added. Clearing screenshotName means the mark is used for one screenshot only.
	 */
	public Bitmap getTextureBitmap(){

        DeviceUtil.trackEvent(getContext(), eventId, "ar_screenShot", "触发截屏", null, null);
		Bitmap screenShotMark = null;
		if (!TextUtils.isEmpty(screenshotName)) {
			screenShotMark = decodeBitmapFile(scenePath + screenshotName);
		}
		screenshotName = null;
		return composeScreenshot(screenShotMark, getContext());
	}

	/**
	 * The script is queued rather than run. The handler drops it without retry if the renderer is
	 * not ready when the message is handled.
	 */
	public void i3dExcuteScript(String script, boolean escapeQuota) {
		if (TextUtils.isEmpty(script)) {
			return;
		}
		if (escapeQuota) {
			try {
				// If escaping throws, the stack trace is printed and the unescaped script is still
				// sent.
				script = escapeQuotes(script);
			} catch (Exception e) {
				e	.printStackTrace();
			}
		}
		if (handler != null) {
			handler.obtainMessage(MSG_EXECUTE_SCRIPT, script).sendToTarget();
		}
	}

	private Bitmap getInnerTextureBitmap() {
		// Returns null while the TextureView has no surface.
		if (textureView.isAvailable()) {
			return textureView.getBitmap();
		} else {
			LogUtil.e("NEArInsight", "The TextureView is not ready for generating a bitmap");
		}
		return null;
	}

	/**
	 * Returns 0 when CAMERA is granted or the SDK is below M, where runtime permission checks do
	 * not apply. Returns 1 when CAMERA is not granted.
	 */
	public static int checkPermission(Context context) {

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return 0;
		} else {

			int result = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
			if (result != PackageManager.PERMISSION_GRANTED) {
				return 1;
			}
		}

		return 0;

	}


    /**
     * Does nothing while AR runs or when the event is empty. Otherwise it selects event-based
     * resources and starts in non-cloud mode.
     */
    public void iarInit(String event){

        if (arRunning) {
            LogUtil.w(TAG,"--Insight AR is already Running");
            return;
        }
        if (TextUtils.isEmpty(event))
            return;
        Log.i(TAG, "-ar- iarInit eventId:" + event);
        eventId = event;
        cloud2D = false;
        startAr();
    }

    /**
     * Clearing eventId makes loadAssetPaths use the package-wide preference keys. The queued
     * MSG_RELOAD_RENDER only rebuilds the renderer if it is already ready.
     */
    public void iarInitCloud2D(){

		if (arRunning) {
			Log.w(TAG,"--Insight AR is already Running");
			return;
		}
		Log.i(TAG, "-ar- iarInitCloud2D");
		eventId = null;
		cloud2D = true;
		if (handler != null) {
			handler.sendEmptyMessage(MSG_RELOAD_RENDER);
		}
		startAr();
	}

    /**
     * Clears previously registered asset paths with the renderer, reloads paths from preferences,
     * and stops without starting AR if no config path is found. It then initialises the tracker,
     * queues render init if needed and, outside cloud mode, queues a scene load after 20 ms.
     * loadSceneIfReady keeps retrying until the renderer is ready.
     */
    private void startAr(){
        synchronized (assetPaths) {
            if (assetPaths.size() > 0) {
                i3dClearAssetsPathsNative(assetPaths.toArray(new String[1]));
                assetPaths.clear();
            }
        }
        loadAssetPaths();
        if (TextUtils.isEmpty(configPath)) {
            LogUtil.e(TAG, "--未发现AR资源文件--");
            return;
        }
        if (lastResult == null) {
            lastResult = new InsightARResult();
        }
        lastResult.state = 0;

        //init the sdk
        iarInitNative(getContext(), this, configPath, cloud2D);
        arRunning = true;
        if (handler != null && !renderReady) {
            handler.sendEmptyMessage(MSG_INIT_RENDER);
        }
        if (!cloud2D && handler != null) {
            handler.sendEmptyMessageDelayed(MSG_LOAD_SCENE, 20);
        }

    }

	private void setScreenAlwaysOn() {
		// The context is cast straight to Activity, so a non-Activity context throws
		// ClassCastException.
		Activity activity = (Activity) getContext();
		if (activity != null) {
			Window window = activity.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	private void keepScreenAwake() {
		Activity activity = (Activity) getContext();
		if (activity != null) {
			Window window = activity.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

    /**
     * Uses one of two path sources: with no eventId, the package-wide preference keys; otherwise a
     * JSON string stored under local_resources_json_path_ plus eventId, parsed by
     * setConfigFilePathJson. The scene name then comes from config.txt in the config directory. In
     * cloud mode it is forced to null, which makes loadSceneIfReady return without loading.
     */
    private void loadAssetPaths() {
        configPath=null;
        sceneName=null;
        sceneName=null;
        if(TextUtils.isEmpty(eventId)){
            configPath = NPreferences.getInstance().getSettingItem("ar_package_config_path","");
            scenePath = NPreferences.getInstance().getSettingItem("ar_package_scene_path","");
            sceneName = null;
        }else{
            String resourcePathJson = NPreferences.getInstance().getSettingItem("local_resources_json_path_" + eventId);
            setConfigFilePathJson(resourcePathJson);
        }
        sceneName = findSceneName(configPath+"/"+"config.txt",null);
        sceneLoaded = false;

		if (cloud2D) {
			sceneName = null;
		}
		LogUtil.d(TAG, "loadAssetPath:" + configPath + "," + scenePath + "," + sceneName);
	}
	/**
	 * Escapes every double quote strictly between the first and last one, and leaves the outer
	 * pair as is. For example, f("a"b") becomes f("a\"b"). With fewer than two quotes, or two
	 * adjacent ones, the input is returned unchanged.
	 */
	private String escapeQuotes(String json){
		int startIndex = json.indexOf("\"");
		if (startIndex == -1){return json;}
		int lastIndex = json.lastIndexOf("\"");
		if (lastIndex == -1){return json;}
		startIndex += 1;
		if (startIndex >= lastIndex){return json;}
		String target = json.substring(startIndex, lastIndex);
		String replace = target.replaceAll("\"", "\\\\\"");
		String result = json.substring(0,startIndex) + replace + json.substring(lastIndex, json.length());
		return result;
	}

	//初始化相机
	private int startCamera(Context context, boolean autoFocus, int sensorWidth, int sensorHeight) {

		// Does nothing and returns 0 if already started. Otherwise it registers cameraListener and
		// returns the configure error code, which is 0 on success.
		LogUtil.d(TAG, "startCamera");
		if (cameraStarted) {
			return 0;
		}
		cameraManager.setListener(cameraListener);
		int cameraErr = cameraManager.configure(context, sensorWidth, sensorHeight, autoFocus);
		if (cameraErr != 0) {
			stopCamera();
			return cameraErr;
		}
		cameraStarted = true;
		return 0;
	}
	//相机关闭
	private int stopCamera() {
		// Returns 1 when it closed an open camera and 0 when none was marked started.
		Log.d(TAG, "stopCamera");
		if (!cameraStarted) {
			return 0;
		}
		cameraManager.close();
		cameraStarted = false;
		return 1;
	}
	//初始化imu传感器
	private int startIMU(Context context) {
		// Registers the same cameraListener with the IMU manager. Returns start5's error code,
		// which is 0 on success, and returns 0 if already started.
		Log.d(TAG, "startIMU");
		if (imuStarted) {
			return 0;
		}
		imuManager.setListener(cameraListener);
		int imuErr = imuManager.start5(context);
		
		if (imuErr != 0) {
			stopIMU();
			return imuErr;
		}
		imuStarted = true;
		return 0;
	}
	//imu传感器关闭
	private int stopIMU() {
		// Stops the IMU regardless of imuStarted and always returns 1.
		Log.d(TAG, "stopIMU");
		imuManager.stop();
		imuStarted = false;
		return 1;
	}

	/**
	 * Queued. The handler skips the native pause or resume while the renderer is not ready.
	 */
	public void pause() {
		if (handler != null) {
			handler.sendEmptyMessage(MSG_PAUSE);
		}
	}
	public void resume() {
		if (handler != null) {
			handler.sendEmptyMessage(MSG_RESUME);
		}
	}
	//停止AR
	public synchronized void iarStop() {
		// Synchronized. If AR is running, it blocks the caller in 3 ms sleeps while the camera
		// reports STATE_OPENING, then stops the tracker. arRunning is cleared in every case.
		Log.i(TAG, "-ar- iarStop");
		if (arRunning) {
			while (cameraManager.getState() == CameraController2.STATE_OPENING) {
				LogUtil.w(TAG,"iarStop: waiting for stopping Camera");
				try {
					Thread.sleep(3);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			iarStopNative();
		}
		arRunning = false;
	}

	 
	/**
	 * Needs an eventId. Unlike startAr, it resets the running tracker with the new config path
	 * instead of re-initialising, then queues a scene load.
	 */
	public void iarReload(){
		if (TextUtils.isEmpty(eventId))
            return;
		Log.i(TAG, "-ar- iarReload");
		cloud2D = false;
		loadAssetPaths();
		if (TextUtils.isEmpty(configPath)) {
			LogUtil.e(TAG, "--未发现AR资源文件--");
			return;
		}

		iarResetNative(configPath);

		if (handler != null) {
			handler.sendEmptyMessage(MSG_LOAD_SCENE);
		}
	}

	/**
	 * Silently waits until both a surface and a scene path exist. Both onSurfaceTextureAvailable
	 * and startAr post MSG_INIT_RENDER, so whichever message comes once both are present performs
	 * the init. The display rotation is read from the Activity.
	 */
	private void initRender() {
		if (renderReady) {
			return;
		}
		if (surface == null || TextUtils.isEmpty(scenePath)) {
			return;
		}
		LogUtil.i(TAG, "initARRender:"+surfaceWidth+","+surfaceHeight+","+scenePath);
		int rotation = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getRotation();
		i3dInitNative(surface, surfaceWidth, surfaceHeight, rotation, scenePath);
		assetPaths.add(scenePath);
		renderReady = true;
	}
	private void deinitRender() {
		if (!renderReady) {
			return;
		}
		LogUtil.i(TAG, "deinitARRender");
		i3dDestroyNative();
		// Dropping frameBuffer makes the next onARUpdate allocate a new one and re-run camera
		// config against the new renderer.
		frameBuffer = null;
		renderReady = false;
		sceneLoaded = false;
	}
	/**
	 * Unlike deinit followed by init, it keeps frameBuffer and re-sends the camera config straight
	 * away, using the last result's field-of-view pair. sceneLoaded is cleared, but no load is
	 * queued here.
	 */
	private void reinitRender() {
		if (!renderReady || surface == null || TextUtils.isEmpty(scenePath)) {
			return;
		}
		LogUtil.i(TAG, "reinitARRender");
		i3dDestroyNative();
		renderReady = false;
		int rotation = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getRotation();
		i3dInitNative(surface, surfaceWidth, surfaceHeight, rotation, scenePath);
		assetPaths.add(scenePath);
		if (frameBuffer != null) {
			i3dConfigCameraNative(cameraWidth, cameraHeight, lastResult.param.fov[0], lastResult.param.fov[1],
					RAW_DATA_TYPE_RGBA, frameBuffer);
		}
		renderReady = true;
		sceneLoaded = false;
	}
	/**
	 * Ignores null and callbacks already registered.
	 */
	public void registerInsightARListener(OnInsightARCallback callback) {
		if (callback == null) {
			return;
		}
		if (!callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	/**
	 * Safe after destroy, when callbacks is null.
	 */
	public void unregiseterInsightARListener(OnInsightARCallback callback) {
		if (callbacks == null)
            return;
		if (callbacks.contains(callback)) {
			callbacks.remove(callback);
		}
	}

	 

	/**
	 * A move event carries every active pointer, so each one is sent. For other actions, only the
	 * pointer at the action index is sent. Coordinates are truncated to int.
	 */
	public void injectEvent(InputEvent event) {

		if (!renderReady) {
			return;
		}
		if (event instanceof MotionEvent) {
			MotionEvent motionEvent = (MotionEvent) event;
			int action = motionEvent.getActionMasked();
			if (action == MotionEvent.ACTION_MOVE) {
				for (int i = 0; i < motionEvent.getPointerCount(); i++) {

					i3dInjectTouchNative((int) motionEvent.getX(i), (int) motionEvent.getY(i), action,
							motionEvent.getEventTime(), motionEvent.getPointerId(i));
				}
			} else {
				int index = motionEvent.getActionIndex();
				i3dInjectTouchNative((int) motionEvent.getX(index), (int) motionEvent.getY(index),
						motionEvent.getActionMasked(), motionEvent.getEventTime(), motionEvent.getPointerId(index));
			}
		}

	}

	/**
	 * Returns when there is no scene name, as in cloud mode. While the renderer or scene path is
	 * missing, it re-posts itself every 20 ms. After a failed native load it retries in 10 ms. The
	 * path is recorded for clearing even when the load fails.
	 */
	private void loadSceneIfReady() {

		 
		if (sceneName == null){
			return;
		}

		 
		if (!renderReady || TextUtils.isEmpty(scenePath)){ 
			if (!sceneLoaded) {				
				handler.sendEmptyMessageDelayed(MSG_LOAD_SCENE, 20);
			}
			return;
		}
		if (sceneLoaded) {
			return;
		}
		LogUtil.i(TAG, "loadNewScene: | mSceneName:"+sceneName+" | mScenePath:"+scenePath);
		boolean result = i3dLoadSceneNative(scenePath, sceneName);
		assetPaths.add(scenePath);
		if (!result) {
			handler.sendEmptyMessageDelayed(MSG_LOAD_SCENE, 10);
		} else {
			sceneLoaded = true;
		}
	}

	/**
	 * Any queued duplicate is removed before the native call, so only one retry chain exists. The
	 * call retries every 10 ms until the renderer is ready and the native call returns true. The
	 * two field-of-view entries go in as horizontal then vertical.
	 */
	private void configCamera() {
		boolean result = false;
		if (renderReady) {
			removeMessageIfPending(handler, MSG_CONFIG_CAMERA);
			result = i3dConfigCameraNative(cameraWidth, cameraHeight, lastResult.param.fov[0], lastResult.param.fov[1],
					RAW_DATA_TYPE_RGBA, frameBuffer);
		}
		if (!result || !renderReady) {
			if(handler!=null){
                handler.sendEmptyMessageDelayed(MSG_CONFIG_CAMERA, 10);
            }
		}
	}

	/**
	 * Holds the player weakly and maps each message code to a player method on the handler thread.
	 */
	private class PlayerHandler extends Handler {
		private WeakReference<InsightARPlayer> playerRef;

		PlayerHandler(Looper looper, InsightARPlayer player) {
			super(looper);
			playerRef = new WeakReference<>(player);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

            if (playerRef.get() == null) {
                return;
            }
            final InsightARPlayer player = playerRef.get();

			String scriptStr = null;

			switch (msg.what) {
				case MSG_CONFIG_CAMERA:
					player.configCamera();
					break;
				case MSG_DEINIT_RENDER:
					// Registered asset paths are cleared before the renderer is destroyed. The
					// Surface and SurfaceTexture from onSurfaceTextureDestroyed are released only
					// afterwards, and the Surface may be null if none was ever created.
					synchronized (assetPaths) {
						if (assetPaths.size() > 0) {
							i3dClearAssetsPathsNative(assetPaths.toArray(new String[1]));
							assetPaths.clear();
						}
					}
					player.deinitRender();
					if (msg.obj != null) {
						Object[] released = (Object[]) msg.obj;
						if (released[0] != null) {
							((Surface) released[0]).release();
						}
						((SurfaceTexture) released[1]).release();
					}
					break;
				case MSG_INIT_RENDER:
					player.initRender();
					break;
				case MSG_LOAD_SCENE:
					player.loadSceneIfReady();
					break;
				case MSG_PAUSE:
					if (player.renderReady) {
						player.i3dPauseNative();
					}
					break;
				case MSG_RENDER_FRAME:
					if (player.renderReady) {
						player.i3dRenderNative();
					}
					break;
				case MSG_RESUME:
					if (player.renderReady) {
						player.i3dResumeNative();
					}
					break;
				case MSG_STOP_AR:
					player.iarStop();
					break;
				case MSG_INIT_AR:
					if (player.cloud2D) {
						player.iarInitCloud2D();
					} else {
						// Re-enters init with the current eventId. iarInit returns early if AR is
						// already running.
						player.iarInit(eventId);
					}
					break;
				case MSG_RELOAD_RENDER:
					player.reinitRender();
					break;
				case MSG_EXECUTE_SCRIPT:
					scriptStr = (String) msg.obj;
					if (TextUtils.isEmpty(scriptStr) || !player.renderReady) {
						return;
					}
					player.i3dDoStringNaive(scriptStr);
					break;
                case MSG_TOUCH_EVENT:
                    MotionEvent motionEvent = (MotionEvent) msg.obj;
					injectEvent(motionEvent);
                    break;
				case MSG_SURFACE_CHANGED:
					break;
			}
		}
	}

	/**
	 * HandlerThread.getLooper blocks until the new thread has prepared its looper, so handler is
	 * usable as soon as this returns.
	 */
	private void startHandlerThread() {
		handlerThread = new HandlerThread("InsightARPlayer");
		handlerThread.start();
		handler = new PlayerHandler(handlerThread.getLooper(), this);
	}


	/**
	 * The param string is split on ___. For example, a___b gives [a, b], and an empty string or
	 * one made only of separators, such as ___, gives null params.
	 */
	private void on3DEventMessage(int gameId, int packageId, int msgId, String param) {
		LogUtil.i(TAG, "on3DEventMessage:"+gameId+","+packageId+","+msgId+" | "+param);

		if (msgId == 108) {
			DeviceUtil.trackEvent(getContext(), eventId, "ar_openURL", "打开连接", null, null);
		}
		if (msgId == 305) {
			DeviceUtil.trackEvent(getContext(), eventId, "ar_select", "模型选择", null, null);
		}
		ArrayList<String> params = new ArrayList<String>();
		if (param != null && !param.isEmpty()) {
			if (!param.contains("___")) {
				params.add(param);
			} else {
				String[] paramStrs = param.split("___");
				params.addAll(Arrays.asList(paramStrs));
				if (paramStrs.length == 0) {
					params = null;
				}
			}
		} else {
			params = null;
		}

		if (msgId == 100 && params != null) {
			// For msgId 100, a last element shaped like name("arg") is replaced by its two parts.
			// For example, foo("bar") gives foo and bar: the parenthesis is at index 3, the
			// argument starts at 5 and ends 2 characters before the end.
			String value = params.get(params.size() - 1);
			int index = value.indexOf("(");
			if (index != -1) {
				params.remove(params.size() - 1);
				String newStr = value.substring(0, index);
				index += 2;
				String newStr2 = value.substring(index, value.length() - 2);
                LogUtil.i(TAG, "on3DEventMessage:"+newStr+","+newStr2);
				params.add(newStr);
				params.add(newStr2);
			}
		}

		// Reads the fifth element, so a msgId 111 message needs at least five parameters.
		if (msgId == 111) {
			if (params != null && !TextUtils.isEmpty(params.get(4))){
                screenshotName = params.get(4);
            }
		}

		InsightARMessage insightARMessage = new InsightARMessage(packageId, msgId,
                params != null ? (String[]) params.toArray(new String[1]) : null);
		dispatchCallback(insightARMessage, "on3DEventMessage");

	}

	/**
	 * Keeps the text before the first underscore, so abc_2 becomes abc. That value becomes eventId
	 * and is sent to callbacks as a message with code 102.
	 */
	private void onProductRecognized(String eventId) {
		String[] tempId = eventId.split("_");
		if (tempId.length == 0){
            return;
        }
		this.eventId = tempId[0];
		LogUtil.i(TAG, "onProductRecognized:"+this.eventId);
		dispatchCallback(new InsightARMessage(102, new String[] { this.eventId }),
				"on3DEventMessage");
	}
	

	/**
	 * False before any result has arrived. Otherwise it compares the last scene type against 7.
	 */
	public boolean is2DTracking() {
		if (lastResult == null){
			return false;
		} else {
			return lastResult.sceneType < 7;
		}
	}

	/**
	 * Stores the result, records analytics for states 5 (outside cloud mode) and 2, and reports
	 * state and reason to callbacks. Renderer work happens only once renderReady is true.
	 */
	private void onARUpdate(InsightARResult result) {
		if (result == null){
            return;
        }
		lastResult = result;
		int state = lastResult.state;
		if (state == 5 && !cloud2D){
            DeviceUtil.trackEvent(getContext(), eventId, "ar_detectOK", "启动", null, null);
        }
		if (state == 2){
            DeviceUtil.trackEvent(getContext(), eventId, "ar_initOK", "启动", null, null);
        }
		dispatchCallback(new int[] { state, lastResult.reason }, "status");

		if (renderReady) {
			if (frameBuffer == null) {
				cameraWidth = lastResult.param.width;
				cameraHeight = lastResult.param.height;
				if (cameraWidth != 0 && cameraHeight != 0) {
					// Four bytes per pixel. For example, 640x480 gives 1,228,800 bytes. Camera
					// config is queued only once, when the buffer is first created.
					frameBuffer = ByteBuffer.allocateDirect(cameraWidth * cameraHeight * 4);
					handler.sendEmptyMessage(MSG_CONFIG_CAMERA);
				}
			}

			i3dSetARResultNative(lastResult.sceneType, lastResult.state, lastResult.reason, lastResult.camera.center_u3d,
					lastResult.camera.quaternion_u3d);
			ByteBuffer buffer = frameBuffer;
			// The frame is copied only for states 1 to 10 with pixel data present. The rewind
			// makes the copy start at the source's beginning, and clear resets the destination
			// position.
			if (lastResult.state >= 1  && lastResult.state < 11 && lastResult.videoBuffer.rgbaData != null && buffer != null) {
                buffer.clear();
                lastResult.videoBuffer.rgbaData.rewind();
				buffer.put(lastResult.videoBuffer.rgbaData);
			}
			// A render is queued for every update, even when no frame was copied.
			handler.sendEmptyMessage(MSG_RENDER_FRAME);
		}
	}

	private void onARAnchorUpdated(InsightARAnchorData data) {
		 
	}
	private void onARAnchorAdded(InsightARAnchorData data) {
		if (data == null) {
			return;
		}

		// For type-2 anchors, the mark script runs and the anchor identifier is looked up in
		// config.txt's targets. The scene switches and reloads only when a scene name is set,
		// which is never the case in cloud mode, and differs from the match. The anchor is always
		// added, with isValid passed as the type.
		if (data.type == 2) {
			i3dExcuteScript("g_RecognizeMark(\"" + data.identifier + "\")", false);
			String scene = findSceneName(configPath+"/"+"config.txt", data.identifier);
			if (sceneName != null && !sceneName.equals(scene)) {
				sceneName = scene;
				sceneLoaded = false;
				if (handler != null)
					handler.sendEmptyMessage(MSG_LOAD_SCENE);

				i3dExcuteScript("g_RecognizeMark(\"" + data.identifier + "\")", false);
			}
		}

		i3dAddAnchorNative(data.identifier, data.isValid, data.transform, data.extent);
	}
	private void onARAnchorRemoved(InsightARAnchorData data) {
		if (data == null) {
			return;
		}
		i3dRemoveAnchorNative(data.identifier);
	 
	}
	 

	/**
	 * Reads key=value lines and skips lines starting with //. The last line containing sceneName
	 * or targetNOS wins. Entries are split on commas but not trimmed one by one. Returns null when
	 * the file is missing or unreadable, and "scene" when no names are listed.
	 */
	private String findSceneName(String configPath, String category) {
		String[] sceneNames = null;
		String[] targets = null;
		File file = new File(configPath);
		if (!file.exists()) {
			LogUtil.e(TAG,"The File doesn't not exist:"+configPath);
			return null;
		}
		try {
			InputStream input = new FileInputStream(file);
			InputStreamReader inputReader = new InputStreamReader(input);
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";
			while ((line = bufReader.readLine()) != null) {
				if (line.startsWith("//"))
					continue;
				if (line.contains("sceneName")) {
					sceneNames = line.substring(line.indexOf('=') + 1).trim().split(",");
				}
				if (line.contains("targetNOS")) {
					targets = line.substring(line.indexOf('=') + 1).trim().split(",");
				}
			}
			input.close();
		} catch (FileNotFoundException ex) {
			LogUtil.e(TAG,"The File doesn't not exist.");
			return null;
		} catch (IOException e) {
			LogUtil.e(TAG,e.getMessage());
			return null;
		}
		if (sceneNames == null || sceneNames.length == 0) {
			return "scene";
		}
		if (TextUtils.isEmpty(category)) {
			return sceneNames[0];
		}
		// Targets and scene names are matched by position. For example, sceneName=a,b and
		// targetNOS=t1,t2 with category t2 give b. Without a match, the first name is returned.
		if (targets != null) {
			for (int index = 0; index < targets.length; index++) {
				if (targets[index].equals(category)) {
					return sceneNames[index];
				}
			}
		}
		return sceneNames[0];

	}


	private float getCameraAperture() {
		// Each of these camera getters returns 0 while the camera is not marked started.
		if (!cameraStarted) {
			return 0;
		} else {
			return cameraManager.getAperture();
		}
	}

	private int getCameraFps() {
		if (!cameraStarted) {
			return 0;
		} else {
			return (int) cameraManager.getFrameRate();
		}
	}
	private float getExposureDuration() {
		if (!cameraStarted) {
			return 0;
		} else {
			return cameraManager.getExposureTime();
		}
	}
	private float getISO() {
		if (!cameraStarted) {
			return 0;
		} else {
			return cameraManager.getIso();
		}
	}
	private void setCameraAutoFocus(boolean state) {
		if (!cameraStarted) {
			return;
		} else {
			if (state) {
				cameraManager.startAutoFocus();
			} else {
				cameraManager.cancelAutoFocus();
			}
		}
	}
	/**
	 * Returns elements 12, 14 and 13 of the hit transform, with the middle one negated.
	 */
	private float[] iarGetLastHitTest(float x, float y, float error, float length) {
		InsightARAnchorData data = iarGetLastHitTestNative(x,y);
		return new float[] { data.transform[12], -data.transform[14], data.transform[13] };
	}

	/**
	 * The argument is the JSON text itself, not a file path. Each entry's sourcePath is picked by
	 * its sourceType. Later config or scene entries overwrite earlier ones, while model paths
	 * accumulate across calls. On malformed JSON, assignments made before the error remain.
	 */
	private void setConfigFilePathJson(String configFilePath) {
		if (TextUtils.isEmpty(configFilePath)){
			LogUtil.e(TAG,"Null JSON path found");
			return;
		}
		scenePath = null;
		try {
			JSONObject object = new JSONObject(configFilePath);
			JSONArray array = object.getJSONArray("resourcesJSON");
			if (array.length() <= 0) {
				return ;
			} else {
				for (int i = 0; i < array.length(); i++) {
					JSONObject resources = array.getJSONObject(i);
					String resourcePath = resources.getString("sourcePath");
					String resourceType = resources.getString("sourceType");
					if (resourceType.equals(CONFIG_SOURCE_TYPE)) {
						this.configPath = resourcePath;
						LogUtil.d(TAG,"mConfigPath:"+configPath);
					}
					if (resourceType.equals(SCENE_SOURCE_TYPE)) {
						this.scenePath = resourcePath;
						LogUtil.d(TAG,"mScenePath:"+scenePath);
					}
					if (resourceType.equals(MODEL_SOURCE_TYPE)) {
						this.modelPaths.add(resourcePath);
						LogUtil.d(TAG,"mModelPaths:"+resourcePath);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when the file is missing or cannot be decoded.
	 */
	private Bitmap decodeBitmapFile(String path) {
		Bitmap output = null;
		try {
			File file = new File(path);
			if (file.exists()) {
				output = BitmapFactory.decodeFile(path);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return output;
	}

	/**
	 * Returns null if the TextureView is not available. Rotating by -90 and scaling by 1080 over
	 * the width, then drawing back with +90, leaves the image upright at 1080 pixels wide. For
	 * example, a 720x1280 texture scales by 1.5 to 1080x1920, which is markWidth x markHeight.
	 */
	private Bitmap composeScreenshot(Bitmap screenshotMark, Context context) {
		Bitmap texture = getInnerTextureBitmap();
		if (texture == null) {
			return null;
		}
		texture.setHasAlpha(false);

		Matrix m = new Matrix();
		m.postRotate(-90);
		float scaleFactor = 1080f / ((float) texture.getWidth());
		m.postScale(scaleFactor, scaleFactor);
		texture = Bitmap.createBitmap(texture, 0, 0, texture.getWidth(), texture.getHeight(), m, true);

		int markWidth = texture.getHeight();
		int markHeight = texture.getWidth();

		// With a mark, white 26 dp margins are drawn on the top and sides and a 100 dp band along
		// the bottom, the frame goes inside them, and the mark sits at the bottom right at its
		// intrinsic size, inset by the right margin.
		if (screenshotMark != null) {
			int margin = DeviceUtil.dpToPx(context, 26);
			int padding = DeviceUtil.dpToPx(context, 100);
			Bitmap outputImage = Bitmap.createBitmap(markWidth + margin * 2, markHeight + margin + padding, Bitmap.Config.ARGB_8888);

			Canvas canvas = new Canvas(outputImage);
			int canvasWidth = canvas.getWidth();
			int canvasHeight = canvas.getHeight();
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(Color.WHITE);
			canvas.drawRect(0, 0, canvasWidth, margin, paint);
			canvas.drawRect(0, margin, margin, canvasHeight - padding, paint);
			canvas.drawRect(canvasWidth - margin, margin, canvasWidth, canvasHeight - padding, paint);
			canvas.drawRect(0, canvasHeight - padding, canvasWidth, canvasHeight, paint);

			canvas.save();

			 
			canvas.translate(margin, margin);
			Matrix matrix = new Matrix();
			matrix.postRotate(90);// 旋转90度
			matrix.postTranslate(markWidth, 0);//移动回去
			canvas.drawBitmap(texture, matrix, null);

			canvas.restore();

			Drawable drawable = new BitmapDrawable(context.getResources(), screenshotMark);
			drawable.setBounds(canvasWidth - margin - drawable.getIntrinsicWidth(),
					canvasHeight - drawable.getIntrinsicHeight(), canvasWidth - margin, canvasHeight);
			drawable.draw(canvas);
			return outputImage;
		} else {
			Bitmap outputImage = Bitmap.createBitmap(markWidth, markHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(outputImage);
			Matrix matrix = new Matrix();
			matrix.postRotate(90);// 旋转90度
			matrix.postTranslate(markWidth, 0);
			canvas.drawBitmap(texture, matrix, null);
			return outputImage;
		}
	}

}
