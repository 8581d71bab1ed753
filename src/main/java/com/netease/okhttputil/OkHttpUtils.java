/*
 * Process-wide entry point for HTTP requests. It holds one client object and a Platform that runs
 * listener callbacks. Static factory methods return fresh request builders, and execute runs a
 * RequestCall asynchronously and routes its outcome to an OnResultListener. A response becomes a
 * result only when call.e() is false and response.d() is true. The listener parses the response
 * inside the network callback, and both results and failures are then posted through
 * mPlatform.execute.
 */
package com.netease.okhttputil;

import com.netease.a.c.ad;
import com.netease.a.c.e;
import com.netease.a.c.f_2;
import com.netease.a.c.y;
import com.netease.okhttputil.builder.DownloadFileBuilder;
import com.netease.okhttputil.builder.GetBuilder;
import com.netease.okhttputil.builder.PostFileBuilder;
import com.netease.okhttputil.builder.PostFormBuilder;
import com.netease.okhttputil.builder.PostStringBuilder;
import com.netease.okhttputil.callback.OnResultListener;
import com.netease.okhttputil.model.Platform;
import com.netease.okhttputil.request.RequestCall;

import java.io.IOException;
import java.util.concurrent.Executor;

public class OkHttpUtils {

    /**
     * Ten seconds, expressed in milliseconds.
     */
    public final static long DEFAULT_TIMEOUT = 10 * 1000;

    private volatile static OkHttpUtils mInstance;
    private y mOkHttpClient;
    private Platform mPlatform;

    /**
     * When given null, the constructor builds its own client with new y().
     */
    private OkHttpUtils(y okHttpClient) {

        if (okHttpClient == null) {

            mOkHttpClient = new y();

        } else {
            mOkHttpClient = okHttpClient;
        }
        mPlatform = Platform.getInstance();
    }

    public static OkHttpUtils getInstance() {
        return initClient(null);
    }

    /**
     * Only the first call's client is kept. Once the instance exists the argument is ignored, so a
     * custom client must be passed before any getInstance call.
     */
    public static OkHttpUtils initClient(y okHttpClient) {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils(okHttpClient);
                }
            }
        }
        return mInstance;
    }

    /**
     * Each call returns a new builder, so request state is never shared between requests.
     */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFileBuilder postFile() {
        return new PostFileBuilder();
    }

    public static PostFormBuilder postForm() {
        return new PostFormBuilder();
    }
    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static DownloadFileBuilder downloadFile() {
        return new DownloadFileBuilder();
    }

    /**
     * DownloadFileListener posts its progress callbacks to this executor.
     */
    public Executor getDelivery() {
        return mPlatform.defaultCallbackExecutor();
    }

    /**
     * Both send helpers skip a null listener and otherwise run the callback through mPlatform
     * rather than on the calling thread.
     */
    private void sendFailure(final Exception e, final OnResultListener listener) {
        if (listener == null) return;
        mPlatform.execute(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(e);
            }
        });
    }

    private void sendResponse(final Object response, final OnResultListener listener) {
        if (listener == null) return;
        mPlatform.execute(new Runnable() {
            @Override
            public void run() {
                listener.onResponse(response);
            }
        });
    }

    public y getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * The first a overload receives transport failures, and the second receives a response that
     * still has to pass the checks below.
     */
    public void execute(RequestCall requestCall, final OnResultListener listener) {

        requestCall.getCall().a(new f_2() {
            @Override
            public void a(e call, final IOException e) {
                sendFailure(e, listener);
            }

            @Override
            public void a(e call, ad response) {
                try {
                    // The order is cancellation, then status, then parsing. For example, if
                    // response.c() returns 404, the failure message reads "HTTP Error code: 404".
                    if (call.e()) {
                        sendFailure(new IOException("Call is canceled"), listener);
                        return;
                    }
                    if (!response.d()) {
                        sendFailure(new IOException("HTTP Error code: " + response.c()), listener);
                        return;
                    }

                    Object result = null;
                    // Parsing runs before posting, and any exception it throws, including an
                    // IOException rethrown by DownloadFileListener, is reported as a failure. With
                    // a null listener the result stays null and sendResponse returns at once.
                    if (null != listener)
                        result = listener.onParseResponse(response);
                    sendResponse(result, listener);

                } catch (Exception e) {
                    sendFailure(e, listener);

                }
            }
        });
    }

    /**
     * Does nothing without a client; otherwise it calls t().d() on it.
     */
    public void cancelAll() {
        if(mOkHttpClient == null) return;
        mOkHttpClient.t().d();
    }
}
