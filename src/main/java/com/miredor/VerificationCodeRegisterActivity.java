/*
 * Runs the verification-code step of registration. The phone number, uuid and password come from
 * the launching intent, and the prompt shows the number starting at "+86" in bold. Links in the
 * "get code" text are rebuilt as clickable spans. Tapping one opens the send-code confirmation
 * dialog (id 2) while canRequestCode is true, and shows a toast otherwise. The register button
 * submits the typed code with the uuid through AccountClient, and its result goes to
 * RegisterCallback. Back opens a confirmation dialog (id 3) that ends the screen with
 * RESULT_CANCELED.
 */
package com.miredor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.account.sdk.api.AccountClient;
import com.miredor.stats.LogUtil;
import com.miredor.utils.StringUtils;
import com.miredor.views.BindableView;
import com.miredor.views.ToastUtils;

/**
 * 验证码注册页面
 */
public class VerificationCodeRegisterActivity extends BaseActivity implements View.OnClickListener {

    private TextView phoneNumberText; // 电话号码
    private TextView codeText; // 验证码
    private TextView getVerificationBtn; // 获取验证码
    private Button registerBtn; // 注册按钮
    String phoneNumber;
    String password;
    private String verifyCode;


    /**
     * 由上一页面传入的唯一标识
     */
    private String uuid;

    /**
     * Gate for the link click: when false, ClickableUrlSpan shows a "too often" toast instead of
     * the confirmation dialog. It is package-visible, and this file only reads it.
     */
    boolean canRequestCode = true;

