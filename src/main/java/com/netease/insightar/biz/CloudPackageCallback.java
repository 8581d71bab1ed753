/*
 * Handles the recognition package download that downloadCloudPackage registers. a(s, i) forwards
 * progress to the result listener. a(s), b, c and d unregister this callback for s, and c also
 * reports 100003. b tracks success and posts CleanupTask to the presenter's workHandler, which
 * unzips the base folder, stores the package paths, deletes entries that do not belong to the new
 * package, saves the check time and package time, and then posts the done notification through
 * mainHandler.
 */
package com.netease.insightar.biz;

import com.netease.insightar.callback.OnResultBackListener;
import com.netease.insightar.utils.DeviceUtil;
import com.netease.insightar.utils.FileUtil;
import com.netease.insightar.utils.LogUtil;
import com.netease.insightar.utils.NPreferences;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class CloudPackageCallback implements com.netease.a.a.b {
    final BizFlowPresenter presenter;
    final OnResultBackListener resultListener;
    final String sceneName;
    final List urls;
    final long packageTime;

    CloudPackageCallback(BizFlowPresenter presenter, OnResultBackListener resultListener, String sceneName, List urls, long packageTime) {
        this.presenter = presenter;
        this.resultListener = resultListener;
        this.sceneName = sceneName;
        this.urls = urls;
        this.packageTime = packageTime;
    }

    @Override
    public void a(String s) {
        com.netease.a.a.a.a().b(s, this);
    }

    @Override
    public void a(String s, int i) {
        if (resultListener != null) {
            resultListener.getResultProgress(i);
        }
    }

    @Override
    public void b(String s) {
        DeviceUtil.trackEvent(presenter.contextRef.get(), "cloudPackage", "ar_downloadCloud_success", "下载", null, null);
        // Unregistration happens right after posting, before the cleanup has run.
        presenter.workHandler.post(new CleanupTask(this));
        com.netease.a.a.a.a().b(s, this);
    }

    @Override
    public void c(String s) {
        if (resultListener != null) {
            resultListener.getResultError(100003);
        }
        com.netease.a.a.a.a().b(s, this);
    }

    @Override
    public void d(String s) {
        com.netease.a.a.a.a().b(s, this);
    }

    static class CleanupTask implements Runnable {
        final CloudPackageCallback owner;

        CleanupTask(CloudPackageCallback owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            // Works in <internal>/<scene>/base, the same folder saveLocalPackagePaths reads under.
            String localAbsolutePath = FileUtil.getInternalStoragePath() + File.separator + owner.sceneName + File.separator + "base";
            owner.presenter.apiService.unzipFiles(localAbsolutePath);
            File updateFile = new File(localAbsolutePath);
            List<String> temp = new CopyOnWriteArrayList<>();
            String[] cloudResources = updateFile.list();
            // Keeps both the archive name and the name without its last four characters. Example:
            // a URL ending in pkg.zip keeps pkg.zip and pkg, and stores paths found under
            // base/pkg.
            if (owner.urls != null && owner.urls.size() > 0) {
                for (Object url : owner.urls) {
                    String zipFileName = FileUtil.getFileNameFromUrl((String) url);
                    if (zipFileName != null) {
                        temp.add(zipFileName);
                        temp.add(zipFileName.substring(0, zipFileName.length() - 4));
                        //保存地址集
                        owner.presenter.saveLocalPackagePaths(owner.sceneName, zipFileName.substring(0, zipFileName.length() - 4));
                    }
                }
            }
            // Any base entry whose name is not in the kept set is deleted, folders included.
            if (cloudResources != null && cloudResources.length > 0) {
                for (String localResource : cloudResources) {
                    if (temp.size() >= 0 && !temp.contains(localResource)) {
                        FileUtil.deleteDirectory(new File(localAbsolutePath + File.separator + localResource));
                        LogUtil.d("NeArInsight", "Old File " + localResource + " deleted");
                    }
                }
            }
            // Saving under the same action key as BizFlowPresenter's updateTimeAction restarts the
            // check interval. The package time recorded next is what the following check compares
            // with the server's t.
            owner.presenter.saveCurrentTime("getRecognitionPackageUpdateTime");
            NPreferences.getInstance().putLong(BizFlowPresenter.PACKAGE_UPDATE_TIME_KEY, owner.packageTime);
            owner.presenter.mainHandler.post(new CleanupDoneNotifier(this));
        }

        static class CleanupDoneNotifier implements Runnable {
            final CleanupTask owner;

            CleanupDoneNotifier(CleanupTask owner) {
                this.owner = owner;
            }

            @Override
            public void run() {
                if (owner.owner.resultListener != null) {
                    owner.owner.resultListener.getResultDone();
                }
            }
        }
    }
}
