/*
 * Tracks, downloads and removes per-event AR models, keeping each model's state in NPreferences
 * under keys built as eventId + "_" + modelName plus a suffix. getSingleModelStatus must run
 * first: it authenticates, fetches the event's products, compares update times and caches the
 * model's URL. startDownload then reads that URL to begin a download through apiService. Progress,
 * pause, failure and completion come back through a ModelDownloadListener, and the save step
 * writes the path, existence flag and update time that computeModelState, isLocalModelExisted and
 * clearLocalResources later read. Listener callbacks go through mainHandler, and file deletion
 * runs as a task on workHandler.
 */
package com.netease.insightar.biz;

import android.text.TextUtils;

import com.netease.a.c.ad;
import com.netease.insightar.biz.bizcallback.OnMethodOptionListener;
import com.netease.insightar.callback.OnDownloadModelListener;
import com.netease.insightar.callback.OnGetSpecificModelCallback;
import com.netease.insightar.entity.ModelStatus;
import com.netease.insightar.entity.ProductMaterial;
import com.netease.insightar.entity.response.ProductsRespParam;
import com.netease.insightar.entity.response.ProductsResponse;
import com.netease.insightar.utils.FileUtil;
import com.netease.insightar.utils.HttpUtil;
import com.netease.insightar.utils.LogUtil;
import com.netease.insightar.utils.NPreferences;
import com.netease.okhttputil.callback.OnResultListener;

import java.io.File;

public class DynamicPresenter extends BasePresenter {
    private final String TAG = DynamicPresenter.class.getSimpleName();

    /**
     * Suffixes for preference keys. SaveDownloadedModel and clearLocalResources spell the same
     * suffixes, plus "_path", as literals, so a change here must be matched there.
     */
    private static final String URL_SUFFIX = "_url";
    private static final String UPDATE_TIME_SUFFIX = "_update_time";
    private static final String EXISTENCE_SUFFIX = "_existence";

    /**
     * Compares the update time stored after the last completed download with the server's. A name
     * containing ".zip" first loses its last four characters, so "chair.zip" is looked up as
     * eventId_chair_update_time. With an online time of 1700, a stored 1700 gives UP_TO_DATE, a
     * stored 0 or 1600 gives NEED_UPDATE, and a stored 1800 gives OUT_OF_DATE.
     */
    private ModelStatus.State computeModelState(String eventId, String modelName, long onlineUpdateTime) {
        String name = modelName;
        if (name.contains(".zip")) {
            name = name.substring(0, name.length() - 4);
        }
        long localUpdateTime = NPreferences.getInstance().getLong(eventId + "_" + name + UPDATE_TIME_SUFFIX, 0);
        LogUtil.d(TAG, "localUpdateTime: " + localUpdateTime + " timeOnLine: " + onlineUpdateTime);
        if (localUpdateTime == onlineUpdateTime) {
            return ModelStatus.State.UP_TO_DATE;
        } else if (localUpdateTime < onlineUpdateTime || localUpdateTime == 0) {
            return ModelStatus.State.NEED_UPDATE;
        } else if (localUpdateTime > onlineUpdateTime) {
            return ModelStatus.State.OUT_OF_DATE;
        }
        return ModelStatus.State.NEED_UPDATE;
    }

