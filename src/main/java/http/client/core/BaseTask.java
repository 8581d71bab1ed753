/*
 * Builds and sends one OkHttp call per exe from the parameters, files, headers and cache policy
 * gathered through the chained setters. exe records the arguments, makes a new Agent the current
 * one, tracks the task under its tag and posts the start notices to the main thread. It then lets
 * onInterruptExe veto, lets onSetupParams fill the parameters and enqueues the request. Failures
 * go to the configured ErrorHandler or straight to the Agent; answers go to the configured
 * ResponseProcessor. The Agent delivers one result on the main thread, untracks the task and runs
 * dispatchAfter, and results from a replaced Agent stay silent.
 */
package http.client.core;

import android.os.SystemClock;

import com.core.network.api.ApiCallback;
import com.core.network.api.ApiType;
import com.core.network.api.CallWrapper;

import http.client.api.cache.CachePolicy;
import http.client.core.callback.ResultCallback;
import http.client.core.callback.TaskCallback;
import http.client.core.handler.ErrorHandler;
import http.client.core.handler.UrlResolver;
import lib.network.api.ApiTask;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A request to getApi() (resolved by the configured UrlResolver) with the parameters put in
 * onSetupParams: a GET query, a form POST or a multipart upload. The configured ResponseProcessor
 * reads the answer; the caller's callback and the loading page hear the result on the main thread.
 */
public abstract class BaseTask implements ApiTask {
    /**
     * Content type sent for each uploaded file part, whatever the file holds.
     */
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    private final TaskCallback callback;
    private final ApiType apiType;
    /**
     * Insertion-ordered, so query, form and multipart fields go out in the order they were put. A
     * null value is kept here but skipped when the body is built.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, String> files = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object tag;
    private ApiCallback loadingPage;
    private CachePolicy cachePolicy;
    /**
     * Minimum time in ms from exe to the delivered result; 0 delivers as soon as the result is
     * posted.
     */
    private long shortestMs;
    private Object[] args;
    private volatile Call call;
    /**
     * Identifies the current execution. A posted start notice or result whose Agent is no longer
     * this one is dropped.
     */
    private volatile Agent agent;

    public BaseTask(TaskCallback callback, ApiType apiType) {
        this.callback = callback;
        this.apiType = apiType;
    }

    /**
     * @return true to stop this execution before it is sent
     */
    protected boolean onInterruptExe(Object... args) {
        return false;
    }

