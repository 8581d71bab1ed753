/*
 * Owns one ExoPlayer SimpleCache in the app cache's video folder and uses it to build players,
 * check what is cached, prefetch the start of videos, and time a small fetch for a Record through
 * an RxJava emitter. It also starts image loads through ImageLoader with Glide options. The single
 * instance is built in a static initializer, so DensityUtils.getContext() must already return a
 * context when the class is first used. Network reads go through upstreamFactory, while
 * cacheDataSourceFactory reads the cache first and writes downloaded data back. Prefetch calls run
 * CacheWriter on the calling thread, except preloadUrl, which starts its own thread.
 */
package com.obribex.dailyplayer.utils.cache;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.bean.Record;
import com.obribex.dailyplayer.utils.BlurTransformation;
import com.obribex.dailyplayer.utils.MediaSourceHelper;
import com.obribex.dailyplayer.utils.ScreenRatioUtils;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSinkFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.LogUtil2;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/** 视频缓存工具类 */
public class VideoCacheManager {

    private static final String CACHE_TAG = "CacheFactory";

    private static VideoCacheManager instance;

    private SimpleCache cache;

    private File cacheDir;

    private Handler handler;

    private DataSource.Factory upstreamFactory;

    private DataSource.Factory cacheDataSourceFactory;

    /**
     * 65,536 bytes, the amount loadRecord fetches.
     */
    public static final int DEFAULT_PRELOAD_BYTES = 64 * 1024;

    /**
     * Start time in milliseconds per URL for a running prefetch. The entry is removed on success
     * or error, so each duration is logged once.
     */
    private HashMap<String, Long> preloadTimes;

    static {
        // Eager creation means the constructor, with its Handler and SimpleCache, runs on
        // whichever thread first loads the class, and new Handler() needs a Looper there.
        instance = new VideoCacheManager();
    }

    private VideoCacheManager() {
        handler = new Handler();
        // The user agent is built from the app_name string resource.
        UserAgentProvider userAgentProvider = new UserAgentProvider(DensityUtils.getContext().getString(R.string.app_name));
        upstreamFactory = new DefaultDataSourceFactory(DensityUtils.getContext(), userAgentProvider);
        cacheDir = new File(DensityUtils.getContext().getCacheDir().getAbsolutePath(), "video");
        // Evicts the least recently used data once the cache passes 2 * 1024 * 1024 * 128 =
        // 268,435,456 bytes. A SimpleCache folder can be opened by only one instance at a time, so
        // no second SimpleCache may be built on this folder while this one exists.
        cache = new SimpleCache(cacheDir, new LeastRecentlyUsedCacheEvictor(2 * 1024 * 1024 * 128L)
                , new ExoDatabaseProvider(DensityUtils.getContext()));
        // A Long.MAX_VALUE fragment size writes each cached span without splitting it into
        // fragment files.
        CacheDataSinkFactory cacheDataSinkFactory = new CacheDataSinkFactory(cache, Long.MAX_VALUE);

        // Flags 3 combine FLAG_BLOCK_ON_CACHE and FLAG_IGNORE_CACHE_ON_ERROR. Reads therefore wait
        // for a span another reader is writing and fall back to the network when the cache fails.
        // No event listener is set.
        cacheDataSourceFactory = new CacheDataSourceFactory(cache, upstreamFactory
                , new FileDataSource.Factory(), cacheDataSinkFactory
                , 3, null);
        preloadTimes = new HashMap<>();
    }

    public static VideoCacheManager getInstance() {
        return instance;
    }

