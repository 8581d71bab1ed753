/*
 * Lets a signed-in user replace the phone number bound to the account. The user enters a number
 * and taps the SMS link, which has CaptchaHelper send a code and starts a countdown that keeps the
 * link disabled. Submitting then checks both fields, and changePhoneNumber fetches an access token
 * for the session and passes the number, code and token to ZbPassport. On success the stored
 * account is updated, the new number is returned as the MOBILE result and the screen closes. A
 * local bind_mobile_successful broadcast also closes the screen.
 */
package cn.torvavel.news.user.modify;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.account.AccessTokenRequest;
import cn.torvavel.news.biz.core.model.AccessTokenBean;
import cn.torvavel.news.biz.core.network.compatible.ToastErrorCallback;
import cn.torvavel.news.biz.core.toolsbar.ToolsBarHolderFactory;
import cn.torvavel.news.biz.core.utils.SubmitButtonEnabler;
import cn.torvavel.news.user.R;
import cn.torvavel.news.user.R2;

import com.torvavel.news.login.captcha.CaptchaHelper;
import com.torvavel.news.login.listener.LoginStateListener;
import com.selrovel.core.dialog.OkDialog;
import com.selrovel.core.domain.AccountBean;
import com.selrovel.core.utils.StringUtils;
import com.selrovel.core.utils.ToastUtils;
import com.selrovel.passport.ZbPassport;
import com.selrovel.passport.listener.ZbResultListener;

