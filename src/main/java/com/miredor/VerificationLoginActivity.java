/*
 * Runs an SMS-code screen in one of two modes, chosen by the ZB_IS_RESET_PASSWORD extra. Reset
 * mode relabels the buttons. Login mode fills in the stored login phone number and uses login
 * labels. Requesting a code checks the network and a non-empty number, locks the button, starts a
 * 60-second timer and asks AccountClient for an SMS. Login checks the network, the number and the
 * code, then submits the code with the uuid field through SmsLoginCallback. Results from child
 * screens are turned into this screen's own result codes.
 */
package com.miredor;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.account.sdk.api.AccountClient;
import com.miredor.model.ZBAccount;
import com.miredor.stats.LogUtil;
import com.miredor.utils.NetworkUtils;
import com.miredor.utils.StringUtils;
import com.miredor.views.BindableView;
import com.miredor.views.ToastUtils;

/**
 * 验证码登录界面
 */
public class VerificationLoginActivity extends BaseActivity implements View.OnClickListener {


    Button getCodeBtn;

    String phoneNumber;
    /**
     * Set from the intent in onCreate. It decides the button labels and whether login submissions
     * are logged.
     */
    boolean isResetPassword = false;

    private EditText phoneInput;
    private EditText codeInput;

    /**
     * Built with this activity, 60000 ms in total and 1000 ms ticks. It is started on each
     * accepted code request and cancelled in onDestroy.
     */
    CountDownTimer countDownTimer = new LoginCodeCountDownTimer(this, 60000L, 1000L);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_zb_sms_login);

        setTitle(R.string.login_title);
        getCodeBtn = (Button) findViewById(R.id.sms_get_verifica_code_btn);

        Button loginBtn = (Button) findViewById(R.id.login_btn);
        BindableView bindableView = (BindableView) ViewFinder.find(loginBtn);
        bindableView.setClickListener(this);

        getCodeBtn.setOnClickListener(this);

        phoneInput = (EditText) findViewById(R.id.sms_login_text);

        codeInput = (EditText) findViewById(R.id.sms_verifica_code_text);

        TextView loginByPasswordBtn = (TextView) findViewById(R.id.login_by_password_btn);
        BindableView sipTv = (BindableView) ViewFinder.find(loginByPasswordBtn);
        sipTv.setClickListener(this);

        // Defaults to true, so a launch without this extra opens in reset-password mode.
        isResetPassword = getIntent().getBooleanExtra("ZB_IS_RESET_PASSWORD", true);
        if (isResetPassword) {
            ((BindableView) ViewFinder.find(loginBtn)).setTextResource(R.string.confirm);
            ((BindableView) ViewFinder.find(loginByPasswordBtn)).setTextResource(R.string.please_wait_for_verification_code);
        } else {
            BindableView sciTA = (BindableView) ViewFinder.find(phoneInput);
            sciTA.setText(ZBAccount.getUserLoginPhoneNumber());
            ((BindableView) ViewFinder.find(loginBtn)).setTextResource(R.string.login);
            ((BindableView) ViewFinder.find(loginByPasswordBtn)).setTextResource(R.string.login_by_password);
        }
        onInitFinished();

        // The SDK is initialized with this activity and the source "416" is set before the user
        // can trigger any AccountClient request from the click handlers.
        AccountClient.init(this);
        AccountClient.setSource("416");
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.sms_get_verifica_code_btn:

                // The network is checked before the input is read, so an offline tap only shows
                // net_error.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show(R.string.net_error);
                    return;
                }
                phoneNumber = phoneInput.getText().toString();
                if (StringUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show(R.string.please_input_phone_number, ToastUtils.ToastType.ERROR);
                } else {
                    // The button is disabled and the timer started before the request is sent, so
                    // repeated taps cannot send a second request while the first is running.
                    // enableGetCodeButton is the counterpart that restores the enabled look.
                    disableGetCodeButton();
                    countDownTimer.start();

                    AccountClient.requestSmsCode(new SmsCodeCallback(this), phoneNumber, false, getContext(), null);
                }

                break;
            case R.id.login_btn:
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show(R.string.net_error);
                    return;
                }
                phoneNumber = phoneInput.getText().toString();
                if (StringUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show(R.string.please_input_phone_number, ToastUtils.ToastType.ERROR);
                } else {
                    String verifyCode = codeInput.getText().toString();
                    if (StringUtils.isEmpty(verifyCode)) {
                        ToastUtils.show(R.string.please_input_verify_code, ToastUtils.ToastType.ERROR);
                    } else {
                        // Event 90001/401 is logged only for real logins, not for password resets.
                        if (!isResetPassword) {
                            LogUtil.log(getContext(), 90001, 401);
                        }
                        // The code is paired with the package-visible uuid field. SmsLoginCallback
                        // receives the outcome.
                        AccountClient.submitVerifyCode(new SmsLoginCallback(this), uuid, verifyCode, getContext(), false);
                    }
                }
                break;
            case R.id.login_by_password_btn:
                // Result code 1116 tells the caller that the user chose password login instead.
                setResult(1116);
                finish();
                break;
        }
    }

    String uuid;

    final void enableGetCodeButton() {
        getCodeBtn.setEnabled(true);
        getCodeBtn.setBackgroundResource(R.drawable.verification_code_input_border);
        getCodeBtn.setTextColor(getResources().getColor(R.color.verification_code_text_color));
    }

    final void disableGetCodeButton() {
        getCodeBtn.setEnabled(false);
        getCodeBtn.setBackgroundResource(R.drawable.verification_code_input_border_disabled);
        getCodeBtn.setTextColor(getResources().getColor(R.color.gray));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // The three checks are independent but match different request/result pairs, so at most
        // one runs. Request 2 with OK passes OK on, and request 1112 with OK becomes result 1114.
        if (resultCode == RESULT_OK && requestCode == 2) {
            setResult(RESULT_OK);
            finish();
        }
        if (resultCode == RESULT_OK && requestCode == 1112) {
            setResult(1114);
            finish();
        }
        // Result 1113 from request 1112 keeps this screen open. Both fields are cleared and the
        // cursor is returned to the phone input.
        if (resultCode == 1113 && requestCode == 1112) {
            phoneInput.setText("");
            codeInput.setText("");
            focusPhoneInput();
        }
    }

    /**
     * A view that is not focusable ignores requestFocus, so both focusable flags are set first.
     */
    private void focusPhoneInput() {
        phoneInput.setFocusable(true);
        phoneInput.setFocusableInTouchMode(true);
        phoneInput.requestFocus();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before teardown so no tick reaches a destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
