/*
 * Carries one third-party login through an app access-token request: uid, numeric platform type,
 * third-party token and platform name. On success it binds the account through ZbPassport, passing
 * both the third-party token and the app token, and BindResultListener handles the outcome. Errors
 * go to the toast-showing parent behaviour unchanged.
 */
package cn.torvavel.news.user.thirdparty;

import cn.torvavel.news.biz.core.model.AccessTokenBean;
import cn.torvavel.news.biz.core.network.compatible.ToastErrorCallback;

import com.selrovel.passport.ZbPassport;

class BindTokenCallback extends ToastErrorCallback<AccessTokenBean> {
    final ThirdPartyAuthListener authListener;
    final String uid;
    final int    type;
    final String accessToken;
    final String platform;

    BindTokenCallback(ThirdPartyAuthListener authListener, String uid, int type, String accessToken, String platform) {
        this.authListener = authListener;
        this.uid = uid;
        this.type = type;
        this.accessToken = accessToken;
        this.platform = platform;
    }

    @Override
    public void onSuccess(AccessTokenBean data) {
        // A null result starts no bind, and nothing here dismisses the loading dialog.
        if (null != data) {
            ZbPassport.bindThirdParty(uid, type, accessToken, data.getAccess_token(), new BindResultListener(this));
        }
    }

    @Override
    public void onError(String message, int code) {
        super.onError(message, code);
    }
}