    public SimpleExoPlayer createPlayer(Context context, String url) {
        // All four buffer durations are set to 500 ms and lazy preparation is on. The source is
        // prepared at once and reads through the cache.
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).setUseLazyPreparation(true)
                .setLoadControl(new LoadControlFactory.LoadControlBuilder().setPrioritizeTimeOverSizeThresholds(false)
                        .setBufferDurationsMs(500, 500, 500, 500).build())
                .build();
        player.prepare(MediaSourceHelper.createMediaSource2(Uri.parse(url), cacheDataSourceFactory));
        return player;
    }

    public SimpleExoPlayer createOfflinePlayer(Context context, String url) {
        // Same as createPlayer, except time is prioritized over size thresholds and data comes
        // straight from upstreamFactory, so nothing is read from or written to the cache.
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).setUseLazyPreparation(true)
                .setLoadControl(new LoadControlFactory.LoadControlBuilder().setPrioritizeTimeOverSizeThresholds(true)
                        .setBufferDurationsMs(500, 500, 500, 500).build())
                .build();
        player.prepare(MediaSourceHelper.createMediaSource2(Uri.parse(url), upstreamFactory));
        return player;
    }

    public boolean isCached(String url) {
        // A length of 0 makes this true when the URL is a cache key whose data at position 0 is
        // cached.
        return this.isCachedWithLength(url, 0);
    }

    public boolean isCachedWithLength(String url, long length) {
        Set<String> keys = cache.getKeys();
        for (String key : keys) {
            // Keys are compared with the URL string, which matches entries written under the
            // default key, the URI string. The cached length from position 0 is capped at 655,360
            // bytes, so any larger length never matches. The library returns a negative value when
            // position 0 is not cached, which fails even a zero check. For example, 100,000 cached
            // bytes checked against length 65,536 gives true.
            long cachedLength = cache.getCachedLength(key, 0, 1024 * 640L);
            if (TextUtils.equals(url, key) && cachedLength >= length) {
                return true;
            }
        }
        return false;
    }

    public void loadBlurImage(String url, ImageView holder) {
        // Decodes in ARGB_8888, blurs with radius 15 and sizes to 540 by 960; RESOURCE disk
        // caching stores the transformed result.
        ImageLoader.with(holder.getContext()).load(url).apply(new RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new BlurTransformation(holder.getContext(), 15))
                .override(540, 960)
                .into(holder);
    }

    public void loadBitmap(Activity activity, String url, ImageView imageView) {
        // Skips empty URLs and destroyed or finishing activities, so no load starts for a dead
        // screen.
        if (!TextUtils.isEmpty(url) && !activity.isDestroyed() && !activity.isFinishing()) {
            int width = DensityUtils.getScreenWidth(activity);
            int height = DensityUtils.getScreenHeight(activity);
            ImageLoader.with(activity).asBitmap().load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(width, height)
                    .centerCrop()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // CENTER_CROP is set only when ScreenRatioUtils reports that the
                            // bitmap's aspect fits the screen; otherwise the view keeps its
                            // current scale type.
                            if (ScreenRatioUtils.isScreenRatioMatch(resource.getWidth(), resource.getHeight(), activity)) {
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                            imageView.setImageBitmap(resource);
                        }
                    });
        }
    }

    public void preloadUrl(String url) {
        // Starts a new raw thread on each call; errors are only logged and nothing reports
        // completion.
        new Thread() {
            @Override
            public void run() {

                // Requests bytes 0 to 20 * 1024 * 1024 = 20,971,520 of the URL and writes them
                // into the shared cache via upstreamFactory.
                final DataSpec dataSpec = new DataSpec(Uri.parse(url), 0, 20 * 1024 * 1024L, null);
                try {
                    new CacheWriter().cacheData(dataSpec, cache, null, upstreamFactory.createDataSource(), new CacheWriter.ProgressListener() {
                        @Override
                        public void onProgress(CacheWriter cacheWriter, long requestLength, long bytesCached, long newBytesCached) {
                        }
                    }, null);

                } catch (IOException e) {
                    e.printStackTrace();
                    Log.i(CACHE_TAG, "preload error" + url);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Log.i(CACHE_TAG, "preload error" + url);
                }

            }
        }.start();
    }


    public void preloadArticleVideo(final ArticleBean article) {
        // Runs on the calling thread and blocks until CacheWriter returns.
        if (null != article && !TextUtils.isEmpty(article.getVideo_url())) {
            String url = article.getVideo_url();
            // The article's flag is both the cancel signal for CacheWriter and the marker set true
            // when the prefetch ends, whether by success or error.
            final AtomicBoolean preloadCancled = article.getPreloadCancled();
            // Only the first 64 * 1024 = 65,536 bytes are fetched.
            final DataSpec dataSpec = new DataSpec(Uri.parse(url), 0, 64 * 1024L, null);
            try {
                Log.i(CACHE_TAG, "start preload video==" + url);
                preloadTimes.put(url, System.currentTimeMillis());

                new CacheWriter().cacheData(dataSpec, cache, null, upstreamFactory.createDataSource(), new CacheWriter.ProgressListener() {
                    @Override
                    public void onProgress(CacheWriter cacheWriter, long requestLength, long bytesCached, long newBytesCached) {
                        // The prefetch is complete when the cached count reaches the requested
                        // length. Because the entry is removed right after, the null check lets
                        // the success log run once per start entry.
                        if (requestLength == bytesCached && preloadTimes.get(url) != null) {
                            LogUtil2.log(CACHE_TAG, "video preload success==duration==" + (System.currentTimeMillis() - preloadTimes.get(url)) + "\n==url==" + url);
                            preloadTimes.remove(url);
                            article.getPreloadCancled().set(true);
                        }
                    }
                }, preloadCancled);

            } catch (IOException e) {
                e.printStackTrace();
                LogUtil2.log(CACHE_TAG, "video preload error==duration==" + (System.currentTimeMillis() - preloadTimes.get(url)) + "\n==url==" + url);
                preloadTimes.remove(url);
                article.getPreloadCancled().set(true);

            } catch (InterruptedException e) {
                e.printStackTrace();
                LogUtil2.log(CACHE_TAG, "video preload error==duration==" + (System.currentTimeMillis() - preloadTimes.get(url)) + "\n==url==" + url);
                preloadTimes.remove(url);
                Log.i(CACHE_TAG, "preload error" + url);
                article.getPreloadCancled().set(true);
            }

        }

    }

    private void markStartTime(Record record) {
        record.start = System.currentTimeMillis();
    }

    private void onRecordResponse(DataSource dataSource, Record record, ObservableEmitter<Record> listener) {
        // Uses the first Age response header value, or "0" when the header is absent.
        List<String> age = dataSource.getResponseHeaders().get("Age");
        record.age = age == null ? "0" : age.get(0);
        record.end = System.currentTimeMillis();
        // Emits the Record once and completes, but only if the subscriber is still attached.
        if (!listener.isDisposed()) {
            listener.onNext(record);
            listener.onComplete();
        }
    }

    public void loadRecord(Record url, ObservableEmitter<Record> listener) {
        // Returns at once when there is no emitter or it is already disposed, so nothing is
        // fetched.
        if (null == listener || listener.isDisposed()) {
            return;
        }
        try {
            DataSpec dataSpec = new DataSpec(Uri.parse(url.url), 0, DEFAULT_PRELOAD_BYTES, null);
            DataSource dataSource = upstreamFactory.createDataSource();
            // Record.isCanceled is passed as the cancel flag, so the Record's holder can stop the
            // fetch.
            new CacheWriter().cacheData(dataSpec, cache, null,
                    dataSource, new RecordProgressListener(listener, url, dataSource), url.isCanceled);
        } catch (Exception e) {
            e.printStackTrace();
            if (!listener.isDisposed()) {
                listener.onComplete();
            }
        }
    }

    public void preload(String url) {
        // Passes no cancel flag, so this prefetch runs until it finishes or fails.
        preloadWithCancel(url, null);
    }

    public void preloadWithCancel(final String url, AtomicBoolean cancelPreloadFlag) {
        // Same 65,536-byte prefetch and logging as preloadArticleVideo, without touching any
        // article flag; a null cancelPreloadFlag is passed on as is.
        final DataSpec dataSpec = new DataSpec(Uri.parse(url), 0, 64 * 1024, null);
        try {
            Log.i(CACHE_TAG, "start preload video==" + url);
            preloadTimes.put(url, System.currentTimeMillis());
            new CacheWriter().cacheData(dataSpec, cache, null, upstreamFactory.createDataSource(), new CacheWriter.ProgressListener() {
                @Override
                public void onProgress(CacheWriter cacheWriter, long requestLength, long bytesCached, long newBytesCached) {
                    if (requestLength == bytesCached && preloadTimes.get(url) != null) {
                        LogUtil2.log(CACHE_TAG, "video preload success==duration==" + (System.currentTimeMillis() - preloadTimes.get(url)) + "\n==url==" + url);
                        preloadTimes.remove(url);
                    }
                }
            }, cancelPreloadFlag);

        } catch (IOException e) {
            e.printStackTrace();
            LogUtil2.log(CACHE_TAG, "video preload error==duration==" + (System.currentTimeMillis() - preloadTimes.get(url)) + "\n==url==" + url);
            preloadTimes.remove(url);
        } catch (InterruptedException e) {
            e.printStackTrace();
            LogUtil2.log(CACHE_TAG, "video preload error==duration==" + (System.currentTimeMillis() - preloadTimes.get(url)) + "\n==url==" + url);
            preloadTimes.remove(url);
            Log.i(CACHE_TAG, "preload error" + url);
        }
    }

    public void cancelPreload(String url) {
        // 空实现
    }


    /**
     * Ties CacheWriter progress to one Record and one emitter. It stamps the start time on a
     * report with 0 bytes cached and emits the timed Record when the requested length is fully
     * cached.
     */
    private class RecordProgressListener implements CacheWriter.ProgressListener {

        private final ObservableEmitter<Record> listener;
        private final Record url;
        private final DataSource dataSource;

        public RecordProgressListener(ObservableEmitter<Record> listener, Record url, DataSource dataSource) {
            this.listener = listener;
            this.url = url;
            this.dataSource = dataSource;
        }

        @Override
        public void onProgress(CacheWriter cacheWriter, long requestLength, long bytesCached, long newBytesCached) {

            if (listener.isDisposed()) {
                // Gives the writer a cancel flag that is already set once the subscriber is gone.
                // The later checks in this call still run, and onRecordResponse then skips
                // emitting.
                cacheWriter.setCancelFlag(new AtomicBoolean(true));
            }

            // Each report with 0 bytes cached resets the start time, so the timing begins at the
            // last such report.
            if (bytesCached == 0) {
                markStartTime(url);
            }
            if (requestLength == bytesCached) {
                onRecordResponse(dataSource, url, listener);
            }
        }
    }

    public void loadCover(final Context context, String url) {
        // Only Activity contexts are checked for being destroyed or finishing; any other context
        // always proceeds.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        // Builds the same blurred 540 by 960 request as loadBlurImage but only preloads it into
        // the image caches, with no target view.
        ImageLoader.with(context).load(url).apply(new RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new BlurTransformation(context, 15))
                .preload(540, 960);
    }

    public void loadImage(Activity act, String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl) && !act.isDestroyed() && !act.isFinishing()) {
            int screenWidth = DensityUtils.getScreenWidth(act);
            int screenHeight = DensityUtils.getScreenHeight(act);

            // Preloads a center-cropped, screen-sized copy so a later load at the same size can be
            // served from cache.
            ImageLoader.with(act).load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .preload(screenWidth, screenHeight);
        }
    }
}
