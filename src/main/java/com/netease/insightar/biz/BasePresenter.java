/*
 * Checks for an authenticated session before product requests are made, and keeps timestamps and
 * file sizes in NPreferences so callers can throttle repeated work. authenticate reads the app
 * key, secret and package name from NPreferences. If a session is already stored it skips the
 * network; otherwise it logs in, stores the returned token, secret and group id, and then calls
 * the listener's success callback. Subclasses call authenticate first and start their real request
 * from that success callback. All instances share one background worker looper, and each instance
 * also has a main-thread handler.
 */
package com.netease.insightar.biz;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.netease.a.c.ad;
import com.netease.insightar.biz.bizcallback.OnMethodOptionListener;
import com.netease.insightar.entity.LoginUser;
import com.netease.insightar.entity.response.LoginResponse;
import com.netease.insightar.utils.FileUtil;
import com.netease.insightar.utils.HttpUtil;
import com.netease.insightar.utils.LogUtil;
import com.netease.insightar.utils.NPreferences;
import com.netease.okhttputil.callback.OnResultListener;

import java.io.File;

class BasePresenter {
    private static final String LOG_TAG = "NEArInsight";
    /**
     * authService performs the login; apiService is package-visible and is the object subclasses
     * use for their product requests.
     */
    private LoginBiz authService = new LoginBizImpl();
    ProductsBiz apiService = new ProductsBizImpl();

    /**
     * workHandler runs posted tasks on the shared background thread, and mainHandler runs them on
     * the app's main looper.
     */
    Handler workHandler;
    Handler mainHandler;
    /**
     * Lower bound used by isIntervalExpired: any requested interval of this many minutes or fewer
     * is raised to this value.
     */
    private final static int MIN_INTERVAL_MINUTES = 5;
    /**
     * Created on first use by getWorkerLooper and then reused by every instance.
     */
    private static HandlerThread sWorkerThread;