    /**
     * Checks the status, looks up the URL cached by getSingleModelStatus and hands both to
     * apiService. Errors are reported only when a listener exists: 100012 for a null status or
     * empty ids, and 100013 when no URL is cached. Without a listener the download still starts,
     * but no ModelDownloadListener is registered, so none of its steps run for it.
     */
    private void startDownload(final ModelStatus modelStatus, final OnDownloadModelListener listener) {
        if (modelStatus == null || TextUtils.isEmpty(modelStatus.getEventId()) || TextUtils.isEmpty(modelStatus.getModelName())) {
            if (listener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadFailed(100012);
                    }
                });
            }
            return;
        }
        // The key uses the status's own event id and name, which must match what
        // getSingleModelStatus stored: the response pid and the requested name.
        final String url = NPreferences.getInstance().getSettingItem(modelStatus.getEventId() + "_" + modelStatus.getModelName() + URL_SUFFIX, "");
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                LogUtil.e(TAG, "Should call method getSingleModelStatus() first ");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadFailed(100013);
                    }
                });
            }
            return;
        }
        //启动下载
        apiService.downloadModel(modelStatus, url);
        if (listener != null) {
            // Registered under the model name alone, the same key stopModelDownloading uses. The
            // listener keeps the URL so it can name the saved file.
            com.netease.a.a.a.a().a(modelStatus.getModelName(), new ModelDownloadListener(this,listener,modelStatus,url));
        }
    }

    /**
     * Authenticates, then fetches the event's products. Returns the status of the material whose
     * name equals modelName exactly and caches its URL for startDownload. Callbacks in
     * handleResponse are called directly; only the authentication errors (100001, and 100014 for
     * the timestamp) are posted through mainHandler.
     */
    public void getSingleModelStatus(final String eventId, final String modelName, final OnGetSpecificModelCallback listener){
        authenticate(new OnMethodOptionListener() {
            @Override
            public void onMethodOption() {
                apiService.getEventProducts(eventId, new OnResultListener() {
                    public ProductsResponse parseResponse(ad response) {
                        // The raw body is logged and then parsed into a ProductsResponse;
                        // onParseResponse returns the result and onResponse passes it on to
                        // handleResponse.
                        String responseBody = response.h().g();
                        LogUtil.d(TAG, "getSingleModelStatus" + responseBody);
                        return (ProductsResponse) HttpUtil.stringToObj(responseBody, new com.netease.a.b.c.a<ProductsResponse>() {
                        }.b());
                    }

                    public void handleResponse(ProductsResponse response) {
                        // A null parse result reports 100002.
                        if (response == null) {
                            if (listener != null) {
                                listener.onGetModelError(100002);
                            }
                            return;
                        }

                        // "000000" is the only code treated as success. Any other code logs its
                        // description and reports 100002.
                        if (response.getRespbase().getCode().equals("000000")) {
                            if (response.getRespparam() == null) {
                                LogUtil.e(TAG, "该账号无对应产品数据");
                                if (listener != null) {
                                    listener.onGetModelError(100002);
                                }
                                return;
                            }

                            // Empty ids are caught only after a successful request, and are
                            // reported as 100005.
                            if (TextUtils.isEmpty(eventId) || TextUtils.isEmpty(modelName)) {
                                if (listener == null) {
                                    return;
                                }
                                listener.onGetModelError(100005);
                                return;
                            }

                            ModelStatus status = null;
                            ProductsRespParam param = response.getRespparam();
                            // The first material whose name matches modelName exactly wins, so
                            // "chair" does not match "chair.zip".
                            for (ProductMaterial material : param.getMaterials()) {
                                if (material.getName().equals(modelName)) {
                                    status = new ModelStatus();
                                    // The event id saved is the response's pid, not the eventId
                                    // argument, and both the URL cache key and the update-time
                                    // lookup use it.
                                    status.setEventId(param.getPid());
                                    status.setModelSize(material.getSize());
                                    status.setModelId(material.getMid());
                                    status.setModelName(modelName);
                                    status.setUpdateTime(material.getUpdateTime());
                                    status.setIsUpToDate(computeModelState(param.getPid(), material.getName(), material.getUpdateTime()));
                                    // With an empty URL nothing is cached, so a later
                                    // startDownload for this model reports 100013 unless an
                                    // earlier URL is still stored.
                                    if (!TextUtils.isEmpty(material.getUrl())) {
                                        NPreferences.getInstance().putSettingItem(status.getEventId() + "_" + status.getModelName() + URL_SUFFIX, material.getUrl());
                                    }
                                    break;
                                }
                            }
                            // Without a listener the lookup still caches the URL.
                            if (listener == null) {
                                return;
                            }
                            if (status != null) {
                                listener.onGetModelSuccess(status);
                            } else {
                                // 100011 means the request succeeded but no material had that
                                // name.
                                listener.onGetModelError(100011);
                            }

                        } else {
                            LogUtil.e(TAG, response.getRespbase().getDesc() + ": " + response.getRespbase().getCode());
                            if (listener != null) {
                                listener.onGetModelError(100002);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        if (listener != null) {
                            // Request failures report 100004, the same code FailedRunnable uses
                            // for failed downloads.
                            listener.onGetModelError(100004);
                        }
                    }

                    @Override
                    public Object onParseResponse(ad response) {
                        return parseResponse(response);
                    }

                    @Override
                    public void onResponse(Object response) {
                        handleResponse((ProductsResponse) response);
                    }
                });
            }

            @Override
            public void onMethodErrorOption() {
                if (listener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onGetModelError(100001);
                        }
                    });
                }
            }

            @Override
            public void onRequestTimestampError() {
                if (listener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onGetModelError(100014);
                        }
                    });
                }
            }
        });
    }

    /**
     * True only once SaveDownloadedModel has finished for this pair. It becomes false again after
     * clearLocalResources removes an existing path, and a missing key reads as false.
     */
    public boolean isLocalModelExisted(String eventId, String modelName) {
        return NPreferences.getInstance().getBoolean(eventId + "_" + modelName + EXISTENCE_SUFFIX, false);
    }

    /**
     * Downloads are registered by model name alone, so eventId plays no part in which download is
     * stopped.
     */
    public void stopModelDownloading(String eventId, String modelName) {
        com.netease.a.a.a.a().a(modelName);
    }

    /**
     * Runs as a task on workHandler rather than in the caller. The recorded path comes from the
     * "_path" key; for "models/chair.zip", both that entry and a "models/chair" folder are
     * deleted. The existence flag is cleared only when the path itself still exists, and the
     * event's stored size entry is dropped whenever a path was recorded. With no recorded path,
     * nothing happens.
     */
    public void clearLocalResources(final String eventId, final String modelName) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                String localPath = NPreferences.getInstance().getSettingItem(eventId + "_" + modelName + "_path", null);
                if (!TextUtils.isEmpty(localPath)) {
                    File fileOrDirectory = new File(localPath);
                    if (localPath.contains(".zip")) {
                        localPath = localPath.substring(0, localPath.length() - 4);
                        File directory = new File(localPath);
                        if (directory.exists()) {
                            FileUtil.deleteDirectory(directory);
                        }
                    }
                    if (fileOrDirectory.exists()) {
                        FileUtil.deleteDirectory(fileOrDirectory);
                        NPreferences.getInstance().putBoolean(eventId + "_" + modelName + "_existence", false);
                    }
                    NPreferences.getInstance().delSettingItem("last_modified_size_" + eventId);
                }
            }
        });
    }

    /**
     * Downloading and updating share startDownload. An update uses whatever URL the latest
     * getSingleModelStatus cached, and SaveDownloadedModel removes the older copy.
     */
    public void downloadEventModel(ModelStatus modelStatus, OnDownloadModelListener listener) {
        startDownload(modelStatus, listener);
    }

    public void updateEventModel(ModelStatus modelStatus, OnDownloadModelListener listener) {
        startDownload(modelStatus, listener);
    }

}
