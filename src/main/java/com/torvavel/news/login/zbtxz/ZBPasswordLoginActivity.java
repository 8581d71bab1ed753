/*
 * Signs in with a phone and password in two steps. The passport SDK checks the credentials and
 * returns an auth code, then AuthLoginRequest exchanges that code for the app session. On success
 * the session is stored, the phone login is recorded in ConfigStore, and the page closes with
 * RESULT_OK. The same click handler also toggles password visibility, opens password reset, and
 * closes the page for code login.
 */
package com.torvavel.news.login.zbtxz;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.model.ZBLoginBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.selrovel.core.config.ConfigStore;
import com.selrovel.passport.Entity.AuthInfo;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbAuthListener;
import com.torvavel.news.login.R;
import com.torvavel.news.login.account.AuthLoginRequest;

/**
 * 手机号 + 密码登录；忘记密码进入重置密码，验证码登录回到登录首页
 */
public class ZBPasswordLoginActivity extends DailyActivity {

    EditText etAccountText;
    EditText etPasswordText;
    TextView tvLogin;
    TextView tvVerification;
    TextView tvForgetPassword;
    ImageView ivSee;

    private Unbinder unbinder;
    /**
     * False while the password is masked; the eye button flips it.
     */
    private boolean passwordShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_login_password_login);
        unbinder = ButterKnife.bind(this);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_login) {
            login();
        } else if (id == R.id.tv_verification_btn) {
            // Code login is the page that opened this one, so finishing returns to it.
            finish();
        } else if (id == R.id.tv_forget_password_btn) {
            Nav.with(this).toPath("/login/ZBResetPasswordActivity");
        } else if (id == R.id.verification_code_see_btn) {
            passwordShown = !passwordShown;
            etPasswordText.setTransformationMethod(passwordShown
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text.
            etPasswordText.setSelection(etPasswordText.getText().length());
        }
    }

    private void login() {
        final String phone = etAccountText.getText().toString().trim();
        // The password is not trimmed, unlike the phone, so leading or trailing spaces count.
        String password = etPasswordText.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showTextToast(this, getString(R.string.zb_input_phone));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showTextToast(this, getString(R.string.zb_input_password));
            return;
        }
        ZbPassport.loginCustom(phone, password, new ZbAuthListener() {
            @Override
            public void onSuccess(AuthInfo authInfo) {
                // A null authInfo ends the flow with no message.
                if (authInfo != null) {
                    authLogin(phone, authInfo.getCode());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.showTextToast(ZBPasswordLoginActivity.this, msg);
            }
        });
    }

    /**
     * Second step: exchanges the SDK auth code for a ZBLoginBean, passing the phone as both
     * account arguments with the "phone_number" type.
     */
    private void authLogin(String phone, String code) {
        new AuthLoginRequest(new SimpleApiCallback<ZBLoginBean>() {
            @Override
            public void onSuccess(ZBLoginBean data) {
                if (data == null) {
                    return;
                }
                UserSessionManager.getInstance().onLogin(data);
                // Each put is committed on its own; together they mark that the last login was by
                // phone.
                ConfigStore.getInstance().put("isPhone", Boolean.TRUE).commit();
                ConfigStore.getInstance().put("last_login", "phone_number").commit();
                ToastUtil.showTextToast(ZBPasswordLoginActivity.this, getString(R.string.zb_login_success));
                // RESULT_OK lets the opener tell a completed login apart from a back press.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String msg, int code) {
                ToastUtil.showTextToast(ZBPasswordLoginActivity.this, msg);
            }
        }).setTag(this).exe(phone, phone, "phone_number", code);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
