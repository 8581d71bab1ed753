package cn.torvavel.news.biz.core.task;

import lib.core.api.callback.ResultCallback;

/**
 * 弹框点击上报, the same call as OpenBulletTask
 */
public class BulletClickTask extends OpenBulletTask {

    public BulletClickTask(ResultCallback<String> callback) {
        super(callback);
    }
}
