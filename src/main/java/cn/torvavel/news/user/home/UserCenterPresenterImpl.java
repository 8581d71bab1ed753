/*
 * Drives the user-center view from the model. dispatch shows a loading state and subscribes to the
 * account stream, updating the recommend setting and the view for each item. loadInviteRepacket
 * shows the config's invite repacket when one is present. Both subscriptions share one
 * CompositeDisposable, which run() disposes to stop pending work.
 */
package cn.torvavel.news.user.home;

import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.user.api.bean.UserCenterConfig;
import cn.torvavel.news.user.base.UserCenterResponse;

import io.reactivex.functions.Consumer;

public class UserCenterPresenterImpl implements UserCenterContract.UserCenterPresenter {
    private UserCenterContract.UserCenterView view;
    private UserCenterContract.UserCenterModel model;
    private io.reactivex.disposables.CompositeDisposable disposables;

    public UserCenterPresenterImpl(UserCenterContract.UserCenterView view, UserCenterContract.UserCenterModel model) {
        this.view = view;
        // Hands the view its presenter before model and disposables are set, so a call back into
        // dispatch from onResult would find both still null.
        view.onResult(this);
        this.model = model;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void run() {
        // A disposed CompositeDisposable disposes anything added later right away, so after run()
        // neither dispatch nor loadInviteRepacket delivers results.
        disposables.dispose();
    }

    @Override
    public void dispatch(Object... params) {
        view.showLoading();
        // params must hold two Long values, push timestamp then ar timestamp. A missing one throws
        // on the index, and a null one throws when unboxed to long.
        disposables.add(model.getUserInfo((Long) params[0], (Long) params[1]).subscribe(new Consumer<UserCenterResponse.DataBean>() {
            @Override
            public void accept(UserCenterResponse.DataBean dataBean) throws Exception {
                if (dataBean != null) {
                    SettingManager.getInstance().setUserSpecialRecommend(dataBean.recommend_switch == 1);
                }
                // Runs for the cached item and the remote item alike, so showUserInfo and
                // hideLoading can each be called twice per dispatch.
                view.showUserInfo(dataBean);
                view.hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The message is the one that fetchUserInfo wrapped in its Exception.
                view.showError(throwable.getMessage());
                view.hideLoading();
            }
        }));
    }

    @Override
    public void loadInviteRepacket() {
        disposables.add(model.getUserCenterConfig().subscribe(new Consumer<UserCenterConfig>() {
            @Override
            public void accept(UserCenterConfig config) throws Exception {
                if (config != null && config.getInvite_repacket() != null) {
                    view.showInviteRepacket(config.getInvite_repacket());
                }
            }
        }));
    }
}
