/*
 * Schedules a ReadNewsTask for a URL to run three seconds after the call, ignoring the task's
 * result; an empty or null URL schedules nothing.
 */
package com.selrovel.zjxw.detail.utils;

import android.os.Handler;
import android.text.TextUtils;

import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.task.ReadNewsTask;

/**
 * description： 延迟任务工具类
 */
public class DelayedTaskUtils {

    /**
     * 延迟三秒执行 ReadNewsTask
     */
    public static void postDelayedExecute(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new ReadNewsTask(new EmptyLoadCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {

                    }
                }).exe(url);
            }
        }, 3000);
    }
}
