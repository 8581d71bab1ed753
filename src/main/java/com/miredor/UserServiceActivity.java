/*
 * Shows a web page chosen by the intent action: either the user agreement loaded from a fixed URL,
 * or the points rules fetched from the server and inserted into a local HTML template. The rules
 * reply comes back over EventBus and is used only when its tag equals ruleTag and it carries a
 * result.
 */
package com.miredor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.android.volley.VolleyError;
import com.miredor.error.ErrorHandler;
import com.miredor.model.APIResult;
import com.miredor.utils.NetworkUtils;
import com.miredor.utils.PreferenceReader;
import com.miredor.views.ToastUtils;

import de.greenrobot.event.EventBus;

public class UserServiceActivity extends BaseActivity {

	private WebView webView;
	private String ruleTag = null;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v3_activity_user_service);
		setLeftButtonVisible(true);
		EventBus.getDefault().register(this);
		ruleTag = requestTag + "_get_zmall_task_rule";

		webView = (WebView) findViewById(R.id.webview);
		getLeftButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserServiceActivity.this.finish();
			}
		});

		String action = getIntent().getAction();
		// Offline, only a toast is shown; no page is loaded and the title is not set.
		if (!NetworkUtils.isConnected()) {
			ToastUtils.show(R.string.net_error);
		} else {
			int resTitle = R.string.user_service;
			// Any other action keeps the user_service title and loads nothing.
			if ("ACTION_USER_SERVICE".equals(action)) {
				webView.loadUrl("http://portal.example/html/license.html");
			} else if ("ACTION_POINT_RULE".equals(action)) {
				resTitle = R.string.point_rule;
				accountApi.getPointRule(ruleTag);
			}
			setTitle(resTitle);
		}
	}

	public <T> void onEvent(final APIResult<T> result) {
		handleRuleResult(result);
	}

	public void onEvent(final VolleyError error) {
		handleError(error);
	}

	private <T> void handleRuleResult(APIResult<T> result) {
		if (result != null && result.getEventTag() != null && result.getEventTag().toString().startsWith(requestTag)) {
			if (result.success() && result.getEventTag().equals(ruleTag) && result.getResult() != null) {
				// The reply text replaces the {ARTICLE_CONTENT} placeholder in the asset page,
				// which is loaded as UTF-8 HTML with no base URL.
				String content = result.getResult().toString();
				String htmlStr = PreferenceReader.readAsset(getContext(), "point_rule_basic.html");
				htmlStr = htmlStr.replace("{ARTICLE_CONTENT}", content);
				webView.loadDataWithBaseURL(null, htmlStr, "text/html", "UTF-8", null);
			}
		}
	}

	protected void handleError(final VolleyError error) {
		if (error != null && error.getTag() != null && error.getTag().toString().startsWith(requestTag)) {
			ErrorHandler.handle(error, getContext());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
