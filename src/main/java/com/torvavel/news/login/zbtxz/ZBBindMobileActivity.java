/*
 * Collects a phone number and SMS code. If a third-party union id arrived in the extras, it first
 * logs in by phone and then binds the third-party account to that login; otherwise it changes the
 * phone of the signed-in account. sendSmsCode requests a code and drives the resend countdown, and
 * confirm checks both inputs and picks the path. Both paths fetch an access token for the current
 * session through withAccessToken before calling the passport SDK. Both end in BindResult, which
 * returns the phone to the caller, and the resend timer is shared between sendSmsCode and
 * onDestroy.
 */
package com.torvavel.news.login.zbtxz;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.account.AccessTokenRequest;
import cn.torvavel.news.biz.core.model.AccessTokenBean;
import cn.torvavel.news.biz.core.model.ZBLoginBean;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.network.compatible.ToastErrorCallback;
import cn.torvavel.news.biz.core.toast.ToastUtil;
import cn.torvavel.news.biz.core.utils.LoginRetryManager;

import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbResultListener;
import com.torvavel.news.login.R;
import com.torvavel.news.login.account.AuthLoginRequest;
import com.torvavel.news.login.captcha.CaptchaHelper;
import com.torvavel.news.login.listener.LoginStateListener;

/**
 * 绑定手机号：第三方账号首次登录时先以手机号验证码登录再绑定第三方账号；已登录账号则绑定/更换手机号
 */
public class ZBBindMobileActivity extends DailyActivity {

    EditText etAccountText;
    EditText etSmsText;
    TextView tvVerification;
    TextView btConfirm;
    TextView mTvBindDesc;

    private Unbinder unbinder;
    /**
     * Countdown for the resend button; at most one runs at a time, and it is cancelled on destroy.
     */
    private CountDownTimer resendTimer;
    private String unionId;
    private String thirdToken;
    private int loginType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_login_mobile_bind);
        unbinder = ButterKnife.bind(this);
        // Missing extras leave unionId and thirdToken null and loginType 0, which sends confirm
        // down the change-phone path.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            unionId = extras.getString("UNION_ID");
            thirdToken = extras.getString("ACCESSTOKEN");
            loginType = extras.getInt("LOGIN_TYPE");
        }
    }

    /**
     * Dispatches taps by view id; any other id is ignored.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_sms_verification) {
            sendSmsCode();
        } else if (id == R.id.bt_confirm) {
            confirm();
        }
    }

    private void sendSmsCode() {
        String phone = etAccountText.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showTextToast(this, getString(R.string.zb_input_phone));
            return;
        }
        CaptchaHelper.sendCaptchaByType(this, phone, new LoginStateListener() {
            @Override
            public void onStart() {
                // The previous countdown is cancelled before a new one starts, so two timers never
                // write to tvVerification.
                if (resendTimer != null) {
                    resendTimer.cancel();
                }
                resendTimer = CaptchaHelper.startResendCountDown(ZBBindMobileActivity.this, tvVerification, 60);
            }

            @Override
            public void onEnd() {
            }
        });
    }

    private void confirm() {
        final String phone = etAccountText.getText().toString().trim();
        final String code = etSmsText.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showTextToast(this, getString(R.string.zb_input_phone));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showTextToast(this, getString(R.string.zb_input_sms_code));
            return;
        }
        // An empty unionId means no third-party login is pending, so the signed-in account's phone
        // is changed directly with the SMS code.
        if (TextUtils.isEmpty(unionId)) {
            withAccessToken(new TokenAction() {
                @Override
                public void run(String accessToken) {
                    ZbPassport.changePhoneNum(phone, code, accessToken, new BindResult(phone));
                }
            });
        } else {
            // Third-party path: log in with the phone and SMS code first, passing the phone as
            // both account arguments with the "phone_number" type, so that a session exists whose
            // token can own the binding.
            new AuthLoginRequest(new SimpleApiCallback<ZBLoginBean>() {
                @Override
                public void onSuccess(ZBLoginBean data) {
                    // A null result ends the flow here with no message.
                    if (data == null) {
                        return;
                    }
                    // The session must be stored before withAccessToken runs, because that method
                    // reads its session id.
                    UserSessionManager.getInstance().onLogin(data);
                    withAccessToken(new TokenAction() {
                        @Override
                        public void run(String accessToken) {
                            ZbPassport.bindThirdParty(unionId, loginType, thirdToken, accessToken, new BindResult(phone));
                        }
                    });
                }

                @Override
                public void onError(String msg, int code) {
                    ToastUtil.showTextToast(ZBBindMobileActivity.this, msg);
                }
            }).setTag(this).exe(phone, phone, "phone_number", code);
        }
    }

    /**
     * Exchanges the current session id for an access token and hands the token to action. A null
     * bean skips the action without feedback, and request errors go to the ToastErrorCallback.
     */
    private void withAccessToken(final TokenAction action) {
        new AccessTokenRequest(new ToastErrorCallback<AccessTokenBean>() {
            @Override
            public void onSuccess(AccessTokenBean bean) {
                if (bean != null) {
                    action.run(bean.getAccess_token());
                }
            }
        }).setTag(this).exe(UserSessionManager.getInstance().getSessionId());
    }

    private interface TokenAction {
        void run(String accessToken);
    }

    /**
     * Shared result for both paths. On success it reports the login finished with true, returns
     * the phone under "MOBILE" plus bind_phone_result=true with RESULT_OK, and closes. On failure
     * it only shows the SDK message, so the user can retry.
     */
    private class BindResult implements ZbResultListener {
        private final String phone;

        BindResult(String phone) {
            this.phone = phone;
        }

        @Override
        public void onSuccess() {
            ToastUtil.showTextToast(ZBBindMobileActivity.this, "绑定成功");
            LoginRetryManager.getInstance().onLoginFinished(true);
            Intent intent = new Intent();
            intent.putExtra("MOBILE", phone);
            intent.putExtra("bind_phone_result", true);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtil.showTextToast(ZBBindMobileActivity.this, message);
        }
    }

    @Override
    protected void onDestroy() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        // Reports the login finished with false on every destroy, including after BindResult has
        // already reported true.
        LoginRetryManager.getInstance().onLoginFinished(false);
        unbinder.unbind();
        super.onDestroy();
    }
}
