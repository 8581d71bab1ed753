/*
 * Serves as either a phone and password login screen or a registration screen, chosen by the
 * ZB_IS_LOGIN extra, which defaults to login. The shared submit button checks the network, a
 * non-empty account and a password of at least six characters. In login mode it hands the number
 * and password to the external call with loginCallback; in register mode it passes only the number
 * with a new SmsCallback. Numbered dialogs, created through onCreateDialog and refreshed in
 * onPrepareDialog, cover an already registered number, confirming the number and entering an image
 * verify code. Results returning from other screens either finish with success or clear and
 * refocus the form.
 */
package com.miredor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.miredor.model.ZBAccount;
import com.miredor.m.KeyboardUtils;
import com.miredor.m.NetworkUtils;
import com.miredor.m.StringUtils;
import com.miredor.k.LogUtil;
import com.miredor.views.BindableView;
import com.miredor.views.ToastUtils;

public class PhonePasswordRegisterActivity extends BaseActivity implements View.OnClickListener {

	private EditText accountEdit;
	EditText passwordEdit, verifyCodeEdit;
	private TextView serviceProtocolButton;
	private TextView loginByVerificationButton, forgetPasswordButton, registerButton;
	private TextView confirmPhoneText;
	/**
	 * phoneNumber is set on each submit and shown by dialogs 1 and 2; captchaUrl feeds the verify
	 * code image.
	 */
	String phoneNumber, password, captchaUrl, smsToken;
	private View registerBottomBar, loginBottomBar;
	private ImageView verifyCodeImage, verifyCodeSeeButton;
	/**
	 * Drives titles, hints, validation messages and which call the submit button makes.
	 */
	private boolean isLogin = true;
	com.b.a.a.a.c_2 loginCallback = new LoginCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v3_activity_phone_register);
		accountEdit = (EditText) findViewById(R.id.account_text);
		passwordEdit = (EditText) findViewById(R.id.password_text);
		loginByVerificationButton = (TextView) findViewById(R.id.login_by_verification_btn);
		loginByVerificationButton.setOnClickListener(this);
		forgetPasswordButton = (TextView) findViewById(R.id.forget_password_btn);
		forgetPasswordButton.setOnClickListener(this);
		registerButton = (TextView) findViewById(R.id.register_btn);
		registerButton.setOnClickListener(this);
		verifyCodeSeeButton = (ImageView) findViewById(R.id.verification_code_see_btn);
		verifyCodeSeeButton.setOnTouchListener(new SeeButtonTouchListener(this));
		serviceProtocolButton = (TextView) findViewById(R.id.user_service_protocol_btn);
		serviceProtocolButton.setOnClickListener(this);
		registerBottomBar = findViewById(R.id.register_bottom_bar);
		loginBottomBar = findViewById(R.id.login_bottom_bar);

		initLoginMode();
		initData();

		com.b.a.a.a_2.a(this);
		com.b.a.a.a_2.a("416");
	}

	private void initLoginMode() {
		isLogin = getIntent().getBooleanExtra("ZB_IS_LOGIN", true);
		if (isLogin) {
			setTitle(R.string.login_title);
			registerButton.setText(R.string.login);
			registerBottomBar.setVisibility(View.GONE);
			loginBottomBar.setVisibility(View.VISIBLE);
			// Login mode prefills the saved login phone number and keeps the layout's input type,
			// while register mode forces phone input.
			accountEdit.setText(ZBAccount.getUserLoginPhoneNumber());
			accountEdit.setHint(R.string.normal_account_hint);
		} else {
			setTitle(R.string.register_title);
			registerButton.setText(R.string.register);
			registerBottomBar.setVisibility(View.VISIBLE);
			loginBottomBar.setVisibility(View.GONE);
			KeyboardUtils.showKeyboard(accountEdit);
			accountEdit.setHint(R.string.sms_account_hint);
			accountEdit.setInputType(InputType.TYPE_CLASS_PHONE);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.register_btn:
				// Checks run in the order network, account, password and stop at the first failure
				// with a toast.
				if (!NetworkUtils.isAvailable()) {
					ToastUtils.show(R.string.net_error);
					return;
				}
				phoneNumber = accountEdit.getText().toString();
				if (StringUtils.isEmpty(phoneNumber)) {
					ToastUtils.show(isLogin ? R.string.please_input_account : R.string.please_input_phone_number, ToastUtils.ToastType.ERROR);
					return;
				}
				password = passwordEdit.getText().toString();
				if (StringUtils.isEmpty(password)) {
					ToastUtils.show(isLogin ? R.string.please_input_password : R.string.please_set_password, ToastUtils.ToastType.ERROR);
					return;
				} else if (password.length() < 6) {
					ToastUtils.show(R.string.password_too_simple, ToastUtils.ToastType.ERROR);
					return;
				}
				if (isLogin) {
					LogUtil.logEvent(getContext(), 90002, 401);
					com.b.a.a.a_2.a(loginCallback, phoneNumber, password, true, true, getContext(), null);
				} else {
					LogUtil.logEvent(getContext(), 90008, 401);
					com.b.a.a.a_2.a(new SmsCallback(this), phoneNumber,
							getContext(), null);
				}
				break;
			case R.id.user_service_protocol_btn:
				intent = new Intent(getContext(), UserServiceActivity.class);
				intent.setAction("ACTION_USER_SERVICE");
				startActivity(intent);
				break;
			case R.id.login_by_verification_btn:
				// Returns result code 1115 to the caller instead of opening a screen here.
				setResult(1115);
				finish();
				break;
			case R.id.forget_password_btn:
				intent = new Intent(getContext(), VerificationLoginActivity.class);
				intent.putExtra("ZB_IS_RESET_PASSWORD", true);
				// Request 1112 is handled in onActivityResult when it returns result code 1114.
				startActivityForResult(intent, 1112);
				break;

		}
	}



	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Runs for every dialog id, but only after dialog 3 has been created: its captcha image is
		// rebound and the code field cleared on each showing.
		if (verifyCodeImage != null && StringUtils.isNotEmpty(captchaUrl)) {
			((BindableView) ViewFinder.find(verifyCodeImage)).bind(captchaUrl, false, R.drawable.verify_code_bg);
			verifyCodeEdit.setText("");
		}
		// The activity creates dialog 2 only once and keeps it, so the number is refreshed here
		// for every later showing.
		if (id == 2 && StringUtils.isNotEmpty(phoneNumber)) {
			confirmPhoneText.setText("+86  " + phoneNumber);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle args) {
		Dialog dialog;

		// Id 1 is the already-registered notice, 2 confirms the number and 3 asks for the verify
		// code; any other id returns null.
		if (id == 1) {
			dialog = createConfirmDialog(String.format(getString(R.string.phone_already_register), phoneNumber));
		} else if (id == 2) {
			dialog = createConfirmPhoneDialog("+86  " + phoneNumber);
		} else if (id == 3) {
			dialog = createVerifyCodeDialog();
		} else {
			dialog = null;
		}
		return dialog;
	}


	private Dialog createVerifyCodeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.v3_dialog_verify_code, null);
		builder.setView(view);
		verifyCodeImage = (ImageView) view.findViewById(R.id.verify_code_image);
		verifyCodeEdit = (EditText) view.findViewById(R.id.verify_code_text);
		((BindableView) ViewFinder.find(verifyCodeImage)).bind(captchaUrl, false, R.drawable.verify_code_bg);
		builder.setTitle(R.string.please_input_verify_code);
		// The positive button gets no listener here; the dialog and this activity go to
		// VerifyDialogShowListener when the dialog is shown.
		builder.setPositiveButton(R.string.dialog_confirm, null);
		builder.setNegativeButton(R.string.dialog_cancel, new VerifyDialogCancelListener(this));
		AlertDialog dialog = builder.create();
		dialog.setOnShowListener(new VerifyDialogShowListener(this, dialog));
		return dialog;
	}

	private Dialog createConfirmPhoneDialog(String phone) {
		AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		TextView titleText = new TextView(getContext());
		titleText.setText(R.string.phone_number_confirm);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.6f);
		// A gravity of 1 is Gravity.CENTER_HORIZONTAL, and the padding values are raw pixels.
		titleText.setGravity(1);
		titleText.setPadding(20, 20, 20, 10);
		titleText.getPaint().setFakeBoldText(true);
		builder.setCustomTitle(titleText);
		View confirmView = View.inflate(getContext(), R.layout.v3_dialog_confirm_sms_to_phone, null);
		builder.setView(confirmView);
		confirmPhoneText = (TextView) confirmView.findViewById(R.id.dialog_confirm_phone_text);
		confirmPhoneText.setText(phone);
		builder.setPositiveButton(R.string.dialog_confirm, new ConfirmPhoneConfirmListener(this)).setNegativeButton(R.string.dialog_cancel,
				new ConfirmPhoneCancelListener(this));
		return builder.create();
	}

	private Dialog createConfirmDialog(String msg) {
		return new AlertDialog.Builder(this).setMessage(msg).setPositiveButton(R.string.dialog_confirm, new ConfirmListener(this)).setNegativeButton(R.string.dialog_cancel,
				new ConfirmCancelListener(this)).create();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// With request code 2, RESULT_OK passes success up and closes this screen, while result
		// 1111 clears both fields.
		if (resultCode == RESULT_OK && requestCode == 2) {
			setResult(RESULT_OK);
			finish();
		} else if (resultCode == 1111 && requestCode == 2) {
			accountEdit.setText("");
			passwordEdit.setText("");
			resetPasswordField();
		} else if (requestCode == 1112 && resultCode == 1114) {
			// Returned from password reset: prefill the saved phone number
			accountEdit.setText(ZBAccount.getUserLoginPhoneNumber());
			passwordEdit.setText("");
			resetPasswordField();
		}
	}

	private void resetPasswordField() {
		// Makes the account field focusable again and focuses it, so the user can type a new
		// account.
		accountEdit.setFocusable(true);
		accountEdit.setFocusableInTouchMode(true);
		accountEdit.requestFocus();
	}
}
