package com.netease.insightar;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.netease.resource.cache.ResourceCache;
import com.netease.insightar.biz.BizFlowHandler;
import com.netease.insightar.biz.DynamicPresenter;
import com.netease.insightar.biz.ExtraPresenter;
import com.netease.insightar.biz.SystemLoadUtil;
import com.netease.insightar.callback.OnAllCacheClearedListener;
import com.netease.insightar.callback.OnDownloadModelListener;
import com.netease.insightar.callback.OnGetEventInfoListener;
import com.netease.insightar.callback.OnGetPackageSizeListener;
import com.netease.insightar.callback.OnGetProductSizeListener;
import com.netease.insightar.callback.OnGetSpecificModelCallback;
import com.netease.insightar.callback.OnGetUpdateStateListener;
import com.netease.insightar.callback.OnLibraryDownloadListener;
import com.netease.insightar.callback.OnPreparingListener;
import com.netease.insightar.callback.OnResultBackListener;
import com.netease.insightar.entity.ModelStatus;
import com.netease.insightar.utils.FileUtil;
import com.netease.insightar.utils.LogUtil;
import com.netease.insightar.utils.NPreferences;

import java.io.File;

/**
 * Process-wide singleton, created by the first init call with a non-null context.
 */
public class NEArInsight {
    private static final String TAG = "NEArInsight";
    private DynamicPresenter dynamicPresenter;
    private ExtraPresenter extraPresenter;
    private static Context appContext;
    private BizFlowHandler bizFlowHandler;
    private static NEArInsight instance;
    /**
     * Started when the class loads, at background priority, and never stopped; release() only
     * clears its queue.
     */
    private static final HandlerThread bizThread = createHandlerThread(BizFlowHandler.class.getSimpleName());

    /**
     * Constructor
     * Do the init function
     */
    private NEArInsight(Context context, String key, String secretKey, boolean retry, OnLibraryDownloadListener listener) {
        // The application context is stored so the static field does not hold on to an Activity.
        appContext = context.getApplicationContext();
        saveSdkKeys(key, secretKey);
        bizFlowHandler = new BizFlowHandler(appContext, key, bizThread.getLooper());
        // Keys are saved before the handler gets its first message; arg1 carries retry as 1 or 0.
        bizFlowHandler.obtainMessage(0, retry ? 1 : 0, 0, listener).sendToTarget();
    }

