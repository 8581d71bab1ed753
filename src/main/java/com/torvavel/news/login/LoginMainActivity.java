/*
 * Login screen. onCreate sets the layout and binds the views, and onClick dispatches on the view
 * id. The SMS button asks CaptchaHelper to send a code and starts a resend countdown. The login
 * button checks phone, code and the agreement box before sending an AuthLoginRequest. Other views
 * open password login, third-party login or the agreement pages. A successful login stores the
 * session and login type, sets RESULT_OK and finishes. Password login's RESULT_OK does the same
 * through onActivityResult, and other results go to the third-party helper. The overridden finish
 * settles the queued login callbacks.
 */
package com.torvavel.news.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.login.ThirdPartyLoginHelper;
import cn.torvavel.news.biz.core.model.ZBLoginBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.utils.LoginCallbackQueue;

import com.selrovel.core.config.ConfigStore;
import com.torvavel.news.login.account.AuthLoginRequest;
import com.torvavel.news.login.captcha.CaptchaHelper;
import com.torvavel.news.login.listener.LoginStateListener;
import com.torvavel.news.login.zbtxz.ZBUserProtectActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 登录首页：手机号 + 短信验证码登录，密码登录入口，第三方登录，用户协议与隐私政策
 */
public class LoginMainActivity extends DailyActivity {

    /**
     * Sent as the login type with the request and stored as "last_login" on success.
     */
    static final String LOGIN_TYPE_PHONE = "phone_number";
    /**
     * Request code of the password screen; onActivityResult uses it to tell that result apart from
     * third-party login results.
     */
    private static final int REQUEST_PASSWORD_LOGIN = 1;

    EditText mEtAccountText;
    EditText mEtSmsText;
    TextView mTvSmsVerification;
    TextView mBtnLogin;
    TextView mTvPasswordLogin;
    TextView mTvModuleLoginWx;
    LinearLayout mLlModuleLoginWx;
    TextView mTvModuleLoginQq;
    LinearLayout mLlModuleLoginQq;
    TextView mTvModuleLoginWb;
    LinearLayout mLlModuleLoginWb;
    TextView mTvLinkTip;
    TextView mTvLink;
    TextView mTvLink2;
    CheckBox mCbAgree;

    private Unbinder unbinder;
    private CountDownTimer resendTimer;
    private ThirdPartyLoginHelper thirdPartyLoginHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_login_main);
        unbinder = ButterKnife.bind(this);
    }

    public void onClick(View view) {
        int id = view.getId();
        // An id not listed here does nothing.
        if (id == R.id.tv_sms_verification) {
            sendSmsCode();
        } else if (id == R.id.btn_login) {
            login();
        } else if (id == R.id.tv_password_login) {
            Nav.with(this).toPathForResult("/login/ZBPasswordLoginActivity", REQUEST_PASSWORD_LOGIN);
        } else if (id == R.id.ll_module_login_wx) {
            thirdPartyLogin(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.ll_module_login_qq) {
            thirdPartyLogin(SHARE_MEDIA.QQ);
        } else if (id == R.id.ll_module_login_wb) {
            thirdPartyLogin(SHARE_MEDIA.SINA);
        } else if (id == R.id.tv_link) {
            openProtocol(getString(R.string.agreement_url));
        } else if (id == R.id.tv_link2) {
            openProtocol(getString(R.string.license_url));
        }
    }

    private void sendSmsCode() {
        String phone = mEtAccountText.getText().toString().trim();
        // Only emptiness of the trimmed phone is checked: a blank entry shows a toast and sends no
        // request.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showTextToast(this, getString(R.string.zb_input_phone));
            return;
        }
        CaptchaHelper.sendCaptchaByType(this, phone, new LoginStateListener() {
            @Override
            public void onStart() {
                // The old timer is cancelled first, so two countdowns never write to the same
                // TextView.
                if (resendTimer != null) {
                    resendTimer.cancel();
                }
                // The timer is kept in a field so a later send or onDestroy can cancel it.
                resendTimer = CaptchaHelper.startResendCountDown(LoginMainActivity.this, mTvSmsVerification, 60);
            }

            @Override
            public void onEnd() {
            }
        });
    }

    private boolean checkAgree() {
        // SMS login and third-party login both need the box checked; if it is not, a toast shows
        // and the result is false. Sending a code does not check it.
        if (!mCbAgree.isChecked()) {
            ToastUtil.showTextToast(this, getString(R.string.zb_agree_first));
            return false;
        }
        return true;
    }

    private void login() {
        String phone = mEtAccountText.getText().toString().trim();
        String code = mEtSmsText.getText().toString().trim();
        // Checks run in the order phone, code, agreement; the first one that fails shows its toast
        // and stops the login.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showTextToast(this, getString(R.string.zb_input_phone));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showTextToast(this, getString(R.string.zb_input_sms_code));
            return;
        }
        if (!checkAgree()) {
            return;
        }
        new AuthLoginRequest(new SimpleApiCallback<ZBLoginBean>() {
            @Override
            public void onSuccess(ZBLoginBean data) {
                // A null body is ignored: no session, no toast, and the screen stays open.
                if (data == null) {
                    return;
                }
                UserSessionManager.getInstance().onLogin(data);
                // Each put is committed on its own.
                ConfigStore.getInstance().put("isPhone", Boolean.TRUE).commit();
                ConfigStore.getInstance().put("last_login", LOGIN_TYPE_PHONE).commit();
                ToastUtil.showTextToast(LoginMainActivity.this, getString(R.string.zb_login_success));
                setResult(RESULT_OK);
                // This runs the overridden finish below, which settles the queued login callbacks.
                finish();
            }

            @Override
            public void onError(String msg, int code) {
                ToastUtil.showTextToast(LoginMainActivity.this, msg);
            }
        }).setTag(this).exe(phone, phone, LOGIN_TYPE_PHONE, code);
    }

    private void thirdPartyLogin(SHARE_MEDIA platform) {
        if (checkAgree()) {
            // The helper is kept so onActivityResult can hand it platform results; a later tap
            // replaces it.
            thirdPartyLoginHelper = new ThirdPartyLoginHelper(this, platform);
        }
    }

    private void openProtocol(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ZBUserProtectActivity.URL_KEY, url);
        Nav.with(this).setExtras(bundle).toPath("/login/ZBUserProtectActivity");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from password login closes this screen with RESULT_OK; any other result
        // leaves it open.
        if (requestCode == REQUEST_PASSWORD_LOGIN) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        } else if (thirdPartyLoginHelper != null) {
            thirdPartyLoginHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 关闭即结束本轮登录：已登录则重试排队的请求并广播登录成功，否则取消它们
     */
    @Override
    public void finish() {
        // Login state comes from the session, not from how this screen closes, so a login
        // completed on the password screen also retries the queue and broadcasts
        // "login_successful".
        if (UserSessionManager.getInstance().isRegistered()) {
            LoginCallbackQueue.getInstance().setRetryOnLogin(true);
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("login_successful"));
        }
        // Called on every close, logged in or not, after the retry flag is set.
        LoginCallbackQueue.getInstance().onLoginFinished();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Stops a running resend countdown so it no longer updates the view once the activity is
        // gone.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        // Views are unbound before super.onDestroy.
        unbinder.unbind();
        super.onDestroy();
    }
}