    @Override
    public CallWrapper exe(Object... args) {
        this.args = args;
        // A fresh Agent per execution, so results of an earlier call that still arrive compare
        // unequal to agent and are dropped.
        final Agent current = new Agent();
        agent = current;
        if (loadingPage != null) {
            // onPrepare runs on the calling thread, before the start notice is posted.
            loadingPage.onPrepare(this);
        }
        HttpManager.track(this);
        // Posted rather than run here so that onStart and dispatchBefore happen on the main
        // thread.
        HttpManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Skips the notices when another exe or retry replaced this execution before the
                // post ran.
                if (agent != current) {
                    return;
                }
                if (loadingPage != null) {
                    loadingPage.onStart();
                }
                dispatchBefore();
            }
        });
        // The start notices were already posted at this point. A veto returns null, and no Agent
        // result follows.
        if (onInterruptExe(args)) {
            return null;
        }
        onSetupParams(args);
        // buildRequest reads params, so onSetupParams must run first for its values to be sent.
        Call c = HttpManager.getClient().newCall(buildRequest());
        call = c;
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ErrorHandler errorHandler = HttpManager.getConfig().getErrorHandler();
                // A cancelled call also arrives here and is reported as onCancel. When cancel()
                // has already reported it, the Agent's finished flag keeps this second report
                // silent.
                if (call.isCanceled()) {
                    current.onCancel();
                } else if (errorHandler != null) {
                    errorHandler.handleError(e, current);
                } else {
                    // Without an ErrorHandler, a network failure reaches the callback with code -1
                    // and the exception's message.
                    current.onError(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The processor reads the body and reports to the Agent. The finally closes
                    // the response even if processing throws.
                    HttpManager.getConfig().getResponseProcessor().process(response, current, BaseTask.this);
                } finally {
                    response.close();
                }
            }
        });
        return new CallWrapper(c);
    }

    private Request buildRequest() {
        UrlResolver resolver = HttpManager.getConfig().getUrlResolver();
        // Without a UrlResolver, getApi() is used as the full URL.
        String url = resolver == null ? getApi() : resolver.resolve(getApi());
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // A policy whose disk value is neither known constant yields null, so the request keeps
        // OkHttp's default caching.
        CacheControl cacheControl = cachePolicy == null ? null : cachePolicy.toCacheControl();
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }
        // Any ApiType other than POST_FORM and POST_UPLOAD sends a GET with the parameters in the
        // query string. The files map is used only for uploads.
        switch (apiType) {
            case POST_FORM:
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    // Null values are left out; others are sent as String.valueOf, e.g.
                    // put("page", 2) sends page=2.
                    if (param.getValue() != null) {
                        form.add(param.getKey(), String.valueOf(param.getValue()));
                    }
                }
                return builder.url(url).post(form.build()).build();
            case POST_UPLOAD:
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    if (param.getValue() != null) {
                        multipart.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
                    }
                }
                for (Map.Entry<String, String> file : files.entrySet()) {
                    // Each value is a file path, and the part's filename is its last path segment,
                    // e.g. /sdcard/a.jpg is sent as a.jpg.
                    File f = new File(file.getValue());
                    multipart.addFormDataPart(file.getKey(), f.getName(), RequestBody.create(FILE_TYPE, f));
                }
                return builder.url(url).post(multipart.build()).build();
            default:
                // HttpUrl.get throws IllegalArgumentException for a malformed URL, and the
                // exception surfaces from exe. A query already in the URL is kept, and the
                // parameters are appended after it.
                HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    if (param.getValue() != null) {
                        query.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                    }
                }
                return builder.url(query.build()).get().build();
        }
    }

    /**
     * Runs the request again with the arguments of the last exe; abortOld drops the running call
     * without reporting it.
     */
    @Override
    public CallWrapper retryExe(boolean abortOld) {
        // Reads call before exe replaces it, so only the previous execution's call is cancelled.
        Call old = call;
        if (abortOld && old != null) {
            // Clearing agent first makes the old Agent's onCancel, posted from onFailure, fail the
            // identity check and stay silent.
            agent = null;
            old.cancel();
        }
        // Reuses the stored arguments. Params already put stay in the map, and onSetupParams runs
        // again over them.
        return exe(args);
    }

    @Override
    @Deprecated
    public CallWrapper retryExe() {
        return retryExe(true);
    }

    /**
     * Stops the request; its callback hears onCancel.
     */
    public void cancel() {
        // Reports onCancel directly as well, since a call not yet enqueued produces no onFailure.
        // When onFailure also reports it, only the first report gets through.
        Agent current = agent;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
        if (current != null) {
            current.onCancel();
        }
    }

    /**
     * Both hooks run on the main thread: dispatchBefore after loadingPage.onStart, and
     * dispatchAfter after the result reached the loading page and the callback.
     */
    protected void dispatchBefore() {
    }

    protected void dispatchAfter() {
    }

    @Override
    public <T> TaskCallback<T> getCallback() {
        return callback;
    }

    @Override
    public <T> ResultCallback<T> getAgentCallback() {
        // Hands out the current Agent, which is null before the first exe. Handlers report to it
        // rather than to the caller's callback.
        return agent;
    }

    public Object getTag() {
        return tag;
    }

    public BaseTask setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public BaseTask setShortestMs(long ms) {
        this.shortestMs = ms;
        return this;
    }

    @Override
    public BaseTask addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    @Override
    public BaseTask setLoadingPage(ApiCallback loadingPage) {
        this.loadingPage = loadingPage;
        return this;
    }

    @Override
    public BaseTask put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    @Override
    public BaseTask putFile(String key, String filePaths) {
        files.put(key, filePaths);
        return this;
    }

    @Override
    public BaseTask setCachePolicy(CachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
        return this;
    }

    /**
     * Reports one execution's result once, on the main thread, no earlier than shortestMs after it
     * started; a result of an execution that was dropped or already reported is ignored.
     */
    private final class Agent implements ResultCallback {
        /**
         * Taken when exe creates the Agent. uptimeMillis does not jump with wall-clock changes.
         */
        private final long startTime = SystemClock.uptimeMillis();
        private boolean finished;

        @Override
        public void onSuccess(final Object data) {
            deliver(new Runnable() {
                @Override
                public void run() {
                    if (loadingPage != null) {
                        loadingPage.onSuccess(data);
                    }
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                }
            });
        }

        @Override
        public void onError(final int code, final String msg) {
            deliver(new Runnable() {
                @Override
                public void run() {
                    if (loadingPage != null) {
                        loadingPage.onError(msg, code);
                    }
                    if (callback != null) {
                        callback.onError(msg, code);
                    }
                }
            });
        }

        @Override
        public void onCancel() {
            deliver(new Runnable() {
                @Override
                public void run() {
                    if (loadingPage != null) {
                        loadingPage.onCancel();
                    }
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            });
        }

        private void deliver(final Runnable result) {
            // With shortestMs 500, an answer after 120 ms gives a delay of 380. An answer after
            // 700 ms gives -200, which is clamped to 0 below.
            long delay = startTime + shortestMs - SystemClock.uptimeMillis();
            HttpManager.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked when the post runs, not when the result arrived, so a newer exe
                    // started while the delay was pending still silences this result.
                    if (finished || agent != Agent.this) {
                        return;
                    }
                    finished = true;
                    // Untracking happens only here, so a task stays under its tag until one result
                    // has been delivered.
                    HttpManager.untrack(BaseTask.this);
                    result.run();
                    dispatchAfter();
                }
            }, Math.max(0, delay));
        }
    }
}