    /**
     * All instances share one background HandlerThread for workHandler.
     */
    BasePresenter() {
        workHandler = new Handler(getWorkerLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * synchronized so two presenters built at the same moment on different threads cannot both see
     * null and start two threads. The thread is started before it is published in the static
     * field, and HandlerThread.getLooper waits until the looper exists, so the returned looper is
     * ready to take messages.
     */
    private static synchronized Looper getWorkerLooper() {
        if (sWorkerThread == null) {
            HandlerThread workerThread = new HandlerThread("BasePresenter", Process.THREAD_PRIORITY_BACKGROUND);
            workerThread.start();
            sWorkerThread = workerThread;
        }
        return sWorkerThread.getLooper();
    }

    /**
     * A session counts only when the stored version marker equals the same literal that a
     * successful login writes and a token key exists. A missing marker reads as "" and fails. If
     * this literal and the one written in onResponse ever differ, every call would log in again.
     */
    private boolean hasValidSession() {
        String sdkVersion = NPreferences.getInstance().getSettingItem("sp_version_no", "");
        return !TextUtils.isEmpty(sdkVersion) && sdkVersion.equals("1.4.5") && NPreferences.getInstance().containKey("ar_sdk_token");
    }

    /**
     * Reports the result through the listener. onMethodOption means the session is ready,
     * onRequestTimestampError is for login code "000002", and onMethodErrorOption covers every
     * other failure. Callers put their follow-up request inside onMethodOption.
     */
    void authenticate(final OnMethodOptionListener listener) {

        final String appKey = NPreferences.getInstance().getSettingItem("ar_sdk_key", "");
        final String appSecretKey = NPreferences.getInstance().getSettingItem("ar_sdk_secret_key", "");
        final String appPackageName = NPreferences.getInstance().getSettingItem("app_package_name", "");

        // With no app key the method returns without calling any listener method, so a caller
        // waiting on the listener gets no reply.
        if (TextUtils.isEmpty(appKey)) {
            LogUtil.e(LOG_TAG, "app key不存在");
            return;
        }

        // Cached session: success is signalled at once on the caller's thread and no request is
        // sent.
        if (hasValidSession()) {
            if (listener != null) {
                listener.onMethodOption();
            }
            return;
        }

        final LoginUser loginUser = new LoginUser(appKey, appSecretKey, appPackageName);
        authService.login(loginUser, new OnResultListener<LoginResponse>() {
            @Override
            public LoginResponse onParseResponse(ad response) throws Exception {
                // The body is logged only as a fixed message, not its contents, and is converted
                // to LoginResponse by HttpUtil.stringToObj.
                String result = response.h().g();
                LogUtil.d(LOG_TAG, "SDK get authentic result");
                return (LoginResponse) HttpUtil.stringToObj(result, new com.netease.a.b.c.a<LoginResponse>() {
                }.b());
            }

            @Override
            public void onResponse(LoginResponse loginResponse) {
                // A null parse result logs and returns without calling the listener.
                if (loginResponse == null) {
                    LogUtil.d(LOG_TAG, "authenticating failed, no content");
                    return;
                }

                // "000000" is the only code treated as success; a success code without respparam
                // is logged and also ends without a callback.
                if (loginResponse.getRespbase().getCode().equals("000000")) {
                    if (loginResponse.getRespparam() == null) {
                        LogUtil.e(LOG_TAG, "登录信息返回异常");
                        return;
                    }

                    // Writes the version marker that hasValidSession checks, together with the
                    // token, secret and group id. Later authenticate calls then skip the login
                    // while these entries stay in place.
                    NPreferences.getInstance().putSettingItem("sp_version_no", "1.4.5");
                    NPreferences.getInstance().putSettingItem("ar_sdk_token", loginResponse.getRespparam().getToken());
                    NPreferences.getInstance().putSettingItem("ar_sdk_secret", loginResponse.getRespparam().getSecret());
                    NPreferences.getInstance().putInt("ar_sdk_group_id", loginResponse.getRespparam().getGroupId());

                    if (listener != null) {
                        listener.onMethodOption();
                    }
                } else {
                    LogUtil.e(LOG_TAG, loginResponse.getRespbase().getCode() + ": 获取认证账号信息错误");
                    // Code "000002" is routed to onRequestTimestampError; every other non-success
                    // code goes to onMethodErrorOption.
                    if (loginResponse.getRespbase().getCode().equals("000002")) {
                        if (listener != null) {
                            listener.onRequestTimestampError();
                        }
                    } else {
                        if (listener != null) {
                            listener.onMethodErrorOption();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Exception exception) {
                LogUtil.e(LOG_TAG, "获取认证账号信息失败");
                if (listener != null) {
                    listener.onMethodErrorOption();
                }
                exception.printStackTrace();
            }
        });
    }

    /**
     * Stores the current time in milliseconds under key; isIntervalExpired reads the same key to
     * measure the elapsed time.
     */
    void saveCurrentTime(String key) {
        NPreferences.getInstance().putLong(key, System.currentTimeMillis());
    }

    /**
     * 两次操作间隔时间是否到达指定值 minutes
     */
    boolean isIntervalExpired(String prefKey, int minutes) {
        // A key never saved reads as 0, so the elapsed time equals the current epoch milliseconds
        // and the check passes. Example: minutes 3 is raised to 5, giving 5*60*1000 = 300000 ms,
        // while minutes 10 gives 600000 ms. The product is computed in int before widening, so
        // minute values above about 35791 overflow.
        long lastOperationTime = NPreferences.getInstance().getLong(prefKey, 0);
        long minIntervalTime = minutes <= MIN_INTERVAL_MINUTES ? MIN_INTERVAL_MINUTES * 60 * 1000 : minutes * 60 * 1000;
        return (System.currentTimeMillis() - lastOperationTime >= minIntervalTime);
    }

    /**
     * 上次记录的文件大小和当前文件大小是否一致
     */
    boolean isFileModified(String prefKey, File target) {
        // The recorded size is read from "last_modified_size_" + prefKey. The method returns true
        // when target is missing, when no size is recorded (0), or when the recorded size equals
        // the current one. It returns false only for an existing file whose nonzero recorded size
        // differs: recorded 2048 against current 4096 gives false.
        String KEY_PREFIX = "last_modified_size_";
        long lastFileSize = NPreferences.getInstance().getLong(KEY_PREFIX + prefKey, 0);
        long currentFileSize = FileUtil.getFileSize(target);

        return !target.exists() || lastFileSize == 0 || lastFileSize == currentFileSize;
    }
}
