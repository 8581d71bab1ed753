/*
 * Shows a web page in a WebView, taking the address from the "url" extra; without that extra the
 * view stays blank.
 */
package com.torvavel.news.login.zbtxz;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torvavel.news.biz.core.DailyActivity;

import com.torvavel.news.login.R;

/**
 * 用户协议 / 隐私政策页面，打开 extras 中 url 指向的网页
 */
public class ZBUserProtectActivity extends DailyActivity {

    public static final String URL_KEY = "url";

    WebView mWeb;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_login_user_protect);
        unbinder = ButterKnife.bind(this);
        // A plain WebViewClient keeps links opening inside this WebView instead of handing them to
        // another app.
        mWeb.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(URL_KEY);
        if (url != null) {
            mWeb.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed together with the page to free its resources.
        mWeb.destroy();
        unbinder.unbind();
        super.onDestroy();
    }
}
