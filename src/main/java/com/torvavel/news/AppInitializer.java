/*
 * Static helpers run at app start-up. One asks for the installed-apps permission only when the
 * platform defines it as dangerous and it has not been granted. initThirdPartySdk sets up speech
 * synthesis, then calls initAnalytics, LauncherUtils.init and initCrashReport, in that order.
 * Analytics and crash reporting both read the debug flag and context from DensityUtils; analytics
 * also reads the current account from UserSessionManager.
 */
package com.torvavel.news;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.com.torvavel.tts.SpeechUtil;
import cn.torvavel.news.analytics.Analytics2;
import cn.torvavel.news.biz.core.UserSessionManager;

import com.torvavel.news.launcher.R;
import com.torvavel.news.launcher.utils.LauncherUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.selrovel.core.domain.AccountBean;
import com.selrovel.core.utils.AppUtils;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.LogUtil2;

/**
 * 应用程序初始化工具类
 * 负责处理各种SDK的初始化和权限请求
 */
public class AppInitializer {

    /**
     * 若系统定义了危险级别的获取已安装应用列表权限且尚未授予，则请求该权限
     *
     * @param activity 当前Activity，用于请求权限
     */
    public static void requestInstalledAppsPermission(Activity activity) {
        // getPermissionInfo throws NameNotFoundException on systems that don't define this
        // permission; the catch below turns the method into a silent no-op there.
        try {
            final String permission = "com.android.permission.GET_INSTALLED_APPS";

            PackageManager packageManager = activity.getPackageManager();
            PermissionInfo permissionInfo;

            // 获取指定权限信息
            permissionInfo = packageManager.getPermissionInfo(permission, 0);
            // Stops if no permission info is returned, so no request is made.
            if (null == permissionInfo) {
                return;
            }

            // 检查的权限必须属于系统核心包
            if (!"android".equals(permissionInfo.packageName)) {
                // Returns unless the core "android" package declares the permission, so a
                // same-named permission declared by another package is never requested.
                return;
            }

            // 检查权限级别是否为 dangerous
            if ((permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) != PermissionInfo.PROTECTION_DANGEROUS) {
                // The mask drops flag bits so only the base level is compared: a dangerous level
                // with extra flags goes on, while normal or signature levels return here.
                return;
            }

            // 检查当前应用是否被授予该权限
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                // 若没有被授予该权限，则请求权限
                ActivityCompat.requestPermissions(activity,
                        new String[]{permission},
                        1001);
            }

        } catch (PackageManager.NameNotFoundException e) {
            // 忽略异常，权限可能不存在
        }
    }

    /**
     * 初始化第三方SDK
     *
     * @param application 应用程序实例，用于SDK初始化
     */
    public static void initThirdPartySdk(Application application) {
        // 初始化语音合成 SDK
        String appId = application.getResources().getString(R.string.TTS_APP_ID);
        // Logs the speech app id read from resources at error level, just before it is passed to
        // the speech SDK.
        LogUtil2.e("----------ApplicationInitThirdSDK-TTS_APP_ID--->" + appId);
        SpeechUtil.initSpeech(application, appId);

        // 初始化数据分析 SDK
        initAnalytics(application);

        // Passes the launcher utilities the app's version name; it runs after analytics setup and
        // before crash reporting.
        LauncherUtils.init(application, AppUtils.getVersionName());

        // 初始化崩溃日志 SDK
        initCrashReport();
    }

    /**
     * 初始化数据分析SDK
     *
     * @param application 应用程序实例，用于SDK初始化
     */
    public static void initAnalytics(Application application) {
        // 是否为测试环境
        boolean test = DensityUtils.isDebug();

        // The key and the tracker number below are both chosen by the debug flag from
        // DensityUtils.
        String eventAppKey = test ? "" : ""; // 测试环境/生产环境APPKey

        long TrackerClientKey = test ? 28 : 22;

        // 是否启用数据缓存功能
        boolean cached = true;

        // Stays null unless the has_wmAnalytics resource is true, and is then passed to
        // initWithOptions as null.
        Analytics2.EventConfig eventConfig = null;
        if (DensityUtils.getResources().getBoolean(R.bool.has_wmAnalytics)) {
            eventConfig = new Analytics2.EventConfig(
                    eventAppKey,
                    TrackerClientKey,
                    "");

            // 设置事件日志缓存
            eventConfig.setCacheEnabled(cached);

            // 登录后设置对应用户ID
            if (UserSessionManager.getInstance() != null && UserSessionManager.getInstance().isRegistered()) {
                // The account id is added only for a registered session; otherwise the event
                // config goes without a user value.
                eventConfig.setEventValue(UserSessionManager.getInstance().getAccountId());
            }
        }

        String userTag = test ? "" : "";

        // Built whatever the has_wmAnalytics resource says, with event tracking turned off.
        Analytics2.TrackerConfig trackConfig = new Analytics2.TrackerConfig(userTag);
        trackConfig.setEventTrack(false);

        // 登录后设置对应用户ID
        if (UserSessionManager.getInstance() != null && UserSessionManager.getInstance().isRegistered()) {
            trackConfig.setUserTag(UserSessionManager.getInstance().getAccountId());
        }

        // Page-view tracking follows the debug flag, so it is on in test builds and off in release
        // builds.
        trackConfig.setPageView(test);

        trackConfig.setCrashReport(true);

        // This report config is set up here but is not among the arguments passed to
        // initWithOptions below.
        Analytics2.ReportConfig reportConfig = new Analytics2.ReportConfig("", "", "dot.analytics.example");

        reportConfig.setDebugMode(true);

        reportConfig.setEnabled(true);

        reportConfig.setPageTrack(true);

        // 登录后设置对应用户ID
        if (UserSessionManager.getInstance() != null && UserSessionManager.getInstance().isRegistered()) {
            // As with the event and tracker configs, the account id is added only when a
            // registered session exists.
            reportConfig.setEventParam(UserSessionManager.getInstance().getAccountId());
        }

        // 配置SDK选项对象
        Analytics2.AnalyticsOptions options = new Analytics2.AnalyticsOptions();
        // Unlike the configs above, these options are enabled and in debug mode whatever the debug
        // flag says.
        options.setEnabled(true);
        options.setDebug(true);
        // The user id is read from the session without the null and registration checks used
        // above.
        options.setUserId(UserSessionManager.getInstance().getAccountId());

        AccountBean account = UserSessionManager.getInstance().getAccount();
        // The session id is the account's phone number, or null when there is no account.
        options.setSessionId(account != null ? account.getPhone_number() : null);

        // 初始化SDK服务
        Analytics2.initWithOptions(application, AppUtils.getVersionName(), AppUtils.getDeviceId(), eventConfig, trackConfig, null, options);
    }

    /**
     * 初始化崩溃日志SDK（Bugly）
     */
    public static void initCrashReport() {
        // 获取当前进程名，用于判断是否为主进程
        String packageName = AppUtils.getProcessName(android.os.Process.myPid());

        // 创建Bugly配置策略对象
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(DensityUtils.getContext());

        // 仅在主进程（或无法获取进程名时）上报进程信息
        strategy.setUploadProcess(packageName == null || packageName.equals(DensityUtils.getContext().getPackageName()));

        // The user id is set to the device id before the crash SDK is initialised with the app id
        // from resources.
        CrashReport.setUserId(AppUtils.getDeviceId());

        // The debug flag passed here comes from DensityUtils, the same flag used for analytics.
        CrashReport.initCrashReport(DensityUtils.getContext(), DensityUtils.getContext().getString(R.string.BUGLY_APPID), DensityUtils.isDebug(), strategy);
    }


}
