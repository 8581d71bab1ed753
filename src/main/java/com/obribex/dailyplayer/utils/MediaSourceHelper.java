/*
 * Builds ExoPlayer media sources and data source factories, picking the source class from the
 * URI's inferred content type. The static createMediaSource2 accepts any DataSource.Factory. The
 * instance methods depend on init having stored an application context and a user agent first;
 * before init, those fields are null and are passed on as null. A lazily built single-thread
 * executor is also handed out from a soft reference that all callers share.
 */
package com.obribex.dailyplayer.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.lang.ref.SoftReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaSourceHelper {

    /**
     * Soft reference so the executor can be reclaimed under memory pressure. After that,
     * getSingleExecutor builds a new one, so tasks submitted on either side of the gap do not run
     * on the same thread.
     */
    private static SoftReference<ExecutorService> sExecutorRef;

    /** 按 uri 类型创建 MediaSource */
    public static MediaSource createMediaSource2(Uri uri, DataSource.Factory dataSourceFactory) {
        // inferContentType looks at the URI path, such as a .m3u8 or .mpd ending, to pick HLS,
        // DASH, SmoothStreaming or TYPE_OTHER. Any other value reaches the default branch and
        // throws IllegalStateException.
        int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .setContinueLoadingCheckIntervalBytes(0).createMediaSource(uri);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    private String userAgent;
    private Context appContext;

    public void init(Context context) {
        if (context == null) return;
        // Keeps the application context rather than the one passed in, so the helper does not hold
        // an Activity; repeated calls replace it.
        this.appContext = context.getApplicationContext();
        // The user agent is computed only on the first call that has a context; later calls keep
        // it.
        if (userAgent == null) {
            userAgent = Util.getUserAgent(context, getAppLabel());
        }
    }

    private String getAppLabel() {
        if (appContext != null) {
            PackageManager pm = null;
            try {
                pm = appContext.getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo(appContext.getPackageName(), 0);
                return packageInfo.applicationInfo.loadLabel(pm).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Fallback label used when no context has been stored or the package lookup fails.
        return "Player";
    }

    public static ExecutorService getSingleExecutor() {

        if (null != sExecutorRef) {
            ExecutorService executorService = sExecutorRef.get();
            if (null != executorService) {
                return executorService;
            }
        }

        ExecutorService executorService = Executors.newSingleThreadExecutor();
        sExecutorRef = new SoftReference<>(executorService);
        return executorService;
    }

    public DataSource.Factory createDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        // DefaultDataSourceFactory serves local schemes itself and hands network URIs to the HTTP
        // factory; both share the given bandwidth meter.
        return new DefaultDataSourceFactory(appContext, bandwidthMeter,
                createHttpDataSourceFactory(bandwidthMeter));
    }

    public HttpDataSource.Factory createHttpDataSourceFactory(DefaultBandwidthMeter meter) {
        return new DefaultHttpDataSourceFactory(getUserAgent(), meter);
    }

    public MediaSource createDefaultMediaSource(Uri uri) {
        // Uses the stored context and user agent without a bandwidth meter, so reads on this path
        // feed no bandwidth estimate.
        return createMediaSource2(uri, new DefaultDataSourceFactory(appContext, userAgent));
    }

    public Context getContext() {
        return appContext;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
