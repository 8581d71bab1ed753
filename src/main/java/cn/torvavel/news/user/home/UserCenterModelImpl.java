/*
 * Supplies the user-center data as RxJava Flowables built on callback-style requests. getUserInfo
 * first emits any account cached in the session, then the result of the account-detail request.
 * That result is saved back to the session before subscribers see it, and every item is delivered
 * on the Android main thread. getUserCenterConfig wraps the config request and stores its
 * recommend switch in the settings before emitting the config.
 */
package cn.torvavel.news.user.home;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.user.api.bean.UserCenterConfig;
import cn.torvavel.news.user.base.UserCenterResponse;
import cn.torvavel.news.user.request.AccountConfigRequest;

import lib.core.api.callback.ResultCallback;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class UserCenterModelImpl implements UserCenterContract.UserCenterModel {
    @Override
    public Flowable<UserCenterResponse.DataBean> getUserInfo(long pushTimestamp, long arTimestamp) {
        // getLocalUserInfo is called while this chain is assembled, so the session read happens on
        // the calling thread. The Flowable.create body of the request runs on an io thread, and
        // observeOn hands each item to the main thread.
        return getCachedOrRemoteUserInfo(pushTimestamp, arTimestamp)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    private Flowable<UserCenterResponse.DataBean> getCachedOrRemoteUserInfo(long pushTimestamp, long arTimestamp) {
        // concat subscribes to the remote source only after the local one completes, so the view
        // gets the cached account first and the fresh one second. With nothing cached, the stream
        // holds only the remote item. A remote error arrives after any cached item has already
        // been delivered.
        return Flowable.concat(getLocalUserInfo(), getRemoteUserInfo(pushTimestamp, arTimestamp));
    }

    private Flowable<UserCenterResponse.DataBean> getRemoteUserInfo(long pushTimestamp, long arTimestamp) {
        return fetchUserInfo(pushTimestamp, arTimestamp);
    }

    private Flowable<UserCenterResponse.DataBean> getLocalUserInfo() {
        // This DataBean carries only the cached account; its other fields stay as the DataBean
        // constructor leaves them.
        UserCenterResponse.DataBean localData = new UserCenterResponse.DataBean();
        localData.account = UserSessionManager.getInstance().getAccount();
        if (localData.account != null) {
            return Flowable.just(localData);
        } else {
            return Flowable.empty();
        }
    }

    private Flowable<UserCenterResponse.DataBean> fetchUserInfo(long pushTimestamp, long arTimestamp) {
        // Bridges the callback request into a Flowable: each subscription fires one new request.
        // The isCancelled checks drop results that arrive after the subscriber has cancelled.
        return Flowable.create(new FlowableOnSubscribe<UserCenterResponse.DataBean>() {
            @Override
            public void subscribe(@NonNull final FlowableEmitter<UserCenterResponse.DataBean> emitter) throws Exception {
                new GetRequest2<UserCenterResponse.DataBean>(new EmptyLoadCallback<UserCenterResponse.DataBean>() {
                    @Override
                    public void onSuccess(UserCenterResponse.DataBean data) {
                        if (!emitter.isCancelled()) {
                            // One success emits one item and then completes, which also ends the
                            // concat in getCachedOrRemoteUserInfo.
                            emitter.onNext(data);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        // The callback's own onError runs first, then the error becomes an
                        // Exception that carries only the message; the code is dropped.
                        super.onError(msg, code);
                        if (!emitter.isCancelled()) {
                            emitter.onError(new Exception(msg));
                        }
                    }
                }) {

                    @Override
                    public void onSetupParams(Object... params) {
                        // params come in the order passed to exe below: the push timestamp first,
                        // then the ar timestamp.
                        put("push_timestamp", params[0]);
                        put("ar_timestamp", params[1]);
                    }

                    @Override
                    public String getApi() {
                        return "/api/account/account_detail";
                    }
                    // A timestamp of 0 is sent as null
                }.exe(pushTimestamp == 0 ? null : pushTimestamp, arTimestamp == 0 ? null : arTimestamp);
            }
        }, BackpressureStrategy.BUFFER).doOnNext(new Consumer<UserCenterResponse.DataBean>() {
            @Override
            public void accept(UserCenterResponse.DataBean dataBean) throws Exception {
                // Runs before subscribers see the item, so the session holds the fresh account by
                // the time the view shows it. The cached item from getLocalUserInfo does not pass
                // through here.
                UserSessionManager.getInstance().saveAccount(dataBean.account);
            }
        });
    }

    @Override
    public Flowable<UserCenterConfig> getUserCenterConfig() {
        // No schedulers are set here, unlike in getUserInfo, so the request starts on the
        // subscribing thread and results arrive on whatever thread AccountConfigRequest calls back
        // on.
        return Flowable.create(new FlowableOnSubscribe<UserCenterConfig>() {
            @Override
            public void subscribe(@NonNull final FlowableEmitter<UserCenterConfig> emitter) throws Exception {
                new AccountConfigRequest(new ResultCallback<UserCenterConfig>() {
                    @Override
                    public void onSuccess(UserCenterConfig data) {
                        if (!emitter.isCancelled()) {
                            emitter.onNext(data);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(String msg, int code) {

                    }
                }).exe();
            }
        }, BackpressureStrategy.BUFFER).doOnNext(new Consumer<UserCenterConfig>() {
            @Override
            public void accept(UserCenterConfig config) throws Exception {
                // A recommend_switch of 1 turns the setting on; any other value, such as 0 or 2,
                // turns it off.
                if (config != null)
                    SettingManager.getInstance().setUserSpecialRecommend(config.getRecommend_switch() == 1);
            }
        });
    }

    @Override
    public CompatRequest<UserCenterResponse.DataBean> requestUserCenter(EmptyLoadCallback<UserCenterResponse.DataBean> resultCallback) {
        return null;
    }

    @Override
    public Flowable request(String api) {
        return null;
    }
}
