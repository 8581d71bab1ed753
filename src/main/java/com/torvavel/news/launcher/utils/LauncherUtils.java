/*
 * Static holder: init stores the Application and version name in class-wide fields, replacing any
 * earlier values.
 */
package com.torvavel.news.launcher.utils;

import android.app.Application;

/**
 * 启动模块工具类
 */
public class LauncherUtils {

    private static Application application;
    private static String versionName;

    public static void init(Application app, String version) {
        application = app;
        versionName = version;
    }
}
