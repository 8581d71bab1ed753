/*
 * Runs the main process's startup steps through a singleton whose started flag lets init work only
 * once: it starts the push service, sets the ad system id from an integer resource, and on
 * debuggable builds sets the creative fetch URL.
 */
package com.miredor;

import android.app.Application;
import android.content.Intent;

import cn.torvavel.news.biz.core.network.BaseUrlResolver;

import com.aliyun.service.impl.OAServiceImpl;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.ad.AdManager;
import com.selrovel.daily.push.PullLivePushService;

/**
 * 主进程启动项：启动推送初始化服务；广告的系统id取自设置，调试包的广告与接口同在设置的主机上
 */
public class StartupManager {

    private static final StartupManager INSTANCE = new StartupManager();

    private boolean started;

    private StartupManager() {
    }

    public static StartupManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // Later calls return here, even when they pass another Application.
        if (started) {
            return;
        }
        started = true;
        application.startService(new Intent(application, PullLivePushService.class));
        AdManager.getInstance().setSystemId(application.getResources().getInteger(R.integer.ad_system_id));
        if (DensityUtils.isDebuggable()) {
            // The %%FY%% and %%REQ%% markers are passed on unchanged inside the path, which
            // BaseUrlResolver resolves against its base URL.
            OAServiceImpl.setFetchUrl(new BaseUrlResolver().resolve("/fetch_creative?fetch_type=%%FY%%&bidrequest=%%REQ%%"));
        }
    }
}
