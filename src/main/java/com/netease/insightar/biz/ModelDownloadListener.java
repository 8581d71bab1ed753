/*
 * Receives one model download's events and turns them into listener callbacks posted to
 * mainHandler. On completion it instead posts a save task to workHandler. After each pause,
 * completion or failure it passes itself, with the path, to com.netease.a.a.a.a().b.
 */
package com.netease.insightar.biz;

import com.netease.insightar.callback.OnDownloadModelListener;
import com.netease.insightar.entity.ModelStatus;
import com.netease.insightar.utils.FileUtil;
import com.netease.insightar.utils.NPreferences;

import java.io.File;

class ModelDownloadListener implements com.netease.a.a.b {
    final OnDownloadModelListener listener;
    final ModelStatus status;
    /**
     * Holds the download URL passed in by startDownload; SaveDownloadedModel takes the file name
     * from it.
     */
    final String settingItem;
    final DynamicPresenter presenter;

    ModelDownloadListener(DynamicPresenter presenter, OnDownloadModelListener listener, ModelStatus status, String settingItem) {
        this.presenter = presenter;
        this.listener = listener;
        this.status = status;
        this.settingItem = settingItem;
    }

    @Override
    public void d(String savePath) {

    }

    @Override
    public void a(String savePath) {
        presenter.mainHandler.post(new PausedRunnable(this));
        com.netease.a.a.a.a().b(savePath, this);
    }

    @Override
    public void a(String savePath, int percent) {
        presenter.mainHandler.post(new ProgressRunnable(this, savePath, percent));

    }

    @Override
    public void b(final String downloadedFile) {
        // Folder for the saved model: internal storage, then the stored "ar_sdk_key" setting, the
        // event id and a fixed "3", each separated and ending in a separator.
        final String baseDir = FileUtil.getInternalStoragePath() + File.separator + NPreferences.getInstance().getSettingItem("ar_sdk_key") + File.separator
                + status.getEventId() + File.separator + "3" + File.separator;
        // Saving runs on workHandler, and the completion callback is posted only after saving
        // finishes.
        presenter.workHandler.post(new SaveDownloadedModel(this,baseDir,downloadedFile));
        com.netease.a.a.a.a().b(downloadedFile, this);
    }

    @Override
    public void c(String savePath) {
        presenter.mainHandler.post(new FailedRunnable(this));
        com.netease.a.a.a.a().b(savePath, this);
    }

}
