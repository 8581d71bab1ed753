/*
 * Wraps the app-version lookup in an RxJava Observable. checkUpdateWithMessage creates an
 * Observable whose subscribe step calls fetchLatestVersion, which runs this GET request under a
 * tag and turns its callback into onNext plus onComplete, or into onError. The subscriber passes
 * the latest version to UpdateManager, or shows the error text as a toast. A check started through
 * checkUpdate or checkUpdateWithMessage can be stopped with cancelCheckUpdate, because both sides
 * use the same tag.
 */
package cn.torvavel.news.biz.core.update;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.network.compatible.RequestManager;
import com.selrovel.core.utils.ToastUtils;
import cn.torvavel.news.update.UpdateManager;

import com.selrovel.core.load.LoadCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

/**
 * 版本更新请求
 *
 */
public class CheckUpdateRequest extends GetRequest2<UpdateResponse> {

    /**
     * Shared by checkUpdateWithMessage and cancelCheckUpdate. If one of them is changed without
     * the other, cancelling no longer reaches the running request.
     */
    private static final String CHECK_UPDATE_TAG = "check_update";

    public CheckUpdateRequest(LoadCallback<UpdateResponse> callback) {
        super(callback);
    }

    /**
     * 取消检查新版本
     */
    public static void cancelCheckUpdate() {
        RequestManager.getInstance().cancel(CHECK_UPDATE_TAG);
    }

    public static void cancelByTag(Object tag) {
        RequestManager.getInstance().cancel(tag);
    }

    public static void checkUpdate(AppCompatActivity activity) {
        checkUpdateWithMessage(activity, null);
    }

    /**
     * When message is null or empty, UpdateManager receives a fixed "already the latest version"
     * text instead; checkUpdate always takes that path.
     */
    public static void checkUpdateWithMessage(AppCompatActivity activity, String message) {
        // No scheduler is set here. The subscription runs on the calling thread, and events arrive
        // on whatever thread the request callback uses.
        Observable.create(new ObservableOnSubscribe<UpdateResponse>() {
                  @Override
                  public void subscribe(ObservableEmitter<UpdateResponse> emitter) throws Exception {
                      fetchLatestVersion(emitter, CHECK_UPDATE_TAG);
                  }
              }
        ).subscribe(new Consumer<UpdateResponse>() {
                  @Override
                  public void accept(UpdateResponse response) throws Exception {
                      UpdateManager.checkUpdate(activity, response.latest, TextUtils.isEmpty(message) ? "当前已经是最新版本!" : message);
                  }
              },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(activity, throwable.getMessage());
                    }
                });
    }

    /**
     * The tag is what cancelByTag or cancelCheckUpdate must pass to stop this request.
     */
    public static void fetchLatestVersion(ObservableEmitter<UpdateResponse> emitter, Object tag) {
        new CheckUpdateRequest(new EmptyLoadCallback<UpdateResponse>() {
            @Override
            public void onSuccess(UpdateResponse response) {
                if (!emitter.isDisposed()) {
                    // A null body or a null latest is reported with the same error text as a
                    // failed request, so the success consumer never receives a null latest.
                    if (response == null || response.latest == null) {
                        emitter.onError(new Throwable("网络不给力,请稍后再试!"));
                    } else {
                        emitter.onNext(response);
                        emitter.onComplete();
                    }
                }
            }

            @Override
            public void onError(String msg, int code) {
                // The server's msg and code are dropped; the user only sees the generic network
                // message.
                if (!emitter.isDisposed()) emitter.onError(new Throwable("网络不给力,请稍后再试!"));
            }
        })
                .setTag(tag)
                .exe();
    }

    @Override
    public String getApi() {
        // The request takes no parameters, which is why onSetupParams is empty.
        return "/api/app_version/detail";
    }

    @Override
    public void onSetupParams(Object... params) {
    }
}
