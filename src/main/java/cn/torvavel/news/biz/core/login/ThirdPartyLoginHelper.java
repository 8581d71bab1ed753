/*
 * Runs a third-party account login. The constructor shows the shared loading dialog and asks
 * UMShareAPI for the user's platform profile. umAuthListener turns that profile into a union id, a
 * numeric login-type code and an access token, then asks ZbPassport whether the account is already
 * known. A known account is authenticated at once. Otherwise the bind-mobile page opens for a
 * result, and handleActivityResult retries the authentication with the stored fields. The returned
 * auth code goes to AuthLoginRequest, whose reply either opens the bind page or records the
 * session and finishes the activity.
 */
package cn.torvavel.news.biz.core.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.Analytics2;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.account.AuthLoginRequest;
import cn.torvavel.news.biz.core.model.SkipScoreInterface;
import cn.torvavel.news.biz.core.model.ZBLoginBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.utils.AppFeatureUtils;
import cn.torvavel.news.biz.core.utils.LoadingDialogHelper;
import cn.torvavel.news.biz.core.utils.LoginCallbackQueue;
import cn.torvavel.news.biz.core.utils.ScoreNotifyUtils;
import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.passport.Entity.AuthInfo;
import com.selrovel.passport.Entity.CheckPhoneInfo;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbAuthListener;
import com.selrovel.passport.listener.ZbCheckThirdListener;

import java.util.Map;

/**
 * 第三方登录
 */
public final class ThirdPartyLoginHelper implements SkipScoreInterface {

    /**
     * Target for navigation and for finish() once the login completes.
     */
    private Activity activity;
    /**
     * These three values are copied from the profile so that handleActivityResult can repeat
     * ZbPassport.loginThird after the bind page returns.
     */
    private String unionId;
    private String accessToken;
    private int loginTypeCode;
    /**
     * Used when opening the bind-mobile page and matched again in handleActivityResult; any other
     * request code goes to the share SDK.
     */
    public static final int REQUEST_CODE_BIND_PHONE = 6521;
    private SHARE_MEDIA platform;
    private UMShareAPI shareApi = null;
    /**
     * Raw profile map from onComplete, read later by loginWithThirdInfo once ZbPassport returns an
     * auth code.
     */
    private Map<String, String> thirdPartyInfo;
    /**
     * Created lazily and then reused, so the values put in first stay in place for every later
     * trip to the bind page from this helper.
     */
    private Bundle bindBundle;
    /**
     * String form of the platform, sent with the auth request and saved as last_login.
     */
    private String loginType;

    /**
     * Constructing the helper starts the login at once, so the caller only needs to keep it and
     * forward activity results to it.
     */
    public ThirdPartyLoginHelper(@NonNull Activity activity, SHARE_MEDIA platform) {
        this.activity = activity;
        this.shareApi = UMShareAPI.get(activity);
        // The dialog appears before any check, and each later outcome either dismisses it or
        // replaces its message.
        LoadingDialogHelper.getInstance().showWithMessage("正在登录");
        checkAppInstalled(platform);
        // SINA requests the profile without an install check. Other platforms request it only when
        // their client is installed, so a missing client ends with just the toast from
        // checkAppInstalled.
        if (platform == SHARE_MEDIA.SINA) {
            shareApi.getPlatformInfo(this.activity, platform, umAuthListener);
        } else if (shareApi.isInstall(activity, platform)) {
            shareApi.getPlatformInfo(this.activity, platform, umAuthListener);
        }


    }

