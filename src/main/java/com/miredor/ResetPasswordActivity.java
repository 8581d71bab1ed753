/*
 * Lets the user set a new password for the session id passed in the Intent. Input is checked in
 * order: network first, then empty, then fewer than 6 characters. Only then is the reset sent
 * through StatsAgent with a ResetCallback. The back key does not leave directly but opens a
 * confirmation dialog built through the activity's managed dialog id 1.
 */
package com.miredor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.account.sdk.api.StatsAgent;
import com.miredor.log.LogUtil;
import com.miredor.util.NetworkUtils;
import com.miredor.util.StringUtils;
import com.miredor.views.BindableView;
import com.miredor.views.ToastUtils;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener{
    private Button submitButton;
    private String password;
    private String sessionId;
    EditText passwordText;
    private ImageView seeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v3_activity_reset_password);
		// May be null if the extra is absent; it is passed to resetPassword unchanged.
		sessionId = getIntent().getStringExtra("RENVANEX_SESSION_ID");
		passwordText = (EditText) findViewById(R.id.reset_password_text);
		submitButton = (Button) findViewById(R.id.reset_password_btn);
		submitButton.setOnClickListener(this);
		seeButton = (ImageView)findViewById(R.id.verification_code_see_btn);
		seeButton.setOnTouchListener(new PasswordSeeTouchListener(this));

		BindableView backView = (BindableView) ViewFinder.find(getBackButton());
		backView.setOnClick(new BackPressedListener(this));
        StatsAgent.init(this);
        StatsAgent.setPageCode("416");
	}

    @Override
    public void onBackPressed() {
        // Managed dialog: the first call builds it through onCreateDialog with id 1, and later
        // calls reuse that instance.
        showDialog(1, null);
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        switch (id) {
            case 1:
                return createBackDialog(getString(R.string.go_back_to_get_verification_code));
            // Any other id yields no dialog.
            default:
                return null;
        }
    }
    private Dialog createBackDialog(String content) {
        return new AlertDialog.Builder(this)
            .setMessage(content)
            .setPositiveButton(R.string.dialog_confirm,new ConfirmBackListener(this))
            .setNegativeButton(R.string.dialog_cancel, new CancelBackListener(this))
            .create();
    }

	@Override
	public void onClick(View v) {
		// The network check comes first, so offline users see the network error even with an empty
		// field.
		if(!NetworkUtils.isConnected()){
            ToastUtils.show(R.string.net_error);
        }else {
            password =passwordText.getText().toString();
            if(StringUtils.isEmpty(password)) {
                ToastUtils.showWithType(R.string.please_set_password,ToastUtils.ToastType.ERROR);
            }else if(password.length()<6) {
                ToastUtils.showWithType(R.string.password_too_simple,ToastUtils.ToastType.ERROR);
            }else  {
                // The event is uploaded before the request, so it counts attempts, not successes.
                LogUtil.uploadEvent(getContext(), 90009, Integer.valueOf(401));
                StatsAgent.resetPassword(new ResetCallback(this), sessionId,password, getContext(), null);
            }
        }
	}

}
