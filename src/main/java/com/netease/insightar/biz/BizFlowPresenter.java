/*
 * Prepares the native libraries, product material and cloud recognition package that the AR SDK
 * needs before preview. Native libraries come either from the app package or, in dynamic mode,
 * from files the server lists; those files are downloaded to a temp path, copied and then loaded.
 * Network calls go through the inherited apiService, whose callbacks parse the body in
 * onParseResponse and act on the result in onResponse. Some flows also register callback objects
 * by key with com.netease.a.a.a.a(). State shared across calls and with the other callback classes
 * lives in NPreferences keys: library load flag, switch state and update stamp, per-event update
 * time, readiness and Unity JSON, and stored package paths and time. initContext must run first,
 * because the prepare methods and MaterialCallback dereference contextRef and messageHandler.
 */
package com.netease.insightar.biz;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.netease.a.c.ad;
import com.netease.insightar.PreviewOption;
import com.netease.insightar.biz.bizcallback.OnMethodOptionListener;
import com.netease.insightar.callback.OnLibraryDownloadListener;
import com.netease.insightar.callback.OnPreparingListener;
import com.netease.insightar.callback.OnResultBackListener;
import com.netease.insightar.entity.ProductMaterial;
import com.netease.insightar.entity.UnityMessage;
import com.netease.insightar.entity.UnityResource;
import com.netease.insightar.entity.response.LibraryDataRespParam;
import com.netease.insightar.entity.response.LibraryDataResponse;
import com.netease.insightar.entity.response.ProductsRespParam;
import com.netease.insightar.entity.response.ProductsResponse;
import com.netease.insightar.entity.response.RecoPackageResponse;
import com.netease.insightar.entity.response.RecoPackageUpdateTimeResponse;
import com.netease.insightar.utils.DeviceUtil;
import com.netease.insightar.utils.FileUtil;
import com.netease.insightar.utils.HttpUtil;
import com.netease.insightar.utils.LogUtil;
import com.netease.insightar.utils.NPreferences;
import com.netease.okhttputil.callback.OnResultListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BizFlowPresenter extends BasePresenter {

    /**
     * Bundle keys through which MaterialCallback.b hands the event id and the built Unity JSON to
     * MaterialHandler.handleMessage; both sides must use the same constants.
     */
    private static final String EVENT_ID_KEY = "event_id_handler";
    static final String LAST_MODIFIED_SIZE_KEY = "last_modified_size_";
    private static final String UNITY_JSON_PATH_KEY = "unity_json_path";
    /**
     * Preference key for the time value of the installed recognition package.
     * checkRecognitionPackageUpdate treats the local package as current when this value is at
     * least the server's t, and CloudPackageCallback writes it after cleanup.
     */
    static final String PACKAGE_UPDATE_TIME_KEY = "package_update_time";
    /**
     * Prefix joined with an event id. It holds the product updateTime last installed for that
     * event, written at the end of material handling and compared beforehand to decide whether
     * download tracking events are sent.
     */
    public static final String UPDATE_TIME = "update_time_";
    /**
     * Prefix joined with an event id. It is set to true once that event's material is unpacked and
     * its JSON stored, and isResourceReady reads it for the offline path.
     */
    public static final String RESOURCE_STATUS = "resource_status_";
    private final String logTag = "NeArInsight";
    /**
     * MaterialCallback posts its unzip and JSON work to this handler, and CloudOptionCallback
     * sends it message 4 with the preparing listener.
     */
    BizFlowHandler handler;
    /**
     * Key for the inherited isIntervalExpired and saveCurrentTime pair. CloudPackageCallback saves
     * under the same literal, so both must change together.
     */
    private final String updateTimeAction = "getRecognitionPackageUpdateTime";

    /**
     * Weak so the presenter does not keep the caller's context alive; get() may return null once
     * the context is collected.
     */
    WeakReference<ContextWrapper> contextRef;
    private MaterialHandler messageHandler;
    /**
     * Reset when a library download starts and set by the first c callback, so the listener sees
     * at most one error from that callback per download.
     */
    private boolean errorNotified = false;
    /**
     * One instance is kept and re-pointed at the latest products, scene and listener on each
     * successful product response instead of creating a new callback.
     */
    private MaterialCallback materialCallback;

    BizFlowPresenter(BizFlowHandler handler) {
        super();
        this.handler = handler;
    }

    /**
     * The context is cast to ContextWrapper, so any other Context type throws ClassCastException
     * here. The message handler is built once on the main looper; later calls only replace the
     * context it holds and keep any listener already set on it.
     */
    void initContext(Context context) {
        contextRef = new WeakReference<>((ContextWrapper) context);
        if (messageHandler == null) {
            messageHandler = new MaterialHandler(contextRef.get(), Looper.getMainLooper());
        } else {
            messageHandler.setContext(context);
        }
    }

    /**
     * 根据开关选择动态加载或本地加载
     *
     * @param context
     * @param downloadListener
     */
    void loadSoByMode(final Context context, final boolean isDynamic, final OnLibraryDownloadListener downloadListener) {
        LogUtil.d(logTag, "loadSoByMode");
        if (isDynamic) {
            LogUtil.d(logTag, "load dynamic library");
            loadDynamicLibrary(context, downloadListener);
        } else {
            LogUtil.d(logTag, "load local library");
            // Local mode loads AREngine before ARRender from the app package. Any error from
            // either call records a failed load state, and no listener callback is made on this
            // branch, whether it succeeds or fails.
            try {
                System.loadLibrary("AREngine");
                System.loadLibrary("ARRender");
                saveLoadSoState(true);
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
                saveLoadSoState(false);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                saveLoadSoState(false);
            }
        }
    }

    /**
     * 动态加载so文件
     *
     * @param context
     */
    private void loadDynamicLibrary(final Context context, final OnLibraryDownloadListener downloadListener) {
        // Switch state defaults to 2 when never stored. Only a stored 1, together with both
        // library files present in the private libs dir, skips the server request. Example: state
        // 1 with libARRender.so missing falls through to getSoLibFromServer.
        int switchState = NPreferences.getInstance().getInt("last_switch_state", 2);
        if (switchState == 1 && isSoLibExists(context)) {
            Log.d(logTag, "Release Mode & local exists, load directly");
            if (SystemLoadUtil.loadSoLibrary(context)) {
                saveLoadSoState(true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (downloadListener != null) {
                            downloadListener.onDowloadComplete();
                        }
                    }
                });
            } else {
                Log.e(logTag, "Load so lib failed");
                saveLoadSoState(false);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (downloadListener != null) {
                            downloadListener.onLibDownloadError(100015);
                        }
                    }
                });
            }
            return;
        }
        getSoLibFromServer(context, downloadListener);
    }

    /**
     * Asks the server for the library list. onParseResponse decides between loading the files
     * already installed and downloading new ones, and onResponse only reports the cases where
     * parsing returned null. Every listener call on this path is posted through mainHandler.
     */
    private void getSoLibFromServer(final Context context,
                                    final OnLibraryDownloadListener downloadListener) {
        apiService.fetchSdkResource(new OnResultListener<LibraryDataResponse>() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                Log.e(logTag, "get download so info failed ");
                saveLoadSoState(false);
                if (downloadListener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadListener.onLibDownloadError(100015);
                        }
                    });
                }
            }

            @Override
            public LibraryDataResponse onParseResponse(ad response) {
                // The body text taken from response.h().g() is logged and then parsed into
                // LibraryDataResponse through HttpUtil with a type token.
                String responseStr = response.h().g();
                LogUtil.d(logTag, "getSoLibFromServer result: " + responseStr);
                LibraryDataResponse libraryResponse = (LibraryDataResponse) HttpUtil.stringToObj(responseStr,
                        new com.netease.a.b.c.a<LibraryDataResponse>() {
                }.b());
                // A code other than "000000", an absent parameter block or an empty resource list
                // each return null, which makes onResponse record a failed load and report 100015.
                if (libraryResponse.getRespbase().getCode().equals("000000")) {
                    if (libraryResponse.getRespparam() == null || libraryResponse.getRespparam().getSoResourceList().size() == 0) {
                        return null;
                    }
                    // The newest lastUpdate over all entries is the version stamp for the whole
                    // set. For entries with 1000 and 1200 the stamp is 1200; that value is
                    // compared with last_so_update_time_ and later stored under it.
                    long updateTime = 0;
                    for (LibraryDataRespParam param : libraryResponse.getRespparam().getSoResourceList()) {
                        if (param.getLastUpdate() > updateTime) {
                            updateTime = param.getLastUpdate();
                        }
                    }
                    // A matching stamp means the installed files are the current set, so they are
                    // loaded without downloading. A load failure here reports 100015 and does not
                    // start a fresh download.
                    if (NPreferences.getInstance().getLong("last_so_update_time_", 0L) == updateTime) {
                        //相同更新时间，不必重新下载
                        LogUtil.d(logTag, "Same update time from server, load directly");
                        if (SystemLoadUtil.loadSoLibrary(context)) {
                            // Only status 1 is written on this path, so a stored 1 is not replaced
                            // here when the server reports another status.
                            if (libraryResponse.getRespparam().getStatus() == 1) {
                                NPreferences.getInstance().putInt("last_switch_state", libraryResponse.getRespparam().getStatus());
                            }
                            saveLoadSoState(true);
                            if (downloadListener != null) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        downloadListener.onDowloadComplete();
                                    }
                                });
                            }
                        } else {
                            Log.e(logTag, "Load so lib failed");
                            saveLoadSoState(false);
                            if (downloadListener != null) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        downloadListener.onLibDownloadError(100015);
                                    }
                                });
                            }
                        }
                        // Returning the non-null response keeps onResponse silent, because the
                        // listener has already been notified above.
                        return libraryResponse;
                    }
                    List<LibraryDataRespParam> libs = libraryResponse.getRespparam().getSoResourceList();
                    List<String> nosObjs = new ArrayList<>();
                    // Collects each entry's nosObj in list order for the download call; b later
                    // derives the local file names from the same values.
                    for (LibraryDataRespParam param : libraryResponse.getRespparam().getSoResourceList()) {
                        LogUtil.d(logTag, "Switch state: " + libraryResponse.getRespparam().getStatus() + " isLocalSoExist: " + isSoLibExists(context));
                        nosObjs.add(param.getNosObj());
                    }
                    // The outcome of this path is reported from the callback registered in
                    // downloadSoLibraries, not from onResponse.
                    downloadSoLibraries(context, libs, nosObjs, updateTime, libraryResponse.getRespparam().getStatus(), downloadListener);
                    return libraryResponse;
                }
                return null;
            }

            @Override
            public void onResponse(LibraryDataResponse libraryDataResponse) {
                if (libraryDataResponse == null) {
                    Log.e(logTag, "get download so info failed with no data");
                    saveLoadSoState(false);
                    if (downloadListener != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                downloadListener.onLibDownloadError(100015);
                            }
                        });
                    }
                }
            }
        });
    }

    private void downloadSoLibraries(final Context context,
                                     final List<LibraryDataRespParam> libraries,
                                     List<String> nosObjects,
                                     final long update, final int status,
                                     final OnLibraryDownloadListener downloadListener) {
        LogUtil.d(logTag, "Different update time from server, download first");
        // Both target entries are the same temp directory, and copySoLibrary reads from that
        // directory after the download.
        String[] paths = {FileUtil.getTempFilePath(), FileUtil.getTempFilePath()};
        if (libraries == null || libraries.size() <= 0) {
            Log.e(logTag, "get download so info failed with no link url");
            saveLoadSoState(false);
            if (downloadListener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadListener.onLibDownloadError(100015);
                    }
                });
            }
            return;
        }
        // The two names only mark which types are present: downloading starts only when the list
        // holds at least one type 1 and one type 2 entry. Example: a list with only type 1 entries
        // reaches the else branch and reports 100015 without downloading.
        String engineFile = null, renderFile = null;
        for (LibraryDataRespParam param : libraries) {
            if (param.getType() == 1) { //type=1 -> AREngine
                engineFile = "libAREngine.so";
            }
            if (param.getType() == 2) { //type=2 -> ARRender
                renderFile = "libARRender.so";
            }
        }
        if (!TextUtils.isEmpty(engineFile) && !TextUtils.isEmpty(renderFile)) {
            errorNotified = false;
            // The object names and target paths are passed under key "001", and the callback below
            // is registered under the same key. Changing one key without the other would register
            // the callback under a different key than the request.
            com.netease.a.a.a.a().a("001", nosObjects,
                    new ArrayList<String>(Arrays.asList(paths)));
            com.netease.a.a.a.a().a("001", new com.netease.a.a.b() {
                @Override
                public void a(String s) {
                }

                // Forwards i unchanged to onLibDownloading on the calling thread, unlike the other
                // listener calls in this method, which are posted through mainHandler.
                @Override
                public void a(String s, int i) {
                    LogUtil.d(logTag, "s: " + s + " ==" + i);
                    if (downloadListener != null) {
                        downloadListener.onLibDownloading(i);
                    }
                }

                // Records each downloaded file name by library type, copies the files out of the
                // temp directory and loads them. The switch state and update stamp are stored only
                // after a successful load, so a failed copy or load keeps the old stamp and the
                // next dynamic load downloads again.
                @Override
                public void b(String s) {
                    LogUtil.d(logTag, "s: " + s + " ==DONE");
                    for (LibraryDataRespParam param : libraries) {
                        SystemLoadUtil.setSoFileName(param.getType(), FileUtil.getFileNameFromUrl(param.getNosObj()));
                    }
                    if (SystemLoadUtil.copySoLibrary(context, FileUtil.getTempFilePath())) {
                        if (SystemLoadUtil.loadSoLibrary(context)) {
                            NPreferences.getInstance().putInt("last_switch_state", status);
                            NPreferences.getInstance().putLong("last_so_update_time_", update);
                            saveLoadSoState(true);
                            LogUtil.d(logTag, "Delete temp so dir ");
                            // The temp directory is removed only on full success; after a copy or
                            // load failure its files stay in place.
                            FileUtil.deleteDirectory(new File(FileUtil.getTempFilePath()));
                            // Marks that a downloaded set was installed at least once. c checks
                            // only that this key exists, not its value.
                            NPreferences.getInstance().putBoolean("so_lib_version_146", true);
                            if (downloadListener != null) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        downloadListener.onDowloadComplete();
                                    }
                                });
                            }
                        } else {
                            Log.e(logTag, "Load so lib failed after downloading complete");
                            saveLoadSoState(false);
                            if (downloadListener != null) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        downloadListener.onLibDownloadError(100015);
                                    }
                                });
                            }
                        }
                    } else {
                        Log.e(logTag, "Copy download so failed");
                        saveLoadSoState(false);
                        if (downloadListener != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    downloadListener.onLibDownloadError(100015);
                                }
                            });
                        }
                    }
                }

                // When the marker exists and both files are present, c tries the previously
                // installed set and records whether that load worked. With the marker set but
                // files missing, the stored load state is left as it was. Either way the listener
                // receives 100015, once per download because of errorNotified.
                @Override
                public void c(String s) {
                    Log.e(logTag, "Load so lib failed in downloading");
                    if (NPreferences.getInstance().containKey("so_lib_version_146")) {
                        if (isSoLibExists(context)) {
                            if (SystemLoadUtil.loadSoLibrary(context)) {
                                saveLoadSoState(true);
                            } else {
                                Log.e(logTag, "Load so lib failed");
                                saveLoadSoState(false);
                            }
                        }
                    } else {
                        saveLoadSoState(false);
                    }
                    if (downloadListener != null) {
                        if (!errorNotified) {
                            errorNotified = true;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    downloadListener.onLibDownloadError(100015);
                                }
                            });
                        }
                    }
                }

                @Override
                public void d(String s) {
                }
            });
        } else {
            // The list lacked one of the two library types; the load state is not written on this
            // branch.
            if (downloadListener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadListener.onLibDownloadError(100015);
                    }
                });
            }
        }
    }

    /**
     * 准备阶段
     *
     * @param option
     * @param listener
     */
    void prepareMaterial(final PreviewOption option, final OnPreparingListener listener) {
        // Both camera and external storage write permissions are required; without either, the
        // listener gets 100007. contextRef is dereferenced here, so initContext must have run.
        boolean videoEnable = DeviceUtil.isPermissionGranted(contextRef.get(), Manifest.permission.CAMERA);
        boolean saveFileEnable = DeviceUtil.isPermissionGranted(contextRef.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (videoEnable && saveFileEnable) {
            // An empty local resource path is rejected with 100008 before authenticating, so no
            // request is made for it.
            if (TextUtils.isEmpty(option.getLocalResourcePath())) {
                if (listener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onMaterialGetError(option.getEventId(), 100008);
                        }
                    });
                }
                return;
            }
            // After successful authentication, LocalOptionCallback builds the resource JSON from
            // the local path and reports the result through the listener.
            authenticate(new LocalOptionCallback(this, option, listener));
        } else {
            if (listener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onMaterialGetError(option.getEventId(), 100007);
                    }
                });
            }
            LogUtil.e(logTag, "Error: 100007 CAMERA or WRITE_EXTERNAL_STORAGE permission not granted");
        }
    }

    /**
     * 本地传入资源文件夹下资源加载
     *
     * @param localResourcePath
     * @return
     */
    final String buildResourcesJson(String localResourcePath) {
        File resourceFile = new File(localResourcePath);
        if (resourceFile.listFiles() == null || resourceFile.listFiles().length <= 0) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray materialArray = new JSONArray();
            File[] files = resourceFile.listFiles();
            for (File file : files) {
                JSONObject jsonItem = new JSONObject();
                // Plain files at the root list as null and empty folders as zero length; both are
                // skipped.
                File[] children = file.listFiles();
                if (children == null || children.length <= 0) {
                    continue;
                }
                // File.listFiles gives no order guarantee, so when a folder has several children,
                // which one is used is not fixed.
                String path = children[0].getAbsolutePath();
                // Everything from the first ".zip" onward is cut, so sourcePath carries the
                // archive's name without the extension.
                if (path.contains(".zip")) {
                    path = path.substring(0, path.indexOf(".zip"));
                }
                jsonItem.put("sourcePath", path);
                jsonItem.put("sourceType", file.getName());
                materialArray.put(jsonItem);
            }
            jsonObject.put("resourcesJSON", materialArray);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return jsonObject.toString();
    }

    /**
     * Fetches product data for the option's event id, starts the material download and registers
     * the shared MaterialCallback under that event id. The listener is called directly from these
     * callbacks, not through mainHandler. Error codes: request failure gives 100004; a null
     * response, missing product data or a non-"000000" code give 100002; an empty event id gives
     * 100005.
     */
    void requestProducts(final PreviewOption option, final String sceneName, final OnPreparingListener listener) {
        final String eventId = option.getEventId();
        apiService.fetchProductById(eventId, new OnResultListener<ProductsResponse>() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onMaterialGetError(eventId, 100004);
                }
            }

            @Override
            public ProductsResponse onParseResponse(ad response) {
                String responseStr = response.h().g();
                LogUtil.d(logTag, "getProductsRequest" + responseStr);
                return (ProductsResponse) HttpUtil.stringToObj(responseStr, new com.netease.a.b.c.a<ProductsResponse>() {
                }.b());
            }

            @Override
            public void onResponse(ProductsResponse productsResponse) {
                if (productsResponse == null) {
                    if (listener != null) {
                        listener.onMaterialGetError(eventId, 100002);
                    }
                    return;
                }
                if (productsResponse.getRespbase().getCode().equals("000000")) {
                    if (productsResponse.getRespparam() == null) {
                        LogUtil.e(logTag, "该账号无对应产品数据");
                        if (listener != null) {
                            listener.onMaterialGetError(eventId, 100002);
                        }
                        return;
                    }
                    // The event id is checked only after the response arrives, so an empty id
                    // still makes a request before failing with 100005.
                    if (TextUtils.isEmpty(eventId)) {
                        if (listener == null) {
                            return;
                        }
                        listener.onMaterialGetError(eventId, 100005);
                        return;
                    }
                    ProductsRespParam products = productsResponse.getRespparam();
                    // The download starts before the callback is registered below; both use the
                    // same event id as their key.
                    apiService.downloadMaterials(sceneName, option, products);

                    // A later request re-targets the same instance, so whichever request came last
                    // decides the listener, products and scene that its methods use.
                    if (materialCallback == null) {
                        materialCallback = new MaterialCallback(products, sceneName, listener);
                    } else {
                        materialCallback.setListener(listener);
                        materialCallback.updateProducts(products);
                        materialCallback.sceneName = sceneName;
                    }
                    // The start event is tracked only when the stored update time for this event
                    // differs from the server's. A time that was never stored reads as 0.
                    if (NPreferences.getInstance().getLong(UPDATE_TIME + eventId, 0L) != products.getUpdateTime()) {
                        DeviceUtil.trackEvent(contextRef.get(), option.getEventId(), "ar_download_start", "下载", null, null);
                    }
                    registerMaterialCallback(option.getEventId(), materialCallback);
                } else {
                    LogUtil.e(logTag, productsResponse.getRespbase().getDesc() + ": " + productsResponse.getRespbase().getCode());
                    if (listener == null) {
                        return;
                    }
                    listener.onMaterialGetError(eventId, 100002);
                }
            }
        });
    }

    private void registerMaterialCallback(String eventId, MaterialCallback materialCallback) {
        com.netease.a.a.a.a().a(eventId, materialCallback);
    }

    /**
     * Handles material download results for the event ids it is registered under. a(s), b, c and d
     * each unregister it for that key via b(s, this), and a(s, i) forwards progress. Error codes:
     * a(s) reports 100009 and c reports 100003; d unregisters without notifying the listener.
     */
    private class MaterialCallback implements com.netease.a.a.b {

        private String sceneName;
        private OnPreparingListener listener;
        private ProductsRespParam products;

        MaterialCallback(ProductsRespParam productsRespParam, String s, OnPreparingListener preparingListener) {
            this.products = productsRespParam;
            this.sceneName = s;
            this.listener = preparingListener;
        }

        @Override
        public void a(String s) {
            if (listener != null) {
                listener.onMaterialGetError(s, 100009);
            }
            com.netease.a.a.a.a().b(s, this);
        }

        @Override
        public void a(String s, int i) {
            LogUtil.d(logTag, "SDK get material progress");
            if (listener != null) {
                listener.onMaterialDownloadProgress(s, i);
            }
        }

        void setListener(OnPreparingListener listener) {
            this.listener = listener;
        }

        @Override
        public void b(final String s) {
            LogUtil.d(logTag, "SDK get material completed");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The comparison happens before the stored time is overwritten at the end of
                    // this runnable, so success is tracked only when the stored time differed.
                    if (NPreferences.getInstance().getLong(UPDATE_TIME + s, 0L) != products.getUpdateTime()) {
                        DeviceUtil.trackEvent(contextRef.get(), s, "ar_download_success", "下载", null, null);
                    }
                    // Material for a product lives under <internal storage>/<scene>/<pid>.
                    // buildUnityJson recomputes the same path, so both must change together.
                    String sourcePath = FileUtil.getInternalStoragePath() + File.separator + sceneName + File.separator + products.getPid();
                    apiService.unzipFiles(sourcePath);
                    //先删除再构造json
                    List<UnityResource> unityResources = buildUnityResources(sourcePath, products);
                    // The expected paths are built from the product list first, so that
                    // deleteStaleResources keeps exactly those and removes every other folder or
                    // archive under the product directory.
                    deleteStaleResources(sourcePath, unityResources);
                    String singleUnityJson = buildUnityJson(sceneName, products);
                    // The JSON is stored under json_<scene>_<event> for loadLocalResource to reuse
                    // offline. The event is marked ready only after the JSON is saved.
                    NPreferences.getInstance().putSettingItem("json_" + sceneName + "_" + s, singleUnityJson);
                    NPreferences.getInstance().putBoolean(RESOURCE_STATUS + s, true);
                    if (listener != null) {
                        // The JSON goes to MaterialHandler as message 1, which stores it under
                        // local_resources_json_path_<event> and calls onMaterialPrepared. The
                        // listener is set on the handler just before sending, so the one most
                        // recently set receives it.
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString(UNITY_JSON_PATH_KEY, singleUnityJson);
                        bundle.putString(EVENT_ID_KEY, s);
                        message.what = 1;
                        message.setData(bundle);
                        messageHandler.setListener(listener);
                        messageHandler.sendMessage(message);
                    }
                    // Written last, so the comparison above saw the previous value.
                    NPreferences.getInstance().putLong(UPDATE_TIME + s, products.getUpdateTime());
                }
            });
            // Unregistration happens right after posting, not after the posted work finishes.
            com.netease.a.a.a.a().b(s, this);
        }

        void updateProducts(ProductsRespParam products) {
            this.products = products;
        }

        @Override
        public void c(String s) {
            if (listener != null) {
                listener.onMaterialGetError(s, 100003);
            }
            com.netease.a.a.a.a().b(s, this);
        }

        @Override
        public void d(String s) {
            com.netease.a.a.a.a().b(s, this);
        }
    }

    /**
     * Static, so it holds no reference to the presenter; its context is weak and is replaced by
     * initContext. Only message 1 is handled, and only while a listener is set and the context is
     * still alive; otherwise the message is dropped without storing the JSON.
     */
    private static class MaterialHandler extends Handler {

        WeakReference<ContextWrapper> contextRef;
        private OnPreparingListener listener;

        MaterialHandler(ContextWrapper context, Looper mainLooper) {
            super(mainLooper);
            this.contextRef = new WeakReference<>(context);
        }

        void setContext(Context context) {
            contextRef = new WeakReference<ContextWrapper>((ContextWrapper) context);
        }

        void setListener(OnPreparingListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (listener != null) {
                    if (contextRef.get() == null) {
                        return;
                    }
                    // The JSON under local_resources_json_path_<event> is written before
                    // onMaterialPrepared, so the key is already set when the listener runs.
                    NPreferences.getInstance().putSettingItem("local_resources_json_path_" + msg.getData().getString(EVENT_ID_KEY),
                            msg.getData().getString(UNITY_JSON_PATH_KEY));
                    listener.onMaterialPrepared(msg.getData().getString(EVENT_ID_KEY));
                }
            }
        }
    }

    @NonNull
    private List<UnityResource> buildUnityResources(String path, ProductsRespParam products) {
        List<UnityResource> unityResources = new ArrayList<>();
        for (ProductMaterial material : products.getMaterials()) {
            UnityResource unityResource = new UnityResource();
            unityResource.setSourceType(material.getType());
            String zipFileName1 = FileUtil.getFileNameFromUrl(material.getUrl());
            if (TextUtils.isEmpty(zipFileName1)) {
                continue;
            }
            StringBuilder builder = new StringBuilder();
            if (zipFileName1.contains(".zip")) {
                builder.append(path).append(File.separator).append(material.getType()).append(File.separator).append(zipFileName1.substring(0, zipFileName1.length() - 4));
            } else {
                builder.append(path).append(File.separator).append(material.getType()).append(File.separator).append(zipFileName1);
            }
            unityResource.setSourcePath(builder.toString());
            unityResources.add(unityResource);
        }
        return unityResources;
    }

    /**
     * 删除本地没用资源
     *
     * @param sourcePath
     * @param unityResources
     */
    private void deleteStaleResources(String sourcePath, List<UnityResource> unityResources) {
        // Each listed entry is compared after stripping four characters when it contains ".zip".
        // An entry not exactly equal to one of the built source paths has both its folder and the
        // matching .zip removed. Example: if <path>/2/car is kept, an entry <path>/2/old.zip
        // removes <path>/2/old and <path>/2/old.zip. Since the match is plain string equality,
        // getFileList must return paths in the same form the builder produces.
        List<String> files = FileUtil.getFileList(sourcePath + File.separator);
        if (files != null && !files.isEmpty()) {
            List<String> temp = new ArrayList<>();
            for (UnityResource resource : unityResources) {
                temp.add(resource.getSourcePath());
            }
            for (String originalLocal : files) {
                String zipFilePath = originalLocal;
                if (zipFilePath.contains(".zip")) {
                    zipFilePath = originalLocal.substring(0, originalLocal.length() - 4);
                }
                if (!temp.contains(zipFilePath)) {
                    File folder = new File(zipFilePath);
                    if (folder.exists()) {
                        FileUtil.deleteDirectory(folder);
                    }
                    File zipFile = new File(zipFilePath + ".zip");
                    if (zipFile.exists()) {
                        boolean result = zipFile.delete();
                        LogUtil.d(logTag, "delete state----" + result);
                    }
                }
            }
        }
    }

    /**
     * Serialises the resource list for the product folder into a UnityMessage JSON string with
     * HttpUtil. Its path must match the one MaterialCallback.b unzips into.
     */
    private String buildUnityJson(String sceneName, ProductsRespParam products) {
        String productPath = FileUtil.getInternalStoragePath() + File.separator + sceneName + File.separator + products.getPid();
        List<UnityResource> unityResources = buildUnityResources(productPath, products);
        return HttpUtil.objToString(new UnityMessage(unityResources));
    }

    /**
     * Authenticates first, and only then checks the recognition package for key, which is used as
     * the scene name. Authentication errors are posted through mainHandler as 100001 and timestamp
     * errors as 100014.
     */
    void checkUpdateWithTimestamp(final String key, final int timeInterval, final OnResultBackListener onResultBackListener) {
        authenticate(new OnMethodOptionListener() {
            @Override
            public void onMethodOption() {
                checkRecognitionPackageUpdate(key, timeInterval, onResultBackListener);
            }

            @Override
            public void onMethodErrorOption() {
                if (onResultBackListener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onResultBackListener.getResultError(100001);
                        }
                    });
                }
            }

            @Override
            public void onRequestTimestampError() {
                if (onResultBackListener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onResultBackListener.getResultError(100014);
                        }
                    });
                }
            }
        });
    }

    /**
     * Skips the network while the interval for updateTimeAction has not expired and both package
     * paths are stored, reporting done straight away. If either path is missing, the server is
     * asked even within the interval.
     */
    private void checkRecognitionPackageUpdate(final String sceneName, final int timeInterval, final OnResultBackListener onResultBackListener) {
        String configPath = NPreferences.getInstance().getSettingItem("ar_package_config_path", "");
        String scenePath = NPreferences.getInstance().getSettingItem("ar_package_scene_path", "");
        if (!isIntervalExpired(updateTimeAction, timeInterval) && !TextUtils.isEmpty(configPath) && !TextUtils.isEmpty(scenePath)) {
            LogUtil.d(logTag, "Should request after " + timeInterval + "(>=5) min");
            if (onResultBackListener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResultBackListener.getResultDone();
                    }
                });
            }
            return;
        }
        // Unlike the early exit above, these callbacks call the listener directly rather than
        // through mainHandler.
        apiService.fetchIdentifyUpdateTime(new OnResultListener<RecoPackageUpdateTimeResponse>() {
            @Override
            public void onFailure(Exception e) {
                if (onResultBackListener != null) {
                    onResultBackListener.getResultError(100004);
                }
                e.printStackTrace();
            }

            @Override
            public RecoPackageUpdateTimeResponse onParseResponse(ad response) {
                String responseStr = response.h().g();
                LogUtil.d(logTag, "getCloudPackageTime result: " + responseStr);
                return (RecoPackageUpdateTimeResponse) HttpUtil.stringToObj(responseStr,
                        new com.netease.a.b.c.a<RecoPackageUpdateTimeResponse>() {
                }.b());
            }

            @Override
            public void onResponse(RecoPackageUpdateTimeResponse updateTimeResponse) {
                // A null parse result ends here without any listener call.
                if (updateTimeResponse == null) {
                    return;
                }
                if (updateTimeResponse.getRespbase().getCode().equals("000000")) {
                    // The local package is current when its stored time is at least the server's t
                    // and both paths exist. Example: stored 500 with t 500 reports done; stored
                    // 400 with t 500 requests the package and passes 500 on as its time.
                    if (NPreferences.getInstance().getLong(PACKAGE_UPDATE_TIME_KEY, 0L)
                            >= updateTimeResponse.getRespparam().getT() &&
                            !TextUtils.isEmpty(configPath) && !TextUtils.isEmpty(scenePath)) {
                        LogUtil.d(logTag, "Current local package is up to date");
                        if (onResultBackListener != null) {
                            saveCurrentTime(updateTimeAction);
                            onResultBackListener.getResultDone();
                        }
                    } else {
                        requestCloudPackage(sceneName, updateTimeResponse.getRespparam().getT(), onResultBackListener);
                    }
                } else {
                    // Any code other than "000000" reports 100010.
                    if (onResultBackListener != null) {
                        onResultBackListener.getResultError(100010);
                    }
                }
            }
        });
    }

    /**
     * Fetches the package address and starts its download, carrying the time from the update
     * check; that time is saved only after cleanup. A null parse result or an empty url ends
     * without a listener call. Missing parameters or a non-"000000" code give 100002.
     */
    private void requestCloudPackage(final String sceneName, final long packageTime, final OnResultBackListener onResultBackListener) {
        apiService.fetchIdentify(new OnResultListener<RecoPackageResponse>() {
            @Override
            public void onFailure(Exception e) {
                if (onResultBackListener != null) {
                    onResultBackListener.getResultError(100004);
                }
                e.printStackTrace();
            }

            @Override
            public RecoPackageResponse onParseResponse(ad response) {
                String responseStr = response.h().g();
                LogUtil.d(logTag, responseStr);
                return (RecoPackageResponse) HttpUtil.stringToObj(responseStr, new com.netease.a.b.c.a<RecoPackageResponse>() {
                }.b());
            }

            @Override
            public void onResponse(RecoPackageResponse packageResponse) {
                if (packageResponse == null) {
                    return;
                }
                if (packageResponse.getRespbase().getCode().equals("000000")) {
                    if (packageResponse.getRespparam() == null) {
                        LogUtil.e(logTag, "该账号无对应产品数据");
                        if (onResultBackListener != null) {
                            onResultBackListener.getResultError(100002);
                        }
                        return;
                    }
                    String cloudAddress = packageResponse.getRespparam().getUrl();
                    List<String> urls = new ArrayList<>();
                    if (!TextUtils.isEmpty(cloudAddress)) {
                        LogUtil.d(logTag, "cloud recognition package url: " + cloudAddress);
                        urls.add(cloudAddress);
                        DeviceUtil.trackEvent(contextRef.get(), "cloudPackage", "ar_downloadCloud_start", "下载", null, null);
                        // The single address becomes the one-element URL list that
                        // CloudPackageCallback later uses to decide which base entries to keep.
                        downloadCloudPackage(sceneName, urls, packageTime, onResultBackListener);
                    }
                } else {
                    LogUtil.e(logTag, packageResponse.getRespbase().getDesc() + ": " + packageResponse.getRespbase().getCode());
                    if (onResultBackListener != null) {
                        onResultBackListener.getResultError(100002);
                    }
                }
            }
        });
    }


    /**
     * 下载识别包，完成后由回调解压并清理旧资源
     */
    private void downloadCloudPackage(String sceneName, List<String> urls, long packageTime, OnResultBackListener onResultBackListener) {
        // The download starts before CloudPackageCallback is registered under key "000". That
        // callback's cleanup stores the package paths and time.
        apiService.downloadBaseResources(sceneName, urls);
        com.netease.a.a.a.a().a("000", new CloudPackageCallback(this, onResultBackListener, sceneName, urls, packageTime));
    }

    private void loadLocalResource(String sceneName, PreviewOption option, OnPreparingListener _listener) {
        //1.判断资源准备完毕
        //2.根据本地标记回调资源地址
        if (isResourceReady(option.getEventId())) {
            if (_listener == null) {
                return;
            }
            String localPath = NPreferences.getInstance().getSettingItem("json_" + sceneName + "_" + option.getEventId(), "");
            if (!TextUtils.isEmpty(localPath)) {
                // The JSON is copied to local_resources_json_path_<event>, the same key the other
                // prepare paths write, before onMaterialPrepared is posted.
                NPreferences.getInstance().putSettingItem("local_resources_json_path_" + option.getEventId(), localPath);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        _listener.onMaterialPrepared(option.getEventId());
                    }
                });
                return;
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        _listener.onMaterialGetError(option.getEventId(), 100008);
                    }
                });
            }
        } else {
            if (_listener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        _listener.onMaterialGetError(option.getEventId(), 100008);
                    }
                });
            }
        }
        // Reached from both error branches, and also when nothing is ready and the listener is
        // null.
        LogUtil.e(logTag, "No resource found in local, please use online mode first");
    }

    /**
     * Looks in the app-private "libs" directory, which Context.getDir creates if absent. Both
     * files must pass SystemLoadUtil.isSoFileLoaded.
     */
    private boolean isSoLibExists(Context context) {
        File libDir = context.getDir("libs", Context.MODE_PRIVATE);
        return SystemLoadUtil.isSoFileLoaded(libDir, "libAREngine.so") && SystemLoadUtil.isSoFileLoaded(libDir, "libARRender.so");
    }

    /**
     * Uses the same permission gate as prepareMaterial (100007). When the option needs no update,
     * material is served from what an earlier online run stored. Otherwise CloudOptionCallback
     * authenticates and hands the work to handler as message 4.
     */
    void prepareMaterialWithUpdate(final String sceneName, final PreviewOption option, final OnPreparingListener _listener) {
        boolean videoEnable = DeviceUtil.isPermissionGranted(contextRef.get(), Manifest.permission.CAMERA);
        boolean saveFileEnable = DeviceUtil.isPermissionGranted(contextRef.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (videoEnable && saveFileEnable) {
            if (!option.isNeedUpdate()) {
                loadLocalResource(sceneName, option, _listener);
            } else {
                authenticate(new CloudOptionCallback(this, _listener, option));
            }
        } else {
            if (_listener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        _listener.onMaterialGetError(option.getEventId(), 100007);
                    }
                });
            }
            LogUtil.e(logTag, "Error: 100007 CAMERA or WRITE_EXTERNAL_STORAGE permission not granted");
        }
    }

    /**
     * 1.获取路径集合
     * 2.遍历目录，是否存在多个文件
     * 3.分别保存，只保存，不删除
     */
    void saveLocalPackagePaths(String packageName, String baseResourceName) {
        // Example: it looks in <internal>/<package>/base/<name>, and with entries scene.bin and
        // config.json it stores both absolute paths. Entries are matched by substring, the last
        // match in list order wins, and one entry containing both words counts for both. Nothing
        // is stored unless both are found, so previously stored paths remain.
        String insightARPackage = FileUtil.getInternalStoragePath() + File.separator + packageName + File.separator +
                "base" + File.separator + baseResourceName;
        File baseResourceFolder = new File(insightARPackage);
        if (!baseResourceFolder.exists()) {
            LogUtil.e(logTag, "No local package folder found");
            return;
        }
        String[] paths = baseResourceFolder.list();
        if (paths == null || paths.length <= 0) {
            LogUtil.e(logTag, "No local package resources found");
            return;
        }
        String scenePath = "";
        String configPath = "";
        for (String path : paths) {
            if (path.contains("scene")) {
                scenePath = path;
            }
            if (path.contains("config")) {
                configPath = path;
            }
        }
        if (TextUtils.isEmpty(scenePath) || TextUtils.isEmpty(configPath)) {
            return;
        }
        NPreferences.getInstance().putSettingItem("ar_package_config_path", baseResourceFolder.getAbsolutePath() + File.separator + configPath);
        NPreferences.getInstance().putSettingItem("ar_package_scene_path", baseResourceFolder.getAbsolutePath() + File.separator + scenePath);
    }

    /**
     * Stays false until MaterialCallback has stored the JSON for this event.
     */
    private boolean isResourceReady(String eventId) {
        return NPreferences.getInstance().getBoolean(RESOURCE_STATUS + eventId, false);
    }

    /**
     * Written after every library load attempt in this class.
     */
    private void saveLoadSoState(boolean isSuccess) {
        NPreferences.getInstance().putBoolean("is_load_so_success_", isSuccess);
    }
}
