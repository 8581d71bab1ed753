/*
 * Loads the initialization resources once, on construction, and fans the result out. A
 * BehaviorProcessor receives the ResourceBiz. An internal subscription caches each listed CSS
 * file, then stores the object in ConfigStore and applies the video list play setting. Outside
 * code can subscribe to the same processor. The request is tagged with TAG and the subscriptions
 * are held in disposables, so release can stop all of them. A null response becomes an error on
 * the processor, which ends it for every subscriber.
 */
package cn.torvavel.news.biz.core.task;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.model.ResourceBiz;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import cn.torvavel.news.biz.core.utils.AppFeatureUtils;

import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.utils.DensityUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ResourceLoader {
    private static String TAG = "i0";
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * release sets this to null. The request callback and subscribe check it, so they do nothing
     * afterwards.
     */
    private BehaviorProcessor<ResourceBiz> resourceSubject = null;


    public ResourceLoader() {
        resourceSubject = BehaviorProcessor.create();
        // The request is tagged with TAG before exe, which lets release cancel it through
        // RequestManager.
        new GetRequest2<ResourceBiz>(new EmptyLoadCallback<ResourceBiz>() {
            @Override
            public void onSuccess(ResourceBiz biz) {
                if (resourceSubject == null) return;
                if (biz != null) {
                    resourceSubject.onNext(biz);
                } else {
                    resourceSubject.onError(new NullPointerException("获取初始化资源错误!"));
                }
            }

            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
                Log.e("TAG", message + ":" + code);
            }
        }) {
            @Override
            public String getApi() {
                return "/api/resource";
            }

            @Override
            public void onSetupParams(Object... params) {
            }
        }.setTag(TAG).exe();

        disposables.add(resourceSubject.subscribeOn(Schedulers.io())
            .flatMap(biz -> {
                // CSS caching runs before observeOn, so only the store and the setting run after
                // the switch to the main thread. cacheCss only enqueues downloads, so the resource
                // is passed on without waiting for the files.
                if (biz != null && biz.css != null) {
                    File dir = new File(DensityUtils.getContext().getExternalCacheDir(), "css");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    for (String url : biz.css) {
                        // Each file is named after the last path segment of its URL; for example,
                        // a path ending in /theme.css is saved as css/theme.css. URLs without a
                        // last segment are skipped, and two URLs that share one name write to the
                        // same file.
                        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(Uri.parse(url).getLastPathSegment())) {
                            cacheCss(url, new File(dir, Uri.parse(url).getLastPathSegment()));
                        }
                    }
                }
                return Flowable.just(biz);
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(biz -> {
                // Runs on the main thread. Any error on the processor, including the null-response
                // error, goes to the second handler and is only logged.
                ConfigStore.getInstance().put("initialization_resources", biz).commit();
                //因初始化资源请求完成,所以进行视频列表播放设置
                SettingManager.getInstance().setVideoListPlay(AppFeatureUtils.isVideoListPlayEnabled());
            }, error -> {
                Log.e(TAG, "", error);
            })
        );
    }

    /**
     * Downloads asynchronously and writes the file on the OkHttp callback thread. Each successful
     * write replaces the whole file, since FileOutputStream does not append. A network failure
     * or an HTTP error status leaves any earlier copy untouched.
     */
    private void cacheCss(String url, File file) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        try {
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The outer finally closes the response on every path, including the early
                    // return for an HTTP error status.
                    try {
                        if (!response.isSuccessful()) {
                            return;
                        }
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        // The whole body is read before the stream is opened, so a failed read
                        // never truncates an existing file.
                        byte[] bytes = response.body().bytes();
                        OutputStream os = new FileOutputStream(file);
                        try {
                            os.write(bytes);
                        } finally {
                            os.close();
                        }
                    } finally {
                        response.close();
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e(TAG, "缓存CSS文件" + file.getName() + "出错", e);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "缓存CSS文件" + file.getName() + "出错", e);
        }
    }

    /**
     * Disposing first ends the internal subscription and those added through subscribe. Direct
     * subscribers still get onComplete. The pending request is then cancelled and the field
     * cleared, so a late onSuccess returns at its null check. Call this once, since afterwards the
     * field is null.
     */
    public void release() {
        if (disposables != null && !disposables.isDisposed()) disposables.dispose();
        resourceSubject.onComplete();
        RequestManager.getInstance().cancel(TAG);
        resourceSubject = null;
    }

    /**
     * Returns null after release. Subscriptions made directly on the returned processor are not
     * tracked by disposables.
     */
    public BehaviorProcessor<ResourceBiz> getResourceSubject() {
        return resourceSubject;
    }

    /**
     * Subscriptions added here end when release runs. After release this call does nothing.
     */
    public void subscribe(Consumer<ResourceBiz> success, Consumer<Throwable> e) {
        if (disposables != null && resourceSubject != null)
            disposables.add(resourceSubject.subscribe(success, e));
    }
}