    /**
     * Create handlerThread
     */
    private static HandlerThread createHandlerThread(String name) {
        HandlerThread thread = new HandlerThread(name, Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        return thread;
    }

    /**
     * Runs on the caller's thread. If the key directory does not exist, nothing is deleted and the
     * listener, if any, is still called.
     */
    private void clearCacheFiles(OnAllCacheClearedListener listener) {
        File sdkFile = new File(FileUtil.getInternalStoragePath() + File.separator + NPreferences.getInstance().getSettingItem("ar_sdk_key"));
        if (!sdkFile.exists() && listener == null) {
            return;
        }
        String[] lists = sdkFile.list();
        if (sdkFile.exists() && lists != null) {
            // Every entry except "base" has its ready flag, update time and cache entry reset.
            for (String fileName : sdkFile.list()) {
                if (!fileName.equals("base")) {
                    NPreferences.getInstance().putBoolean("resource_status_" + fileName, false);
                    NPreferences.getInstance().delSettingItem("update_time_" + fileName);
                    ResourceCache.getInstance().remove(fileName);
                }
            }
            // Emptying both paths makes hasRecognitionPackage return false afterwards.
            NPreferences.getInstance().putSettingItem("ar_package_config_path", "");
            NPreferences.getInstance().putSettingItem("ar_package_scene_path", "");
            FileUtil.deleteDirectory(sdkFile);
        }
        // The listener is always invoked on the main thread, whatever thread did the clearing.
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onCacheCleared();
                }
            });
        }
    }

    private void saveSdkKeys(String key, String secretKey) {
        NPreferences.getInstance().putSettingItem("ar_sdk_key", key);
        NPreferences.getInstance().putSettingItem("ar_sdk_secret_key", secretKey);
    }

    /**
     * Check whether the path of recognition package is exist
     *
     * @return true if exist package
     */
    private boolean hasRecognitionPackage() {
        String configPath = NPreferences.getInstance().getSettingItem("ar_package_config_path", "");
        String scenePath = NPreferences.getInstance().getSettingItem("ar_package_scene_path", "");
        // Both paths must be non-empty; one alone counts as no package.
        if (!TextUtils.isEmpty(configPath) && !TextUtils.isEmpty(scenePath)) {
            return true;
        }
        //return false when configPah or scenePath are empty
        return false;
    }

    /**
     * Judge if so files existed or not
     *
     * @return true if both existed
     */
    private boolean isLibraryLoaded(Context context) {
        // Both .so files must be present in the app's private "libs" directory.
        File libDir = context.getDir("libs", Context.MODE_PRIVATE);
        return SystemLoadUtil.isSoFileLoaded(libDir, "libAREngine.so")
                && SystemLoadUtil.isSoFileLoaded(libDir, "libARRender.so");
    }

    /**
     * Judge if the devices support InsightAR or not
     */
    private boolean isDeviceSupported(Context context) {
        String errMsg = "";
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            errMsg = "Could not get SensorManager";
            LogUtil.e(TAG, errMsg);
            return false;
        } else {
            boolean isSensorSupported = false;
            Sensor linearAcceleration = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
            Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            Sensor gravity = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            // Needs API 21 or higher plus linear acceleration, gyroscope and gravity sensors;
            // missing any one fails the check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    && linearAcceleration != null && gyroscope != null && gravity != null) {
                isSensorSupported = true;
            } else {
                errMsg = "The required Sensors could not be obtained";
            }
            if (!isSensorSupported) {
                LogUtil.e(TAG, errMsg);
                return false;
            }

            boolean isSystemSupported = false;
            // Both ABI fields are joined so a match in either passes; this is a substring test.
            String cpuAbi = Build.CPU_ABI + " " + Build.CPU_ABI2;
            if (cpuAbi.contains("armeabi-v7a") || cpuAbi.contains("arm64-v8a")) {
                isSystemSupported = true;
            } else {
                errMsg = "The architecture of this device: " + Build.CPU_ABI + " do not support InsightAR";
            }

            if (!isSystemSupported) {
                LogUtil.e(TAG, errMsg);
                return false;
            }
        }
        return true;
    }


    /**
     * Check if the product resources are ready or not
     *
     * @param productId ar product id
     * @return true if ready
     */
    private boolean isResourceReady(String productId) {
        // False when the flag was never written.
        return NPreferences.getInstance().getBoolean("resource_status_" + productId, false);
    }


    private void deleteResource(String productId) {
        // Same layout as clearCacheFiles: internal storage, then the stored SDK key, then the
        // product id.
        FileUtil.deleteDirectory(new File(FileUtil.getInternalStoragePath() +
                File.separator + NPreferences.getInstance().getSettingItem("ar_sdk_key") +
                File.separator + productId));
        NPreferences.getInstance().putBoolean("resource_status_" + productId, false);
        NPreferences.getInstance().delSettingItem("update_time_" + productId);
        ResourceCache.getInstance().remove(productId);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Get the instance object of NEArInsight
     *
     * @return the single instance object of NEArInsight
     */
    public static synchronized NEArInsight getInstance() {
        return instance;
    }

    /**
     * Same as the four-argument init, plus enable turns logging on. Passing false never turns it
     * off.
     */
    @Deprecated
    public static synchronized NEArInsight init(Context context, String key, String secretKey, boolean retry, boolean enable) {
        LogUtil.d(TAG, "SDK init");
        // Later calls keep the first keys and return the existing instance. A null context before
        // any init returns null.
        if (context != null && instance == null) {
            instance = new NEArInsight(context, key, secretKey, retry, null);
        }
        if (enable) {
            LogUtil.enableLog(true);
        }
        return instance;
    }

    /**
     * Initiate the SDK with app key and app secret
     */
    public static synchronized NEArInsight init(Context context, String key, String secretKey) {
        return init(context, key, secretKey, false);
    }

    /**
     * Initiate the SDK with app key and app secret
     *
     * @return NEArInsight instance
     */
    public static synchronized NEArInsight init(Context context, String key, String secretKey, boolean retry) {
        LogUtil.d(TAG, "SDK init");
        // Key and secret are ignored once an instance exists.
        if (context != null && instance == null) {
            instance = new NEArInsight(context, key, secretKey, retry, null);
        }
        return instance;
    }

    /**
     * Initiate the SDK with app key and app secret
     *
     * @param listener the listener for so file download
     * @return NEArInsight instance
     */
    public static synchronized NEArInsight init(Context context, String key, String secretKey, boolean retry, OnLibraryDownloadListener listener) {
        LogUtil.d(TAG, "SDK init");
        if (context != null && instance == null) {
            instance = new NEArInsight(context, key, secretKey, retry, listener);
        }
        return instance;
    }

    /**
     * Clear all local cache
     *
     * @param listener  callback
     */
    public void clearAllLocalCache(final OnAllCacheClearedListener listener) {
        // Each call starts a new thread; the listener still runs on the main thread.
        new Thread(){
            @Override
            public void run() {
                LogUtil.d(TAG, "clear material cache");
                clearCacheFiles(listener);
            }
        }.start();
    }

    /**
     * delete the local resources
     *
     * @param productId  the product id
     * @param productVer the product version
     */
    public void clearLocalResources(String productId, String productVer) {
        // Presenters are created on first use and reused afterwards.
        if (dynamicPresenter == null) {
            dynamicPresenter = new DynamicPresenter();
        }
        dynamicPresenter.clearLocalResources(productId, productVer);
    }

    /**
     * Delete the local resources of a product
     */
    public void clearMaterialCache(final String productId) {
        new Thread(){
            @Override
            public void run() {
                LogUtil.d(TAG, "clear material cache");
                deleteResource(productId);
            }
        }.start();

    }

    /**
     * Download the event model
     */
    public void downloadEventModel(ModelStatus modelList, OnDownloadModelListener callback) {
        if (dynamicPresenter == null) {
            dynamicPresenter = new DynamicPresenter();
        }
        dynamicPresenter.downloadEventModel(modelList, callback);
    }

    /**
     * Get the info of all events
     */
    public void getAllEventInfo(OnGetEventInfoListener listener) {
        if (extraPresenter == null) {
            extraPresenter = new ExtraPresenter();
        }
        extraPresenter.getAllEventInfo(listener);
    }

    public void getEventInfo(String eventName, OnGetEventInfoListener listener) {
        if (extraPresenter == null) {
            extraPresenter = new ExtraPresenter();
        }
        extraPresenter.getSingleEventInfo(eventName, listener);
    }

    /**
     * Get the size of the product
     */
    @Deprecated
    public void getProductSize(String productName, OnGetProductSizeListener listener) {
        if (extraPresenter == null) {
            extraPresenter = new ExtraPresenter();
        }
        extraPresenter.getProductSize(productName, listener);
    }

    /**
     * Get the recognition package size
     */
    public void getRecognitionPackageSize(OnGetPackageSizeListener listener) {
        if (extraPresenter == null) {
            extraPresenter = new ExtraPresenter();
        }
        extraPresenter.getCloudPackageSize(listener);
    }

    /**
     * Get the single product update time & state
     */
    public void getResourceState(String productId, OnGetUpdateStateListener listener) {
        if (extraPresenter == null) {
            extraPresenter = new ExtraPresenter();
        }
        extraPresenter.getProductLastUpdateTime(productId, listener);
    }

    /**
     * Get the specific model status
     *
     * @param callback OnGetSpecificModelCallback
     */
    public void getSingleModelStatus(String modelId, String fileName, OnGetSpecificModelCallback callback) {
        if (dynamicPresenter == null) {
            dynamicPresenter = new DynamicPresenter();
        }
        dynamicPresenter.getSingleModelStatus(modelId, fileName, callback);
    }

    /**
     * Initiate the configuration for AR view
     *
     * @param listener OnPreparingListener
     */
    public void initConfig(PreviewOption arConfig, OnPreparingListener listener) {
        LogUtil.d(TAG, "SDK initConfig");
        if (bizThread.isAlive()) {
            LogUtil.d(TAG, "session handler thread is alive");
        }
        if (bizFlowHandler != null) {
            // The option is set before the message is sent so the handler reads it when it runs.
            // Message 2 goes when there is no local resource path, 3 when there is.
            if (TextUtils.isEmpty(arConfig.getLocalResourcePath())) {
                bizFlowHandler.setPreviewOption(arConfig);
                bizFlowHandler.obtainMessage(2, listener).sendToTarget();
            } else {
                bizFlowHandler.setPreviewOption(arConfig);
                bizFlowHandler.obtainMessage(3, listener).sendToTarget();
            }
        } else {
            LogUtil.e(TAG, "SDK should be init first");
        }
    }

    /**
     * Check if the system and sensors of NEArInsight are available or not
     *
     * @return true if available
     */
    public boolean isArAvailable() {
        // init must have run first: appContext is only set by the constructor, and a null context
        // fails here.
        boolean isLoaded = NPreferences.getInstance().getBoolean("is_load_so_success_", false);
        if (!isDeviceSupported(appContext) || !isLoaded) {
            LogUtil.d(TAG, "Cannot use AR feature because of the system or the sensor of this device not available");
            return false;
        }
        return true;
    }

    /**
     * Judge if the libraries are prepared or not
     *
     * @return true if it's done
     */
    public boolean isLibraryPrepared(Context context) {
        // Needs both the stored success flag and the two .so files on disk.
        boolean isLoaded = NPreferences.getInstance().getBoolean("is_load_so_success_", false);
        if (context == null) {
            LogUtil.e(TAG, "Context cannot be null");
            return false;
        } else {
            Context appContext = context.getApplicationContext();
            return isLoaded && isLibraryLoaded(appContext);
        }
    }

    /**
     * Judge if the model is existed
     *
     * @param modelId   model id
     * @param modelName model name
     * @return true if it exists
     */
    public boolean isLocalModelExisted(String modelId, String modelName) {
        if (dynamicPresenter == null) {
            dynamicPresenter = new DynamicPresenter();
        }
        return dynamicPresenter.isLocalModelExisted(modelId, modelName);
    }

    /**
     * Judge if the local recognition package is existed
     *
     * @return true if package exists
     */
    public boolean isRecoPackageExist() {
        return this.hasRecognitionPackage();
    }

    /**
     * Decides whether the product resources are ready
     *
     * @param productId ar product id
     * @return true if ready
     */
    public boolean isResourcesExist(String productId) {
        return this.isResourceReady(productId);
    }

    /**
     * Prepare the algorithm model
     */
    public void prepareAlogModel(int shadowLevel, OnResultBackListener shadowCallback) {
        if (bizFlowHandler != null) {
            bizFlowHandler.obtainMessage(5, shadowLevel, 0, shadowCallback).sendToTarget();
        } else {
            LogUtil.e(TAG, "SDK should be init first");
        }
    }

    /**
     * Remove the pending callbacks and messages of the business flow handler
     */
    public void release() {
        if (bizFlowHandler != null) {
            // Only pending messages are removed; the thread and the singleton stay, so no new init
            // is needed.
            bizFlowHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Stop the downloading of the model which is being downloaded
     */
    public void stopModelDownloading(String modelId, String modelName) {
        if (dynamicPresenter == null) {
            dynamicPresenter = new DynamicPresenter();
        }
        dynamicPresenter.stopModelDownloading(modelId, modelName);
    }

    /**
     * Stop the downloading of the resources of the product which is being downloaded
     *
     * @param productId id of the product
     */
    public void stopResourceDownloading(String productId) {
        if (extraPresenter == null) {
            extraPresenter = new ExtraPresenter();
        }
        extraPresenter.stopMaterialDownloadState(productId);
    }
}
