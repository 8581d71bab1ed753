/*
 * Reads the app's package info and running processes through the application context from
 * DensityUtils. It also opens another app's launcher screen or an APK installer. Each action
 * starts from the application context, so every started intent carries FLAG_ACTIVITY_NEW_TASK.
 */
package com.selrovel.core.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Package facts of the app and a few actions on packages.
 */
public final class AppUtils {

    /**
     * Stays null until setChannel is called.
     */
    private static String channel;

    private AppUtils() {
    }

    public static Context getContext() {
        return DensityUtils.getContext();
    }

    public static Context getCurrentContext() {
        return DensityUtils.getCurrentContext();
    }

    private static PackageInfo packageInfo() {
        try {
            Context context = getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, this returns null, and the getters below
            // fall back to "" or 0.
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getDeviceId() {
        return DeviceUtils.getUuid();
    }

    public static void setChannel(String value) {
        channel = value;
    }

    public static String getChannel() {
        return channel;
    }

    public static boolean isPackageName(String packageName) {
        return packageName != null && packageName.equals(getContext().getPackageName());
    }

    public static String getProcessName(int pid) {
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, and in that case the pid is not found.
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                // Returns the first process with this pid. It returns null when none matches.
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static void launchApp(String packageName) {
        Context context = getContext();
        // This is null when the package has no launcher activity or is not visible to this app.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK is required because the intent starts from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void installApk(File apk) {
        Context context = getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            // Lets the installer read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
