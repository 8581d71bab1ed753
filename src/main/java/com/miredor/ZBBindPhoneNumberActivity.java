/*
 * Binds a phone number to the account. Code and bind requests go through AccountApi under tags
 * built from eventTag. Results come back as EventBus events, which are accepted only when their
 * tag starts with this screen's eventTag. A code request starts a 120-second lock on the "get
 * code" button. If the screen closes before binding, the phone number and countDownMillis are
 * saved to preferences as "phone:millis" and restored on the next open. A successful bind stores
 * the number on the saved account and finishes.
 */
package com.miredor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.miredor.http.ErrorHandler;
import com.miredor.model.APIResult;
import com.miredor.model.ZBAccount;
import com.miredor.stats.LogUtil;
import com.miredor.utils.PreferenceReader;
import com.miredor.utils.PreferenceWriter;
import com.miredor.utils.ScreenUtils;
import com.miredor.views.BindableView;
import com.miredor.views.LoadingDialog;
import com.miredor.views.ToastUtils;
import de.greenrobot.event.EventBus;

/**
 * 绑定手机号码界面
 */
public class ZBBindPhoneNumberActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneNumberInput;
    private EditText verifyCodeInput;
    TextView getVerifyCodeBtn;

    private CountDownTimer countDownTimer;

    Context context;
    Resources resources;

    /**
     * Package-visible countdown length in milliseconds. 0 means no countdown. startCountDown sets
     * it, and saveCountDown persists it only at 1000 or more.
     */
    long countDownMillis;

    private String phoneNumber;

    private String validCodeTag;
    private String bindPhoneTag;

    /**
     * Becomes true only after a successful bind, and stops saveCountDown from persisting a lock.
     */
    private boolean phoneBound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_2_activity_bind_phone_number);

        // Both tags share the eventTag prefix. The handlers first filter by that prefix, then tell
        // the two requests apart by exact match.
        validCodeTag = eventTag + "_get_valid_code";
        bindPhoneTag = eventTag + "_bind_phone";

        context = this;
        resources = getResources();

        // Registered here and unregistered in onDestroy, so the onEvent methods receive events
        // only during this interval.
        EventBus.getDefault().register(this);

        setTitle(R.string.str_bind_phone_number);
        showLeftMenu(true);
        initViews();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        saveCountDown();
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // Reset before restoreCountDown, which may set it again from preferences.
        countDownMillis = 0;
        phoneNumberInput = (EditText) findViewById(R.id.phone_number_text);
        verifyCodeInput = (EditText) findViewById(R.id.verify_code_text);
        phoneNumberInput.addTextChangedListener(new PhoneNumberTextWatcher(this));

        getVerifyCodeBtn = (TextView) findViewById(R.id.btn_get_verify_code);
        getVerifyCodeBtn.setOnClickListener(this);
        ((BindableView) ViewFinder.find(R.id.btn_bind_phone_number)).setClickListener(this);

        getLeftMenuButton().setOnClickListener(this);

        // Must run after the views are found, because restoring writes into phoneNumberInput and
        // the button.
        restoreCountDown();
    }

    private void restoreCountDown() {
        // The saved entry is removed as soon as it is read, so a saved countdown is restored at
        // most once.
        String phoneNumberDes = PreferenceReader.get("OLD_PHONE_NUMBER_COUNT_DOWN_TIME");
        if (!TextUtils.isEmpty(phoneNumberDes)) {
            PreferenceWriter.remove("OLD_PHONE_NUMBER_COUNT_DOWN_TIME");
            String[] phoneNumberDesArr = phoneNumberDes.split(":");
            // Accepts only exactly two parts with a non-empty number. "13800000000:45000" restores
            // that number with a 45000 ms countdown. Long.parseLong throws if the second part is
            // not a number.
            if (phoneNumberDesArr.length == 2 && !TextUtils.isEmpty(phoneNumberDesArr[0])) {
                phoneNumber = phoneNumberDesArr[0];
                phoneNumberInput.setText(phoneNumberDesArr[0]);
                startCountDown(Long.parseLong(phoneNumberDesArr[1]));
            }
        }
    }

    private void startCountDown(long countDownMillis) {
        // A length of 0 leaves the button and fields unchanged.
        if (0 != countDownMillis) {
            this.countDownMillis = countDownMillis;

            // A fresh timer with 500 ms ticks is created for every start, and countDownTimer keeps
            // the latest one.
            countDownTimer = new VerifyCodeCountDownTimer(this, countDownMillis, 500L);
            countDownTimer.start();

            ((BindableView) ViewFinder.find(R.id.btn_get_verify_code)).setBackgroundResource(R.drawable.bg_verify_btn);
            // getDimension returns pixels, and setTextSize(float) takes sp, so the value is
            // divided by the scaled density. For example, 24 px at scaled density 2 gives 12 sp.
            getVerifyCodeBtn.setTextSize(resources.getDimension(R.dimen.bind_phone_number_get_verify_code_count_down_btn_text_size) / ScreenUtils.getScaledDensity(context));
            getVerifyCodeBtn.setTextColor(resources.getColor(R.color.white));
            // Whole seconds, truncated: 120000 shows "120秒" and 45500 shows "45秒".
            getVerifyCodeBtn.setText(String.valueOf(this.countDownMillis / 1000) + "秒");
        }
    }

    private void saveCountDown() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        // Persists only when no bind happened, at least one second is recorded and a number
        // exists. Otherwise nothing is saved and the next open starts unlocked.
        if (!phoneBound && 1_000 <= countDownMillis && !TextUtils.isEmpty(phoneNumber)) {
            PreferenceWriter.put("OLD_PHONE_NUMBER_COUNT_DOWN_TIME", phoneNumber + ":" + countDownMillis);
        }
    }

    private void requestValidCode() {
        // 倒计时背景显示期间不重复请求验证码
        Drawable.ConstantState currentState = getVerifyCodeBtn.getBackground().getConstantState();
        if (currentState == null || !currentState.equals(resources.getDrawable(R.drawable.bg_verify_btn).getConstantState())) {
            String phoneNumber = phoneNumberInput.getText().toString();
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtils.show(R.string.str_input_phone_number_is_null);
            } else {
                this.phoneNumber = phoneNumber;
                AccountApi.requestVerifyCode(validCodeTag, phoneNumber);
                LoadingDialog.show(loadingView);
                // The 120000 ms lock starts as soon as the request is sent, before any result
                // arrives.
                startCountDown(120_000);
            }
        }
    }

    private void bindPhone() {
        String phoneNumber = phoneNumberInput.getText().toString();
        String verifyCode = verifyCodeInput.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(R.string.str_input_phone_number_is_null);
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.show(R.string.str_input_verify_code_is_null);
        } else {
            // Stored so a successful bind result can write this exact number to the account.
            this.phoneNumber = phoneNumber;
            AccountApi.bindPhone(bindPhoneTag, phoneNumber, verifyCode);
            LoadingDialog.show(loadingView);
        }
    }

    /**
     * EventBus delivers every posted APIResult to this method by parameter type, whatever its
     * source, which is why handleApiResult filters by tag.
     */
    public void onEvent(APIResult<String> apiResult) {
        handleApiResult(apiResult);
    }

    public void onEvent(VolleyError volleyError) {
        handleVolleyError(volleyError);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verify_code:
                requestValidCode();
                break;
            case R.id.btn_bind_phone_number:
                bindPhone();
                break;
            case R.id.btn_left_menu:
                finish();
                break;
        }
    }

    private void handleApiResult(APIResult<String> apiResult) {
        // Events whose tag lacks this screen's eventTag prefix are ignored, as are null results
        // and null tags.
        if (null != apiResult && null != apiResult.getEventTag() && apiResult.getEventTag().toString().startsWith(eventTag)) {
            if (validCodeTag.equals(apiResult.getEventTag())) {
                LoadingDialog.hide(loadingView);
                if (apiResult.success()) {
                    if (null != apiResult.getResult()) {
                        String responseJson = apiResult.getResult();
                    }
                } else {
                    // A failure toasts the server message only when it is non-empty; otherwise it
                    // fails silently.
                    if (!TextUtils.isEmpty(apiResult.getMsg())) {
                        ToastUtils.show(apiResult.getMsg());
                    }
                }
            } else if (bindPhoneTag.equals(apiResult.getEventTag())) {
                LoadingDialog.hide(loadingView);
                if (apiResult.success()) {
                    // Set before finish so that onDestroy does not save a countdown for a number
                    // that is now bound.
                    phoneBound = true;
                    ZBAccount account = ZBAccount.getAccount();
                    if (null != account) {
                        // Changes the stored account only if one exists; the bind is still treated
                        // as done and the screen closes either way.
                        account.setMobile(phoneNumber);
                        ZBAccount.saveAccount(account);
                    }
                    LogUtil.log(context, 93000);
                    finish();
                } else {
                    if (!TextUtils.isEmpty(apiResult.getMsg())) {
                        ToastUtils.show(apiResult.getMsg());
                    }
                }
            }
        }
    }

    private void handleVolleyError(VolleyError volleyError) {
        if (null != volleyError && null != volleyError.getTag() && volleyError.getTag().toString().startsWith(eventTag)) {
            // Network errors are handled only for this screen's own tags, and the loading dialog
            // is hidden afterwards.
            ErrorHandler.handle(volleyError, getContext());
            LoadingDialog.hide(loadingView);
        }
    }
}
