package com.miredor;

import android.app.Application;
import android.content.Intent;

import com.selrovel.daily.push.PullLivePushService;

/**
 * 主进程启动项：启动推送初始化服务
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
        if (started) {
            return;
        }
        started = true;
        application.startService(new Intent(application, PullLivePushService.class));
    }
}
