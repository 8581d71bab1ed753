/*
 * First reset step: the user enters a phone, requests an SMS code, and confirm checks the code
 * with the passport SDK before opening the new-password page for a result. The phone and code
 * travel in a bundle under PHONE_KEY and CODE_KEY, which the next page reads. When that page
 * returns RESULT_OK, this page also closes with RESULT_OK, so the whole reset flow unwinds at
 * once. The resend countdown is kept in a field and cancelled on destroy.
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
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbResultListener;
import com.torvavel.news.login.R;
import com.torvavel.news.login.captcha.CaptchaHelper;
import com.torvavel.news.login.listener.LoginStateListener;

/**
 * 重置密码第一步：手机号 + 短信验证码，校验通过后设置新密码
 */
public class ZBResetPasswordActivity extends DailyActivity {

    /**
     * Package-private so ZBResetNewPassWordActivity reads the same keys it was given.
     */
    static final String PHONE_KEY = "phone";
    static final String CODE_KEY = "code";
    /**
     * Request code that onActivityResult matches to recognise the return from the new-password
     * page.
     */
    private static final int REQUEST_NEW_PASSWORD = 1;

    EditText dtAccountText;
    EditText etSmsText;
    TextView tvTerification;
    TextView tvChangeLoginType;
    TextView btConfirm;

    private Unbinder unbinder;
    private CountDownTimer resendTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_login_reset_password);
        unbinder = ButterKnife.bind(this);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_sms_verification) {
            sendSmsCode();
        } else if (id == R.id.bt_confirm) {
            confirm();
        }
    }

    private void sendSmsCode() {
        String phone = dtAccountText.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showTextToast(this, getString(R.string.zb_input_phone));
            return;
        }
        CaptchaHelper.sendCaptchaByType(this, phone, new LoginStateListener() {
            @Override
            public void onStart() {
                // Only one countdown may drive tvTerification; restarting replaces the old timer.
                if (resendTimer != null) {
                    resendTimer.cancel();
                }
                resendTimer = CaptchaHelper.startResendCountDown(ZBResetPasswordActivity.this, tvTerification, 60);
            }

            @Override
            public void onEnd() {
            }
        });
    }

    private void confirm() {
        final String phone = dtAccountText.getText().toString().trim();
        final String code = etSmsText.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showTextToast(this, getString(R.string.zb_input_phone));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showTextToast(this, getString(R.string.zb_input_sms_code));
            return;
        }
        // The code is verified here, so a wrong code is rejected before the user types a new
        // password; the next step sends the same code again to findPassword.
        ZbPassport.checkCaptcha(phone, code, new ZbResultListener() {
            @Override
            public void onSuccess() {
                Bundle bundle = new Bundle();
                bundle.putString(PHONE_KEY, phone);
                bundle.putString(CODE_KEY, code);
                Nav.with(ZBResetPasswordActivity.this).setExtras(bundle)
                        .toPathForResult("/login/ZBResetNewPassWordActivity", REQUEST_NEW_PASSWORD);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                ToastUtil.showTextToast(ZBResetPasswordActivity.this, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a back press from step two, keeps this page open with its
        // inputs.
        if (requestCode == REQUEST_NEW_PASSWORD && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
