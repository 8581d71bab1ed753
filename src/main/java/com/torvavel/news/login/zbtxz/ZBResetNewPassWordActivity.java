/*
 * Second reset step. It takes the phone and verified code passed by ZBResetPasswordActivity under
 * its PHONE_KEY and CODE_KEY, asks for a new password, and submits all three through
 * ZbPassport.findPassword. Success closes the page with RESULT_OK, which the first step uses to
 * close as well.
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
import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbResultListener;
import com.torvavel.news.login.R;

/**
 * 重置密码第二步：输入新密码，以上一步的手机号和验证码提交
 */
public class ZBResetNewPassWordActivity extends DailyActivity {

    EditText etPasswordText;
    ImageView ivSee;
    TextView btConfirm;

    private Unbinder unbinder;
    private boolean passwordShown;
    /**
     * Stays null when the page is opened without extras, and findPassword then receives a null
     * phone and code.
     */
    private String phone;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_login_reset_password_comfirm);
        unbinder = ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            phone = extras.getString(ZBResetPasswordActivity.PHONE_KEY);
            code = extras.getString(ZBResetPasswordActivity.CODE_KEY);
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_see) {
            passwordShown = !passwordShown;
            etPasswordText.setTransformationMethod(passwordShown
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Keeps the cursor at the end after switching between masked and plain text.
            etPasswordText.setSelection(etPasswordText.getText().length());
        } else if (id == R.id.bt_confirm) {
            confirm();
        }
    }

    private void confirm() {
        // Not trimmed, so spaces become part of the new password; only an empty field is rejected.
        String password = etPasswordText.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showTextToast(this, getString(R.string.zb_input_password));
            return;
        }
        ZbPassport.findPassword(phone, code, password, new ZbResultListener() {
            @Override
            public void onSuccess() {
                ToastUtil.showTextToast(ZBResetNewPassWordActivity.this, getString(R.string.zb_reset_password_success));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // The page stays open on failure so the user can try another password.
                ToastUtil.showTextToast(ZBResetNewPassWordActivity.this, msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
