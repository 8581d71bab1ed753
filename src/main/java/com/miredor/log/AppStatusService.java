/*
 * Keeps a periodic status task running while the service lives and sends one last status record
 * when it is destroyed. onCreate builds a one-thread scheduler and caches the activity manager and
 * the package name. The first onStartCommand schedules a StatusTask every 10 seconds. onDestroy
 * stops the scheduler, then calls reportStatus, which fills logInfo from localTime and passes it
 * to LogUploader. The started flag stops later start commands from scheduling a second task.
 */
package com.miredor.log;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.miredor.util.TimeFormat;
import com.miredor.model.LogInfo;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AppStatusService extends Service {

    private ScheduledExecutorService scheduler;
    LogInfo logInfo;
    private boolean started = false;
    long localTime;
    private ActivityManager activityManager;
    private String packageName;
    public static boolean running = false;

    /**
     * logInfo must be set before this runs, including when it runs from onDestroy. The same
     * localTime goes in twice: formatted as the result text and raw as the local time.
     */
    final void reportStatus() {
        logInfo.setOp_result(TimeFormat.format(localTime) + "");
        logInfo.setLocal_time(localTime);
        LogUploader.upload(this, logInfo);
    }

    /**
     * Returns true only when a running process has exactly this package's name and foreground
     * importance. A null process list returns false.
     */
    final boolean isAppInForeground() {
        List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        if (procInfos != null) {
            for (final ActivityManager.RunningAppProcessInfo runningAppProcessInfo : procInfos) {
                if (runningAppProcessInfo.processName.equals(packageName) &&
                        runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        scheduler = Executors.newScheduledThreadPool(1);
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        packageName = getPackageName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the scheduler first means no further periodic runs start after the final report
        // below.
        scheduler.shutdownNow();
        reportStatus();
        AppStatusService.running = false;
        started = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!started) {
            started = true;
            scheduler.scheduleAtFixedRate(new StatusTask(this),
                    0, 10, TimeUnit.SECONDS);
        }
        // If the process is killed, the system recreates the service and redelivers the last
        // intent. The new instance starts with started false, so the task is scheduled again.
        return START_REDELIVER_INTENT;
    }
}
