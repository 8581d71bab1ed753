/*
 * Hosts a WebViewFragment unless the launching Intent carries a data URI with a "param" query
 * value. That value is JSON for a ZBPush and is turned into an Intent for another screen; when one
 * is built, this activity starts it and finishes. Otherwise ShareSDK is set up and, on first
 * creation only, the fragment is added. The fragment reference kept here, also restored through
 * onFragmentAttached, takes activity results and back presses.
 */
package com.miredor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;

import com.miredor.ad.AdLaunchInfo;
import com.miredor.fragment.WebViewFragment;
import com.miredor.model.ZBPush;
import com.miredor.util.IntentUtils;
import com.miredor.util.JsonUtils;
import com.miredor.util.KeyboardUtils;
import com.miredor.util.StringUtils;

@SuppressLint("SetJavaScriptEnabled")
public class ZBWebViewActivity extends BaseActivity
		implements WebViewFragment.FragmentListener {

	private WebViewFragment webViewFragment;

	/**
	 * Left empty; the layout and fragment are set up in onCreate.
	 */
	@Override
	protected void initViews() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		Intent intent = getIntent();
		String url = intent.getStringExtra("WEB_APP_PATH");

		// Runs before super.onCreate. The keyboard is hidden only for a non-empty URL that
		// AdLaunchInfo rejects as invalid.
		if (StringUtils.isNotEmpty(url)
				&& !AdLaunchInfo.create(url, "", getActivityContext()).isValid()) {
			KeyboardUtils.hideKeyboard(this);
		}

		super.onCreate(savedInstanceState);

		setContentView(R.layout.v3_activity_web_view);
		setToolbarEnabled(true);

		// True only when another activity was started, so finishing here does not leave the user
		// on an empty screen.
		if (handleIntent(intent)) {
			finish();

		} else {
			ShareSDK.initSDK(this);
			// On recreation the fragment manager restores the fragment, so adding it again would
			// stack a duplicate; onFragmentAttached gives back the reference.
			if (savedInstanceState != null) {
				return;
			}

			webViewFragment = WebViewFragment.newInstance(intent);

			FragmentTransaction transaction = getSupportFragmentManager().a();
			// The fragment is tagged with its class name.
			transaction.a(R.id.content_frame,
					webViewFragment,
					webViewFragment.getClass().getName());
			transaction.c();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {

		// The result is ignored here, so this activity stays open even when another screen is
		// started.
		handleIntent(intent);
		super.onNewIntent(intent);
	}

	/**
	 * 处理外部跳转
	 */
	private boolean handleIntent(Intent intent) {

		Uri uri = intent.getData();
		// Returns false for intents without a data URI or without a scheme, and the normal web
		// view path runs.
		if (uri == null || TextUtils.isEmpty(uri.getScheme())) {
			return false;
		}

		String params = uri.getQueryParameter("param");
		if (params == null) {
			return false;
		}

		// The query value is parsed as JSON into a ZBPush that describes the target screen.
		ZBPush push = JsonUtils.fromJson(params, ZBPush.class);

		Intent newIntent = IntentUtils.buildIntent(getActivityContext(), push, false, false);
		// A null Intent means the push could not be mapped to a screen, so the caller carries on
		// with the web view.
		if (newIntent == null) {
			return false;

		} else {
			startActivity(newIntent);
			return true;
		}
	}

	@Override
	public void onFragmentAttached(WebViewFragment fragment) {
		// Keeps the reference current after the system recreates the fragment.
		this.webViewFragment = fragment;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// While a fragment is held, results go only to it and not to the activity's base handling.
		if (webViewFragment != null) {
			webViewFragment.onActivityResult(requestCode, resultCode, data);

		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// The fragment gets the first chance; default back handling runs only when it is missing
		// or reports the press as not consumed.
		if (webViewFragment == null || !webViewFragment.handleBack()) {
			super.onBackPressed();
		}
	}
}
