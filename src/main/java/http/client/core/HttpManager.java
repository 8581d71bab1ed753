/*
 * Keeps process-wide state for the request layer: the Context and HttpConfig given to init, one
 * lazily built OkHttpClient, a Handler on the main looper, and a map from each tag to the
 * BaseTasks currently running with it. BaseTask tracks itself at each exe and untracks itself when
 * its result is delivered, and cancel(tag) cancels every task still in that set. init should come
 * before the first request, since the client is built from whatever config is current at that
 * moment.
 */
package http.client.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

/**
 * Holds the configuration and the one OkHttpClient that all requests share, and the running
 * requests by tag.
 */
public class HttpManager {
    private static Context context;
    private static HttpConfig config = HttpConfig.create();
    private static volatile OkHttpClient client;
    private static Handler mainHandler;
    /**
     * Guarded by synchronizing on itself. A tag's set is removed once it is empty, so empty sets
     * do not pile up.
     */
    private static final Map<Object, Set<BaseTask>> tagged = new HashMap<>();

    public static void init(Context ctx, HttpConfig httpConfig) {
        // Prefers the application context, so a passed Activity is not held by this static field.
        // It falls back to ctx when that is null.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        config = httpConfig;
        // Drops any built client, so the next request builds one from the new config's factory.
        client = null;
    }

    public static Context getContext() {
        return context;
    }

    public static HttpConfig getConfig() {
        return config;
    }

    public static boolean isDebug() {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    static OkHttpClient getClient() {
        // Double-checked locking. client is volatile, so a thread outside the lock sees a fully
        // built client.
        if (client == null) {
            synchronized (HttpManager.class) {
                if (client == null) {
                    client = config.getClientBuilderFactory() == null
                            ? new OkHttpClient()
                            : config.getClientBuilderFactory().createBuilder().build();
                }
            }
        }
        return client;
    }

    static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    static void track(BaseTask task) {
        // Untagged tasks are never tracked and so cannot be cancelled by tag.
        if (task.getTag() == null) {
            return;
        }
        synchronized (tagged) {
            Set<BaseTask> tasks = tagged.get(task.getTag());
            if (tasks == null) {
                tasks = new HashSet<>();
                tagged.put(task.getTag(), tasks);
            }
            tasks.add(task);
        }
    }

    static void untrack(BaseTask task) {
        if (task.getTag() == null) {
            return;
        }
        synchronized (tagged) {
            Set<BaseTask> tasks = tagged.get(task.getTag());
            if (tasks != null) {
                tasks.remove(task);
                if (tasks.isEmpty()) {
                    tagged.remove(task.getTag());
                }
            }
        }
    }

    /**
     * Cancels every running request made with this tag; each reports onCancel.
     */
    public static void cancel(Object tag) {
        if (tag == null) {
            return;
        }
        List<BaseTask> tasks;
        synchronized (tagged) {
            // Takes the set out under the lock and cancels from a copy. Tasks tracked with this
            // tag afterwards start a new set and are not cancelled.
            Set<BaseTask> set = tagged.remove(tag);
            tasks = set == null ? null : new ArrayList<>(set);
        }
        if (tasks != null) {
            for (BaseTask task : tasks) {
                task.cancel();
            }
        }
    }
}
