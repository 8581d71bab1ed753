/*
 * Downloads an app update package from the URL passed in the start intent, shows the download in a
 * notification and hands the finished package to the system installer. onStartCommand first looks
 * for a previously downloaded file named after the URL-encoded URL and installs it directly if the
 * package manager can parse it. Otherwise it posts a progress notification under id 100 and starts
 * DownloadThread, which repeats the check, creates the folder if needed and calls Downloader with
 * downloadListener. installApk launches the installer only when the package's signatures match
 * those of the installed app, and deletes the file otherwise.
 */
package com.miredor.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.miredor.R;
import com.miredor.util.Downloader;
import com.miredor.util.Logger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

public class AppUpgradeService extends Service {
    /**
     * Read from the "downloadUrl" extra on every start and read again by DownloadThread, so a
     * later start replaces the URL used by the thread.
     */
    private String downloadUrl = null;

    public IBinder onBind(Intent arg0) {
        return null;
    }

    NotificationManager notificationManager = null;
    Notification notification = null;

    private PendingIntent pendingIntent = null;
    /**
     * Set in onStartCommand only when external storage is mounted; DownloadThread rebuilds it if
     * it is still null.
     */
    private File downloadDir = null;

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        // A system restart of the service can deliver a null intent; with no URL to fetch the
        // service stops at once.
        if (intent == null) {
            stopSelf();
            return super.onStartCommand(intent, flag, startId);
        }
        downloadUrl = intent.getStringExtra("downloadUrl");

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            downloadDir = new File(Environment.getExternalStorageDirectory()
                    .getPath() + "/zjxw/download/");

            if (downloadDir.exists()) {
                //已经下载完就装，不再重复下了
                try {
                    File apk = new File(downloadDir.getPath() + "/"
                            + URLEncoder.encode(downloadUrl, "UTF-8"));
                    // A file the package manager cannot parse is not installed, so it falls
                    // through to a fresh download.
                    if (apk.exists() && apk.isFile()
                            && isApkFile(apk.getPath())) {
                        installApk(apk);
                        stopSelf();
                        return super.onStartCommand(intent, flag, startId);
                    }

                } catch (UnsupportedEncodingException e) {
                    Logger.error("AppUpgradeService->onStartCommand", e);
                }
            }

            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notification = new Notification();
            notification.contentView = new RemoteViews(getApplication().getPackageName(),
                    R.layout.app_upgrade_notification);

            Intent notificationIntent = new Intent();
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            notificationIntent.setClass(getApplication()
                    .getApplicationContext(), AppUpgradeService.class);
            // FLAG_UPDATE_CURRENT with the same request code reuses the existing PendingIntent and
            // replaces its extras instead of creating a new one.
            pendingIntent = PendingIntent.getActivity(this,
                    R.string.app_name, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            notification.icon = R.drawable.ic_launcher;
            notification.tickerText = "正在下载浙江新闻";
            notification.contentIntent = pendingIntent;
            // The progress bar runs from 0 to 100 and starts empty, with "0%" as its label.
            notification.contentView.setProgressBar(
                    R.id.app_upgrade_progressbar, 100, 0, false);
            notification.contentView
                    .setTextViewText(R.id.app_upgrade_progresstext, "0%");

            // Cancelling id 100 first removes any notification from an earlier run before the new
            // one is posted under the same id.
            notificationManager.cancel(100);
            notificationManager.notify(100, notification);

            new DownloadThread().start();
        }
        return super.onStartCommand(intent, flag, startId);
    }

    /**
     * Returns true only when getPackageArchiveInfo parses the file; a null result or any exception
     * gives false.
     */
    public boolean isApkFile(String apkFile) {
        boolean isApkFile = false;
        try {
            PackageInfo info = getPackageManager().getPackageArchiveInfo(
                    apkFile, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                isApkFile = true;
            }
        } catch (Exception e) {
            Logger.error("AppUpgradeService->checkApkFile", e);
        }
        return isApkFile;
    }

    class DownloadThread extends Thread {

        @Override
        public void run() {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                if (downloadDir == null)
                    downloadDir = new File(Environment
                            .getExternalStorageDirectory().getPath()
                            + "/zjxw/download/");

                // If the folder is missing and mkdirs fails, nothing is downloaded and the thread
                // goes straight to stopSelf.
                if (downloadDir.exists() || downloadDir.mkdirs()) {
                    try {
                        downloadFile = new File(downloadDir.getPath() + "/"
                                + URLEncoder.encode(downloadUrl, "UTF-8"));
                        // Checked again here because the folder may not have existed when
                        // onStartCommand ran, so that earlier check was skipped.
                        if (downloadFile.exists() && downloadFile.isFile() && isApkFile(downloadFile.getPath())) {
                            installApk(downloadFile);
                        } else {
                            try {
                                Downloader.download(downloadUrl, downloadFile, false, downloadListener);
                            } catch (Exception e) {
                                // Any download exception is reported to the handler as a message
                                // with what = -1.
                                Message msg = handler.obtainMessage();
                                msg.what = -1;
                                handler.sendMessage(msg);
                                e.printStackTrace();
                            }
                        }

                    } catch (UnsupportedEncodingException e) {
                        Logger.error("AppUpgradeService->AppUpgradeThread.Run", e);
                    }
                }
            }

            // Reached on every path, including failure, so the service stops whether or not a
            // download or install ran.
            stopSelf();
        }

    }

    public void installApk(File file) {
        // A package signed differently is deleted, so the next start downloads it again instead of
        // reusing it.
        if (!hasSameSignature(file.getPath())) {
            file.delete();
            return;
        }
        /* 调用系统安装程序安装APK */
        startActivity(createInstallIntent(file));
    }

    private boolean hasSameSignature(String apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals requires the same count and order of signatures; an archive with no
            // signatures never matches, and a missing package or any exception yields false.
            return archive != null && installed != null
                    && archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            Logger.error("AppUpgradeService->hasSameSignature", e);
            return false;
        }
    }

    /**
     * 安装应用
     */
    final Intent createInstallIntent(File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a Service
        // context rather than an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }

    /**
     * 安装文件
     */
    File downloadFile = null;

    /**
     * Receives the what = -1 failure message sent from DownloadThread.
     */
    Handler handler = new UpgradeHandler(this);

    /**
     * Passed to every Downloader.download call made by DownloadThread.
     */
    private Downloader.DownloadListener downloadListener = new DownloadCallback(this);

}
