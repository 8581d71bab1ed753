/*
 * Holds a mall task list response: a coin count, a list of app task items and a list of daily
 * credit entries. It has getters only.
 */
package com.miredor.model;

import java.util.List;

/**
 * @Description 商城任务列表实体类
 */
public class APIResultZmallTask {
    private long coin;

    private List<ZBMallTask> app_task_items;

    private List<ZBMallTask.ZmallTaskDaily> credit_dailys;

    public long getCoin() {
        return coin;
    }

    public List<ZBMallTask> getApp_task_items() {
        return app_task_items;
    }

    public List<ZBMallTask.ZmallTaskDaily> getCredit_dailys() {
        return credit_dailys;
    }
}
