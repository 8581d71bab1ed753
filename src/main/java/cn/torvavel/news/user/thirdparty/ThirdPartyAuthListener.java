/*
 * Handles the social SDK's authorization callbacks for one ThirdPartyBinder. A completion with an
 * "errcode" key starts verification again. Any other completion maps the platform to a name and a
 * numeric type and starts an app access-token request, which continues in BindTokenCallback. Error
 * and cancel leave the loading dialog showing "绑定失败" and make it non-cancelable.
 */
package cn.torvavel.news.user.thirdparty;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.account.AccessTokenRequest;
import cn.torvavel.news.biz.core.utils.LoadingDialogHelper;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class ThirdPartyAuthListener implements UMAuthListener {
    final ThirdPartyBinder binder;

    ThirdPartyAuthListener(ThirdPartyBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> params) {
        // Null params do nothing at all, leaving the loading dialog as it was.
        if (params != null) {
            if (params.containsKey("errcode")) {
                // binder.authListener is the listener the binder created with itself, so the retry
                // reports back here. There is no retry count.
                binder.umShareApi.doOauthVerify(binder.activity, platform, binder.authListener);
            } else {
                String uid  = params.get("uid");
                String token = params.get("accessToken");//第三方的accessToken
                String platformStr;
                int platformType;
                // SINA maps to "wei_bo" and 3, QQ to "qq" and 2; every other platform maps to
                // "wei_xin" and 1.
                switch (platform) {
                    case SINA: {
                        platformStr = "wei_bo";
                        platformType = 3;
                        break;
                    }
                    case QQ: {
                        platformStr = "qq";
                        platformType = 2;
                        break;
                    }
                    default: {
                        platformStr = "wei_xin";
                        platformType = 1;
                        break;
                    }
                }
                // 获取自己的token
                new AccessTokenRequest(new BindTokenCallback(this,uid,platformType,token,platformStr))
                        .exe(UserSessionManager.getInstance().getSessionId());
            }
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        LoadingDialogHelper.getInstance().setCancelableWithMessage(false, "绑定失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        LoadingDialogHelper.getInstance().setCancelableWithMessage(false, "绑定失败");
    }
}
