/*
 * Extends the shop browser to open the points mall from a URL passed under the "data" extra, and
 * to fetch a fresh login URL from score_mall_login once the user logs in. A local
 * "login_successful" broadcast triggers requestAutoLogin with url2 as the redirect, and the
 * returned URL replaces url2 and is loaded into the web view. A separate receiver finishes the
 * activity on "action_finish". It is registered only between onPause and onResume, so that
 * broadcast acts only while the screen is in the background.
 */
package cn.torvavel.news.user.shop;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.user.base.ScoreShopResponse;

public class ShopActivity extends ShopBrowserActivity {
  private BroadcastReceiver loginReceiver;
  private BroadcastReceiver finishReceiver;

  /**
   * Holds the page being shown: first the passed URL or its redirect value, later the URL returned
   * by requestAutoLogin, so a repeated login redirects to the latest one.
   */
  private String url2;

  private void requestAutoLogin(String redirect) {
    new GetRequest2<ScoreShopResponse.DataBean>(new EmptyLoadCallback<ScoreShopResponse.DataBean>() {
      @Override
      public void onSuccess(ScoreShopResponse.DataBean response) {
        url2 = response.url;

        strategy.setCurrentUrl(url2);

        // The flag is raised before loadUrl so it is already set when the page load begins.
        clearHistoryPending = true;
        mWebView.loadUrl(url2);
      }

      @Override public void onError(String msg, int errorCode) {
        super.onError(msg, errorCode);
        // Only error code 50002 shows a dialog with the server message; other failures get only
        // the inherited handling.
        if (errorCode == 50002) {
          new AlertDialog.Builder(ShopActivity.this.getActivity()).setTitle("提示").setMessage(msg).setPositiveButton("关闭", null).show();
        }
      }
    }) {

      @Override
      public void onSetupParams(Object... params) {
        put("redirect", params[0]);
      }

      @Override
      public String getApi() {
        return "/api/duiba/score_mall_login";
      }
    }.exe(redirect);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    loginReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // The session is checked as well, so a login broadcast without a live session sends no
        // request.
        if (UserSessionManager.getInstance().isLoggedIn()) {
          requestAutoLogin(url2);
        }
      }
    };

    finishReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        if ("action_finish".equals(intent.getAction())) {
          getActivity().finish();
        }
      }
    };
    LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, new IntentFilter("login_successful"));
    // Expects extras holding a "data" string. For a value containing "autologin" anywhere, such as
    // one ending in ?redirect=abc, url2 becomes "abc", and it becomes null if that parameter is
    // absent.
    url2 = getIntent().getExtras().getString("data");
    if (!TextUtils.isEmpty(url2) && url2.contains("autologin")) {
      url2 = Uri.parse(url2).getQueryParameter("redirect");
    }
    strategy.setCurrentUrl(url2);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // finishReceiver is unregistered here as well, covering a destroy that follows onPause with no
    // onResume in between.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
  }

  @Override
  protected void onPause() {
    super.onPause();
    LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter("action_finish"));

  }

  @Override
  protected void onResume() {
    super.onResume();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);

  }
}
