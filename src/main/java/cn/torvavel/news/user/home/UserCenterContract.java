/*
 * Groups the model, view and presenter interfaces of the user-center screen. The model's base type
 * and the view's ResultListener are both parameterised with UserCenterPresenter, so the presenter
 * can hand itself to the view.
 */
package cn.torvavel.news.user.home;

import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.user.api.bean.UserCenterConfig;
import cn.torvavel.news.user.base.Callback;
import cn.torvavel.news.user.base.DataSource2;
import cn.torvavel.news.user.base.ResultListener;
import cn.torvavel.news.user.base.UserCenterResponse;

import io.reactivex.Flowable;

public interface UserCenterContract {
    interface UserCenterModel extends DataSource2<UserCenterPresenter> {
        /**
         * Both timestamps go to the account request; UserCenterModelImpl sends a 0 as null.
         */
        Flowable<UserCenterResponse.DataBean> getUserInfo(long pushTimestamp, long arTimestamp);

        Flowable<UserCenterConfig> getUserCenterConfig();

        CompatRequest<UserCenterResponse.DataBean> requestUserCenter(EmptyLoadCallback<UserCenterResponse.DataBean> resultCallback);
    }

    interface UserCenterView extends ResultListener<UserCenterPresenter> {
        /**
         * Receives every DataBean that the model's user-info stream emits, and one load can emit
         * more than one.
         */
        void showUserInfo(UserCenterResponse.DataBean data);

        void showInviteRepacket(UserCenterConfig.InviteRepacket inviteRepacket);

        void showLoading();

        void hideLoading();

        void showError(String msg);
    }

    interface UserCenterPresenter extends Callback {
        void loadInviteRepacket();
    }
}