public class ModifyBindNumberActivity extends DailyActivity {
    private Unbinder unbinder;
    @BindView(R2.id.modify_phone_num)
    EditText mPhoneNumView;
    @BindView(R2.id.modify_verification_code)
    EditText mVerificationCodeView;
    @BindView(R2.id.tv_sms_verification)
    TextView mTvSendView;
    @BindView(R2.id.moidfy_submit)
    TextView mSendView;
    /**
     * Given the submit view and both input fields in onCreate, and released in onDestroy after the
     * views are unbound.
     */
    private SubmitButtonEnabler smsCodeHelper;
    //倒计时
    private CountDownTimer countDownTimer;
    /**
     * Registered for the bind_mobile_successful action in onCreate and unregistered in onDestroy.
     * Receiving that action closes this screen without setting a result here.
     */
    private BroadcastReceiver smsSuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "bind_mobile_successful":
                    finish();
                    break;
            }
        }
    };

    //检查手机号码是否符合
    private boolean checkPhoneNumber(String phone) {
        // Returns false after showing a toast, so callers simply return. An empty field and a
        // malformed number get different messages.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getApplication(), "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!StringUtils.isPhoneNumber(phone)) {
            Toast.makeText(getApplication(), "手机格式错误", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    //开启倒计时
    private void startCountDown() {
        mTvSendView.setEnabled(false);
        // Runs for 61 seconds with 1-second ticks. Integer division turns a remaining time just
        // under 61000 ms into 60, so the label counts down from about 60. The link stays disabled
        // until onFinish re-enables it and switches it to the resend text.
        countDownTimer = new CountDownTimer(61 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long i = millisUntilFinished / 1000;
                mTvSendView.setTextColor(getResources().getColor(R.color._bfbfbf));
                mTvSendView.setText(i + getString(R.string.zb_login_get_validationcode_again));
            }

            @Override
            public void onFinish() {
                mTvSendView.setEnabled(true);
                mTvSendView.setTextColor(getResources().getColor(R.color._d12324));
                mTvSendView.setText(getString(R.string.zb_login_resend));
            }
        }.start();
    }

    public void changePhoneNumber(final String phone, final String code) {
        // Only the length is checked here. A code that is not six characters long is rejected
        // locally without a network call; the server judges its content.
        if (code.length() != 6) {
            ToastUtils.showError(this, "验证码错误");
            return;
        }

        // The passport call needs an access token, so a token is first requested for the current
        // session id. A null bean on success ends the flow without any message.
        new AccessTokenRequest(new ToastErrorCallback<AccessTokenBean>() {
            @Override
            public void onSuccess(AccessTokenBean bean) {
                if (bean != null) {
                    ZbPassport.changePhoneNum(phone, code, bean.getAccess_token(), new ZbResultListener() {
                        @Override
                        public void onFailure(int code, String message) {
                            // Failure code 100006 gets a modal dialog with a fixed message. Every
                            // other code shows the server's message as a toast.
                            if (code == 100006) {
                                new OkDialog(ModifyBindNumberActivity.this).setMessage("该手机号已被其他帐号注册").setButtonText("确定").show();
                            } else {
                                ToastUtils.showMessage(ModifyBindNumberActivity.this, message);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            ToastUtils.showMessage(ModifyBindNumberActivity.this, "手机号码修改成功");
                            // The cached account is updated and saved, so later reads through
                            // UserSessionManager return the new number.
                            AccountBean accountBean = UserSessionManager.getInstance().getAccount();
                            accountBean.setPhone_number(phone);
                            UserSessionManager.getInstance().saveAccount(accountBean);
                            Intent intent = new Intent();
                            intent.putExtra("MOBILE", phone);
                            // The caller reads the new number from the MOBILE extra.
                            setResult(Activity.RESULT_OK, intent);

                            //统计
                            new Analytics.AnalyticsBuilder(getActivity(), "700058", "AccountBind", false)
                                .setEventName("手机号绑定成功")
                                .setPageType("手机号绑定页")
                                .setObjectType("手机号")
                                .setObjectId(phone)
                                .setAccountId(UserSessionManager.getInstance().getAccountId())
                                .build()
                                .send();

                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(String message, int errorCode) {
                super.onError(message, errorCode);
            }
        })
            .setTag(this)
            .exe(UserSessionManager.getInstance().getSessionId());
    }

    /**
     * 请求验证码
     */
    public void requestVerificationCode(String phone) {
        // onStart begins the countdown. onEnd cancels the timer and calls onFinish directly, so
        // the link is re-enabled and shows the resend text at once instead of waiting out the
        // timer.
        CaptchaHelper.sendCaptchaByType(this, phone, new LoginStateListener() {
            @Override
            public void onStart() {
                startCountDown();
            }

            @Override
            public void onEnd() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                }
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        unbinder = ButterKnife.bind(this);
        // The receiver uses the local broadcast manager, so it only gets broadcasts sent inside
        // this app's process.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(smsSuccessReceiver, new IntentFilter() {{
            addAction("bind_mobile_successful");
        }});

        smsCodeHelper = new SubmitButtonEnabler(mSendView);
        smsCodeHelper.bindTextViews(mPhoneNumView, mVerificationCodeView);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return ToolsBarHolderFactory.createDailyTopBar(parent, this, getResources().getString(R.string.title_activity_modify_phone_number)).getView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // The timer is cancelled here so no tick runs after unbind has cleared mTvSendView.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        smsCodeHelper.unbindTextViews();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(smsSuccessReceiver);
    }

    @OnClick(R2.id.tv_sms_verification)
    public void onGetVerificationCode(TextView codeView) {
        // Only the number is validated before asking for a code; the code field is not read here.
        String phone = mPhoneNumView.getText().toString();

        if (!checkPhoneNumber(phone)) {
            return;
        }

        new Analytics.AnalyticsBuilder(getActivity(), "700052", "AppTabClick", false)
            .setEventName("点击获取短信验证码")
            .setPageType("手机号绑定页")
            .setClickTabName("短信验证码")
            .build()
            .send();

        requestVerificationCode(phone);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button closes the screen without setting a result.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick(R2.id.moidfy_submit)
    public void onSubmit() {
        String phone = mPhoneNumView.getText().toString();

        if (!checkPhoneNumber(phone)) {
            return;
        }

        String code = mVerificationCodeView.getText().toString();
        // An empty code stops here. A non-empty code still has to pass the six-character check in
        // changePhoneNumber.
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(getApplication(), "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        changePhoneNumber(phone, code);
    }
}