    /**
     * Built with this activity, a total of 60000 ms and a 1000 ms tick, so it gives sixty
     * one-second ticks. It is cancelled in onDestroy.
     */
    CountDownTimer countDownTimer = new RegisterCodeCountDownTimer(this, 60000L, 1000L);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_verification_code);

        setTitle(R.string.register_title);

        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("PHONE_NUMBER");
        uuid = intent.getStringExtra("RENVANEX_UUID");
        password = intent.getStringExtra("RENVANEX_REGISTER_PASSWORD");

        phoneNumberText = (TextView) findViewById(R.id.verification_code_phone_number);

        // Fills the phone number into the localized prompt first, then bolds part of the resulting
        // text.
        SpannableStringBuilder style = highlightPhoneNumber(String.format(getString(R.string.please_input_phone_verification_code), phoneNumber));
        phoneNumberText.setText(style);

        getVerificationBtn = (TextView) findViewById(R.id.get_verification_btn);
        replaceUrlSpans();

        codeText = (TextView) findViewById(R.id.verification_code_text);
        registerBtn = (Button) findViewById(R.id.register_btn);
        registerBtn.setOnClickListener(this);

        BindableView bindableView = (BindableView) ViewFinder.find(getLeftMenuButton());
        bindableView.setClickListener(new RegisterBackClickListener(this));
    }

    private android.text.SpannableStringBuilder highlightPhoneNumber(String text) {
        android.text.SpannableStringBuilder style =
                new android.text.SpannableStringBuilder(text);
        // Bolds from the first "+86" up to, but not including, the first "收到的". For "请输入+86
        // 13800000000收到的验证码", the span covers "+86 13800000000". Both markers must occur in the
        // formatted text with "+86" first, because setSpan rejects a negative index or a start
        // after the end.
        style.setSpan(
                new android.text.style.StyleSpan(Typeface.BOLD),
                text.indexOf("+86"),
                text.indexOf("收到的"),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return style;
    }

    private void replaceUrlSpans() {
        // LinkMovementMethod delivers touches on text to the ClickableSpans set below; without it
        // the spans would not react to taps.
        getVerificationBtn.setMovementMethod(LinkMovementMethod.getInstance());

        CharSequence text = getVerificationBtn.getText();
        // The rewrite runs only when the TextView holds styled text. Plain text skips both the
        // span swap and the flag changes in disableViewInteraction.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) getVerificationBtn.getText();
            // The URLSpans and their positions are read from the original text, because the copy's
            // spans are cleared on the next lines.
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // Removes the copied URLSpans, whose default click opens the URL, so only the
            // ClickableUrlSpan replacements handle taps.
            style.clearSpans();//should clear old spans
            for (URLSpan url : urls) {
                ClickableUrlSpan myURLSpan = new ClickableUrlSpan(url.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            getVerificationBtn.setText(style);
            // Clears the view's own focus, click and long-click flags, leaving the rewritten spans
            // as its interactive parts.
            disableViewInteraction();
        }

    }

    private void disableViewInteraction() {
        getVerificationBtn.setFocusable(false);
        getVerificationBtn.setClickable(false);
        getVerificationBtn.setLongClickable(false);
    }

    /**
     * Link span that draws in the header_bg colour with no underline and a transparent background.
     * On click it decides between the send-code dialog and the throttling toast.
     */
    private class ClickableUrlSpan extends ClickableSpan {
        private String url;

        ClickableUrlSpan(String url) {
            this.url = url;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.header_bg));
            ds.setUnderlineText(false);
            ds.bgColor = Color.TRANSPARENT;
        }

        @Override
        public void onClick(View widget) {
            if (canRequestCode) {
                showDialog(2, null);
            } else {
                ToastUtils.show(R.string.please_dont_get_verification_code_too_ofen);
            }
        }
    }

    /**
     * Activity.showDialog calls this only the first time an id is shown and reuses the dialog
     * after that. So the phone number is formatted into the message once. Ids other than 2 and 3
     * produce null.
     */
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        Dialog dialog = null;
        switch (id) {
            case 2:
                dialog = createPhoneConfirmDialog(String.format(getString(R.string.we_will_send_sms_to_phone), phoneNumber));
                break;
            case 3:
                dialog = createBackConfirmDialog(getString(R.string.go_back_to_register_again));
                break;
        }

        return dialog;
    }

    /**
     * Replaces the default back behaviour with the "register again" confirmation (dialog 3). The
     * activity finishes only if the user confirms.
     */
    @Override
    public void onBackPressed() {
        showDialog(3, null);
    }

    private Dialog createBackConfirmDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(message).
                setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Tells the caller that registration was abandoned before closing.
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                }).setNegativeButton(R.string.dialog_wait, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        /* User clicked Cancel */
                    }
                });

        return builder.create();
    }

    /**
     * The positive button hands sending the SMS to SendCodeConfirmListener. The negative button
     * only dismisses the dialog.
     */
    private Dialog createPhoneConfirmDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(message).
                setTitle(R.string.phone_number_confirm).
                setPositiveButton(R.string.dialog_confirm, new SendCodeConfirmListener(this))
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        /* User clicked Cancel */
                    }
                });

        return builder.create();
    }

    /**
     * Only the register button uses this listener. The code is stored in verifyCode because
     * submitRegister reads it from there.
     */
    @Override
    public void onClick(View v) {
        verifyCode = codeText.getText().toString();
        if (StringUtils.isEmpty(verifyCode)) {
            ToastUtils.show(R.string.please_input_verify_code, ToastUtils.ToastType.ERROR);
        } else {
            // Logs event 90008 with 401 only once a non-empty code is about to be submitted.
            LogUtil.log(getContext(), 90008, 401);
            submitRegister();
        }
    }

    private void submitRegister() {
        // Pairs the code with the uuid from the previous screen. RegisterCallback receives the
        // outcome.
        AccountClient.submitVerifyCode(new RegisterCallback(this), uuid, verifyCode, getContext(), false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // When a screen started with request code 2 returns RESULT_OK, this passes RESULT_OK on to
        // the caller and closes this step too.
        if (resultCode == RESULT_OK && requestCode == 2) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before teardown so no tick reaches a destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
