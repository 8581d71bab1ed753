/*
 * Singleton that runs TaskRequests on an executor, a cached thread pool created lazily unless
 * setExecutor supplied one, and remembers each RequestTask by its request key. Submitting a
 * request whose key is already tracked first cancels the earlier task's call and replaces the
 * entry. cancel(key) and cancelAll stop tracked tasks through getCall().cancel() and forget them;
 * tasks are soft-referenced, so an entry whose task was collected is skipped.
 */
package cn.torvavel.news.biz.core.utils.task;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.torvavel.news.biz.core.utils.task.execution.RequestTask;
import cn.torvavel.news.biz.core.utils.task.request.TaskRequest;

/**
 * 多线程管理类
 */

public final class TaskManager {
    private static final Object lock = new Object();
    private static volatile TaskManager instance;
    private ExecutorService executor;
    private Map<Object, SoftReference<RequestTask>> requests = new HashMap<>();

    /**
     * Double-checked locking on a volatile field, so only one instance is created and other
     * threads see it fully built.
     */
    public static TaskManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new TaskManager();
                }
            }
        }
        return instance;
    }

    private ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

    public void cancelAll() {
        for (SoftReference<RequestTask> requestTaskSoftReference : requests.values()) {
            if (requestTaskSoftReference != null
                    && requestTaskSoftReference.get() != null
                    && requestTaskSoftReference.get().getCall() != null) {
                requestTaskSoftReference.get().getCall().cancel();
            }
        }
        requests.clear();
    }

    public void cancel(Object key) {
        SoftReference<RequestTask> requestTaskSoftReference = requests.remove(key);
        if (requestTaskSoftReference != null &&
                requestTaskSoftReference.get() != null &&
                requestTaskSoftReference.get().getCall() != null
        ) {
            requestTaskSoftReference.get().getCall().cancel();
        }
    }

    /**
     * Null requests are ignored; a null key is a valid HashMap key, so all keyless requests share
     * one slot and each new one cancels the previous.
     */
    public void submit(TaskRequest task) {
        if (task != null) {
            cancel(task.key);
            RequestTask requestTask = new RequestTask(task);
            requests.put(task.key, new SoftReference<>(requestTask));
            getExecutor().submit(requestTask);
        }
    }

    /**
     * Replaces the executor used by later submits; setting null makes the next submit create a
     * fresh cached pool.
     */
    public TaskManager setExecutor(ExecutorService executor) {
        this.executor = executor;
        return this;
    }
}
