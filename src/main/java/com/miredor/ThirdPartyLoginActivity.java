/*
 * Login screen offering an in-app account login, registration, and sign-in through Sina Weibo, QQ
 * or WeChat via ShareSDK. Each platform button asks ShareSDK for the user's info with this
 * activity as listener. onComplete then passes the platform's stored account data to
 * accountApi.thirdPartyLogin and closes with RESULT_OK on success. The in-app login and
 * registration screens are started with request code 2. onActivityResult then either closes on
 * success or sends the user on to registration or verification-code login, depending on the code
 * returned.
 */
package com.miredor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miredor.error.ErrorHandler;
import com.miredor.model.APIResult;
import com.miredor.views.LoadingDialog;
import com.miredor.views.ToastUtils;

import java.util.HashMap;

public class ThirdPartyLoginActivity extends BaseActivity implements PlatformActionListener {
	View zbLoginButton, weiboButton, qqButton, registerButton;
	TextView weixinButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v3_activity_third_party_login);
		setLeftButtonVisible(true);
		// Kept in a field so the anonymous click listeners can hand an activity context to
		// ShareSDK.
		context = this;
		ShareSDK.initSDK(this);
		setTitle(R.string.login);
		zbLoginButton = findViewById(R.id.btn_login_zb);
		weiboButton = findViewById(R.id.btn_login_weibo);
		qqButton = findViewById(R.id.btn_login_qq);
		weixinButton = (TextView) findViewById(R.id.btn_login_weixin);
		registerButton = findViewById(R.id.btn_login_register);
		getLeftButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ThirdPartyLoginActivity.this.finish();
			}
		});
		zbLoginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ThirdPartyLoginActivity.this, ZbLoginActivity.class);
				startActivityForResult(intent, 2);
			}
		});
		weiboButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Platform p = ShareSDK.getPlatform(context, SinaWeibo.NAME);
					p.setPlatformActionListener(ThirdPartyLoginActivity.this);
					// The outcome arrives through this activity's onComplete, onError or onCancel;
					// any exception from these calls is only printed.
					p.showUser(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		qqButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Platform p = ShareSDK.getPlatform(context, QQ.NAME);
					p.setPlatformActionListener(ThirdPartyLoginActivity.this);
					p.showUser(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		weixinButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					Platform p = ShareSDK.getPlatform(context, Wechat.NAME);
					p.setPlatformActionListener(ThirdPartyLoginActivity.this);
					p.showUser(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		registerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ThirdPartyLoginActivity.this, PhonePasswordRegisterActivity.class);
				intent.putExtra("ZB_IS_LOGIN", true);
				startActivityForResult(intent, 2);
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Going back reports 2001 rather than RESULT_OK.
		setResult(2001);
		super.onBackPressed();
	}

	@Override
	public void onCancel(Platform platform, int arg1) {
	}

	@Override
	public void onComplete(final Platform platform, final int arg1, final HashMap<String, Object> arg2) {
		final PlatformDb platDB = platform.getDb();
		// runOnUiThread ensures the dialog is created on the UI thread, whichever thread delivered
		// this callback.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadingDialog = LoadingDialog.show(getString(R.string.login), getContext());
			}
		});
		accountApi.thirdPartyLogin(platDB, new Response.Listener<APIResult<Object>>() {
			@Override
			public void onResponse(APIResult<Object> response) {
				LoadingDialog.dismiss(loadingDialog);
				// On a failed reply the server message is shown and the screen stays open; a null
				// reply only hides the dialog.
				if (response != null && response.success()) {
					setResult(Activity.RESULT_OK);
					finish();
				} else if (response != null) {
					ToastUtils.show(response.getMsg());
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				// Only errors carrying this screen's tag are reported, and only then is the dialog
				// hidden.
				if (volleyError.getTag() != null && volleyError.getTag().toString().startsWith(requestTag)) {
					ErrorHandler.handle(volleyError, getContext());
					if (null != getContext()) {
						LoadingDialog.dismiss(loadingDialog);
					}
				}
			}
		});
	}

	@Override
	public void onError(Platform platform, int arg1, Throwable throwable) {
		if (throwable != null) {
			// Matches by simple class name, so any of the three WeChat client errors shows an
			// install prompt on the UI thread; other errors are ignored.
			String type = throwable.getClass().getSimpleName();
			if ("WechatClientNotExistException".equals(type) || "WechatTimelineNotSupportedException".equals(type)
					|| "WechatFavoriteNotSupportedException".equals(type)) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtils.show("请安装最新版本的微信客户端");
					}
				});
			}
		}
	}

	private Context context;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every branch tests request code 2, shared by all screens started here. Result 1116
		// reopens registration, and 1115 opens verification login with reset mode off.
		if (resultCode == Activity.RESULT_OK && requestCode == 2) {
			setResult(Activity.RESULT_OK);
			finish();
		}
		if (resultCode == 1116 && requestCode == 2) {
			Intent intent = new Intent(getContext(), PhonePasswordRegisterActivity.class);
			intent.putExtra("ZB_IS_LOGIN", true);
			startActivityForResult(intent, 2);
		}
		if (resultCode == 1115 && requestCode == 2) {
			Intent intent = new Intent(getContext(), VerificationLoginActivity.class);
			intent.putExtra("ZB_IS_RESET_PASSWORD", false);
			startActivityForResult(intent, 2);
		}
	}
}