    /**
     * 检查是否安装了app
     *
     * @param platform 分享平台
     */
    private void checkAppInstalled(SHARE_MEDIA platform) {
        // WEIXIN_CIRCLE is checked against the WEIXIN app and QZONE against the QQ app. The return
        // only leaves this method and does not stop the constructor.
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (shareApi != null && !shareApi.isInstall(DensityUtils.getActivity(), SHARE_MEDIA.WEIXIN)) {
                LoadingDialogHelper.getInstance().dismiss();
                ToastUtil.showTextToast(DensityUtils.getCurrentContext(), "未安装微信客户端");
                return;
            }
        } else if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            if (shareApi != null && !shareApi.isInstall(DensityUtils.getActivity(), SHARE_MEDIA.QQ)) {
                LoadingDialogHelper.getInstance().dismiss();
                ToastUtil.showTextToast(DensityUtils.getCurrentContext(), "未安装QQ客户端");
                return;
            }
        }
    }

    /**
     * Resolves a string resource through the context held by DensityUtils, not through the
     * helper's activity.
     */
    public static String getStringById(@StringRes int id) {
        return DensityUtils.getContext().getString(id);
    }


    //umeng
    private UMAuthListener umAuthListener = new UMAuthListener() {

        // The code goes to checkThird as a string (2 becomes "2") but to loginThird as an int.
        private void checkThirdAndLogin(String unionId, final int loginType, final String accessToken) {
            ZbPassport.checkThird(loginType + "", unionId, accessToken,
                    new ZbCheckThirdListener() {
                        @Override
                        public void onSuccess(CheckPhoneInfo info) {
                            // Existing accounts skip the bind page, and zbAuthListener continues
                            // the flow.
                            if (info.isExist()) {
                                //存在则直接进行认证
                                ZbPassport.loginThird(unionId, loginType, accessToken, zbAuthListener);
                            } else {
                                //不存在则跳转到绑定手机号页面
                                if (bindBundle == null) {
                                    // Holds the values the bind page needs to repeat the
                                    // third-party login itself.
                                    bindBundle = new Bundle();
                                    bindBundle.putInt("LOGIN_TYPE", loginType);
                                    bindBundle.putString("UNION_ID", unionId);
                                    bindBundle.putString("ACCESSTOKEN", accessToken);
                                }
                                Nav.fromContext(activity)
                                        .setExtras(bindBundle)
                                        .toPathForResult("/login/ZBBindMobileActivity", REQUEST_CODE_BIND_PHONE);
                            }
                        }

                        // A failed lookup is treated the same as an unknown account and opens the
                        // bind page.
                        @Override
                        public void onFailure(int statusCode, String errMsg) {
                            //查询失败时同样跳转到绑定手机号页面
                            if (bindBundle == null) {
                                bindBundle = new Bundle();
                                bindBundle.putInt("LOGIN_TYPE", loginType);
                                bindBundle.putString("UNION_ID", unionId);
                                bindBundle.putString("ACCESSTOKEN", accessToken);
                            }
                            Nav.fromContext(activity)
                                    .setExtras(bindBundle)
                                    .toPathForResult("/login/ZBBindMobileActivity", REQUEST_CODE_BIND_PHONE);
                        }
                    });
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            if (map != null) {
                // A map carrying "errcode" triggers a fresh OAuth verification with this same
                // listener, so onComplete runs again with the new result.
                if (map.containsKey("errcode")) {
                    shareApi.doOauthVerify(activity, platform, umAuthListener);
                } else {
                    thirdPartyInfo = map;
                    ThirdPartyLoginHelper.this.platform = platform;
                    // Falls back to "uid" when the platform gives no "unionid", so one id is
                    // always tried.
                    String unionId = map.get("unionid");
                    if (TextUtils.isEmpty(unionId)) {
                        unionId = map.get("uid");
                    }

                    String accessToken = map.get("accessToken");
                    int loginTypeCode;
                    // Example: QQ maps to 2 and SINA to 3. Every other platform, including WEIXIN,
                    // maps to 1.
                    switch (platform) {
                        case QQ:
                            loginTypeCode = 2;
                            break;
                        case SINA:
                            loginTypeCode = 3;
                            break;
                        default:
                            loginTypeCode = 1;
                    }
                    // Stored on the outer instance because handleActivityResult needs them after
                    // the bind page.
                    ThirdPartyLoginHelper.this.unionId = unionId;
                    ThirdPartyLoginHelper.this.loginTypeCode = loginTypeCode;
                    ThirdPartyLoginHelper.this.accessToken = accessToken;
                    checkThirdAndLogin(unionId, loginTypeCode, accessToken);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable e) {
            // Error and cancel both end in the same non-cancelable failure message.
            LoadingDialogHelper.getInstance().setCancelableWithMessage(false, "登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LoadingDialogHelper.getInstance().setCancelableWithMessage(false, "登录失败");
        }
    };

    /**
     * Turns the stored profile plus the ZbPassport auth code into the app's own login request.
     */
    private void loginWithThirdInfo(Map<String, String> stringObjectMap, String authCode) {
        if (stringObjectMap == null) return;
        String unionId = stringObjectMap.get("unionid");
        String openId = stringObjectMap.get("uid");
        if (TextUtils.isEmpty(unionId)) {
            unionId = openId;
        }
        // Only WEIXIN, QQ and SINA set loginType. Any other platform keeps the value it already
        // had, which is null on first use.
        if (platform == SHARE_MEDIA.WEIXIN) {
            loginType = "wei_xin";
        } else if (platform == SHARE_MEDIA.QQ) {
            loginType = "qq";
        } else if (platform == SHARE_MEDIA.SINA) {
            loginType = "wei_bo";
        }
        new AuthLoginRequest(new SimpleApiCallback<ZBLoginBean>() {

            @Override
            public void onSuccess(ZBLoginBean data) {
                if (data != null) {
                    UserSessionManager sessionManager = UserSessionManager.getInstance();
                    // An account with no phone number is not logged in here. Instead the login
                    // bean and session id go to the bind page through the shared bundle.
                    if (data.getAccount() == null || TextUtils.isEmpty(data.getAccount().getPhone_number())) {
                        LoadingDialogHelper.getInstance().dismiss();
                        trackLoginSuccess(platform);
                        if (bindBundle == null) bindBundle = new Bundle();
                        bindBundle.putSerializable("ZBAuthLoginBean", data);
                        bindBundle.putString("LoginSessionId", data.getSession().getId());
                        // Opened without a request code, so its result does not return through
                        // handleActivityResult.
                        Nav.fromContext(activity)
                                .setExtras(bindBundle)
                                .toPath("/login/ZBBindMobileActivity");
                    } else {
                        // The session is recorded before trackLoginSuccess, so the analytics event
                        // reads the new account id.
                        sessionManager.onLogin(data);
                        if (activity instanceof FragmentActivity) {
                            AppFeatureUtils.checkInviteCodePrompt((FragmentActivity) activity);
                        }
                        LoadingDialogHelper.getInstance().setCancelableWithMessage(true, "登录成功");
                        Analytics2.onAppStart(data.getSession().getAccount_id());
                        trackLoginSuccess(platform);
                        // Sets the flag on LoginCallbackQueue before the score handling and the
                        // activity close.
                        LoginCallbackQueue.getInstance().setRetryOnLogin(true);
                        //处理登录加分逻辑
                        ScoreNotifyUtils.handleLoginScore(data);
                        // Each put is committed on its own, recording a non-phone login and the
                        // platform string.
                        ConfigStore.getInstance().put("isPhone", Boolean.FALSE).commit();
                        ConfigStore.getInstance().put("last_login", loginType).commit();
                        // Closing the activity ends the login screen after a full login.
                        activity.finish();

                    }

                } else {
                    //直接成功，没有数据
                    LoadingDialogHelper.getInstance().setCancelableWithMessage(false, "登录失败");
                }
            }

            @Override
            public void onError(String msg, int code) {
                // Shows the server message first, then the generic failure text in the dialog.
                ToastUtil.showTextToast(DensityUtils.getContext(), msg);
                LoadingDialogHelper.getInstance().setCancelableWithMessage(false, "登录失败");
            }
        }).setTag(this).exe(unionId, openId, loginType, authCode);
    }

    /**
     * Sends one event for QQ, WEIXIN or SINA, and sends nothing for any other platform.
     */
    private void trackLoginSuccess(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.QQ) {
            new Analytics.AnalyticsBuilder(DensityUtils.getContext(), "A0001", "Login", false)
                    .setEventName("QQ登录成功")
                    .setPageType("登录注册页")
                    .setAction("QQ")
                    .ignoreStringT("QQ")
                    .ignoreStringS1(UserSessionManager.getInstance().getAccountId())//用户ID
                    .build()
                    .send();
        } else if (platform == SHARE_MEDIA.WEIXIN) {
            new Analytics.AnalyticsBuilder(DensityUtils.getContext(), "A0001", "Login", false)
                    .setEventName("微信登录成功")
                    .setPageType("登录注册页")
                    .setAction("微信")
                    .ignoreStringT("微信")
                    .ignoreStringS1(UserSessionManager.getInstance().getAccountId())//用户ID
                    .build()
                    .send();
        } else if (platform == SHARE_MEDIA.SINA) {
            new Analytics.AnalyticsBuilder(DensityUtils.getContext(), "A0001", "Login", false)
                    .setEventName("微博登录成功")
                    .setPageType("登录注册页")
                    .setAction("微博")
                    .ignoreStringT("微博")
                    .ignoreStringS1(UserSessionManager.getInstance().getAccountId())//用户ID
                    .build()
                    .send();
        }
    }

    /**
     * Bridges ZbPassport authentication to loginWithThirdInfo. It is used both right after the
     * lookup and after a bind-page retry.
     */
    private ZbAuthListener zbAuthListener = new ZbAuthListener() {
        @Override
        public void onSuccess(AuthInfo authInfo) {
            if (authInfo != null) {
                // Uses thirdPartyInfo saved in onComplete, so it depends on that callback having
                // run first.
                loginWithThirdInfo(thirdPartyInfo, authInfo.getCode());
            }
        }

        @Override
        public void onFailure(int statusCode, String errMsg) {
            LoadingDialogHelper.getInstance().setCancelableWithMessage(false, "登录失败");
        }
    };

    /**
     * Routes results: the bind request code retries authentication, and all other codes go to
     * UMShareAPI so its auth callbacks can fire.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == REQUEST_CODE_BIND_PHONE)) {
            // Retries only when the bind page returns the extra bind_phone_result set to true. A
            // missing intent or a false value just closes the dialog.
            if (data != null && data.getBooleanExtra("bind_phone_result", false)) {
                ZbPassport.loginThird(unionId, loginTypeCode, accessToken, zbAuthListener);
            } else {
                LoadingDialogHelper.getInstance().dismiss();
            }
        } else {
            shareApi.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void release() {

    }
}
