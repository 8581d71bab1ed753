/*
 * Finishes a completed download on workHandler. It processes the files under the model's folder
 * and removes an older copy. It then records the new path, the event folder size, the existence
 * flag and the update time in NPreferences, and finally posts CompleteNotifier. The old path must
 * be read before the new one is written. The listener is notified only after every write, so it
 * sees DynamicPresenter's state already updated.
 */
package com.netease.insightar.biz;

import android.text.TextUtils;

import com.netease.insightar.utils.FileUtil;
import com.netease.insightar.utils.NPreferences;

import java.io.File;

class SaveDownloadedModel implements Runnable {
    final ModelDownloadListener owner;
    final String baseDir;
    final String downloadedFile;
    SaveDownloadedModel(ModelDownloadListener owner,String baseDir,String downloadedFile){
        this.owner = owner;
        this.baseDir = baseDir;
        this.downloadedFile = downloadedFile;
    }

    @Override
    public void run() {
        owner.presenter.apiService.processDownloadedModel(baseDir);
        String savePath = NPreferences.getInstance().getSettingItem(owner.status.getEventId() + "_" + owner.status.getModelName() + "_path", "");
        long updateTimeInSp = NPreferences.getInstance().getLong(owner.status.getEventId() + "_" + owner.status.getModelName() + "_update_time", 0);
        // The old copy is removed only when one was recorded with a nonzero time older than the
        // new one. For example, a stored 1600 with a new 1700 deletes it, while a stored 0 keeps
        // it.
        if (!TextUtils.isEmpty(savePath) && updateTimeInSp != 0 && updateTimeInSp < owner.status.getUpdateTime()) {
            File fileOrDirectory = new File(savePath);
            if (fileOrDirectory.exists()) {
                FileUtil.deleteDirectory(fileOrDirectory);
            }
            if (savePath.contains(".zip")) {
                String savePathDir = savePath.substring(0, savePath.length() - 4);
                File directory = new File(savePathDir);
                if (directory.exists()) {
                    FileUtil.deleteDirectory(directory);
                }
            }
        }
        String fileName = FileUtil.getFileNameFromUrl(owner.settingItem);
        // The last four characters are dropped, so "chair.zip" records baseDir + "chair". Names of
        // four characters or fewer leave the old path in place.
        if (!TextUtils.isEmpty(fileName) && fileName.length() > 4) {
            NPreferences.getInstance().putSettingItem(owner.status.getEventId() + "_" + owner.status.getModelName() + "_path", baseDir + fileName.substring(0, fileName.length() - 4));
        }
        String eventLocalPath = FileUtil.getInternalStoragePath() +File.separator+
                NPreferences.getInstance().getSettingItem("ar_sdk_key")+File.separator +
                owner.status.getEventId();
        File eventLocalFile = new File(eventLocalPath);
        if (eventLocalFile.exists()) {
            // Size of the whole event folder, kept under a key that clearLocalResources later
            // removes.
            NPreferences.getInstance().putLong("last_modified_size_" + owner.status.getEventId(), FileUtil.getFileSize(eventLocalFile));
        }
        NPreferences.getInstance().putBoolean(owner.status.getEventId() + "_" + owner.status.getModelName() + "_existence", true);
        // The time computeModelState compares next; when it equals the server's, the model reads
        // as UP_TO_DATE.
        NPreferences.getInstance().putLong(owner.status.getEventId() + "_" + owner.status.getModelName() + "_update_time", owner.status.getUpdateTime());

        owner.presenter.mainHandler.post(new CompleteNotifier(this));

    }
}
